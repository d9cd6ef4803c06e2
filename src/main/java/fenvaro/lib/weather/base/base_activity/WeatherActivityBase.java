/*
 * Hosts the weather screens in one fragment container and routes between the splash, the main
 * screen and the detail screens. Fragment changes go through pendingTransactions. showFragment
 * queues an add and reschedules processRunnable 300 ms ahead. showMainFragment and
 * resetFragmentStack queue their work instead of committing while the FragmentManager has saved
 * its state, and onStart replays the queue. Launcher shortcuts built in createShortcuts and
 * published in onStop carry a launchTo extra. handleIntent turns launchTo and cityId extras into
 * fragments from the subclass factory methods. onCreate adds the splash on a fresh start and
 * registers listeners with static registries that onDestroy removes again.
 */
package fenvaro.lib.weather.base.base_activity;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.sdk.openadsdk.compat.ShortcutUtils;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.base.utils.PrivacyPolicyHelper;
import fenvaro.lib.weather.base.utils.WeatherUtils;
import fenvaro.lib.weather.ui_component.activity.BaseFragmentActivity;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import citydata.DataHolder;
import app.city.data.LocationRepository;

import bitmaps.BitmapCache;

import animation.AnimationBase;

import session.SessionTracker;

import app.task.runner.ButtonClickListener;
import app.task.runner.MessageDialog;
import app.task.runner.TaskRunnable;

import adapter.BackStackListener;
import adapter.ConfigListener;
import adapter.FragmentCallbacks;
import adapter.LifecycleListener;
import adapter.PendingTransaction;
import adapter.WeatherEventListener;
import app.weather.adapter.WeatherMainFragment;

import app.weather.curve.DailyDetailsFragment;
import app.weather.curve.HourlyDetailsFragment;

import app.weather.fragment.BaseWeatherFragment;

import app.weather.main.MainFragment;

import app.raldatra.CityManagementFragment;
import app.raldatra.LocationWizardFragment;

import app.resources3.WidgetRegistry;

import app.splash.SplashConfig;

import common.ListUtils;

import alert.AlertFragment;

import model.ForecastLists;

import bindings.GridCellBinding;

import rate.RateDialogListener;

import settings.SettingsFragment;
import settings.WidgetFragment;

import res.AnimIds;
import app.res.IdRes;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringResources;

import settings.ActivityRegistry;
import app.settings.DateFormats;

import lock.LockHolder;

import notification.NotificationItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.locks.ReentrantLock;

import net.fenvaro.android.xmlparser.application.AbstractApplication;
import net.fenvaro.android.xmlparser.widget.PromotionSDKException;

public abstract class WeatherActivityBase extends BaseFragmentActivity {
    public static final int DEFAULT_FLAGS = 0;

    public final FragmentManager fragmentManager;
    /**
     * Every add in this class, for the splash, main and detail screens, targets this one
     * container.
     */
    public final int containerId;
    public final LifecycleListener lifecycleListener;
    public final WeatherEventListener eventListener;
    public final ConfigListener configListener;
    public final Handler handler;
    public final TaskRunnable processRunnable;
    /**
     * Queued PendingTransaction entries, replayed in insertion order by processPendingTransactions
     * and cleared after each full replay.
     */
    public final ArrayList pendingTransactions;
    public final BackStackListener backStackListener;

    /**
     * Set in onCreate to either the restored fragment tagged "main" or a new one from
     * createFallbackMain. handleIntent and showMainFragment dereference it.
     */
    public WeatherMainFragment mainFragment;
    public boolean hasPendingPop;
    /**
     * True while processPendingTransactions walks the queue, so that a resetFragmentStack called
     * from inside that loop leaves the list being iterated intact.
     */
    public boolean isProcessing;
    /**
     * Keeps onSplashFinished from routing the launch intent more than once per activity instance.
     */
    public boolean launchIntentRouted;

    /**
     * The attach listener is registered here, before onCreate, so it is already in place when
     * super.onCreate restores saved fragments.
     */
    public WeatherActivityBase() {
        this.fragmentManager = this.getSupportFragmentManager();
        this.containerId = IdRes._base_ac_weather_div_fragment;
        this.lifecycleListener = new LifecycleListener();
        this.eventListener = new WeatherEventListener();
        this.configListener = new ConfigListener();
        // Bound to the main looper, so processRunnable and the posted launch-intent routing run on
        // the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.processRunnable = new TaskRunnable(this, 10);
        this.hasPendingPop = false;
        this.pendingTransactions = new ArrayList();
        this.isProcessing = false;
        this.backStackListener = new BackStackListener(this);
        FragmentCallbacks callbacks = new FragmentCallbacks(this);
        this.fragmentManager.addFragmentOnAttachListener(callbacks);
    }

    /**
     * Builds four shortcuts. Each opens this activity class with a launchTo value that
     * handleIntent understands (hourly, daily, current, widgets) and a startBy value naming the
     * shortcut. Both labels of each shortcut are the title of the matching screen. onStop calls
     * this only on API 25 or later, where ShortcutInfo exists.
     */
    @NonNull
    public ArrayList createShortcuts() {
        ArrayList shortcuts = new ArrayList();
        WeatherAppBase app = WeatherAppBase.instance;
        Icon iconHourly = Icon.createWithResource(app, DrawableIds.ic_desktop_icon_hourly);
        Icon iconDaily = Icon.createWithResource(app, DrawableIds.ic_desktop_icon_daily);
        Icon iconToday = Icon.createWithResource(app, DrawableIds.ic_desktop_icon_today);
        Icon iconWidget = Icon.createWithResource(app, DrawableIds.ic_desktop_icon_widgets);

        ShortcutInfo hourlyShortcut = ShortcutUtils.createHourlyShortcutBuilder(app)
                .setShortLabel(app.getResources().getString(StringResources.w_Hourly_HourlyForecast))
                .setLongLabel(app.getResources().getString(StringResources.w_Hourly_HourlyForecast))
                .setIcon(iconHourly)
                .setIntent(new Intent(Intent.ACTION_VIEW, Uri.EMPTY, app, this.getClass())
                        .putExtra("launchTo", "hourly")
                        .putExtra("startBy", "shortcut_hourly"))
                .build();
        shortcuts.add(hourlyShortcut);

        ShortcutInfo dailyShortcut = ShortcutUtils.createDailyShortcutBuilder(app)
                .setShortLabel(app.getResources().getString(StringResources.w_Daily_DailyForecast))
                .setLongLabel(app.getResources().getString(StringResources.w_Daily_DailyForecast))
                .setIcon(iconDaily)
                .setIntent(new Intent(Intent.ACTION_VIEW, Uri.EMPTY, app, this.getClass())
                        .putExtra("launchTo", "daily")
                        .putExtra("startBy", "shortcut_daily"))
                .build();
        shortcuts.add(dailyShortcut);

        ShortcutInfo todayShortcut = ShortcutUtils.createTodayShortcutBuilder(app)
                .setShortLabel(app.getResources().getString(StringResources.w_CurrentWeather_title))
                .setLongLabel(app.getResources().getString(StringResources.w_CurrentWeather_title))
                .setIcon(iconToday)
                .setIntent(new Intent(Intent.ACTION_VIEW, Uri.EMPTY, app, this.getClass())
                        .putExtra("launchTo", "current")
                        .putExtra("startBy", "shortcut_today"))
                .build();
        shortcuts.add(todayShortcut);

        ShortcutInfo widgetShortcut = ShortcutUtils.createWidgetShortcutBuilder(app)
                .setShortLabel(app.getResources().getString(StringResources.w_Widget_title))
                .setLongLabel(app.getResources().getString(StringResources.w_Widget_title))
                .setIcon(iconWidget)
                .setIntent(new Intent(Intent.ACTION_VIEW, Uri.EMPTY, app, this.getClass())
                        .putExtra("launchTo", "widgets")
                        .putExtra("startBy", "shortcut_widget"))
                .build();
        shortcuts.add(widgetShortcut);

        return shortcuts;
    }

    /**
     * A cityId is applied to mainFragment before the location count is checked, but nothing is
     * routed while no location is saved. Example: launchTo "hourly" with no cityId and no
     * timestamp takes its index from WeatherUtils.findActiveIndex and a timestamp of 0, then
     * replaces the stack with createHourlyFragment(index, 0).
     */
    public final void handleIntent(Intent intent) {
        if (this.isFinishing()) {
            return;
        }

        if (intent == null) {
            this.showMainFragment();
            return;
        }

        String launchTo = intent.getStringExtra("launchTo");
        int cityIndex = intent.getIntExtra("cityId", -1);
        if (cityIndex != -1) {
            WeatherUtils.cachedIndex = cityIndex;
            mainFragment.selectPendingCity();
        }

        int cityCount = LocationRepository.countLocations();
        if (cityCount <= 0) {
            return;
        }

        if (launchTo == null) {
            // A relaunch without launchTo shows the main screen only when no detail screen is
            // stacked, so the screen the user has open stays.
            if (this.fragmentManager.getBackStackEntryCount() == 0) {
                this.showMainFragment();
            }
            return;
        }

        if (cityIndex == -1) {
            cityIndex = WeatherUtils.findActiveIndex();
        }

        long timestamp = 0L;
        switch (launchTo) {
            case "management":
                this.replaceFragment(this.createManagementFragment());
                return;
            case "hourly":
                timestamp = intent.getLongExtra("timestamp", timestamp);
                this.replaceFragment(this.createHourlyFragment(cityIndex, timestamp));
                return;
            case "daily":
                timestamp = intent.getLongExtra("timestamp", timestamp);
                this.replaceFragment(this.createDailyFragment(cityIndex, timestamp));
                return;
            case "alert":
                this.replaceFragment(this.createAlertFragment(cityIndex));
                return;
            case "current":
                // "current" only clears the back stack, because showFragment ignores null,
                // returning to the screen beneath the stacked ones.
                this.replaceFragment(null);
                return;
            case "widgets":
                this.replaceFragment(this.createWidgetFragment(0));
                return;
            case "settings":
                this.replaceFragment(this.createSettingsFragment());
                return;
            case "main":
                this.showMainFragment();
                return;
            // Unknown launchTo values are ignored.
            default:
                return;
        }
    }

    /**
     * Run by processRunnable (TaskRunnable kind 10) 300 ms after the last showFragment: replays
     * the queued fragment changes.
     */
    public final void handleIntentDefault() {
        this.processPendingTransactions();
    }

    /**
     * The splash is gone: with a saved city the main screen is shown and the launch intent (a
     * shortcut's or a notification's launchTo/cityId) is routed once, as onNewIntent routes later
     * ones; without one the first-run flow starts (the guide until it has been seen, then the
     * location wizard).
     */
    public void onSplashFinished() {
        if (this.isFinishing()) {
            return;
        }
        if (LocationRepository.countLocations() > 0) {
            this.onDataReady();
            this.showMainFragment();
            if (!this.launchIntentRouted) {
                this.launchIntentRouted = true;
                Intent intent = this.getIntent();
                if (intent != null && (intent.hasExtra("launchTo") || intent.hasExtra("cityId"))) {
                    // After the main screen's add (committed above) has run, so "main" finds it added.
                    this.handler.post(() -> this.handleIntent(intent));
                }
            }
        } else if (!AnimationBase.getPreferences().getBoolean("showGuide", false)) {
            // In this class both branches end with createMainFragment; they differ only when a
            // subclass overrides openDefaultFragment.
            this.openDefaultFragment();
        } else {
            this.replaceFragment(this.createMainFragment());
        }
    }

    public void openDefaultFragment() {
        this.replaceFragment(this.createMainFragment());
    }

    public boolean isInterceptingBack() {
        return false;
    }

    /**
     * While state is saved, the work is queued as type 0, dropping anything queued earlier, for
     * onStart to replay. Otherwise the stack is reset and mainFragment is added under tag "main"
     * unless it is already added. This means repeated calls do not add it twice, and onCreate can
     * find it after recreation.
     */
    public final void showMainFragment() {
        if (this.fragmentManager.isStateSaved()) {
            this.queueTransaction(0, null);
        } else {
            this.resetFragmentStack();
            if (!this.mainFragment.isAdded()) {
                FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                int openEnter = AnimIds.fg_open_enter;
                int openExit = AnimIds.fg_open_exit;
                int closeEnter = AnimIds.fg_close_enter;
                int closeExit = AnimIds.fg_close_exit;
                transaction.setCustomAnimations(openEnter, openExit, closeEnter, closeExit);
                transaction.add(this.containerId, this.mainFragment, "main");
                transaction.commit();
            }
        }
    }

    /**
     * Null is ignored. The runnable is removed and posted again on each call, so calls closer than
     * 300 ms apart are committed together: calls at 0 ms and 200 ms are both replayed at 500 ms.
     */
    public final void showFragment(@Nullable BaseWeatherFragment fragment) {
        if (fragment == null) {
            return;
        }
        this.queueTransaction(1, fragment);
        this.handler.removeCallbacks(this.processRunnable);
        this.handler.postDelayed(this.processRunnable, 300L);
    }

    /**
     * Clears the back stack and the queue first, or queues a clear while state is saved, so the
     * new fragment ends up as the only stacked screen. With null it just clears.
     */
    public final void replaceFragment(@Nullable BaseWeatherFragment fragment) {
        this.resetFragmentStack();
        this.showFragment(fragment);
    }

    /**
     * Only when ListUtils.isAvailable(fragment) holds, the ad flag is set if fragment.createdTime
     * plus the cached duration for the fragment's class, converted from nanoseconds to
     * milliseconds, lies more than 4000 ms after now. Example: createdTime 1000 ms before now and
     * a cached 6,000,000,000 give 6000 ms, so -1000 + 6000 = 5000 > 4000. A missing entry counts
     * as 0. The fragment is shown either way.
     */
    public final void showFragmentWithInterstitial(@NonNull BaseWeatherFragment fragment) {
        boolean showInterstitial = false;
        if (ListUtils.isAvailable(fragment)) {
            HashMap loadDurations = BaseWeatherFragment.cache;
            Long durationNanos;
            // The read holds the static map's monitor because HashMap does no locking of its own.
            synchronized (loadDurations) {
                durationNanos = (Long) loadDurations.get(fragment.getClass());
            }
            long duration = (durationNanos == null ? 0L : durationNanos.longValue()) / 1000000L;
            long elapsed = fragment.createdTime + duration - System.currentTimeMillis();
            String playStoreUrlPrefix = WeatherAppBase.playStoreUrlPrefix;
            if (elapsed > 4000) {
                showInterstitial = true;
            }
        }
        PrivacyPolicyHelper.showInterstitialAd(this, null, showInterstitial);
        this.showFragment(fragment);
    }

    // Type 0 shows the main fragment, 1 adds a fragment, 2 clears the back stack
    public final void queueTransaction(int type, @Nullable BaseWeatherFragment fragment) {
        // Types 0 and 2 drop everything queued before them, since they replace the whole stack.
        // Type 1 is appended, and fragment.getClass() throws NullPointerException if that fragment
        // is null.
        switch (type) {
            case 1:
                fragment.getClass();
                break;
            case 2:
                this.pendingTransactions.clear();
                break;
            case 0:
                this.pendingTransactions.clear();
                break;
            default:
                break;
        }
        this.pendingTransactions.add(new PendingTransaction(type, fragment));
    }

    /**
     * Returns without clearing while the queue is empty or state is saved, since a commit after
     * the state is saved throws IllegalStateException; onStart replays it later. Each type 1 entry
     * becomes its own back-stack entry tagged with its class name, so back removes one screen at a
     * time.
     */
    public final void processPendingTransactions() {
        if (this.pendingTransactions.isEmpty() || this.fragmentManager.isStateSaved()) {
            return;
        }

        this.isProcessing = true;
        for (int i = 0; i < this.pendingTransactions.size(); i++) {
            PendingTransaction pending = (PendingTransaction) this.pendingTransactions.get(i);
            switch (pending.type) {
                case 1:
                    BaseWeatherFragment fragment = pending.fragment;
                    fragment.getClass();
                    FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                    if (!transaction.isAddToBackStackAllowed()) {
                        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                    }
                    transaction.addToBackStack(null);
                    int openEnter = AnimIds.fg_open_enter;
                    int openExit = AnimIds.fg_open_exit;
                    int closeEnter = AnimIds.fg_close_enter;
                    int closeExit = AnimIds.fg_close_exit;
                    transaction.setCustomAnimations(openEnter, openExit, closeEnter, closeExit);
                    String tag = fragment.getClass().getName();
                    transaction.add(this.containerId, fragment, tag);
                    transaction.commit();
                    break;
                case 0:
                    this.showMainFragment();
                    break;
                case 2:
                    this.resetFragmentStack();
                    break;
                default:
                    break;
            }
        }
        // Cleared only after every entry has run, so entries queued behind a reset or main entry
        // still apply.
        this.pendingTransactions.clear();
        this.isProcessing = false;
    }

    @Override
    public final void onAdsAllowed() {
        PrivacyPolicyHelper.markAdsAllowed();
    }

    /**
     * Back is consumed with no other action when the topmost fragment is a BaseWeatherFragment
     * whose needsRefresh() returns true.
     */
    @Override
    public final void onBackPressed() {
        boolean hasBackStack = false;
        List fragments = this.getSupportFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            Fragment topFragment = (Fragment) fragments.get(fragments.size() - 1);
            if (topFragment instanceof BaseWeatherFragment) {
                hasBackStack = ((BaseWeatherFragment) topFragment).needsRefresh();
            }
        }

        if (!hasBackStack) {
            // The default back path applies when the splash is present, a screen is stacked or no
            // location is saved. The rating flow below is reached only with nothing stacked, no
            // splash and at least one location.
            boolean showInterstitial = this.fragmentManager.findFragmentByTag("splash") != null
                    || this.fragmentManager.getBackStackEntryCount() != 0
                    || LocationRepository.countLocations() <= 0;
            if (showInterstitial) {
                // With no saved location and at most one stacked entry, back asks for exit
                // confirmation. With no locations and two stacked entries, one entry is popped
                // instead.
                if (LocationRepository.countLocations() == 0 && this.fragmentManager.getBackStackEntryCount() <= 1) {
                    MessageDialog dialog = new MessageDialog(this);
                    String title = dialog.activity.getString(StringResources.w_common_exit_app_comfirm);
                    GridCellBinding binding = (GridCellBinding) dialog.binding;
                    binding.titleView.setText(title);
                    String exitText = dialog.activity.getString(StringResources.w_common_exit);
                    FontScaleTextView exitButton = (FontScaleTextView) binding.confirmView;
                    exitButton.setText(exitText);
                    exitButton.setOnClickListener(new ButtonClickListener(dialog, 0));
                    exitButton.setVisibility(View.VISIBLE);
                    String cancelText = dialog.activity.getString(StringResources.w_common_cancel);
                    FontScaleTextView cancelButton = (FontScaleTextView) binding.cancelView;
                    cancelButton.setText(cancelText);
                    cancelButton.setOnClickListener(new ButtonClickListener(dialog, 1));
                    cancelButton.setVisibility(View.VISIBLE);
                    dialog.adapter = new androidx.appcompat.app.TypedClickListener(this, 22);
                    dialog.show();
                } else {
                    super.onBackPressed();
                }
            } else {
                String policyUrl = PrivacyPolicyHelper.privacyPolicyUrl;
                // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE; in landscape the
                // activity finishes without any rating step.
                if (this.getResources().getConfiguration().orientation != 2) {
                    // When d_2.s returns false for the application, the activity finishes at once.
                    if (!com.bumptech.glide.d_2.s(this.getApplication())) {
                        this.finish();
                        return;
                    }

                    if (!this.isFinishing()) {
                        // Loaded once into the static c_2.p and reused by later back presses.
                        if (com.bumptech.glide.c_2.p == null) {
                            com.bumptech.glide.c_2.p = PreferenceManager.getDefaultSharedPreferences(this);
                        }

                        String rateUrl = "";
                        String rateEmail = "";

                        Application app = this.getApplication();
                        // Rating parameters come only from an AbstractApplication. It must return
                        // a non-null first value and a non-empty second one, or a
                        // PromotionSDKException is thrown. Any other application leaves both
                        // strings empty.
                        if (app instanceof AbstractApplication) {
                            AbstractApplication rateApp = (AbstractApplication) app;
                            ForecastLists rateParams1 = rateApp.createForecastLists();
                            if (rateParams1.first != null && !TextUtils.isEmpty((CharSequence) rateParams1.second)) {
                                rateUrl = (String) rateParams1.first;
                                rateEmail = (String) rateParams1.second;
                            } else {
                                throw new PromotionSDKException("AbstractApplication.rateParams()不能返回空。返回<包名,邮箱>或<\"\",邮箱>。");
                            }
                        }

                        // The APP_RATE preference, false by default, picks between listener kind 0
                        // and the random branch. In both, c_2.w(this) returning true finishes the
                        // activity first.
                        if (com.bumptech.glide.c_2.p.getBoolean("APP_RATE", false)) {
                            if (com.bumptech.glide.c_2.w(this)) {
                                this.finish();
                                return;
                            }

                            com.bumptech.glide.e.q(this, rateUrl, new RateDialogListener(this, 0));
                        } else {
                            if (com.bumptech.glide.c_2.w(this)) {
                                this.finish();
                                return;
                            }

                            // Roughly one exit in five offers the rating dialog, at most once per process
                            if (new Random(System.currentTimeMillis()).nextInt(10) + 1 > 2 || com.bumptech.glide.c_2.t) {
                                // Taken for draws 3 through 10 of nextInt(10) + 1, and for every
                                // draw once c_2.t is set.
                                com.bumptech.glide.e.q(this, rateUrl, new RateDialogListener(this, 1));
                            } else {
                                com.bumptech.glide.c_2.t = true;
                                net.fenvaro.android.xmlparser.widget.dialog.d_2.f(this.getSupportFragmentManager(), rateEmail, rateUrl);
                            }
                        }
                    }
                } else {
                    this.finish();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.nanoTime();
        System.nanoTime();
        PrivacyPolicyHelper.addLifecycleObserver(this);
        ExpandBannerAdsLayout.showTime = 0;
        this.setContentView(LayoutIds._base_activity_weather);
        HashSet registeredEntries = ActivityRegistry.entries;
        // The preference defaults to false, so a first launch goes to onPrivacyRequired.
        if (AnimationBase.getPreferences().getBoolean("privacy.agreed?", false)) {
            this.onPrivacyAgreed(false, false);
        } else {
            this.onPrivacyRequired();
        }

        // Looking up the "main" tag lets a recreated activity reuse the restored fragment instead
        // of creating a second one.
        WeatherMainFragment fragment = (WeatherMainFragment) this.fragmentManager.findFragmentByTag("main");
        mainFragment = fragment;
        if (fragment == null) {
            mainFragment = this.createFallbackMain();
        }

        this.fragmentManager.addOnBackStackChangedListener(this.backStackListener);
        // The manager is empty only on a fresh start. After recreation it holds restored
        // fragments, so the splash is not added again.
        if (this.fragmentManager.getFragments().isEmpty()) {
            SplashConfig splash = this.createSplashFragment();
            FragmentManager manager = this.fragmentManager;
            manager.getClass();
            FragmentTransaction transaction = manager.beginTransaction();
            int openEnter = AnimIds.fg_open_enter;
            int openExit = AnimIds.fg_open_exit;
            int closeEnter = AnimIds.fg_close_enter;
            int closeExit = AnimIds.fg_close_exit;
            transaction.setCustomAnimations(openEnter, openExit, closeEnter, closeExit);
            transaction.add(this.containerId, splash, "splash");
            // commitAllowingStateLoss lets this add go through even if the state has already been
            // saved.
            transaction.commitAllowingStateLoss();
        }

        System.nanoTime();
        Intent intent = this.getIntent();
        if (intent != null) {
            intent.getStringExtra("startBy");
            String playStoreUrlPrefix = WeatherAppBase.playStoreUrlPrefix;
        }
        String playStoreUrlPrefix = WeatherAppBase.playStoreUrlPrefix;

        // Each registration here is undone in onDestroy. The widget set is locked because it is a
        // shared static HashSet.
        DateFormats.addListener(this.eventListener);
        ActivityRegistry.configListeners.add(this.configListener);
        HashSet widgetListeners = WidgetRegistry.listeners;
        synchronized (widgetListeners) {
            widgetListeners.add(this.lifecycleListener);
        }
    }

    /**
     * Undoes onCreate's registrations and clears the static bitmap cache under its lock. It also
     * removes any scheduled processRunnable so a queued replay cannot run after destruction, and
     * runs super.onDestroy last.
     */
    @Override
    public void onDestroy() {
        this.fragmentManager.removeOnBackStackChangedListener(this.backStackListener);
        WeatherAppBase.instance.getClass();
        SparseArray bitmaps = BitmapCache.bitmaps;
        synchronized (bitmaps) {
            bitmaps.clear();
        }
        MutableLiveData liveData = DataHolder.liveData;
        SessionTracker.clear();
        this.handler.removeCallbacks(this.processRunnable);
        DateFormats.removeListener(this.eventListener);
        ActivityRegistry.configListeners.remove(this.configListener);
        WidgetRegistry.unregister(this.lifecycleListener);
        super.onDestroy();
    }

    /**
     * setIntent makes getIntent return this intent from now on. Unlike the launch intent, it is
     * routed immediately rather than after the splash.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        this.handleIntent(intent);
        intent.getStringExtra("startBy");
        String playStoreUrlPrefix = WeatherAppBase.playStoreUrlPrefix;
    }

    @Override
    public final void onResume() {
        super.onResume();
        long spent = System.nanoTime();
    }

    /**
     * After super.onStart the manager accepts commits again, so changes queued while its state was
     * saved are applied here. Then the app's notifications of types 1 and 0 are cancelled by id,
     * skipping an item whose NotificationManager is null.
     */
    @Override
    public final void onStart() {
        super.onStart();
        long spent = System.nanoTime();
        this.processPendingTransactions();
        LinkedList<NotificationItem> items = new LinkedList<>();
        WeatherAppBase app = WeatherAppBase.instance;
        // No items are built when WeatherAppBase.instance is null, so nothing is cancelled.
        if (app != null) {
            items.add(new NotificationItem(app, 1));
            items.add(new NotificationItem(WeatherAppBase.instance, 0));
        }

        for (NotificationItem item : items) {
            NotificationManager manager;
            switch (item.type) {
                case 0:
                    manager = (NotificationManager) item.context.getSystemService("notification");
                    if (manager == null) {
                        continue;
                    }
                    manager.cancel(item.id);
                    break;
                default:
                    manager = (NotificationManager) item.context.getSystemService("notification");
                    if (manager == null) {
                        continue;
                    }
                    manager.cancel(item.id);
                    break;
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // ShortcutInfo exists from API 25, so older devices skip the shortcuts.
        if (Build.VERSION.SDK_INT >= 25) {
            ArrayList shortcuts = this.createShortcuts();
            ReentrantLock lock = LockHolder.lock;
            // Publishes the launcher shortcuts off the main thread
            WeatherAppBase.LOG.execute(new TaskRunnable(shortcuts, 18));
        }

        if (LocationRepository.countLocations() == 0) {
            PrivacyPolicyHelper.markAdsAllowed();
        }

        String cityId = PrivacyPolicyHelper.privacyPolicyUrl;
        // The broadcast action is the package name plus ".DISMISS_RATE", and setPackage limits
        // delivery to receivers in this app.
        Intent dismissIntent = new Intent(this.getPackageName() + ".DISMISS_RATE");
        String packageName = this.getPackageName();
        dismissIntent.setPackage(packageName);
        this.sendBroadcast(dismissIntent);
    }

    @Override
    public final void onStartupFinished() {
        String cityId = WeatherAppBase.playStoreUrlPrefix;
    }

    /**
     * SessionTracker.init here pairs with SessionTracker.clear in onDestroy.
     */
    @Override
    public final void onSessionStart() {
        MutableLiveData liveData = DataHolder.liveData;
        SessionTracker.init();
    }

    /**
     * While state is saved this only queues a type 2 entry. Otherwise it drops the queue unless a
     * replay is running, then pops back to the first back-stack entry inclusive, removing every
     * stacked screen in one call. For example, stacked hourly and alert entries are both popped,
     * leaving what was added outside the back stack, such as the splash or main.
     */
    public final void resetFragmentStack() {
        if (this.fragmentManager.isStateSaved()) {
            this.queueTransaction(2, null);
        } else {
            if (!this.isProcessing) {
                this.pendingTransactions.clear();
            }

            if (this.fragmentManager.getBackStackEntryCount() > 0) {
                this.hasPendingPop = true;
                this.fragmentManager.popBackStack(this.fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    /**
     * handleIntent passes the result to replaceFragment for launchTo "management"; as with the
     * other detail factories, a null result is ignored by showFragment.
     */
    public abstract CityManagementFragment createManagementFragment();

    public abstract DailyDetailsFragment createDailyFragment(int cityId, long timestamp);

    public abstract HourlyDetailsFragment createHourlyFragment(int cityId, long timestamp);

    public abstract LocationWizardFragment createMainFragment();

    /**
     * Used only when onCreate finds no fragment tagged "main".
     */
    public abstract MainFragment createFallbackMain();

    public abstract WidgetFragment createWidgetFragment(int cityId);

    public abstract SettingsFragment createSettingsFragment();

    /**
     * Added under tag "splash" on a fresh start; onBackPressed checks for that tag.
     */
    public abstract SplashConfig createSplashFragment();

    public abstract void refreshContent();

    public abstract void updateUi();

    public abstract AlertFragment createAlertFragment(int cityId);
}
