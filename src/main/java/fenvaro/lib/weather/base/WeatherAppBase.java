/*
 * Application base that wires the weather app's global static state at process start. onCreate
 * first publishes itself in instance and sets up UiComponentSettings preferences. It then moves
 * legacy unit, format, theme and push keys from the "SettingsModule" preferences into their
 * current settings and runs AppInitializer. Next it fills AppContextHolder with this app and a
 * subclass-made ad manager, and scans this package's installed widget providers, registering each
 * class that extends a known widget base in WidgetManager.widgets. Last it fills WeatherAppState
 * and registers listeners on LocationRepository and DateFormats. Subclasses supply the push views,
 * the notification intents and the ad manager.
 */
package fenvaro.lib.weather.base;

import android.app.ActivityManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.emoji2.text.n_2;

import app.city.data.AppHelper;
import app.city.data.AppInitializer;
import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.raldatra.UnitSettingsListener;
import app.resources3.AppContextHolder;
import app.resources3.WidgetRegistry;
import app.resources3.WidgetRegistryItem;
import app.weather.view.PageType;
import app.weather.view.PageTypes;
import app.weather.view.WeatherAppState;

import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget2x2_A_Background;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget2x2_A_Transparent;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget2x2_B_Background;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget2x2_B_Transparent;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget5x2Styles;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidgetAuto;
import fenvaro.lib.weather.remote_view.ui.configuration._Widget5x2StyleConfigurationActivity;
import fenvaro.lib.weather.remote_view.ui.configuration._WidgetAutoConfigurationActivity;
import fenvaro.lib.weather.ui_component.utils.GetSharedPreferencesNullPointerException;

import config.ConfigHelper;

import animation.AnimationBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import compat.NotificationChannelUtils;
import appinfo.AppInfoProvider;

import model.AlertItem2;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

import config.ConfigHolder;
import setup.WeatherCallback;
import setup.WeatherRepositoryFactory;

import settings.ActivityRegistry;
import app.settings.DateFormats;
import settings.ThemeSettings;

import log.Logger;

import network.HttpClientBuilder;
import location.LocationTracker;

import ads.AdManager;

import uicomponent.UiComponentSettings;

import widgetinfo.WidgetInfo;
import widgetinfo.WidgetInfoWithStyle;
import widgetinfo.WidgetManager;

/**
 * Base Application class for the Weather app.
 */
public abstract class WeatherAppBase
        extends AbstractApplication implements AppInfoProvider {
    public static final Logger LOG = new Logger("WeatherAppBase");
    /**
     * Set as the very first step of onCreate; isAppInForeground dereferences it, so calling that
     * before onCreate throws a NullPointerException.
     */
    public static WeatherAppBase instance;
    /**
     * Static prefix to which onCreate appends this app's package name, giving the store listing
     * address for the app.
     */
    public static String playStoreUrlPrefix = "https://play.google.com/store/apps/details?id=";
    public static final String TAG = "WeatherAppBase";
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final n_2 refreshRunnable = new n_2(7);
    /**
     * Built in the constructor and handed to WeatherAppState.settings in onCreate, so it exists
     * before any startup code reads it.
     */
    public final ConfigHolder resourceHelper;
    public WeatherAppBase() {
        resourceHelper = new ConfigHolder(1);
    }

    /**
     * Check if app is in foreground
     */
    public static boolean isAppInForeground() {
        // Returns true only when a running process whose name equals this app's package name
        // reports IMPORTANCE_FOREGROUND. A process named differently (for example a ":service"
        // process) never matches, and a null manager or process list yields false.
        ActivityManager am = (ActivityManager) instance.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            if (processInfos != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                    if (instance.getPackageName().equals(processInfo.processName) && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public abstract CardView createAlertPushView(CityWeather cityWeather, AlertItem2 alertItem, final AlertDialog[] cards);

    public abstract CardView createDailyPushView(CityWeather cityWeather, final AlertDialog[] cards);

    public abstract Intent createTempRemindIntent(int cityId);

    public abstract Intent createAlertIntent(int cityId, AlertItem2 lastAlert);

    /**
     * Called once in onCreate, and the result is stored in AppContextHolder.adManager.
     */
    public abstract AdManager createAdManager();

    @Override
    public final boolean isAllowed() {
        return true;
    }

    @Override
    public final ArrayList getWidgetReceivers() {
        // The two widget configuration activities come first, ahead of whatever the parent class
        // lists.
        final ArrayList list = new ArrayList<>();
        list.add(_Widget5x2StyleConfigurationActivity.class);
        list.add(_WidgetAutoConfigurationActivity.class);
        list.addAll(super.getWidgetReceivers());
        return list;
    }

    @Override
    public final String getAppKey() {
        return "weather26";
    }

    /**
     * Each legacy key is read, removed with apply(), and then mapped onto the current setting.
     * Because SharedPreferences updates its in-memory copy at once, a later contains() check
     * returns false and every key migrates only once. A stored value that matches no case still
     * gets its key removed, yet no setter runs, so the current setting stays as it was. Where two
     * legacy keys feed one setting, the later block wins when both are present.
     */
    public final void migrateLegacyPreferences() {
        SharedPreferences sharedPreferences = getSharedPreferences("SettingsModule", Context.MODE_PRIVATE);

        // "Utp" and "tmpC" both set Celsius. If both keys exist, the "tmpC" value is applied last
        // and is the one kept.
        if (sharedPreferences.contains("Utp")) {
            boolean isTempC = sharedPreferences.getBoolean("Utp", true);
            sharedPreferences.edit().remove("Utp").apply();

            DateFormats.setTemperatureCelsius(isTempC);
        }
        if (sharedPreferences.contains("tmpC")) {
            boolean useCelsius = sharedPreferences.getBoolean("tmpC", true);
            sharedPreferences.edit().remove("tmpC").apply();

            DateFormats.setTemperatureCelsius(useCelsius);
        }

        if (sharedPreferences.contains("u.wsp")) {
            int i = sharedPreferences.getInt("u.wsp", 0);
            sharedPreferences.edit().remove("u.wsp").apply();

            // The old "u.wsp" order differs from the current one: 0 becomes 1, 1 becomes 2 and 2
            // becomes 0. Any other value only drops the key.
            switch (i) {
                case 0:
                    DateFormats.setWindUnit(1);
                    break;
                case 1:
                    DateFormats.setWindUnit(2);
                    break;
                case 2:
                    DateFormats.setWindUnit(0);
                    break;
            }
        }
        // "Usp" values 0 to 3 map one to one. Because this block runs after "u.wsp", its value
        // overrides that one, e.g. u.wsp=0 and Usp=3 end with wind unit 3.
        if (sharedPreferences.contains("Usp")) {
            int i = sharedPreferences.getInt("Usp", 0);
            sharedPreferences.edit().remove("Usp").apply();
            switch (i) {
                case 0:
                    DateFormats.setWindUnit(0);
                    break;
                case 1:
                    DateFormats.setWindUnit(1);
                    break;
                case 2:
                    DateFormats.setWindUnit(2);
                    break;
                case 3:
                    DateFormats.setWindUnit(3);
                    break;
            }
        }

        if (sharedPreferences.contains("u.prec")) {
            int i = sharedPreferences.getInt("u.prec", 0);
            sharedPreferences.edit().remove("u.prec").apply();
            // Rotated like "u.wsp": 0 becomes 1, 1 becomes 2 and 2 becomes 0. "Upc" below maps one
            // to one and runs later, so it wins if both keys exist.
            switch (i) {
                case 0:
                    DateFormats.setPrecipUnit(1);
                    break;
                case 1:
                    DateFormats.setPrecipUnit(2);
                    break;
                case 2:
                    DateFormats.setPrecipUnit(0);
                    break;
            }
        }

        if (sharedPreferences.contains("Upc")) {
            int i = sharedPreferences.getInt("Upc", 0);
            sharedPreferences.edit().remove("Upc").apply();
            switch (i) {
                case 0:
                    DateFormats.setPrecipUnit(0);
                    break;
                case 1:
                    DateFormats.setPrecipUnit(1);
                    break;
                case 2:
                    DateFormats.setPrecipUnit(2);
                    break;
            }
        }

        if (sharedPreferences.contains("u.vi")) {
            int i = sharedPreferences.getInt("u.vi", 0);
            sharedPreferences.edit().remove("u.vi").apply();
            // "u.vi" has only two values and swaps them (0 becomes 1, 1 becomes 0); a stored 2
            // drops the key without setting anything. "Uds" below allows 0 to 2 and overrides it.
            switch (i) {
                case 0:
                    DateFormats.setVisibilityUnit(1);
                    break;
                case 1:
                    DateFormats.setVisibilityUnit(0);
                    break;
            }
        }

        if (sharedPreferences.contains("Uds")) {
            int i = sharedPreferences.getInt("Uds", 0);
            sharedPreferences.edit().remove("Uds").apply();
            switch (i) {
                case 0:
                    DateFormats.setVisibilityUnit(0);
                    break;
                case 1:
                    DateFormats.setVisibilityUnit(1);
                    break;
                case 2:
                    DateFormats.setVisibilityUnit(2);
                    break;
            }
        }

        if (sharedPreferences.contains("u.al")) {
            int i = sharedPreferences.getInt("u.al", 0);
            sharedPreferences.edit().remove("u.al").apply();
            // The two old altitude values are swapped: 0 becomes 1 and 1 becomes 0.
            switch (i) {
                case 0:
                    DateFormats.setAltitudeUnit(1);
                    break;
                case 1:
                    DateFormats.setAltitudeUnit(0);
                    break;
            }
        }

        if (sharedPreferences.contains("u.pa")) {
            int i = sharedPreferences.getInt("u.pa", 0);
            sharedPreferences.edit().remove("u.pa").apply();
            // The mapping is reversed here: 0 becomes 3, 1 becomes 2 and 2 becomes 1, so the
            // current pressure unit 0 is never produced from "u.pa".
            switch (i) {
                case 0:
                    DateFormats.setPressureUnit(3);
                    break;
                case 1:
                    DateFormats.setPressureUnit(2);
                    break;
                case 2:
                    DateFormats.setPressureUnit(1);
                    break;
            }
        }

        if (sharedPreferences.contains("Ups")) {
            int i = sharedPreferences.getInt("Ups", 0);
            sharedPreferences.edit().remove("Ups").apply();
            // Six old pressure values fold into four. 0 and 1 give 1, 2 and 3 give 0, 4 gives 2
            // and 5 gives 3. "Ups" runs after "u.pa", so it wins when both keys exist.
            switch (i) {
                case 0:
                case 1:
                    DateFormats.setPressureUnit(1);
                    break;
                case 2:
                case 3:
                    DateFormats.setPressureUnit(0);
                    break;
                case 4:
                    DateFormats.setPressureUnit(2);
                    break;
                case 5:
                    DateFormats.setPressureUnit(3);
                    break;
            }
        }
        if (sharedPreferences.contains("tfm")) {
            int i = sharedPreferences.getInt("tfm", 0);
            sharedPreferences.edit().remove("tfm").apply();
            // "tfm" and "Tt" both map 0 to 2 one to one; "Tt" runs later and wins.
            switch (i) {
                case 0:
                    DateFormats.setTimeFormat(0);
                    break;
                case 1:
                    DateFormats.setTimeFormat(1);
                    break;
                case 2:
                    DateFormats.setTimeFormat(2);
                    break;
            }
        }

        if (sharedPreferences.contains("Tt")) {
            int i = sharedPreferences.getInt("Tt", 0);
            sharedPreferences.edit().remove("Tt").apply();
            switch (i) {
                case 0:
                    DateFormats.setTimeFormat(0);
                    break;
                case 1:
                    DateFormats.setTimeFormat(1);
                    break;
                case 2:
                    DateFormats.setTimeFormat(2);
                    break;
            }
        }

        if (sharedPreferences.contains("date")) {
            String oldDateFormat = sharedPreferences.getString("date", "");
            sharedPreferences.edit().remove("date").apply();
            // The old date format was stored as a pattern string. Only the three listed patterns
            // map (0, 1, 2); an empty or other string just removes the key. The integer key "Td"
            // below is applied afterwards and wins.
            switch (oldDateFormat) {
                case "yyyy/MM/dd":
                    DateFormats.setDateFormat(0);
                    break;
                case "dd/MM/yyyy":
                    DateFormats.setDateFormat(1);
                    break;
                case "MM/dd/yyyy":
                    DateFormats.setDateFormat(2);
                    break;
            }
        }

        if (sharedPreferences.contains("Td")) {
            int i = sharedPreferences.getInt("Td", 0);
            sharedPreferences.edit().remove("Td").apply();
            switch (i) {
                case 0:
                    DateFormats.setDateFormat(0);
                    break;
                case 1:
                    DateFormats.setDateFormat(1);
                    break;
                case 2:
                    DateFormats.setDateFormat(2);
                    break;
            }
        }

        if (sharedPreferences.contains("Dfs")) {
            int i = sharedPreferences.getInt("Dfs", 0);
            sharedPreferences.edit().remove("Dfs").apply();
            // Old styles 0 to 3 map to 0, 2, 3 and 4, so migration never yields daily style 1.
            switch (i) {
                case 0:
                    ThemeSettings.setDailyForecastStyle(0);
                    break;
                case 1:
                    ThemeSettings.setDailyForecastStyle(2);
                    break;
                case 2:
                    ThemeSettings.setDailyForecastStyle(3);
                    break;
                case 3:
                    ThemeSettings.setDailyForecastStyle(4);
                    break;
            }
        }

        // Like the keys above, "theme" is removed once read.
        if (sharedPreferences.contains("theme")) {
            int i = sharedPreferences.getInt("theme", 0);
            sharedPreferences.edit().remove("theme").apply();
            if (ThemeSettings.theme == null) {
                ThemeSettings.theme = AnimationBase.getPreferences().getInt("ui.theme", 0);
            }
            ThemeSettings.theme = i;
            // The migrated theme is saved under "ui.theme" in the animation preferences, and
            // listeners are told only after both the field and the stored value hold it.
            AnimationBase.getPreferences().edit().putInt("ui.theme", i).apply();
            ThemeSettings.notifyListeners();
        }

        // The push keys are removed once read too, so a later change in the settings stays. A
        // missing time is never passed, because contains() is checked first.
        if (sharedPreferences.contains("push.time")) {
            ActivityRegistry.setPushTime(sharedPreferences.getString("push.time", null));
            sharedPreferences.edit().remove("push.time").apply();
        }
        if (sharedPreferences.contains("push.alert")) {
            ActivityRegistry.setPushAlert(sharedPreferences.getBoolean("push.alert", true));
            sharedPreferences.edit().remove("push.alert").apply();
        }
    }

    @Override
    public final void onCreate() {
        // The static instance is published before super.onCreate(), so any code reached from
        // there, and isAppInForeground, already sees it.
        instance = this;
        super.onCreate();
        System.nanoTime();
        WeatherAppBase currentApp = AppContextHolder.app;
        // The package name is appended here once, turning the prefix into this app's listing
        // address.
        playStoreUrlPrefix += instance.getPackageName();
        // UiComponentSettings is set up only when no app has been stored yet. app and prefs are
        // assigned inside a block synchronized on the class, and notifyAll() wakes any thread
        // waiting on that class monitor once both are set.
        if (UiComponentSettings.app == null) {
            synchronized (UiComponentSettings.class) {
                UiComponentSettings.app = this;
                UiComponentSettings.prefs = getSharedPreferences("_WeatherUiComponentSettings2021", Context.MODE_PRIVATE);
                UiComponentSettings.class.notifyAll();
            }
            // A null preferences object stops startup with
            // GetSharedPreferencesNullPointerException instead of failing later at first use.
            if (UiComponentSettings.prefs == null) {
                throw new GetSharedPreferencesNullPointerException("app.getSharedPreferences(\"_WeatherUiComponentSettings2021\", Context.MODE_PRIVATE) return null");
            }
        }
        // Legacy keys are moved before AppInitializer.initialize runs, so anything it reads
        // already sees the migrated unit and format settings.
        migrateLegacyPreferences();

        AppInitializer.initialized = false;
        AppInitializer.initialize(this);
        AppHelper.session = new ConfigHolder(0);

        // The ad manager is made once by the subclass and published with the app context below.
        AdManager adManager = createAdManager();
        HashSet registeredWidgets = WidgetRegistry.entries;
        // These holders must be filled before the widget scan, which takes its context from
        // AppContextHolder.app just below.
        AppContextHolder.app = this;
        AppContextHolder.application = this;
        AppContextHolder.context = this;
        AppContextHolder.adManager = adManager;

        ConfigHelper.config = new ConfigHolder(2);

        final Set list = WidgetManager.widgets;
        Context widgetContext = AppContextHolder.app;
        final AppWidgetManager manager = AppWidgetManager.getInstance(widgetContext);
        final String packageName = widgetContext.getPackageName();
        final List<AppWidgetProviderInfo> infos;

        // On API 26 and up the provider list comes from the compat helper, below that from
        // getInstalledProviders(). Both lists are filtered to this package in the loop.
        if (Build.VERSION.SDK_INT >= 26) {
            infos = NotificationChannelUtils.getProvidersCompat(manager, packageName);
        } else {
            infos = manager.getInstalledProviders();
        }

        // Each provider class in this package is loaded by name and checked against every widget
        // base. One class can pass several checks and add several entries; e.g. a subclass of
        // BaseWidgetAuto adds WidgetInfo(class, 1). Only providers whose package equals this app's
        // are considered.
        for (AppWidgetProviderInfo info : infos) {
            if (packageName.equals(info.provider.getPackageName())) {
                ComponentName wp = info.provider;
                Class baseClass = BaseWidget5x2Styles.class;
                String className = wp.getClassName();

                try {
                    final Class<?> external;

                    external = Class.forName(className);
                    if (baseClass.isAssignableFrom(external)) {
                        list.add(new WidgetInfo(external, 0));
                    }

                    if (BaseWidgetAuto.class.isAssignableFrom(external)) {
                        list.add(new WidgetInfo(external, 1));
                    }

                    if (BaseWidget2x2_A_Background.class.isAssignableFrom(external)) {
                        list.add(new WidgetInfoWithStyle(external, WidgetRegistryItem.WIDGET_2X2_A_BACKGROUND));
                    }

                    if (BaseWidget2x2_A_Transparent.class.isAssignableFrom(external)) {
                        list.add(new WidgetInfoWithStyle(external, WidgetRegistryItem.WIDGET_2X2_A_TRANSPARENT));
                    }
                    if (BaseWidget2x2_B_Background.class.isAssignableFrom(external)) {
                        list.add(new WidgetInfoWithStyle(external, WidgetRegistryItem.WIDGET_2X2_B_BACKGROUND));
                    }

                    if (BaseWidget2x2_B_Transparent.class.isAssignableFrom(external)) {
                        list.add(new WidgetInfoWithStyle(external, WidgetRegistryItem.WIDGET_2X2_B_TRANSPARENT));
                    }
                } catch (ClassNotFoundException e) {
                    // providers whose class cannot be loaded are skipped
                }
            }
        }
        AppContextHolder.setAppConfig(new n_2(11));
        ConfigHolder settings = resourceHelper;
        PageType pageType = PageTypes.airQualityPage;
        {
            // WeatherAppState is filled in order: prefs are opened through WeatherAppState.app,
            // which must be assigned first, and settings reuses the ConfigHolder built in the
            // constructor.
            WeatherAppState.app = this;
            WeatherAppState.settings = settings;
            HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
            // The location tracker is built on a fresh HttpClientBuilder made just for it.
            WeatherAppState.tracker = new LocationTracker(httpClientBuilder);
            WeatherAppState.prefs = WeatherAppState.app.getSharedPreferences("WeatherUiHelperApi", Context.MODE_PRIVATE);

            // The repository and unit-settings listeners are registered last, once WeatherAppState
            // is complete, so a callback never sees half-built state.
            LocationRepository.addListener(new WeatherRepositoryFactory());
            LocationRepository.addListener(new WeatherCallback(this));
            DateFormats.addListener(new UnitSettingsListener(this, 2));
        }
        System.nanoTime();
    }

}
