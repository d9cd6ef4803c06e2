package androidx.emoji2.text;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.resources3.AppContextHolder;
import compat.NotificationChannelUtils;
import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.lib.weather.base.WeatherAppBase;

/**
 * The app's own Runnable filed under a library package, one class for several jobs chosen by kind.
 * Kind 7: refresh every widget of this app (an APPWIDGET_UPDATE to each provider with its ids),
 * posted after unit or city changes settle.
 * Kind 11: the app's navigator (AppContextHolder.navigator): intents into MainActivity and the
 * next saved city for the widgets' change-location action.
 */
public final class n_2 implements Runnable, AppContextHolder.Navigator {
    public final int kind;

    public n_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // Posted by LocationRepository.init: the saved cities are read on the executor.
                LocationRepository.reloadLocations(true);
                break;
            case 7:
                refreshWidgets();
                break;
            default:
                break;
        }
    }

    @Override
    public int nextCityId(int cityId) {
        ArrayList cities = LocationRepository.snapshotLocations();
        int count = cities.size();
        for (int i = 0; i < count; i++) {
            if (((CityWeather) cities.get(i)).city.id == cityId) {
                return ((CityWeather) cities.get((i + 1) % count)).city.id;
            }
        }
        return count > 0 ? ((CityWeather) cities.get(0)).city.id : cityId;
    }

    private static Intent mainIntent() {
        Intent intent = new Intent(WeatherAppBase.instance, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public Intent[] getMainIntents() {
        Intent intent = mainIntent();
        intent.putExtra("launchTo", "main");
        return new Intent[]{intent};
    }

    @Override
    public Intent[] getLaunchIntents(int index) {
        Intent intent = mainIntent();
        intent.putExtra("launchTo", "widgets");
        intent.putExtra("index", index);
        return new Intent[]{intent};
    }

    private static void refreshWidgets() {
        WeatherAppBase app = WeatherAppBase.instance;
        if (app == null) {
            return;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        if (manager == null) {
            return;
        }
        List<AppWidgetProviderInfo> infos = NotificationChannelUtils.getProvidersCompat(manager, app.getPackageName());
        for (AppWidgetProviderInfo info : infos) {
            ComponentName provider = info.provider;
            int[] ids = manager.getAppWidgetIds(provider);
            if (ids == null || ids.length == 0) {
                continue;
            }
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.setComponent(provider);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            app.sendBroadcast(intent);
        }
    }
}
