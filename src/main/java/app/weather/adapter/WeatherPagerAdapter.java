/*
 * Pager adapter that shows one page per CityWeather and reuses pre-inflated ForecastCardHolder
 * objects kept in a pool guarded by the pool list's own monitor. The constructor inflates between
 * one and four holders, and destroyItem resets a holder and returns it to the pool.
 * instantiateItem takes a holder out; when the pool is empty, it asks the WeatherAppBase.LOG
 * executor to inflate another and blocks until one arrives. The holder is then bound to its city's
 * data and listeners and tracked in activePages, which WeatherMainFragment.onDestroy resets and
 * clears.
 */
package app.weather.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.MergedBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.city.data.LocationRepository;
import app.city.data.CityWeather;
import app.settings.DateFormats;
import app.res.StringResources;
import app.res.IdRes;
import app.res.LayoutIds;
import views.ViewFinder;
import app.weather.main.ForecastCardHolder;
import app.weather.main.MainFragment;
import app.weather.main.PullRefreshAnimator;
import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.utils.PrivacyPolicyHelper;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.nest_scroll.SwipeRefreshConstrainLayout;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

/**
 * 城市天气页面的Adapter，holder预先创建并复用
 */
public final class WeatherPagerAdapter extends PagerAdapter {
    /**
     * 当前显示的holder集合
     */
    public final HashSet<ForecastCardHolder> activePages = new HashSet<>();
    /**
     * ViewPager
     */
    public final ViewPager pager;
    /**
     * 承载Fragment
     */
    public final MainFragment host;
    /**
     * 预渲染的holder集合
     */
    public final ArrayList<ForecastCardHolder> recycledPages = new ArrayList<>();
    /**
     * 城市天气数据
     */
    public final ArrayList<CityWeather> cityWeathers = new ArrayList<>();
    /** The same list under the name DispatchingObserver kind 4 refills. */
    public final ArrayList<CityWeather> cities = cityWeathers;

    /**
     * @param host 承载Fragment
     * @param pager ViewPager
     */
    public WeatherPagerAdapter(MainFragment host, ViewPager pager) {
        this.host = host;
        this.pager = pager;
        // The holder count is the saved-location count clamped to 1..4: 0 locations gives 1, 3
        // gives 3 and 10 gives 4.
        int max = Math.min(Math.max(LocationRepository.countLocations(), 1), 4);
        for (int i = 0; i < max; i++) {
            createPage();
        }
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        ForecastCardHolder page = (ForecastCardHolder) object;
        // Reset and untracked first, so a pooled holder is no longer counted as active.
        page.reset();
        activePages.remove(page);
        int debugFlag = WeatherMainFragment.DEFAULT_FLAG;
        container.removeView((View) page.rootView);
        // Adding and notifying under the pool lock wakes a thread waiting in instantiateItem.
        synchronized (recycledPages) {
            recycledPages.add(page);
            recycledPages.notify();
        }
    }

    @Override
    public final int getCount() {
        return cityWeathers.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // A holder keeps its position only while the same CityWeather object, compared by
        // identity, is still at the index it was bound to. If a city is inserted at 0, a holder
        // bound to A at 0 now finds A at 1 and gets POSITION_NONE, so ViewPager destroys and
        // re-creates it.
        ForecastCardHolder holder = (ForecastCardHolder) object;
        for (int i = 0; i < cityWeathers.size(); i++) {
            if (cityWeathers.get(i) == holder.weatherData && holder.currentIndex == i) {
                return i;
            }
        }

        return POSITION_NONE;
    }


    @Override
    public final String getPageTitle(int position) {
        CityWeather cityWeather = getCityWeather(position);
        // A null or empty city name falls back to the current-weather title string.
        return TextUtils.isEmpty(cityWeather.city.name)
                ? host.getString(StringResources.w_CurrentWeather_title)
                : cityWeather.city.name;
    }

    /**
     * 实例化page
     *
     * @param container ViewPager
     * @param position  位置
     * @return Object
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ForecastCardHolder page;
        // Pool access is serialized with destroyItem and createPage through the same list monitor.
        synchronized (recycledPages) {
            if (recycledPages.isEmpty()) {
                System.nanoTime();
                WeatherAppBase.LOG.execute(this::createPage);
                // wait() releases the pool lock, so createPage can enter its own synchronized
                // block and add the holder. It may wake without a holder, so it waits again.
                while (recycledPages.isEmpty()) {
                    try {
                        // 阻塞渲染线程
                        recycledPages.wait();
                    } catch (InterruptedException ignore) {
                    }
                }
                int debugFlag = WeatherMainFragment.DEFAULT_FLAG;
                System.nanoTime();
            }

            // Takes the most recently returned holder first.
            page = recycledPages.remove(recycledPages.size() - 1);
        }

        container.addView((View) page.rootView);
        if (activePages.contains(page)) {
            String tag = WeatherAppBase.TAG;
        }
        activePages.add(page);

        CityWeather weatherData = getCityWeather(position);
        // True when the holder last showed another city or none; only then is its list scrolled
        // back to the top.
        boolean updateAttached = page.weatherData != weatherData;
        if (updateAttached) {
            Objects.toString(page.weatherData);
            Objects.toString(weatherData);
        } else {
            Objects.toString(weatherData);
        }

        // currentIndex and weatherData are what getItemPosition later compares against the adapter
        // list.
        page.currentIndex = position;
        page.weatherData = weatherData;
        page.weatherData.addListener(page.dataListener);
        page.weatherData.status.state.observeForever(page.stateListener);

        page.saveSelectedState();
        page.applyWeatherCards();

        DateFormats.addListener(page.updateListener);
        page.refreshItems();
        if (updateAttached) {
            page.recyclerView.scrollToPosition(0);
        }
        PrivacyPolicyHelper.loadedAdSet.add(page.sharedListener);
        PullRefreshAnimator scrollAnimator = page.scrollAnimator;
        // This step runs only while pendingStart is false. Setting the flag here makes later binds
        // of the same holder skip it unless the flag is reset.
        if (!scrollAnimator.pendingStart) {
            scrollAnimator.pendingStart = true;
            // A load in progress starts the spinner; otherwise the pull indicator is set to zero
            // progress.
            if (scrollAnimator.isLoading) {
                scrollAnimator.spinAnimator.start();
            } else {
                scrollAnimator.applyPullProgress(0.0F, 0.0F);
            }
        }
        // After this observer is added the loading overlay is hidden.
        page.weatherData.status.state.observeForever(page.weatherObserver);
        ((ConstraintLayout) page.binding.f).setVisibility(View.GONE);
        int debugFlag = WeatherMainFragment.DEFAULT_FLAG;

        return page;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Pages are matched by their holder's root view, the same view that instantiateItem adds
        // to the container.
        return view == (View) ((ForecastCardHolder) object).rootView;
    }


    public final CityWeather getCityWeather(int position) {
        // ArrayList.get throws IndexOutOfBoundsException for a position outside the list.
        return cityWeathers.get(position);
    }


    /**
     * Runs on the caller's thread from the constructor and on the WeatherAppBase.LOG executor from
     * instantiateItem. It inflates the page without attaching it and looks up each required view
     * in turn. Once all eight are found, it wraps them in a MergedBinding and a holder.
     */
    public final void createPage() {
        // Creating ViewHolder
        View rootView = host.inflater.inflate(LayoutIds.fragment_main_page, pager, false);
        int id = IdRes.fg_main_page_div_drag_up;
        ConstraintLayout dragUpLayout = (ConstraintLayout) ViewFinder.find(id, rootView);
        if (dragUpLayout != null) {
            id = IdRes.fg_main_page_iv_drag_up;
            if ((CachedImageView) ViewFinder.find(id, rootView) != null) {
                id = IdRes.fg_main_page_RecyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.find(id, rootView);
                if (recyclerView != null) {
                    id = IdRes.fg_main_page_tv_drag_up;
                    if ((FontScaleTextView) ViewFinder.find(id, rootView) != null) {
                        id = IdRes.fg_weather_btn_preview;
                        ConstraintLayout previewButton = (ConstraintLayout) ViewFinder.find(id, rootView);
                        if (previewButton != null) {
                            id = IdRes.fg_weather_div_loading;
                            ConstraintLayout loadingLayout = (ConstraintLayout) ViewFinder.find(id, rootView);
                            if (loadingLayout != null) {
                                id = IdRes.fg_weather_iv_loading;
                                CachedImageView loadingImage = (CachedImageView) ViewFinder.find(id, rootView);
                                if (loadingImage != null) {
                                    id = IdRes.fg_weather_tv_loading;
                                    FontScaleTextView loadingText = (FontScaleTextView) ViewFinder.find(id,
                                            rootView);
                                    if (loadingText != null) {
                                        MergedBinding view = new MergedBinding((SwipeRefreshConstrainLayout) rootView, dragUpLayout,
                                                recyclerView, previewButton, loadingLayout, loadingImage,
                                                loadingText, 3);
                                        // Created ViewHolder
                                        ForecastCardHolder holder = new ForecastCardHolder(view,
                                                (MainActivity) host.activity, host);
                                        // The new holder enters the pool under its lock, and
                                        // notify wakes an instantiateItem call blocked on an empty
                                        // pool.
                                        synchronized (recycledPages) {
                                            recycledPages.add(holder);
                                            recycledPages.notify();
                                            int debugFlag = WeatherMainFragment.DEFAULT_FLAG;
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that view's id, so the message
        // names the first missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
