package animation;

import android.content.Context;
import android.content.SharedPreferences;

import fenvaro.lib.weather.base.WeatherAppBase;

/**
 * The app's own settings file: privacy agreement, guide, theme, push and notification switches
 * and the first-run wizard flag. Opened once and kept.
 */
public abstract class AnimationBase {
    public static final String PREFS_NAME = "WeatherAppSettings";
    private static SharedPreferences preferences;

    public static SharedPreferences getPreferences() {
        SharedPreferences prefs = preferences;
        if (prefs == null) {
            synchronized (AnimationBase.class) {
                if (preferences == null) {
                    preferences = WeatherAppBase.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                }
                prefs = preferences;
            }
        }
        return prefs;
    }

    public static SharedPreferences getPrefs() {
        return getPreferences();
    }
}
