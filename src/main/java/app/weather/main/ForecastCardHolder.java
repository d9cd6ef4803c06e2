/*
 * Binds one city's weather page: a vertical RecyclerView of cards inside a
 * SwipeRefreshConstrainLayout, filled from the items list through the MultiTypeAdapter. The
 * constructor wires the list's view pool, layout manager, scroll, attach and adapter listeners,
 * and the pull-to-refresh trigger. refreshItems rebuilds the card list from the host fragment's
 * showExtraCards flag and the city's country code, and registers a HolderFactory in the fragment's
 * cityPageFlags for each card index not yet there. applyWeatherCards reports the current hour and
 * today's forecast to the fragment, and updateScrollFraction reports how far the first card has
 * scrolled. reset removes what is tied to weatherData, so weatherData must be set before it is
 * called.
 */
package app.weather.main;

import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.widget.MergedBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.city.data.WeatherDataSet;
import app.raldatra.UnitSettingsListener;
import config.ConfigHolder;
import app.resources3.AppContextHolder;
import model.DailyForecast;
import model.HourlyForecast;
import app.holder.ViewHolderBase;
import app.settings.DateFormats;
import promotion.PromotionCallback;
import app.ui.ChangeDispatcher;
import app.weather.adapter.HolderFactory;
import app.weather.adapter.LocationTickTask;
import app.weather.adapter.PositionHolder;
import app.weather.adapter.WeatherMainFragment;
import app.weather.scene.MultiTypeAdapter;
import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.utils.PrivacyPolicyHelper;
import fenvaro.lib.weather.remote_view.ui.cos_view.AdapterDataObserverProxy;
import fenvaro.lib.weather.ui_component.cos_view.curve.ChildAttachListener;
import fenvaro.lib.weather.ui_component.cos_view.nest_scroll.SwipeRefreshConstrainLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public final class ForecastCardHolder extends ViewHolderBase {
    public static final int DEFAULT_INDEX = 0;
    public final MainFragment fragment;
    public final MainActivity activity;
    public final RecyclerView recyclerView;
    public final MergedBinding binding;
    public final PullRefreshAnimator scrollAnimator;
    /**
     * Last value reported by updateScrollFraction, from 0 (first card fully shown) to 1000 (first
     * card gone). It is compared before reporting, so unchanged values are not pushed again.
     */
    public int scrollFraction = 0;
    /**
     * -1 means no page, and reset puts it back to -1. updateScrollFraction uses it as the key into
     * the fragment's pageIndexByCity.
     */
    public int currentIndex = -1;
    /**
     * PositionHolder card descriptors the adapter shows. refreshItems clears and refills this list
     * each time.
     */
    public final ArrayList items = new ArrayList();
    /**
     * City shown by this holder. It may be null: saveSelectedState and applyWeatherCards check for
     * that, but reset and refreshItems read it without a check.
     */
    public CityWeather weatherData;
    public final HashSet pendingKeys = new HashSet();
    public final UnitSettingsListener updateListener = new UnitSettingsListener(this, 3);
    public final ConfigHolder sharedListener = new ConfigHolder(3);
    public final LocationTickTask scrollRunnable = new LocationTickTask(this, 0);
    public final ChangeDispatcher dataListener = new ChangeDispatcher(this, 1);
    /**
     * Set back to 0 by reset.
     */
    public int currentPage = 0;
    public boolean initialized = false;
    public final LocationTickTask settleRunnable = new LocationTickTask(this, 1);
    public final StateObserver stateListener = new StateObserver(this, 1);
    public final MultiTypeAdapter adapter = new MultiTypeAdapter(this, 3);
    public final StateObserver weatherObserver;

    public ForecastCardHolder(MergedBinding binding, MainActivity activity, MainFragment fragment) {
        super((SwipeRefreshConstrainLayout) binding.b);
        SwipeRefreshConstrainLayout swipeLayout = (SwipeRefreshConstrainLayout) binding.b;
        this.recyclerView = (RecyclerView) binding.d_3;
        this.activity = activity;
        this.fragment = fragment;
        // Shares the fragment's recycled view pool, so card views can be reused across city pages.
        recyclerView.setRecycledViewPool(fragment.recycler);

        // Keeps one off-screen card view cached, and tells the list that adapter changes never
        // change its own size.
        recyclerView.setItemViewCacheSize(1);
        recyclerView.setHasFixedSize(true);

        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof androidx.recyclerview.widget.SimpleItemAnimator) {
            ((androidx.recyclerview.widget.SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // Vertical orientation (1), not reversed, with one item prefetched ahead.
        LinearLayoutManager manager = new LinearLayoutManager(activity, 1, false);
        manager.setInitialPrefetchItemCount(1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // PREVENT stops the list from restoring a saved scroll state until the policy changes.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT);
        recyclerView.addOnScrollListener(new HeaderScrollListener(this, 1));
        recyclerView.addOnChildAttachStateChangeListener(new ChildAttachListener(this, 3));
        recyclerView.addOnAttachStateChangeListener(new androidx.appcompat.view.menu.e(this, 3));
        this.weatherObserver = new StateObserver(this, 0);
        this.binding = binding;
        adapter.registerAdapterDataObserver(new AdapterDataObserverProxy(this, 2));
        this.scrollAnimator = new PullRefreshAnimator(this);
        // Makes this list the swipe layout's scroll target. A completed pull goes to a
        // PromotionCallback bound to this holder.
        swipeLayout.setTargetRecyclerView(recyclerView);
        swipeLayout.setOnTriggerUpdateListener(new PromotionCallback(this, 1));
        // Removes item animations entirely, so adapter changes redraw cards in place.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new HeaderScrollListener(this, 0));
        androidx.appcompat.app.TypedClickListener clickListener = new androidx.appcompat.app.TypedClickListener(this, 18);
        ((ConstraintLayout) binding.e_3).setOnClickListener(clickListener);
    }

    // Maps how far the first card has scrolled out of view to 0..1000 and reports changes to the fragment.
    public static void updateScrollFraction(ForecastCardHolder holder) {
        // With no children there is nothing to measure, and no value is reported.
        RecyclerView list = holder.recyclerView;
        if (list.getChildCount() > 0) {
            View firstChild = list.getChildAt(0);
            int position = list.getChildAdapterPosition(firstChild);
            float fraction;
            // When the first visible child is not adapter position 0, the first card has scrolled
            // off completely, so the fraction is 1.
            if (position != 0) {
                fraction = 1.0F;
            } else {
                // Example: a 400px first card whose bottom edge is at 100 gives 1 - 100/400 =
                // 0.75, which scales to 750.
                fraction = 1.0F - (float) firstChild.getBottom() / (float) firstChild.getHeight();
            }

            // Clamps to 0..1. A bottom edge below the card's height (overscroll) would otherwise
            // give a negative value.
            if (fraction < 0.0F) {
                fraction = 0.0F;
            } else if (fraction > 1.0F) {
                fraction = 1.0F;
            }

            // The cast truncates, so 0.7499 becomes 749.
            int scaled = (int) (fraction * 1000.0F);
            // Only a changed value is stored under currentIndex and triggers refreshScenes. This
            // avoids a scene refresh on every scroll frame that changes nothing.
            if (holder.scrollFraction != scaled) {
                holder.scrollFraction = scaled;
                int index = holder.currentIndex;
                WeatherMainFragment host = holder.fragment;
                host.pageIndexByCity.put(index, scaled);
                host.refreshScenes();
            }
        }
    }

    /**
     * Unbinds the holder from weatherData: it removes its listeners and observers, drops posted
     * runnables and stops a pending pull animation. weatherData must be non-null, because it is
     * dereferenced without a check.
     */
    public final void reset() {
        Objects.toString(this.weatherData);
        this.weatherData.removeListener(this.dataListener);
        this.weatherData.status.state.removeObserver(this.stateListener);
        DateFormats.removeListener(this.updateListener);
        // Marks the holder as unbound, then makes the adapter rebind every card.
        this.currentIndex = -1;
        this.adapter.notifyDataSetChanged();
        this.currentPage = 0;
        View list = this.recyclerView;
        // Cancels both LocationTickTask runnables posted on the list, so neither runs after the
        // city is released.
        list.removeCallbacks(this.settleRunnable);
        list.removeCallbacks(this.scrollRunnable);
        PrivacyPolicyHelper.loadedAdSet.remove(this.sharedListener);
        this.weatherData.status.state.removeObserver(this.weatherObserver);
        PullRefreshAnimator animator = this.scrollAnimator;
        // Only when a start is pending: it cancels both animators and sets the pull progress back
        // to 0, 0.
        if (animator.pendingStart) {
            animator.pendingStart = false;
            animator.spinAnimator.cancel();
            animator.fadeAnimator.cancel();
            animator.applyPullProgress(0.0F, 0.0F);
        }
    }

    /**
     * Stores the bound city's daily forecast count in the fragment's dailyCountByCity, keyed by
     * city id. It does nothing when no city is bound.
     */
    public final void saveSelectedState() {
        CityWeather weather = this.weatherData;
        if (weather != null) {
            int dailyCount = weather.dataSet.getDailyCount();
            int cityId = this.weatherData.city.id;
            WeatherMainFragment host = this.fragment;
            host.dailyCountByCity.put(cityId, dailyCount);
            int currentItem = host.viewPager.getCurrentItem();
            if (currentItem >= 0 && currentItem < host.pagerAdapter.cityWeathers.size()) {
                int selectedCityId = host.pagerAdapter.getCityWeather(currentItem).city.id;
            }
        }
    }

    /**
     * Picks the current hour and today's forecast. For either one that is missing, it falls back
     * to the first record found for the owning city's id. Both go to fragment.onCityDataLoaded,
     * and either may still be null.
     */
    public final void applyWeatherCards() {
        CityWeather weather = this.weatherData;
        if (weather != null) {
            HourlyForecast hourly = weather.dataSet.getCurrentHour();
            if (hourly == null) {
                // Fallback: the first entry WeatherDataSet.find returns for the owner's hourly
                // city id. If the list is empty, hourly stays null.
                ArrayList hourlyList = WeatherDataSet.find(((CityWeather) this.weatherData.dataSet.owner).getHourlyCityId(), 1);
                if (!hourlyList.isEmpty()) {
                    hourly = (HourlyForecast) hourlyList.get(0);
                }
            }

            DailyForecast daily = this.weatherData.dataSet.getToday();
            if (daily == null) {
                // The same fallback for the daily record, using the owner's daily city id.
                ArrayList dailyList = WeatherDataSet.find(((CityWeather) this.weatherData.dataSet.owner).getDailyCityId(), 1);
                if (!dailyList.isEmpty()) {
                    daily = (DailyForecast) dailyList.get(0);
                }
            }

            int cityId = this.weatherData.city.id;
            this.fragment.onCityDataLoaded(cityId, hourly, daily);
        }
    }

    /**
     * Rebuilds the card list. Card 1 is always there. With showExtraCards, cards 2, 3, 5, 12, 13,
     * 14, 4 and 6 are added, then 9, 10 and 11 for JP cities, then 7 and -1. Without
     * showExtraCards, only card 1 is shown.
     */
    public final void refreshItems() {
        ArrayList items = this.items;
        items.clear();
        CityWeather weather = this.weatherData;
        MainFragment host = this.fragment;
        host.getClass();
        String privacyPolicyUrl = PrivacyPolicyHelper.privacyPolicyUrl;
        if (!com.bumptech.glide.c_2.w(WeatherAppBase.instance)) {
            ((Boolean) com.bumptech.glide.d_2.i(WeatherAppBase.instance, "is_remove_ads", Boolean.FALSE)).booleanValue();
        }
        LocationRepository.getDataSource();

        ArrayList positions = new ArrayList();
        positions.add(new PositionHolder(1));
        if (host.showExtraCards) {
            positions.add(new PositionHolder(2));
            positions.add(new PositionHolder(3));
            positions.add(new PositionHolder(5));
            positions.add(new PositionHolder(12));
            positions.add(new PositionHolder(13));
            positions.add(new PositionHolder(14));
            WeatherAppBase.instance.getClass();
            positions.add(new PositionHolder(4));
            positions.add(new PositionHolder(6));

            // Objects.equals tolerates a null country code, which simply leaves out cards 9 to 11.
            if (Objects.equals(weather.city.countryCode, "JP")) {
                positions.add(new PositionHolder(9));
                positions.add(new PositionHolder(10));
                positions.add(new PositionHolder(11));
            }

            positions.add(new PositionHolder(7));
            positions.add(new PositionHolder(-1));
        }

        for (int i = 0; i < positions.size(); i++) {
            PositionHolder position = (PositionHolder) positions.get(i);
            SparseArray pages = host.cityPageFlags;
            // A factory is created only for card indices the fragment has not registered yet, so
            // each index gets one factory across all city pages. Each new factory gets its own
            // fresh vertical RecyclerView.
            if (pages.indexOfKey(position.index) < 0) {
                WeatherAppBase application = AppContextHolder.application;
                RecyclerView pageView = new RecyclerView(host.activity);
                pageView.setLayoutManager(new LinearLayoutManager(host.activity, 1, false));
                HolderFactory factory = new HolderFactory(host, host.inflater, pageView, position.index, 1);
                pages.put(position.index, factory);
            }
        }

        // The adapter sees the new list only through the full notifyDataSetChanged that follows.
        items.addAll(positions);
        this.adapter.notifyDataSetChanged();
    }
}
