package app.city.data;

import android.content.Context;

import fenvaro.lib.weather.base.WeatherAppBase;

/**
 * Sets up the data layer once per process: AppHelper's application and settings file (waking
 * threads waiting for it), then the saved cities.
 */
public abstract class AppInitializer {
    public static final String PREFS_NAME = "WeatherDataSettings";
    public static boolean initialized;

    public static void initialize(WeatherAppBase app) {
        synchronized (AppInitializer.class) {
            if (initialized) {
                return;
            }
            initialized = true;
        }
        AppHelper.app = app;
        synchronized (AppHelper.class) {
            AppHelper.preferences = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            AppHelper.class.notifyAll();
        }
        LocationRepository.init();
    }
}
