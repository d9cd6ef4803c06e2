package notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fenvaro.lib.weather.base.WeatherAppBase;

/**
 * The daily push alarm: shows the daily card and sets the next day's alarm.
 */
public final class DailyPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        WeatherAppBase app = WeatherAppBase.instance;
        if (app == null) {
            return;
        }
        WeatherNotifier.showDailyPush(app);
        WeatherNotifier.scheduleDailyPush(app);
    }
}
