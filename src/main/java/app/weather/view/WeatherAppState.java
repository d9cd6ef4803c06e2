/*
 * Keeps app-wide shared state in static fields, including the listener set that
 * PageTypes.dispatchUpdate walks, and a time-based guard against repeated calls.
 */
package app.weather.view;

import android.content.SharedPreferences;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.ui_helper.utils.UiHelperState;

import java.util.HashSet;

import app.city.data.AppHelper;
import config.ConfigHolder;
import location.LocationTracker;

public abstract class WeatherAppState {
    public static final UiHelperState helper = new UiHelperState();
    public static final HashSet listeners = new HashSet();
    public static final HashSet observers = new HashSet();
    /** The scene pages' listeners under the name TaskRunnable kind 22 uses (the same set). */
    public static final HashSet pageListeners = listeners;
    /** The app's background executor (AppHelper.executors), as TaskRunnable kind 19 names it. */
    public static final java.util.concurrent.ExecutorService executor = AppHelper.executors.executor;
    public static SharedPreferences prefs;
    public static ConfigHolder settings;
    public static LocationTracker tracker;
    public static WeatherAppBase app;

    public static long lastCallTime = 0;

    /**
     * Returns true when called 1 to 299 ms after the last accepted call, and in that case leaves
     * lastCallTime unchanged; otherwise it records the current time and returns false. Because
     * lastCallTime starts at 0, the first call always returns false. With calls at 1000, 1200 and
     * 1400 ms, the second is rapid and the third is not, since the third is 400 ms after 1000.
     */
    public static boolean isRapidCall() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - lastCallTime;
        if (elapsed < 300 && elapsed > 0) {
            return true;
        }
        lastCallTime = currentTimeMillis;
        return false;
    }
}
