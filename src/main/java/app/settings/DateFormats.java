package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import animation.AnimationBase;
import app.city.data.AppHelper;
import uicomponent.UiComponentSettings;

import java.util.HashSet;

/**
 * The unit and date/time format settings, kept in the app's own settings file (the one
 * AnimationBase opens) so that WeatherAppBase.migrateLegacyPreferences can write them before the
 * data layer is set up. Stored values, as the settings rows and the migration use them:
 * <ul>
 * <li>temperature: "unit.celsius" true = °C, false = °F (the wizard's Metric/English flag);</li>
 * <li>wind "unit.wind": 0 km/h, 1 mph, 2 m/s, 3 kt;</li>
 * <li>precipitation "unit.precip": 0 mm, 1 inch, 2 cm;</li>
 * <li>visibility "unit.visibility": 0 km, 1 mi, 2 nautical miles;</li>
 * <li>pressure "unit.pressure": 0 mb (hPa), 1 kPa, 2 mmHg, 3 inHg;</li>
 * <li>altitude "unit.altitude": 0 m, 1 ft;</li>
 * <li>time format "format.time": 0 follow the system, 1 24-hour, 2 12-hour;</li>
 * <li>date format "format.date": 0 yyyy/MM/dd, 1 dd/MM/yyyy, 2 MM/dd/yyyy.</li>
 * </ul>
 * Every change moves changeStamp and tells the registered listeners.
 */
public abstract class DateFormats {
    public static final String KEY_CELSIUS = "unit.celsius";
    public static final String KEY_WIND = "unit.wind";
    public static final String KEY_PRECIPITATION = "unit.precip";
    public static final String KEY_VISIBILITY = "unit.visibility";
    public static final String KEY_PRESSURE = "unit.pressure";
    public static final String KEY_ALTITUDE = "unit.altitude";
    public static final String KEY_TIME_FORMAT = "format.time";
    public static final String KEY_DATE_FORMAT = "format.date";

    public static volatile long changeStamp = 1;
    private static final HashSet<OnUnitSettingsChangeListener> LISTENERS = new HashSet<OnUnitSettingsChangeListener>();
    private static SharedPreferences preferences;
    private static Context preferencesOwner;

    /** The application: the UI library's (set first in WeatherAppBase.onCreate), else the data layer's. */
    private static Context context() {
        if (UiComponentSettings.app != null) {
            return UiComponentSettings.app;
        }
        return AppHelper.app;
    }

    private static SharedPreferences prefs() {
        Context context = context();
        if (context == null) {
            return null;
        }
        synchronized (DateFormats.class) {
            // Reopened only when the application changes (a new process, or a new test application).
            if (preferences == null || preferencesOwner != context) {
                preferences = context.getSharedPreferences(AnimationBase.PREFS_NAME, Context.MODE_PRIVATE);
                preferencesOwner = context;
            }
            return preferences;
        }
    }

    private static int getInt(String key, int def) {
        SharedPreferences p = prefs();
        return p == null ? def : p.getInt(key, def);
    }

    private static void putInt(String key, int value) {
        SharedPreferences p = prefs();
        if (p != null && (!p.contains(key) || p.getInt(key, value) != value)) {
            p.edit().putInt(key, value).apply();
            changed();
        }
    }

    /** Moves the change stamp and tells every listener. */
    public static void changed() {
        changeStamp++;
        Object[] copy;
        synchronized (LISTENERS) {
            copy = LISTENERS.toArray();
        }
        for (Object listener : copy) {
            ((OnUnitSettingsChangeListener) listener).onUnitSettingsChange();
        }
    }

    public static void addListener(OnUnitSettingsChangeListener listener) {
        if (listener == null) return;
        synchronized (LISTENERS) {
            LISTENERS.add(listener);
        }
    }

    public static void removeListener(OnUnitSettingsChangeListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.remove(listener);
        }
    }

    // ---- temperature

    public static boolean isCelsius() {
        SharedPreferences p = prefs();
        return p == null || p.getBoolean(KEY_CELSIUS, true);
    }

    public static void setTemperatureCelsius(boolean celsius) {
        SharedPreferences p = prefs();
        if (p != null && (!p.contains(KEY_CELSIUS) || isCelsius() != celsius)) {
            p.edit().putBoolean(KEY_CELSIUS, celsius).apply();
            changed();
        }
    }

    // ---- units

    public static int getWindUnit() { return getInt(KEY_WIND, 0); }
    public static void setWindUnit(int unit) { putInt(KEY_WIND, unit); }

    public static int getPrecipUnit() { return getInt(KEY_PRECIPITATION, 0); }
    public static void setPrecipUnit(int unit) { putInt(KEY_PRECIPITATION, unit); }

    public static int getVisibilityUnit() { return getInt(KEY_VISIBILITY, 0); }
    public static void setVisibilityUnit(int unit) { putInt(KEY_VISIBILITY, unit); }

    public static int getPressureUnit() { return getInt(KEY_PRESSURE, 0); }
    public static void setPressureUnit(int unit) { putInt(KEY_PRESSURE, unit); }

    public static int getAltitudeUnit() { return getInt(KEY_ALTITUDE, 0); }
    public static void setAltitudeUnit(int unit) { putInt(KEY_ALTITUDE, unit); }

    // ---- date and time

    public static int getTimeFormat() { return getInt(KEY_TIME_FORMAT, 0); }
    public static void setTimeFormat(int format) { putInt(KEY_TIME_FORMAT, format); }

    public static int getDateFormat() { return getInt(KEY_DATE_FORMAT, 0); }
    public static void setDateFormat(int format) { putInt(KEY_DATE_FORMAT, format); }

    /** Time format 1 is 24-hour, 2 is 12-hour, anything else follows the system clock setting. */
    public static boolean is24HourFormat() {
        int format = getTimeFormat();
        if (format == 1) return true;
        if (format == 2) return false;
        Context context = context();
        return context == null || DateFormat.is24HourFormat(context);
    }

    /** 1 when the chosen date format puts the day before the month (dd/MM/yyyy), else 0. */
    public static int dayMonthOrder() {
        return getDateFormat() == 1 ? 1 : 0;
    }

    /** Hours and minutes: "HH:mm" or "h:mm a". */
    public static String timePattern() {
        return is24HourFormat() ? "HH:mm" : "h:mm a";
    }

    /** The hour alone: "HH" or "h a". */
    public static String getAlternateTimePattern() {
        return is24HourFormat() ? "HH" : "h a";
    }

    /** The full date in the chosen order. */
    public static String datePattern() {
        switch (getDateFormat()) {
            case 1:
                return "dd/MM/yyyy";
            case 2:
                return "MM/dd/yyyy";
            default:
                return "yyyy/MM/dd";
        }
    }

    /** Day and month without the year, in the chosen order. */
    public static String shortDatePattern() {
        return dayMonthOrder() == 1 ? "dd/MM" : "MM/dd";
    }
}
