/*
 * Builds the ongoing notification on the app's task queue. doWork checks the app, the notification
 * service, the setting and the notice city in that order, and cancels the notification when the
 * setting is off or there is no city. Otherwise it creates the channels and binds the theme layout
 * with the city's weather. It then adds a tap intent that opens the main screen at that city, and
 * posts under one fixed id.
 */
package fenvaro.lib.weather.base.base_worker;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.city.data.CityWeather;
import app.res.DrawableIds;
import app.resources3.AppContextHolder;
import app.resources3.WidgetRegistryItem;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget;
import model.HourlyForecast;
import notification.WeatherNotifier;
import prefs.MathUtils;
import settings.ActivityRegistry;

/**
 * The ongoing weather notification: the notice city's current weather in the chosen notification
 * theme while the setting "noti.weather?" is on; removed when it is off or no city is saved.
 * enqueueWork() rebuilds it on the app's background queue.
 */
public abstract class NotificationWeatherWorker {
    /**
     * The same id is used by notify and cancel, so each rebuild replaces the one notification. It
     * is also the PendingIntent request code.
     */
    public static final int NOTIFICATION_ID = 10004;

    public static void enqueueWork() {
        // Callers return at once; the build runs later on taskQueue.
        AppContextHolder.taskQueue.post(NotificationWeatherWorker::doWork);
    }

    public static void doWork() {
        WeatherAppBase app = WeatherAppBase.instance;
        if (app == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        CityWeather cityWeather = WeatherNotifier.noticeCity();
        // Cancelling here also clears a notification left from before the setting was turned off
        // or the last city was removed.
        if (!ActivityRegistry.isWeatherNotificationEnabled() || cityWeather == null) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        // The channels are made before notify, because from Android 8 a notification posted to a
        // missing channel is not shown.
        WeatherNotifier.createChannels(app);
        WidgetRegistryItem theme = MathUtils.getNotificationTheme();
        // The theme's one layout id both inflates the RemoteViews and tells BaseWidget.bind which
        // layout it is filling.
        RemoteViews views = new RemoteViews(app.getPackageName(), theme.layoutId);
        BaseWidget.bind(app, views, theme.layoutId, cityWeather);
        HourlyForecast hour = cityWeather.dataSet.getCurrentHour();
        // Without a current hour, the title becomes "-- " followed by the city name, and the text
        // is empty.
        String temperature = hour == null ? "--" : BaseWidget.formatTemperature(hour.temperature);

        Intent intent = AppContextHolder.navigator.getMainIntents()[0];
        intent.putExtra("startBy", "NotificationWeather");
        intent.putExtra("cityId", cityWeather.city.id);
        // FLAG_UPDATE_CURRENT replaces the extras of the PendingIntent that already has this
        // request code, so cityId follows the current notice city. FLAG_IMMUTABLE only exists from
        // API 23.
        PendingIntent contentIntent = PendingIntent.getActivity(app, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));

        // setOnlyAlertOnce keeps repeated rebuilds from sounding again. An hour whose iconRes is 0
        // falls back to the app's notification icon.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, WeatherNotifier.CHANNEL_WEATHER)
                .setSmallIcon(hour != null && hour.iconRes != 0 ? hour.iconRes : DrawableIds.base_ic_notification)
                .setContentTitle(temperature + " " + cityWeather.city.name)
                .setContentText(hour == null ? "" : hour.description)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setContentIntent(contentIntent)
                .setCustomContentView(views);
        Notification notification = builder.build();
        manager.notify(NOTIFICATION_ID, notification);
    }
}
