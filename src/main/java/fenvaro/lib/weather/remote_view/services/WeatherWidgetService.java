/*
 * Service that handles widget taps and keeps a delayed update task scheduled. onCreate promotes it
 * to the foreground with an ongoing notification on Android O and later. onStartCommand handles
 * the change-location and refresh actions for the widget id in the intent, then re-arms the update
 * runnable ten seconds ahead. onDestroy cancels that runnable and leaves the foreground.
 */
package fenvaro.lib.weather.remote_view.services;

import app.support.SystemCompat;

import tasks.UpdateTextTask;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import compat.NotificationChannelUtils;

import app.resources3.DrawableIds;
import app.resources3.WidgetRegistry;
import app.res.StringResources;
import app.resources3.AppContextHolder;

import widgetinfo.WidgetManager;

import androidx.core.app.NotificationCompat;

import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget;

public class WeatherWidgetService extends Service {

    /**
     * Bound to the looper of the thread that constructs the service; onStartCommand and onDestroy
     * post and cancel updateRunnable on it.
     */
    public final Handler handler = new Handler(Looper.myLooper());
    public final UpdateTextTask updateRunnable = new UpdateTextTask(this, 0);

    public final void startForegroundNotification(WeatherWidgetService service) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) service
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            SystemCompat.noOp();
            // On O and later a notification needs a registered channel matching the id the builder
            // names, so the channel is created and registered before the builder runs.
            NotificationChannel notificationChannel = SystemCompat.createWidgetChannel(getApplication().getString(StringResources.Wech_widget_setup_title));
            NotificationChannelUtils.configure(notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(service, "Widget Update Service");
            builder.setShowWhen(false);
            int lockId = DrawableIds.wrv_func_refresh;
            builder.setSmallIcon(lockId);
            builder.setContentTitle(service.getString(StringResources.Wech_widget_setup_title));
            builder.setContentText(service.getString(StringResources.Wech_updatingData));
            Notification notification = builder.build();
            // FLAG_NO_CLEAR and FLAG_ONGOING_EVENT keep the user from dismissing the notification
            // while the service runs.
            notification.flags |= Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
            service.startForeground(10003, notification);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // A failure here is only logged, so onCreate still completes and the service runs without
        // the foreground notification.
        try {
            startForegroundNotification(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // Cancels a pending update so the runnable cannot fire after the service is gone.
        handler.removeCallbacks(updateRunnable);
        super.onDestroy();
        try {
            stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        HashSet registeredIds = WidgetRegistry.ids;
        Set widgetIds = WidgetManager.widgetIds;
        if (intent != null) {
            final String action = intent.getAction();
            if (action != null) {
                final int widgetId = intent
                        .getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
                // -1 is the default when the extra is missing; such intents only re-arm the timer
                // below.
                if (-1 != widgetId) {
                    WidgetManager widgetManager = WidgetManager.forWidget(widgetId);
                    if (widgetManager != null) {
                        if (action.equals(BaseWidget.ACTION_CHANGE_LOCATION)) {
                            // Example: a widget showing city 3; if nextCityId returns 8, the
                            // widget is switched to 8 and redrawn; if it returns 3 again, the main
                            // screen is opened instead.
                            final int cityId = WidgetManager.getCityId(widgetId);
                            final int tempCityId = AppContextHolder.navigator.nextCityId(cityId);
                            if (tempCityId != cityId) {
                                WidgetManager.setCityId(widgetId, tempCityId);
                                widgetManager.refresh(widgetId);
                            } else {
                                Intent[] intents = AppContextHolder.navigator.getMainIntents();
                                // Starting activities from a non-activity context requires
                                // FLAG_ACTIVITY_NEW_TASK on the first intent.
                                intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                AppContextHolder.app.startActivities(intents);
                            }
                        } else if (action.equals(BaseWidget.ACTION_REFRESH_DATA)) {
                            widgetManager.refresh(widgetId);
                        }
                    }
                }
            }
        }
        // Removing before posting keeps at most one run pending, so each new command pushes the
        // update to ten seconds after the latest command.
        handler.removeCallbacks(updateRunnable);
        handler.postDelayed(updateRunnable, 10000L);
        // START_STICKY asks the system to recreate the service after it is killed; such a restart
        // may deliver a null intent, which the check above handles.
        return START_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
