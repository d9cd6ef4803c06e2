package citydata;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import app.city.data.AppHelper;
import app.city.data.CityRepository;
import app.city.data.LocationRepository;
import app.weather.view.WeatherAppState;
import location.LocationTracker;
import model.CityInfo2;

import fenvaro.lib.weather.ui_component.activity.BaseFragmentActivity;

/**
 * The locating state shown by the location wizard and the management screen's locate button:
 * 0 idle, 1 locating, 2 updating the located city's weather, 3 succeeded, 4 failed. locate() runs
 * one round: device fix, nearest city for the coordinates (CityRepository.nearestCity, which ends
 * with its own placeholder city when no service answers), then the city is added as the located
 * one and its weather loaded.
 */
public final class LocateStatus {
    public static final int IDLE = 0;
    public static final int LOCATING = 1;
    public static final int UPDATING = 2;
    public static final int SUCCEEDED = 3;
    public static final int FAILED = 4;

    public static final MutableLiveData<Integer> status = new MutableLiveData<>(IDLE);

    private static boolean running;

    private LocateStatus() {
    }

    public static boolean hasPermission(Activity activity) {
        for (String permission : BaseFragmentActivity.PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts a locate round. Without the permission, askPermission asks for it (request 101; the
     * answer comes back through onPermissionResult); otherwise nothing happens.
     */
    public static void locate(Activity activity, boolean askPermission) {
        if (running || activity == null) {
            return;
        }
        if (!hasPermission(activity)) {
            if (askPermission) {
                if (activity instanceof BaseFragmentActivity) {
                    ((BaseFragmentActivity) activity).permissionRequestTime = System.currentTimeMillis();
                }
                ActivityCompat.requestPermissions(activity, BaseFragmentActivity.PERMISSIONS,
                        BaseFragmentActivity.REQUEST_LOCATION);
            }
            return;
        }
        running = true;
        status.setValue(LOCATING);
        LocationTracker tracker = WeatherAppState.tracker;
        if (tracker == null) {
            tracker = new LocationTracker(null);
            WeatherAppState.tracker = tracker;
        }
        tracker.requestLocation(activity.getApplicationContext(), new LocationTracker.Callback() {
            @Override
            public void onLocation(Location location) {
                if (location == null) {
                    finish(FAILED);
                    return;
                }
                final double lat = location.getLatitude();
                final double lon = location.getLongitude();
                AppHelper.executors.execute(() -> lookUp(lat, lon));
            }
        });
    }

    /**
     * The answer to the permission request: granted starts the round, refused reports a failure.
     */
    public static void onPermissionResult(Activity activity, boolean granted) {
        if (granted) {
            locate(activity, false);
        } else if (!running) {
            finish(FAILED);
        }
    }

    private static void lookUp(double lat, double lon) {
        CityInfo2 city = CityRepository.nearestCity(lat, lon);
        if (city == null) {
            finish(FAILED);
            return;
        }
        status.postValue(UPDATING);
        // The located city is loaded like any added city, flagged as the located one; this
        // background thread waits for the load.
        Object weather = LocationRepository.submitLoad(city, null, true, false, 0, null).cityWeather();
        finish(weather != null ? SUCCEEDED : FAILED);
    }

    /**
     * Reports the end state, then returns to idle after a moment (the wizard moves on at idle).
     */
    private static void finish(int state) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            running = false;
            status.setValue(state);
        });
        handler.postDelayed(() -> {
            if (!running) {
                status.setValue(IDLE);
            }
        }, 1500);
    }
}
