package settings;

import java.util.HashSet;

import animation.AnimationBase;
import app.settings.AppSettings;

/**
 * Push and notification settings kept in the app settings file, with the listeners told of each
 * change. {@code listeners} are the settings screens' (Runnables), {@code configListeners} the
 * activities' and {@code entries}/{@code activities} other registered parties; each entry that is
 * a Runnable runs after a change.
 */
public abstract class ActivityRegistry {
    public static final HashSet entries = new HashSet();
    public static final HashSet activities = new HashSet();
    public static final HashSet listeners = new HashSet();
    public static final HashSet configListeners = new HashSet();

    public static final String KEY_DAILY_PUSH = "push.daily";
    public static final String KEY_ALERT_DIALOG = "noti.alert.dialog?";
    public static final String KEY_WEATHER_NOTIFICATION = "noti.weather?";
    public static final String KEY_REMIND_WARMER = "remind.warmer";
    public static final String KEY_REMIND_COLDER = "remind.colder";

    public static int getSelectedCityId() {
        return AppSettings.getSelectedCityId();
    }

    /**
     * Daily push time "HH:mm", or null for off.
     */
    public static String getDailyPushTime() {
        return AnimationBase.getPreferences().getString(KEY_DAILY_PUSH, null);
    }

    public static void setDailyPushTime(String time) {
        if (time == null) {
            AnimationBase.getPreferences().edit().remove(KEY_DAILY_PUSH).apply();
        } else {
            AnimationBase.getPreferences().edit().putString(KEY_DAILY_PUSH, time).apply();
        }
        notifyChanged();
    }

    /**
     * The old settings' push time; the same setting as the daily push time.
     */
    public static void setPushTime(String time) {
        setDailyPushTime(time);
    }

    public static boolean isAlertDialogEnabled() {
        // Unset counts as dialog mode, as the alert-push row and the legacy migration read it.
        return AnimationBase.getPreferences().getBoolean(KEY_ALERT_DIALOG, true);
    }

    public static void setAlertDialogEnabled(boolean enabled) {
        AnimationBase.getPreferences().edit().putBoolean(KEY_ALERT_DIALOG, enabled).apply();
        notifyChanged();
    }

    public static void setAlertEnabled(boolean enabled) {
        setAlertDialogEnabled(enabled);
    }

    /**
     * The old settings' "push.alert": alerts pushed as a dialog.
     */
    public static void setPushAlert(boolean enabled) {
        setAlertDialogEnabled(enabled);
    }

    public static boolean isWeatherNotificationEnabled() {
        return AnimationBase.getPreferences().getBoolean(KEY_WEATHER_NOTIFICATION, true);
    }

    public static void setWeatherNotification(boolean enabled) {
        AnimationBase.getPreferences().edit().putBoolean(KEY_WEATHER_NOTIFICATION, enabled).apply();
        notifyChanged();
    }

    public static void setNotificationFlag(boolean enabled) {
        setWeatherNotification(enabled);
    }

    /**
     * The temperature reminder: {warmer index, colder index}; 0 is off.
     */
    public static int[] getTempRemind() {
        return new int[]{
                AnimationBase.getPreferences().getInt(KEY_REMIND_WARMER, 0),
                AnimationBase.getPreferences().getInt(KEY_REMIND_COLDER, 0)};
    }

    public static void setTempRemind(int warmer, int colder) {
        AnimationBase.getPreferences().edit().putInt(KEY_REMIND_WARMER, warmer).putInt(KEY_REMIND_COLDER, colder).apply();
        notifyChanged();
    }

    public static void notifyChanged() {
        runAll(listeners);
        runAll(configListeners);
        runAll(entries);
        runAll(activities);
    }

    private static void runAll(HashSet set) {
        Object[] copy;
        synchronized (set) {
            copy = set.toArray();
        }
        for (Object listener : copy) {
            if (listener instanceof Runnable) {
                ((Runnable) listener).run();
            }
        }
    }
}
