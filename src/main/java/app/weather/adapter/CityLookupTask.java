/*
 * Background job that finds the nearest known city for a coordinate and copies its regional
 * details onto each supplied city. It then appends that city to the list, starts a location load
 * from the first entry and posts the resulting weather to the main thread.
 */
package app.weather.adapter;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.city.data.CityRepository;
import app.city.data.CityWeather;
import app.city.data.CityLoadHandle;
import app.city.data.LocationRepository;
import app.task.runner.TaskRunnable;
import model.CityInfo2;

public final class CityLookupTask implements Runnable {
    /**
     * Weak, so a queued or running lookup does not keep its host reachable.
     */
    public final WeakReference<CityLookupHost> ownerRef;
    public final double longitude;
    public final double latitude;
    public final ArrayList<CityInfo2> cities;
    /**
     * Read only once, right after the nearest-city query; setting it later does not stop the copy
     * or the load.
     */
    public boolean cancelled = false;
    public CityLoadHandle result;

    public CityLookupTask(ArrayList<CityInfo2> cities, double latitude, double longitude, CityLookupHost owner) {
        this.cities = cities;
        this.latitude = latitude;
        this.longitude = longitude;
        this.ownerRef = new WeakReference<>(owner);
    }

    @Override
    public final void run() {
        double latitude = this.latitude;
        double longitude = this.longitude;

        CityInfo2 info = CityRepository.nearestCity(latitude, longitude);
        if (cancelled) {
            return;
        }
        // With no nearby city, the list is left untouched and a TaskRunnable is posted to the main
        // thread instead.
        if (info == null) {
            new Handler(Looper.getMainLooper())
                    .post(new TaskRunnable(this, 9));
            return;
        }
        ArrayList<CityInfo2> cities = this.cities;
        for (CityInfo2 city : cities) {
            city.countryCode = info.countryCode;
            city.adminArea = info.adminArea;
            city.timeZoneId = info.timeZoneId;
            city.population = info.population;
            city.elevation = info.elevation;
            city.region = info.region;
            city.postalCode = info.postalCode;
            city.district = info.district;
        }

        cities.add(info);
        info.latitude = latitude;
        info.longitude = longitude;
        // cities.get(0) is the first entry passed in, or info itself when the list arrived empty.
        // info carries the requested coordinates, not its stored ones.
        result = LocationRepository.submitLoad(cities.get(0), null, false, false, 0, null);
        CityWeather weather = result.cityWeather();
        new Handler(Looper.getMainLooper())
                .post(new androidx.work.b0_2(19, this, weather));
    }
}
