package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

import network.HttpClientBuilder;
import okhttp3.OkHttpClient;

/**
 * Device location from Android's LocationManager: the newest last-known fix of the enabled
 * providers, or one fresh update. The HTTP client serves the city lookup that follows a fix.
 */
public final class LocationTracker {
    public final HttpClientBuilder httpClientBuilder;
    public Location lastLocation;

    public interface Callback {
        void onLocation(Location location);
    }

    public LocationTracker(HttpClientBuilder httpClientBuilder) {
        this.httpClientBuilder = httpClientBuilder;
    }

    public OkHttpClient getHttpClient() {
        return httpClientBuilder.build();
    }

    /**
     * Newest last-known location of the enabled providers, or null (also without permission).
     */
    @SuppressLint("MissingPermission")
    public Location getLastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            List<String> providers = manager.getProviders(true);
            for (String provider : providers) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        if (best != null) {
            lastLocation = best;
        }
        return best;
    }

    /**
     * Gives the last-known location at once when there is one; otherwise asks the first enabled
     * provider (network before gps) for one update on the main looper. Null when none can come.
     */
    @SuppressLint("MissingPermission")
    public void requestLocation(Context context, final Callback callback) {
        Location known = getLastKnownLocation(context);
        if (known != null) {
            callback.onLocation(known);
            return;
        }
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = null;
        if (manager != null) {
            if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            } else if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            }
        }
        if (provider == null) {
            callback.onLocation(null);
            return;
        }
        try {
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    lastLocation = location;
                    callback.onLocation(location);
                }

                @Override
                public void onStatusChanged(String p, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String p) {
                }

                @Override
                public void onProviderDisabled(String p) {
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            callback.onLocation(null);
        }
    }
}
