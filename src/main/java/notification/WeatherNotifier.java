/*
 * Turns updates of the notice city into notices for the user. onCityUpdated filters by city and by
 * the flags of what changed. checkAlerts and checkTempRemind each check a private
 * SharedPreferences file before notifying, so data that repeats does not repeat a notification.
 * Cards are AlertDialogs shown over other apps on the main thread. The daily card runs on an
 * AlarmManager alarm that DailyPushReceiver answers by showing the card and scheduling the next
 * one. install must run before settings changes reach run, which receives them by being added to
 * ActivityRegistry.entries.
 */
package notification;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.res.DrawableIds;
import app.settings.AppSettings;
import app.settings.DateFormats;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_worker.NotificationWeatherWorker;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget;
import model.AlertItem2;
import model.DailyForecast;
import res.R;
import settings.ActivityRegistry;

/**
 * Raises the app's notifications from new data of the notice city (the selected city, else the
 * first saved city): a new weather alert as a notification or, with "noti.alert.dialog?" on and
 * the overlay permission, as the alert card; the temperature reminder when tomorrow's high differs
 * from today's by the set number of degrees; and, at the daily push time, the daily card. The
 * application's repository listener hands it every updated city; a change of the push settings
 * reschedules the daily card and rebuilds the ongoing weather notification.
 */
public final class WeatherNotifier implements Runnable {
    public static final String CHANNEL_ALERT = "weather_alert";
    public static final String CHANNEL_REMIND = "temp_remind";
    public static final String CHANNEL_WEATHER = "weather_notification";
    /**
     * Name of the private preferences file that holds the announced alert keys ("alerts") and the
     * last reminder key ("remind").
     */
    public static final String PREFS = "WeatherNotifier";

    /**
     * Cards are dialogs, which must be built on the main thread, so checkAlerts posts through this
     * handler.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Guards install so that a second call neither adds a second listener nor schedules again.
     */
    private static WeatherNotifier installed;

    public final WeatherAppBase app;

    public WeatherNotifier(WeatherAppBase app) {
        this.app = app;
    }

    /** Called once at start: listens to the push settings and schedules the daily card. */
    public static synchronized void install(WeatherAppBase app) {
        if (installed != null) {
            return;
        }
        installed = new WeatherNotifier(app);
        // The registry list is shared with whoever runs the listeners, so it is changed under its
        // own lock.
        synchronized (ActivityRegistry.entries) {
            ActivityRegistry.entries.add(installed);
        }
        scheduleDailyPush(app);
    }

    /** The push settings changed. */
    @Override
    public void run() {
        // Reuses the same PendingIntent, so this moves or cancels the pending daily alarm to match
        // the new settings.
        scheduleDailyPush(app);
        NotificationWeatherWorker.enqueueWork();
    }

    public static void createChannels(Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Creating a channel that already exists only updates its name, so calling this before
        // every notification keeps the names in the current language. The importance set at first
        // creation stays as it was.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ALERT,
                context.getString(R.string.w_notification_channel_alert), NotificationManager.IMPORTANCE_HIGH));
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_REMIND,
                context.getString(R.string.w_notification_channel_remind), NotificationManager.IMPORTANCE_DEFAULT));
        NotificationChannel weather = new NotificationChannel(CHANNEL_WEATHER,
                context.getString(R.string.w_notification_channel_weather), NotificationManager.IMPORTANCE_LOW);
        // The ongoing weather notification gets low importance and no badge, so it stays quiet.
        weather.setShowBadge(false);
        manager.createNotificationChannel(weather);
    }

    /** The city the notifications are about, null when none is saved. */
    public static CityWeather noticeCity() {
        int selected = AppSettings.getSelectedCityId();
        // -1 means no city is selected. A selected id that is no longer saved also falls back to
        // the first saved city.
        CityWeather cityWeather = selected == -1 ? null : LocationRepository.findLocationById(selected);
        if (cityWeather == null) {
            ArrayList cities = LocationRepository.snapshotLocations();
            cityWeather = cities.isEmpty() ? null : (CityWeather) cities.get(0);
        }
        return cityWeather;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static int immutable() {
        // Android 12 and later require a mutability flag on every PendingIntent, and
        // FLAG_IMMUTABLE exists from API 23.
        return Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
    }

    private static boolean canDrawOverlays(Context context) {
        // Before API 23 the overlay permission is granted at install, so this check passes.
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    // ---- new data

    /** A city's data changed (flags of CityWeather). */
    public static void onCityUpdated(CityWeather cityWeather, int flags) {
        WeatherAppBase app = WeatherAppBase.instance;
        // Only the notice city raises notices: comparing with a freshly computed notice city drops
        // updates for every other saved city. Without an application instance nothing happens.
        if (app == null || cityWeather == null || !cityWeather.equals(noticeCity())) {
            return;
        }
        if ((flags & CityWeather.FLAG_ALERTS) != 0) {
            checkAlerts(app, cityWeather);
        }
        if ((flags & CityWeather.FLAG_FORECAST) != 0) {
            checkTempRemind(app, cityWeather);
            // Forecast changes also refresh the ongoing notification through the worker.
            NotificationWeatherWorker.enqueueWork();
        }
    }

    /** The alerts in force that were not announced yet raise one notification or card. */
    public static void checkAlerts(final WeatherAppBase app, final CityWeather cityWeather) {
        long now = System.currentTimeMillis();
        SharedPreferences prefs = prefs(app);
        // The set is copied because the set returned by getStringSet must not be modified in
        // place.
        Set<String> announced = new HashSet<>(prefs.getStringSet("alerts", new HashSet<String>()));
        AlertItem2 newest = null;
        for (AlertItem2 alert : new ArrayList<>(cityWeather.getAlerts())) {
            // An endTime of 0 counts as having no end. Expired alerts are skipped and are not
            // recorded.
            if (alert.endTime != 0 && alert.endTime < now) {
                continue;
            }
            // The key is city, alert id and start time. For example, city 7, alert 42 and start
            // 1000 give "7:42:1000", so an alert re-issued with a new start counts as new.
            String key = cityWeather.city.id + ":" + alert.id + ":" + alert.startTime;
            // add runs for every alert, so all new alerts are recorded, but only the one with the
            // latest start is shown. With unannounced starts 1000 and 2000, only the second
            // notifies, and the first is never shown later.
            if (announced.add(key) && (newest == null || alert.startTime > newest.startTime)) {
                newest = alert;
            }
        }
        if (newest == null) {
            return;
        }
        // Saved only when something new was found, and before showing, so a failed show is not
        // retried.
        prefs.edit().putStringSet("alerts", announced).apply();
        final AlertItem2 alert = newest;
        if (ActivityRegistry.isAlertDialogEnabled() && canDrawOverlays(app)) {
            MAIN.post(() -> {
                AlertDialog[] holder = new AlertDialog[1];
                // The holder lets the card view close its own dialog once showCard has stored it
                // there.
                showCard(app, app.createAlertPushView(cityWeather, alert, holder), holder);
            });
            return;
        }
        createChannels(app);
        Intent intent = app.createAlertIntent(cityWeather.city.id, alert);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code and notification id are the same every time, so a new alert replaces
        // the previous one. FLAG_UPDATE_CURRENT gives the tap the newest intent extras.
        PendingIntent contentIntent = PendingIntent.getActivity(app, NotificationItem.ID_ALERT, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | immutable());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, CHANNEL_ALERT)
                .setSmallIcon(DrawableIds.base_ic_notification)
                .setContentTitle(alert.title)
                .setContentText(cityWeather.city.name + ": " + alert.text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(alert.text))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        notify(app, NotificationItem.ID_ALERT, builder);
    }

    /**
     * The temperature reminder: once a day, when tomorrow's high is at least the set number of
     * degrees (in the user's unit) above or below today's.
     */
    public static void checkTempRemind(WeatherAppBase app, CityWeather cityWeather) {
        int[] remind = ActivityRegistry.getTempRemind();
        int warmer = remind[0];
        int colder = remind[1];
        // Each threshold is off at 0; with both off, no forecast is read.
        if (warmer == 0 && colder == 0) {
            return;
        }
        ArrayList<DailyForecast> days = cityWeather.dataSet.getDailyForecasts(2);
        // Needs the first two days to compare; with fewer there is no comparison.
        if (days.size() < 2) {
            return;
        }
        // The difference between the highs is treated as Celsius and scaled by 9/5 with no offset.
        // Highs of 20 and 25 give 5 in Celsius, and round(5 × 1.8) = 9 for Fahrenheit.
        double factor = DateFormats.isCelsius() ? 1.0 : 9.0 / 5.0;
        long difference = Math.round((days.get(1).high - days.get(0).high) * factor);
        int title;
        int text;
        // Warmer is tested first. A difference of -6 with colder set to 5 gives 6 ≥ 5, so the
        // colder reminder is chosen.
        if (warmer != 0 && difference >= warmer) {
            title = R.string.co_heating_remind;
            text = R.string.w_remind_warmer;
        } else if (colder != 0 && -difference >= colder) {
            title = R.string.co_cooling_remind;
            text = R.string.w_remind_colder;
        } else {
            return;
        }
        // The day is taken in the city's own time zone, so the once-a-day rule follows the city's
        // midnight. The key is the city id plus yyyyMMdd.
        SimpleDateFormat dayKey = new SimpleDateFormat("yyyyMMdd", Locale.US);
        dayKey.setTimeZone(cityWeather.city.timeZone);
        String key = cityWeather.city.id + ":" + dayKey.format(new Date());
        SharedPreferences prefs = prefs(app);
        // Only the last key is kept, so the same city on the same day never notifies twice, while
        // another city or a new day does.
        if (key.equals(prefs.getString("remind", null))) {
            return;
        }
        prefs.edit().putString("remind", key).apply();

        createChannels(app);
        Intent intent = app.createTempRemindIntent(cityWeather.city.id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(app, NotificationItem.ID_TEMP_REMIND, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | immutable());
        // The difference shown is unsigned; the title gives the direction.
        String degrees = Math.abs(difference) + "°";
        String high = BaseWidget.formatTemperature(days.get(1).high);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, CHANNEL_REMIND)
                .setSmallIcon(DrawableIds.base_ic_notification)
                .setContentTitle(app.getString(title))
                .setContentText(app.getString(text, cityWeather.city.name, degrees, high))
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        notify(app, NotificationItem.ID_TEMP_REMIND, builder);
    }

    private static void notify(Context context, int id, NotificationCompat.Builder builder) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(id, builder.build());
        }
    }

    // ---- cards

    /**
     * Shows a push card over other apps (main thread). holder receives the dialog, so the card's
     * Details button can close it.
     */
    public static void showCard(Context context, View card, AlertDialog[] holder) {
        if (card == null || !canDrawOverlays(context)) {
            return;
        }
        // AppCompat dialogs need an AppCompat theme, which an application context lacks, so the
        // context is wrapped in one.
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme))
                .setView(card)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // An overlay window type lets the dialog appear without an activity. API 26 and later
            // require TYPE_APPLICATION_OVERLAY; TYPE_PHONE is used before that.
            window.setType(Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Stored before show, so the card's buttons can already find the dialog.
        holder[0] = dialog;
        dialog.show();
    }

    /** The daily card of the notice city (main thread); nothing without data or permission. */
    public static void showDailyPush(WeatherAppBase app) {
        CityWeather cityWeather = noticeCity();
        // A null push time means the daily card is off, so an alarm that fires after it was turned
        // off shows nothing.
        if (cityWeather == null || ActivityRegistry.getDailyPushTime() == null || !canDrawOverlays(app)) {
            return;
        }
        AlertDialog[] holder = new AlertDialog[1];
        showCard(app, app.createDailyPushView(cityWeather, holder), holder);
    }

    /** Sets the alarm of the next daily card at the push time ("HH:mm"), or clears it when off. */
    public static void scheduleDailyPush(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        Intent intent = new Intent(context, DailyPushReceiver.class);
        // The component and request code 0 are the same on every call, with no extras. The alarm
        // set here therefore matches the one cancelled, and a new set replaces the old one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | immutable());
        String time = ActivityRegistry.getDailyPushTime();
        if (time == null) {
            alarmManager.cancel(pendingIntent);
            return;
        }
        String[] parts = time.split(":");
        Calendar next = Calendar.getInstance();
        try {
            next.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
            next.set(Calendar.MINUTE, parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0);
        } catch (NumberFormatException e) {
            return;
        }
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // Example: "7:30" at 08:00 has already passed today, so the alarm goes to 07:30 tomorrow.
        // "18" alone gives 18:00. Text that cannot be parsed returned above and left any earlier
        // alarm in place.
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        // set is inexact from API 19, so the card can arrive somewhat after the chosen minute.
        alarmManager.set(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), pendingIntent);
    }
}
