/*
 * Shows one city's forecast items for a slice of time in a ViewPager2, with a tab strip kept in
 * step with it. setupPages reads the city from the fragment arguments, has the subclass fill the
 * items, cuts a window around the requested time, binds that window and wires up the pager and
 * tabs. It must run before onActive and onInactive, which use the viewPager2 it stores. Subclasses
 * provide the filling and binding of hourly and daily items.
 */
package app.weather.adapter;

import android.os.BaseBundle;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import app.city.data.LocationRepository;
import app.city.data.CityWeather;
import recycler.ItemHolder;
import app.task.runner.TaskRunnable;
import app.weather.fragment.BaseWeatherFragment;
import model.ForecastItem;
import model.HourlyForecast;
import util.PlaceholderItems;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.ui_component.activity.DataNotAvailableException;
import fenvaro.lib.weather.ui_component.cos_view.curve.CurveAdapter;
import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class CityPageFragment<T extends ForecastItem> extends BaseWeatherFragment<WeatherActivityBase> {

    /**
     * Position inside displayedItems of the item whose time equals the requested timestamp; -1
     * when none is pending.
     */
    public int selectedIndex = -1;

    public boolean autoSelect = true;


    public CityWeather cityWeather;
    public ArrayList<T> displayedItems;

    public TabRecyclerView tabRecycler;
    public ViewPager2 viewPager2;

    public final TaskRunnable refreshTask = new TaskRunnable(this, 8);

    public PlaceholderItems dailyAdapter;
    public PlaceholderItems hourlyAdapter;

    public final TabAdapterBridge tabAdapter = new TabAdapterBridge(this);
    public final CurveAdapter pageAdapter = new CurveAdapter(this, 6);
    public final HashSet<ItemHolder> hourlyCache = new HashSet<>();
    public final HashSet<ItemHolder> dailyCache = new HashSet<>();

    @Override
    public final void onActive() {
        if (autoSelect) {
            // Only when autoSelect is set, refreshTask runs one second after activation;
            // onInactive cancels it if it has not run yet.
            viewPager2.postDelayed(refreshTask, 1000L);
        }
    }

    @Override
    public final void onInactive() {
        viewPager2.removeCallbacks(refreshTask);
    }


    public abstract void fillItems(CityWeather cw, ArrayList<T> displayedItems, ArrayList<T> all);

    public abstract void bindItems(CityWeather cw, ArrayList<T> displayedItems);

    public void onHourlySelected(ItemHolder viewHolder) {
    }

    public void onDailySelected(ItemHolder viewHolder) {
    }

    public abstract void bindHourly(ItemHolder holder, ForecastItem data);

    public abstract void bindDaily(ItemHolder holder, int id, ForecastItem data);


    @SuppressWarnings("unchecked")
    public final void setupPages(
            AppBarLayout headerWrapper,
            TabRecyclerView tabRecycler,
            int second_recycler,
            ViewPager2 viewPager2,
            int slot
    ) throws DataNotAvailableException {
        long timestamp = 0;
        int cityId = 0;
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            cityId = arguments.getInt("cityId");
            // A missing or zero timestamp means now. With no arguments at all, both cityId and
            // timestamp stay 0.
            timestamp = arguments.getLong("timestamp", System.currentTimeMillis());
            if (timestamp == 0) {
                timestamp = System.currentTimeMillis();
            }
        }

        if ((cityWeather = LocationRepository.findLocationById(cityId)) != null) {
            String tag = WeatherAppBase.TAG;
            ArrayList<T> all = new ArrayList<>();
            ArrayList<T> displayedItems = new ArrayList<>();
            fillItems(cityWeather, displayedItems, all);
            if (!all.isEmpty()) {
                for (int i = 0; i < all.size(); i++) {
                    T obj = all.get(i);
                    // An hourly item covers one hour (3,600,000 ms) and any other item covers one
                    // day. If any item in all covers the timestamp, the whole of all is used
                    // instead of what fillItems put in displayedItems.
                    int diff = obj instanceof HourlyForecast ? 3600000 : 86400000;
                    if (obj.time() <= timestamp && obj.time() + diff > timestamp) {
                        displayedItems = all;
                        break;
                    }
                }
            }

            if (!displayedItems.isEmpty()) {
                // 从数据中截取一部分显示
                int from = 0;
                int index = -1;
                for (int i = 0; i < displayedItems.size(); i++) {
                    T obj = displayedItems.get(i);
                    if (obj.time() == timestamp) {
                        index = i;
                        break;
                    }
                }
                // Without an exact time match the window is items 0 to 72. With a match at i it
                // runs from i - 12 to i + 61, which is 74 items.
                if (index == -1) {
                    index = 72;
                    from = 0;
                } else {
                    int half = 12;
                    from = index - half;
                    index += 61;
                }
                // The window is shifted to stay in range. A match at 5 in 100 items moves from -7
                // up to 0 and the end from 66 to 73. A match at 30 in 50 items gives 18..91, which
                // shifts by -42 to 0..49.
                if (from < 0) {
                    index += 0 - from;
                    from = 0;
                    if (index >= displayedItems.size()) {
                        index = displayedItems.size() - 1;
                    }
                } else if (index >= displayedItems.size()) {
                    int offset = displayedItems.size() - 1 - index;
                    from += offset;
                    index += offset;
                    if (from < 0) {
                        from = 0;
                    }

                }
                this.displayedItems = new ArrayList<>(index - from);
                for (int i = from; i <= index; i++) {
                    T obj = displayedItems.get(i);
                    this.displayedItems.add(obj);
                    // The last copied item with the exact timestamp becomes the selected page.
                    if (obj.time() == timestamp) {
                        selectedIndex = this.displayedItems.size() - 1;
                    }
                }
            }
        }


        // This checks the field, not the local list. The field is null if no window was ever
        // built, so an empty result ends in DataNotAvailableException.
        if (cityWeather == null || displayedItems == null || displayedItems.isEmpty()) {
            throw new DataNotAvailableException();
        }

        // noinspection unchecked
        bindItems(cityWeather, (ArrayList<T>) this.displayedItems);
        this.tabRecycler = tabRecycler;
        this.viewPager2 = viewPager2;

        tabRecycler.setItemAnimator(null);
        tabRecycler.setHasFixedSize(true);
        tabRecycler.setNestedScrollingEnabled(false);
        viewPager2.setNestedScrollingEnabled(false);
        // Child 0 of a ViewPager2 is its inner RecyclerView, so nested scrolling is switched off
        // there as well as on the pager.
        viewPager2.getChildAt(0).setNestedScrollingEnabled(false);
        dailyAdapter = new PlaceholderItems(second_recycler, tabRecycler, 10);
        hourlyAdapter = new PlaceholderItems(slot, (ViewGroup) viewPager2.getChildAt(0), 5);
        viewPager2.setAdapter(pageAdapter);
        pageAdapter.submitList(this.displayedItems);

        tabRecycler.setupViewPager(viewPager2);
        tabRecycler.setTabAdapter(tabAdapter);
        tabRecycler.setupAppBarLayout(headerWrapper);
        // The pager starts at 0, so only a later position needs a jump, done without animation;
        // the pending index is then cleared.
        if (selectedIndex > 0) {
            viewPager2.setCurrentItem(selectedIndex, false);
            selectedIndex = -1;
        }
        // Keeps two pages on each side of the current one laid out.
        viewPager2.setOffscreenPageLimit(2);
    }
}
