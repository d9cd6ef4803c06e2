package app.settings;

import android.content.SharedPreferences;

import app.city.data.AppHelper;

import java.util.HashSet;

/** App-wide choices: the selected city (for notifications and widgets) and the SettingsObservers told when it changes. */
public abstract class AppSettings {
    public static final HashSet settingsObservers = new HashSet();

    public static int getSelectedCityId() {
        SharedPreferences p = AppHelper.getPreferences();
        return p == null ? -1 : p.getInt("selected.cityId", -1);
    }

    public static void setSelectedCityId(int id) {
        SharedPreferences p = AppHelper.getPreferences();
        if (p != null && p.getInt("selected.cityId", -1) != id) {
            p.edit().putInt("selected.cityId", id).apply();
            notifyObservers();
        }
    }

    /** Tells every SettingsObserver in settingsObservers that an app setting changed. */
    public static void notifyObservers() {
        Object[] copy;
        synchronized (settingsObservers) {
            copy = settingsObservers.toArray();
        }
        for (Object observer : copy) {
            if (observer instanceof SettingsObserver) {
                ((SettingsObserver) observer).onSettingsChanged();
            }
        }
    }
}
