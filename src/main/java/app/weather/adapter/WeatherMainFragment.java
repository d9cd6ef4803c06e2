/*
 * Base of the main weather screen, which pages through cities and keeps hourly and daily forecasts
 * in SparseArrays keyed by city id. While active it observes LocationRepository.progressState and,
 * in a posted message, moves the pager to the pending city id held in WeatherUtils.cachedIndex.
 * refreshHeader saves the shown city under "last.cityId", and onPreload reads that back as the
 * next pending city while dismissing the splash fragment once. onDestroy resets the pager's active
 * pages and collapses held holders before the base teardown.
 */
package app.weather.adapter;

import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.city.data.LocationRepository;
import app.city.data.CityWeather;
import settings.ActivityRegistry;
import animation.AnimationBase;
import app.task.runner.LoadingDialog;
import app.weather.fragment.BaseWeatherFragment;
import app.weather.main.BaseWeatherHolder;
import app.weather.main.ForecastCardHolder;
import app.weather.main.MainFragment;
import model.DailyForecast;
import model.HourlyForecast;
import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.base_view.ads.DispatchingObserver;
import fenvaro.lib.weather.base.base_view.ads.LargeBannerAdsView;
import fenvaro.lib.weather.base.base_view.ads._LifecycleAdsView;
import fenvaro.lib.weather.base.utils.PrivacyPolicyHelper;
import fenvaro.lib.weather.base.utils.WeatherUtils;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

import java.util.HashSet;
import java.util.LinkedList;

/**
 * Weather Main Fragment.
 *
 */
public abstract class WeatherMainFragment extends BaseWeatherFragment<WeatherActivityBase> {
    public static final int DEFAULT_FLAG;

    /**
     * city ID to hourly data.
     */
    public final SparseArray<HourlyForecast> hourlyByCity = new SparseArray<>();
    /**
     * city ID to daily data.
     */
    public final SparseArray<DailyForecast> dailyByCity = new SparseArray<>();
    public final SparseIntArray hourlyCountByCity = new SparseIntArray();
    public final SparseArray<HolderFactory> cityPageFlags = new SparseArray<>();
    public final SparseIntArray pageIndexByCity = new SparseIntArray();
    public final RecyclerView.RecycledViewPool recycler = new RecyclerView.RecycledViewPool();
    public final SparseArray<Integer> dailyCountByCity = new SparseArray<>();


    public LoadingDialog adsHelper;
    public boolean autoScroll = true;
    public Object weatherSceneHelper;

    /**
     * 注册到CityRepository.LISTENERS的监听器
     */
    @SuppressWarnings("unchecked")
    public final DispatchingObserver weatherListener = new DispatchingObserver(this, 4);
    /**
     * LayoutInflater.
     */
    public LayoutInflater inflater;
    /**
     * ViewPager.
     */
    public ViewPager viewPager;
    /**
     * ViewPager Adapter.
     */
    public WeatherPagerAdapter pagerAdapter;
    public int currentCityIndex = 0;

    /**
     * onDestroy时收起的holder
     */
    public final HashSet<BaseWeatherHolder> pendingCallbacks = new HashSet<>();

    static {
        DEFAULT_FLAG = 0;
    }

    public WeatherMainFragment() {
        new LinkedList<>();
    }

    @Override
    public final void onActive() {
        // weatherListener is attached to progressState only for the active period; onInactive
        // detaches it.
        LocationRepository.progressState.observeForever(weatherListener);
        // Posting defers the selection to a later main-thread message instead of running it during
        // activation.
        viewPager.post(() -> selectPendingCity());
        // The main screen is up: the activity shows its picture background (and drops the window's).
        activity.onDataReady();
    }

    @Override
    public final void onPreload() {
        // The last shown city (saved by refreshHeader), else the located or first city.
        int cachedIndex = AnimationBase.getPreferences().getInt("last.cityId", WeatherUtils.findActiveIndex());
        // Fills the pending city id only when no other (an intent's cityId) is waiting.
        if (WeatherUtils.cachedIndex == -1) {
            WeatherUtils.cachedIndex = cachedIndex;
        }
        // dismissRequested makes this a one-time attempt: the flag is set even when the splash is
        // not active, and dismiss is then never called from here later.
        BaseSplashConfig splashFragment = (BaseSplashConfig) activity
                .getSupportFragmentManager()
                .findFragmentByTag("splash");
        if (splashFragment != null && !splashFragment.dismissRequested) {
            splashFragment.dismissRequested = true;
            if (splashFragment.active) {
                splashFragment.dismiss();
            }
        }

    }

    @Override
    public final void onInactive() {
        LocationRepository.progressState.removeObserver(weatherListener);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = PrivacyPolicyHelper.TAG;
        // createAdsView may be overridden to return null, in which case no banner is bound;
        // otherwise the banner follows this fragment's lifecycle.
        _LifecycleAdsView bannerLayout = createAdsView();
        if (bannerLayout != null) {
            bannerLayout.bindLifecycle(getLifecycle());
        }
    }

    @Override
    public final void onDestroy() {
        // pagerAdapter is null if pages were never set up; each active holder is reset before the
        // set is emptied.
        if (pagerAdapter != null) {
            HashSet<ForecastCardHolder> viewHolders = pagerAdapter.activePages;
            for (ForecastCardHolder viewHolder : viewHolders) {
                viewHolder.reset();
            }
            viewHolders.size();
            viewHolders.clear();

        }
        HashSet<BaseWeatherHolder> pendingCallbacks = this.pendingCallbacks;
        for (BaseWeatherHolder pendingCallback : pendingCallbacks) {
            // Every held holder is collapsed and the set cleared before the base class tears the
            // fragment down.
            pendingCallback.setExpanded(false);
        }
        pendingCallbacks.size();
        pendingCallbacks.clear();

        String tag = PrivacyPolicyHelper.TAG;
        super.onDestroy();
    }

    /**
     * Create {@link _LifecycleAdsView}
     *
     * @return Subclass
     */
    public _LifecycleAdsView createAdsView() {
        // Built with requireContext, so this must only be called while the fragment is attached,
        // as it is from onCreate.
        return new LargeBannerAdsView(requireContext());
    }

    public final void refreshScenes() {
        SparseIntArray pageIndex = pageIndexByCity;

        int curStartTime = pageIndex.get(currentCityIndex, 0);
        int nextStartTime = pageIndex.get(currentCityIndex + 1, 0);

        loadPages();
    }

    public abstract void loadPages();

    /**
     * Stores the forecasts into the city-keyed collections.
     */
    public void onCityDataLoaded(int cityId, HourlyForecast hourly, DailyForecast daily) {
        // Earlier entries for the same id are replaced; a null forecast is stored as given.
        hourlyByCity.put(cityId, hourly);
        dailyByCity.put(cityId, daily);
        int currentItem = viewPager.getCurrentItem();
        // The current pager position is bounds-checked before the city lookup, because the adapter
        // list may be shorter.
        if (currentItem >= 0 && currentItem < pagerAdapter.cityWeathers.size()) {
            int currentCityId = pagerAdapter.getCityWeather(currentItem).city.id;
        }
    }

    public static void refreshHeader(MainFragment fragment) {
        int index = fragment.viewPager.getCurrentItem();
        // With no cities, pager position 0 is already out of range, so nothing is updated.
        if (index < 0 || index >= fragment.pagerAdapter.cityWeathers.size()) {
            return;
        }

        CityWeather weather = fragment.pagerAdapter.getCityWeather(index);

        // 更新 UI 显示
        int locationImageVisibility = weather.city.current ? View.VISIBLE : View.GONE;
        ((CachedImageView) fragment.viewBinding.locationIcon).setVisibility(locationImageVisibility);
        ((MarqueeTextView) fragment.viewBinding.cityNameView).setText(weather.city.name);

        MainActivity activity = (MainActivity) fragment.activity;
        // The activity's selectedIndex receives the city id, not a page position. The background
        // scene switches only when backgroundReady is set.
        int sceneId = activity.selectedIndex = weather.city.id;
        if (activity.backgroundReady) {
            activity.backgroundView.setCurrentScene(sceneId);
        }
        int cityId = weather.city.id;
        HashSet activities = ActivityRegistry.activities;
        // This id is what onPreload reads as the next pending city.
        AnimationBase.getPreferences().edit().putInt("last.cityId", cityId).apply();

        HourlyForecast hourlyForecast = fragment.hourlyByCity.get(cityId);
        DailyForecast dailyForecast = fragment.dailyByCity.get(cityId);
        fragment.hourlyCountByCity.get(cityId);
        fragment.dailyCountByCity.get(cityId);
    }

    /**
     * 自动选中上个页面的城市.
     */
    public final void selectPendingCity() {
        // If the pager or adapter is missing, or the fragment is not active, the pending id is
        // left in place for a later call.
        if (viewPager != null && pagerAdapter != null && active) {
            int cityId = WeatherUtils.cachedIndex;
            // Cleared before the search, so a pending id is applied at most once, even when no
            // page matches.
            WeatherUtils.cachedIndex = -1;
            if (cityId != -1) {
                for (int i = 0; i < pagerAdapter.cityWeathers.size(); i++) {
                    // The loop does not stop at a match, so with duplicate ids the last matching
                    // page wins.
                    if (pagerAdapter.getCityWeather(i).city.id == cityId) {
                        viewPager.setCurrentItem(i, false);
                    }
                }
            }
        }
    }
}
