package uicomponent;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * The UI component library's application and its settings file, set once in
 * WeatherAppBase.onCreate; threads waiting on this class are woken when they are.
 */
public abstract class UiComponentSettings {
    public static Application app;
    public static SharedPreferences prefs;

    public static SharedPreferences getPrefs() {
        synchronized (UiComponentSettings.class) {
            while (prefs == null) {
                try {
                    UiComponentSettings.class.wait();
                } catch (InterruptedException e) {
                    return prefs;
                }
            }
            return prefs;
        }
    }
}
