package widgetinfo;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.resources3.WidgetRegistry;
import app.resources3.WidgetRegistryItem;
import app.settings.AppSettings;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget;

/**
 * One kind of home-screen widget of this app: its provider class, the settings each widget of it
 * keeps (city and theme, in the "WeatherRemoteApi" preferences) and the drawing of one widget.
 * WeatherAppBase records one per provider found at start in {@link #widgets}; a provider met later
 * (a widget updated before the list was filled) registers itself through {@link #of(Class)}.
 */
public abstract class WidgetManager {
    public static final String PREFS = "WeatherRemoteApi";

    /** The app's widget kinds. */
    public static final Set widgets = Collections.synchronizedSet(new LinkedHashSet());
    /** The widget ids drawn in this process. */
    public static final Set widgetIds = Collections.synchronizedSet(new HashSet());

    public final Class providerClass;
    public final ComponentName provider;

    protected WidgetManager(Class providerClass) {
        this.providerClass = providerClass;
        this.provider = new ComponentName(WeatherAppBase.instance.getPackageName(), providerClass.getName());
    }

    /** The theme category a widget of this kind picks from. */
    public abstract int themeCategory();

    /** The theme of a widget that has not chosen one. */
    public abstract WidgetRegistryItem defaultTheme();

    // ---- lookup

    private static Context context() {
        return WeatherAppBase.instance;
    }

    /**
     * When nothing was recorded at start (the launcher listed no provider yet), the providers are
     * read from this package's APPWIDGET_UPDATE receivers.
     */
    private static void discover() {
        if (!widgets.isEmpty()) {
            return;
        }
        Context context = context();
        Intent query = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.getPackageName());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(query, 0);
        if (receivers == null) {
            return;
        }
        for (ResolveInfo info : receivers) {
            if (info.activityInfo == null) {
                continue;
            }
            try {
                of(Class.forName(info.activityInfo.name));
            } catch (ClassNotFoundException e) {
                // not a class of this build
            }
        }
    }

    /** The widget kind whose provider extends base (a widget base class), or null. */
    public static WidgetManager find(Class base) {
        if (base == null) {
            return null;
        }
        discover();
        for (Object o : snapshot()) {
            WidgetManager manager = (WidgetManager) o;
            if (base.isAssignableFrom(manager.providerClass)) {
                return manager;
            }
        }
        return null;
    }

    /** The widget kind of this provider class, recorded on first use. */
    public static WidgetManager of(Class providerClass) {
        for (Object o : snapshot()) {
            WidgetManager manager = (WidgetManager) o;
            if (manager.providerClass == providerClass) {
                return manager;
            }
        }
        if (!BaseWidget.class.isAssignableFrom(providerClass)) {
            return null;
        }
        try {
            WidgetManager manager = ((BaseWidget) providerClass.newInstance()).createManager();
            widgets.add(manager);
            return manager;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The widget kind that shows the widget widgetId, or null. */
    public static WidgetManager forWidget(int widgetId) {
        discover();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context());
        AppWidgetProviderInfo info = appWidgetManager.getAppWidgetInfo(widgetId);
        if (info != null && info.provider != null) {
            for (Object o : snapshot()) {
                WidgetManager manager = (WidgetManager) o;
                if (manager.provider.equals(info.provider)) {
                    return manager;
                }
            }
        }
        for (Object o : snapshot()) {
            WidgetManager manager = (WidgetManager) o;
            for (int id : manager.getWidgetIds()) {
                if (id == widgetId) {
                    return manager;
                }
            }
        }
        return null;
    }

    private static Object[] snapshot() {
        synchronized (widgets) {
            return widgets.toArray();
        }
    }

    /** Every widget kind, with the ones known only from the manifest. */
    public static ArrayList<WidgetManager> all() {
        discover();
        ArrayList<WidgetManager> list = new ArrayList<>();
        for (Object o : snapshot()) {
            list.add((WidgetManager) o);
        }
        return list;
    }

    public final int[] getWidgetIds() {
        int[] ids = AppWidgetManager.getInstance(context()).getAppWidgetIds(provider);
        return ids == null ? new int[0] : ids;
    }

    // ---- per-widget settings

    private static SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The city a widget shows: its own choice while that city is saved, else the selected city,
     * else the first saved city; -1 when no city is saved.
     */
    public static int getCityId(int widgetId) {
        int stored = prefs().getInt("city." + widgetId, -1);
        if (stored != -1 && LocationRepository.findLocationById(stored) != null) {
            return stored;
        }
        int selected = AppSettings.getSelectedCityId();
        if (selected != -1 && LocationRepository.findLocationById(selected) != null) {
            return selected;
        }
        ArrayList cities = LocationRepository.snapshotLocations();
        return cities.isEmpty() ? -1 : ((CityWeather) cities.get(0)).city.id;
    }

    public static void setCityId(int widgetId, int cityId) {
        prefs().edit().putInt("city." + widgetId, cityId).apply();
    }

    /** The city weather of a widget, or null when no city is saved. */
    public static CityWeather getCityWeather(int widgetId) {
        int cityId = getCityId(widgetId);
        return cityId == -1 ? null : LocationRepository.findLocationById(cityId);
    }

    /** The widget's theme, when it belongs to this kind's category; else the default. */
    public WidgetRegistryItem getTheme(int widgetId) {
        WidgetRegistryItem item = WidgetRegistryItem.find(prefs().getString("theme." + widgetId, null));
        return item != null && item.category == themeCategory() ? item : defaultTheme();
    }

    /** Whether the widget has chosen a theme. */
    public static boolean hasTheme(int widgetId) {
        return prefs().contains("theme." + widgetId);
    }

    public static void setTheme(int widgetId, WidgetRegistryItem theme) {
        prefs().edit().putString("theme." + widgetId, theme.name).apply();
    }

    /** Forgets the settings of deleted widgets. */
    public static void forget(int[] widgetIds) {
        SharedPreferences.Editor editor = prefs().edit();
        for (int id : widgetIds) {
            editor.remove("city." + id).remove("theme." + id);
            track(id, false);
        }
        editor.apply();
    }

    private static void track(int id, boolean add) {
        if (add) {
            widgetIds.add(id);
            synchronized (WidgetRegistry.ids) {
                WidgetRegistry.ids.add(id);
            }
        } else {
            widgetIds.remove(id);
            synchronized (WidgetRegistry.ids) {
                WidgetRegistry.ids.remove(id);
            }
        }
    }

    // ---- drawing

    /** Draws the widget with the data at hand. */
    public final void draw(int widgetId) {
        try {
            BaseWidget widget = (BaseWidget) providerClass.newInstance();
            widget.updateWidget(context(), AppWidgetManager.getInstance(context()), widgetId);
            track(widgetId, true);
        } catch (ReflectiveOperationException e) {
            // a provider without a public no-argument constructor cannot draw
        }
    }

    /**
     * Draws the widget now and reloads its city's weather; when the load ends, the application's
     * repository listener redraws every widget.
     */
    public void refresh(int widgetId) {
        draw(widgetId);
        CityWeather cityWeather = getCityWeather(widgetId);
        if (cityWeather != null) {
            cityWeather.requestUpdate(CityWeather.FLAG_FORECAST | CityWeather.FLAG_ALERTS);
        }
    }

    /** Draws every widget of every kind with the data at hand. */
    public static void drawAll() {
        for (WidgetManager manager : all()) {
            for (int id : manager.getWidgetIds()) {
                manager.draw(id);
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WidgetManager && other.getClass() == getClass()
                && ((WidgetManager) other).providerClass == providerClass;
    }

    @Override
    public int hashCode() {
        return providerClass.hashCode();
    }
}
