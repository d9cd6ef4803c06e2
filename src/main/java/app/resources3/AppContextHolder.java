package app.resources3;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

import ads.AdManager;
import fenvaro.lib.weather.base.WeatherAppBase;

/**
 * Application-wide holders set in WeatherAppBase.onCreate: the application (also as a Context),
 * its ad manager, the navigator that builds the intents into the app, and the background queue
 * on which fragments build their content.
 */
public abstract class AppContextHolder {
    public static WeatherAppBase app;
    public static WeatherAppBase application;
    public static Context context;
    public static AdManager adManager;
    public static Navigator navigator;
    public static final Handler taskQueue;

    static {
        HandlerThread thread = new HandlerThread("AppTaskQueue");
        thread.setDaemon(true);
        thread.start();
        taskQueue = new Handler(thread.getLooper());
    }

    /**
     * Builds the intents that open the app (widgets, the widget service).
     */
    public interface Navigator {
        /**
         * The id of the saved city after cityId (the first after the last), or cityId itself.
         */
        int nextCityId(int cityId);

        /**
         * Opens the main screen.
         */
        Intent[] getMainIntents();

        /**
         * Opens the app on the widgets screen (index of the widget page).
         */
        Intent[] getLaunchIntents(int index);
    }

    public static void setAppConfig(Navigator appNavigator) {
        navigator = appNavigator;
    }
}
