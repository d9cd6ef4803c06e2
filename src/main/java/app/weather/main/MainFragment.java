/*
 * Builds the main weather screen. createView inflates the layout and checks that each required
 * view exists, then creates CurrentWeatherBinding. It wires the ViewPager of city pages and its
 * navigator, the pool of HolderFactory objects per card index, the toolbar click handlers and the
 * settings popup menu. The factories registered in cityPageFlags are shared with
 * ForecastCardHolder.refreshItems, which adds any card index still missing. onCityDataLoaded is
 * called from ForecastCardHolder.applyWeatherCards; it records per-city data in MainActivity and
 * drives the background scene. Two tasks are posted to the main looper during setup and run after
 * createView has returned.
 */
package app.weather.main;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.binding.CurrentWeatherBinding;
import app.city.data.LocationRepository;
import holders.DatasourceHolder;
import model.DailyForecast;
import model.HourlyForecast;
import app.menu.MenuEntry;
import app.binding.ToolbarBinding;
import app.binding.VisibilityBox;
import app.res.DrawableIds;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringResources;
import app.task.runner.TaskRunnable;
import views.ViewFinder;
import app.weather.adapter.HolderFactory;
import app.weather.adapter.PageChangeListener;
import app.weather.adapter.PositionHolder;
import app.weather.adapter.WeatherMainFragment;
import app.weather.adapter.WeatherPagerAdapter;
import app.weather.fragment.FragmentContainer;
import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.app.weather.weather_26.cos_view.CFIconSwitchView;
import fenvaro.app.weather.weather_26.cos_view.FitsNavigationBarView;
import fenvaro.app.weather.weather_26.cos_view.FitsStatusBarView;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.base.base_view.ads._LifecycleAdsView;
import fenvaro.lib.weather.base.utils.WeatherUtils;
import fenvaro.lib.weather.remote_view.ui.cos_view.DataSetObserverProxy;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.navigator.TrackNavigatorView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;
import fenvaro.lib.weather.ui_helper.cos_view.web_view._BaseWebView;

import java.util.ArrayList;

public class MainFragment extends WeatherMainFragment {
    public static final int REQUEST_CODE_DEFAULT;
    public CurrentWeatherBinding viewBinding;
    /**
     * When false, ForecastCardHolder.refreshItems shows only card 1 for each city.
     */
    public boolean showExtraCards = true;
    /**
     * Popup built at the end of createView. MainClickListener action 2 shows it.
     */
    public VisibilityBox settingsMenu;

    static {
        REQUEST_CODE_DEFAULT = 0;
    }

    /**
     * Inflates fragment_main without attaching it, then looks up each required view in turn. If
     * any view is missing, idRes still holds that view's id, and the method throws a
     * NullPointerException naming the resource. Setup continues only when every view is found.
     */
    @Override
    public final View createView(LayoutInflater inflater, FragmentContainer container) {
        // Stays false unless the device tier check below succeeds.
        boolean animateIcons = false;
        View view = inflater.inflate(LayoutIds.fragment_main, container, false);
        int idRes = IdRes.BannerAdsLayout;
        ExpandBannerAdsLayout bannerAdsLayout = (ExpandBannerAdsLayout) ViewFinder.find(idRes, view);
        if (bannerAdsLayout != null) {
            idRes = IdRes.FitsNavigationBarView;
            if ((FitsNavigationBarView) ViewFinder.find(idRes, view) != null) {
                idRes = IdRes.FitsStatusBarView;
                if ((FitsStatusBarView) ViewFinder.find(idRes, view) != null) {
                    idRes = IdRes.fg_main_iv_management;
                    CachedImageView managementIcon = (CachedImageView) ViewFinder.find(idRes, view);
                    if (managementIcon != null) {
                        idRes = IdRes.fg_main_iv_menu;
                        CachedImageView menuIcon = (CachedImageView) ViewFinder.find(idRes, view);
                        if (menuIcon != null) {
                            idRes = IdRes.fg_main_iv_menu_ANCHOR;
                            View menuAnchor = ViewFinder.find(idRes, view);
                            if (menuAnchor != null) {
                                idRes = IdRes.fg_main_iv_widget;
                                CachedImageView widgetIcon = (CachedImageView) ViewFinder.find(idRes, view);
                                if (widgetIcon != null) {
                                    idRes = IdRes.fg_main_MainAcNavigatorView;
                                    TrackNavigatorView navigatorView = (TrackNavigatorView) ViewFinder.find(idRes, view);
                                    if (navigatorView != null) {
                                        idRes = IdRes.fg_main_toolbar_Barrier;
                                        if ((Barrier) ViewFinder.find(idRes, view) != null) {
                                            idRes = IdRes.fg_weather_ViewPager;
                                            ViewPager viewPager = (ViewPager) ViewFinder.find(idRes, view);
                                            if (viewPager != null) {
                                                idRes = IdRes.toolbar;
                                                if ((ConstraintLayout) ViewFinder.find(idRes, view) != null) {
                                                    idRes = IdRes.toolbar_iv_location;
                                                    CachedImageView locationIcon = (CachedImageView) ViewFinder.find(idRes, view);
                                                    if (locationIcon != null) {
                                                        idRes = IdRes.toolbar_tv_city_name;
                                                        MarqueeTextView cityNameView = (MarqueeTextView) ViewFinder.find(idRes, view);
                                                        if (cityNameView != null) {
                                                            this.viewBinding = new CurrentWeatherBinding((ConstraintLayout) view,
                                                                    bannerAdsLayout, managementIcon, menuIcon, menuAnchor,
                                                                    widgetIcon, navigatorView, viewPager, locationIcon, cityNameView);
                                                            navigatorView.setupWithViewPager(viewPager);
                                                            // The full card set used to pre-create factories. It
                                                            // has the same order as refreshItems, but leaves out
                                                            // card 4 and includes 9 to 11 whatever the city's
                                                            // country.
                                                            ArrayList<PositionHolder> positions = new ArrayList<>();
                                                            positions.add(new PositionHolder(1));
                                                            positions.add(new PositionHolder(2));
                                                            positions.add(new PositionHolder(3));
                                                            positions.add(new PositionHolder(5));
                                                            positions.add(new PositionHolder(12));
                                                            positions.add(new PositionHolder(13));
                                                            positions.add(new PositionHolder(14));
                                                            WeatherAppBase.instance.getClass();
                                                            positions.add(new PositionHolder(6));
                                                            positions.add(new PositionHolder(9));
                                                            positions.add(new PositionHolder(10));
                                                            positions.add(new PositionHolder(11));
                                                            positions.add(new PositionHolder(7));
                                                            positions.add(new PositionHolder(-1));
                                                            // The pager and inflater are stored in inherited
                                                            // fields, which later page and card code reads.
                                                            this.viewPager = (ViewPager) this.viewBinding.viewPager;
                                                            this.inflater = ((WeatherActivityBase) this.activity).getLayoutInflater();
                                                            // One shared RecyclerView is passed to every factory
                                                            // created here. refreshItems, by contrast, gives
                                                            // each new factory its own list.
                                                            RecyclerView sharedView = new RecyclerView(this.activity);
                                                            sharedView.setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
                                                            int count = positions.size();
                                                            for (int i = 0; i < count; ++i) {
                                                                int index = positions.get(i).index;
                                                                SparseArray cityPageFlags = this.cityPageFlags;
                                                                // Indices already registered are skipped, so each
                                                                // key in cityPageFlags keeps its first factory.
                                                                // Example: with 5 saved locations, card 1 gets
                                                                // weight min(5, 3) = 3, and every other card gets 1.
                                                                if (cityPageFlags.indexOfKey(index) < 0) {
                                                                    // The first page pre-creates one holder per saved location, up to three.
                                                                    int weight = (i == 0)
                                                                            ? Math.min(LocationRepository.countLocations(), 3)
                                                                            : 1;
                                                                    cityPageFlags.put(index, new HolderFactory(this, this.inflater,
                                                                            sharedView, index, weight));
                                                                }
                                                            }
                                                            // ViewPager raises any limit below 1 to 1, so one
                                                            // page on each side of the current one is still
                                                            // kept.
                                                            this.viewPager.setOffscreenPageLimit(0);
                                                            this.viewPager.addOnPageChangeListener(new PageChangeListener(this));
                                                            this.pagerAdapter = new WeatherPagerAdapter(this, this.viewPager);
                                                            DataSetObserverProxy observer = new DataSetObserverProxy(this, 2);
                                                            this.pagerAdapter.registerDataSetObserver(observer);
                                                            this.viewPager.setAdapter(this.pagerAdapter);
                                                            // The posted TaskRunnable runs on a later pass of
                                                            // the main loop, not inside createView.
                                                            new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 1));
                                                            ((MarqueeTextView) this.viewBinding.cityNameView).setOnClickListener(new MainClickListener(this, 0));
                                                            ((CachedImageView) this.viewBinding.managementIcon).setOnClickListener(new MainClickListener(this, 1));
                                                            ((CachedImageView) this.viewBinding.menuIcon).setOnClickListener(new MainClickListener(this, 2));
                                                            ((CachedImageView) this.viewBinding.widgetIcon).setOnClickListener(new MainClickListener(this, 3));
                                                            // Menu entries: first a custom row made from an
                                                            // inflated toolbar, then settings (1), share (3),
                                                            // rate (5) and more apps (4). The numbers are the
                                                            // ids given to MenuEntry.
                                                            ArrayList<MenuEntry> items = new ArrayList<>();
                                                            ToolbarBinding toolbarBinding = ToolbarBinding.inflate(inflater, null);
                                                            toolbarBinding.titleText.setText(StringResources.w_Settings_Temperature);
                                                            View oldIcon = (CachedImageView) toolbarBinding.settingsIcon;
                                                            ConstraintLayout root = (ConstraintLayout) toolbarBinding.root;
                                                            // The replacement CFIconSwitchView takes the old
                                                            // icon's id and layout params, so ConstraintLayout
                                                            // constraints that refer to that id still apply.
                                                            root.removeView(oldIcon);
                                                            View newIcon = new CFIconSwitchView(this.activity);
                                                            newIcon.setId(oldIcon.getId());
                                                            newIcon.setLayoutParams(oldIcon.getLayoutParams());
                                                            root.addView(newIcon);
                                                            items.add(new MenuEntry(root));
                                                            items.add(new MenuEntry(1,
                                                                    ((WeatherActivityBase) this.activity)
                                                                            .getString(StringResources.w_Settings_title),
                                                                    DrawableIds.ic_ac_main_menu_settings));
                                                            WeatherAppBase.instance.getClass();
                                                            items.add(new MenuEntry(3,
                                                                    ((WeatherActivityBase) this.activity)
                                                                            .getString(StringResources.w_Settings_share),
                                                                    DrawableIds.ic_ac_main_menu_share));
                                                            items.add(new MenuEntry(5,
                                                                    ((WeatherActivityBase) this.activity)
                                                                            .getString(StringResources.w_Settings_RateThisApp),
                                                                    DrawableIds.ic_ac_main_menu_rate_us));
                                                            WeatherAppBase.instance.getClass();
                                                            items.add(new MenuEntry(4,
                                                                    ((WeatherActivityBase) this.activity)
                                                                            .getString(StringResources.w_Settings_MoreApps),
                                                                    DrawableIds.ic_ac_main_menu_ads));
                                                            this.settingsMenu = new VisibilityBox(this.activity, items);
                                                            this.settingsMenu.listener = new DatasourceHolder(this, 3);
                                                            // Icon animations run only on devices rated at tier 2 or above.
                                                            if (Build.VERSION.SDK_INT >= 24) {
                                                                // Any Throwable from the tier estimate leaves
                                                                // animations off. Below API 24 the estimate is not
                                                                // tried at all.
                                                                try {
                                                                    if (WeatherUtils.estimateDeviceTier(this.activity) >= 2) {
                                                                        animateIcons = true;
                                                                    }
                                                                } catch (Throwable ignored) {
                                                                }
                                                            }
                                                            // Applies the animation choice to all weather icons
                                                            // on the main thread once the current setup pass is
                                                            // done.
                                                            new Handler(Looper.getMainLooper())
                                                                    .post(new IconAnimationRunnable(animateIcons));
                                                            String url = WeatherAppBase.playStoreUrlPrefix;
                                                            LocationRepository.awaitLoad();
                                                            return (ConstraintLayout) this.viewBinding.root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // idRes is set before each lookup, so it names the first missing view. For example, a
        // missing ViewPager gives fg_weather_ViewPager in the message.
        String resourceName = view.getResources().getResourceName(idRes);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final _LifecycleAdsView createAdsView() {
        return null;
    }

    @Override
    public final boolean needsRefresh() {
        // Back first puts a map card's full-screen map back in its card.
        return _BaseWebView.closeFullscreen(this.activity);
    }

    @Override
    public final void loadPages() {
        ((MainActivity) this.activity).getClass();
    }

    /**
     * After the base handling, stores three things per city id: a flag that is true when hourly is
     * null or valid, the hourly record's cityId (or 0 when there is none), and the hourly record
     * handed to the background view for its scene keyword. A null hourly therefore gives true and
     * 0.
     */
    @Override
    public final void onCityDataLoaded(int cityId, HourlyForecast hourly, DailyForecast daily) {
        super.onCityDataLoaded(cityId, hourly, daily);
        MainActivity mainActivity = (MainActivity) this.activity;
        mainActivity.fragmentVisibility.put(cityId, hourly == null || !hourly.isInvalid());
        mainActivity.cityIdByIndex.put(cityId, hourly != null ? hourly.cityId : 0);
        mainActivity.backgroundView.setSceneKeywordByHourlyWeatherData(cityId, hourly);
    }
}
