package app.settings;

import android.content.SharedPreferences;
import android.text.format.DateFormat;

import app.city.data.AppHelper;

import java.util.HashSet;

/**
 * The unit and date/time format settings (stored in the app's preferences). Units: wind 0 km/h,
 * 1 mph, 2 m/s, 3 kt; precipitation 0 mm, 1 in, 2 cm; visibility/distance 0 km, 1 mi, 2 nmi;
 * pressure 0 hPa(mb), 1 mmHg, 2 kPa, 3 inHg; altitude 0 m, 1 ft; time format 0 follow system,
 * 1 24-hour, 2 12-hour; date format 0 day-month, 1 month-day. changeStamp moves on every change.
 */
public abstract class DateFormats {
    public static volatile long changeStamp = 1;
    private static final HashSet<OnUnitSettingsChangeListener> LISTENERS = new HashSet<OnUnitSettingsChangeListener>();

    private static SharedPreferences prefs() {
        return AppHelper.getPreferences();
    }

    private static int getInt(String key, int def) {
        SharedPreferences p = prefs();
        return p == null ? def : p.getInt(key, def);
    }

    private static void putInt(String key, int value) {
        SharedPreferences p = prefs();
        if (p != null && p.getInt(key, Integer.MIN_VALUE) != value) {
            p.edit().putInt(key, value).apply();
            changed();
        }
    }

    /** Moves the change stamp and tells every listener. */
    public static void changed() {
        changeStamp++;
        HashSet<OnUnitSettingsChangeListener> copy;
        synchronized (LISTENERS) {
            copy = new HashSet<OnUnitSettingsChangeListener>(LISTENERS);
        }
        for (OnUnitSettingsChangeListener listener : copy) {
            listener.onUnitSettingsChange();
        }
    }

    public static void addListener(OnUnitSettingsChangeListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.add(listener);
        }
    }

    public static void removeListener(OnUnitSettingsChangeListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.remove(listener);
        }
    }

    public static void register(OnUnitSettingsChangeListener l) { addListener(l); }
    public static void registerListener(OnUnitSettingsChangeListener l) { addListener(l); }
    public static void addUnitSettingsListener(OnUnitSettingsChangeListener l) { addListener(l); }
    public static void setUnitSettingsListener(OnUnitSettingsChangeListener l) { addListener(l); }
    public static void unregisterListener(OnUnitSettingsChangeListener l) { removeListener(l); }
    public static void removeUnitSettingsListener(OnUnitSettingsChangeListener l) { removeListener(l); }

    // ---- temperature
    public static boolean isCelsius() {
        SharedPreferences p = prefs();
        return p == null || p.getBoolean("unit.celsius", true);
    }

    public static void setTemperatureCelsius(boolean celsius) {
        SharedPreferences p = prefs();
        if (p != null && isCelsius() != celsius) {
            p.edit().putBoolean("unit.celsius", celsius).apply();
            changed();
        }
    }

    /** Metric preset: Celsius, km/h, mm. */
    public static boolean isMetric() {
        return isCelsius() && getWindUnit() != 1 && getPrecipUnit() != 1;
    }

    public static boolean isNotifyEnabled() { return isCelsius(); }
    public static void setNotifyEnabled(boolean celsius) { setTemperatureCelsius(celsius); }

    // ---- units
    public static int getWindUnit() { return getInt("unit.wind", 0); }
    public static void setWindUnit(int unit) { putInt("unit.wind", unit); }
    public static int windUnit() { return getWindUnit(); }
    public static int getSpeedUnit() { return getWindUnit(); }
    public static int getWindSpeedUnit() { return getWindUnit(); }

    public static int getPrecipUnit() { return getInt("unit.precip", 0); }
    public static void setPrecipUnit(int unit) { putInt("unit.precip", unit); }
    public static int getPrecipitationUnit() { return getPrecipUnit(); }
    public static void setPrecipitationUnit(int unit) { setPrecipUnit(unit); }
    public static int precipitationUnit() { return getPrecipUnit(); }

    public static int getVisibilityUnit() { return getInt("unit.visibility", 0); }
    public static void setVisibilityUnit(int unit) { putInt("unit.visibility", unit); }
    public static int visibilityUnit() { return getVisibilityUnit(); }
    public static int getDistanceUnit() { return getVisibilityUnit(); }

    public static int getPressureUnit() { return getInt("unit.pressure", 0); }
    public static void setPressureUnit(int unit) { putInt("unit.pressure", unit); }

    public static int getAltitudeUnit() { return getInt("unit.altitude", 0); }
    public static void setAltitudeUnit(int unit) { putInt("unit.altitude", unit); }

    // ---- date and time
    public static int getTimeFormat() { return getInt("format.time", 0); }
    public static void setTimeFormat(int format) { putInt("format.time", format); }

    public static int getDateFormat() { return getInt("format.date", 0); }
    public static void setDateFormat(int format) { putInt("format.date", format); }

    public static boolean is24HourFormat() {
        int format = getTimeFormat();
        if (format == 1) return true;
        if (format == 2) return false;
        return AppHelper.app == null || DateFormat.is24HourFormat(AppHelper.app);
    }

    /** True when the day comes before the month. */
    public static boolean dayMonthOrder() { return getDateFormat() == 0; }

    public static String timePattern() { return is24HourFormat() ? "HH:mm" : "h:mm a"; }
    public static String getTimePattern() { return timePattern(); }
    public static String getAlternateTimePattern() { return is24HourFormat() ? "HH" : "h a"; }
    public static String hourlyPattern() { return is24HourFormat() ? "HH:mm" : "h a"; }

    public static String datePattern() { return dayMonthOrder() ? "dd/MM" : "MM/dd"; }
    public static String getDatePattern() { return datePattern(); }
    public static String shortDatePattern() { return dayMonthOrder() ? "d/M" : "M/d"; }
    public static String dailyPattern() { return dayMonthOrder() ? "EEE d/M" : "EEE M/d"; }
}
