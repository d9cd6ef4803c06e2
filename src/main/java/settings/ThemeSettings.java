/*
 * Caches two integer preferences in static fields, each read lazily on first use with 0 as the
 * default; the setter updates the cache and the preference, then passes the listener set to
 * WidgetRegistry.notifyChanged.
 */
package settings;

import java.util.HashSet;

import animation.AnimationBase;
import app.resources3.WidgetRegistry;

/**
 * UI theme and daily-forecast card style, kept in the app settings ("ui.theme", "ui.dailyStyle").
 * Listeners (Runnables) run after each change.
 */
public abstract class ThemeSettings {
    /**
     * Null means not yet read; once filled, later reads skip the preference file.
     */
    public static Integer theme;
    public static Integer dailyForecastStyle;
    public static final HashSet listeners = new HashSet();

    public static int getTheme() {
        if (theme == null) {
            theme = AnimationBase.getPreferences().getInt("ui.theme", 0);
        }
        return theme;
    }

    public static int getDailyForecastStyle() {
        if (dailyForecastStyle == null) {
            dailyForecastStyle = AnimationBase.getPreferences().getInt("ui.dailyStyle", 0);
        }
        return dailyForecastStyle;
    }

    /**
     * The cache is set before the asynchronous apply, so a read right after already returns the
     * new style.
     */
    public static void setDailyForecastStyle(int style) {
        dailyForecastStyle = style;
        AnimationBase.getPreferences().edit().putInt("ui.dailyStyle", style).apply();
        notifyListeners();
    }

    public static void notifyListeners() {
        WidgetRegistry.notifyChanged(listeners);
    }
}
