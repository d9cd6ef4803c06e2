package app.city.data;

import citydata.LocationEvent;
import model.CityInfo;
import model.CityInfo2;
import support.Holder;

import java.util.ArrayList;

/**
 * Adds a found city to the saved list: gives it an id (the located city keeps its slot and id),
 * stores it, loads its weather and tells the handle. places are further names of the same spot;
 * located marks the city found by locating the device (it replaces the previous located city).
 */
public final class CityLoadTask implements Runnable {
    public final CityInfo2 found;
    public final ArrayList places;
    public final boolean located;
    public final boolean refreshOnly;
    public final int position;
    public final CityLoadHandle handle;

    public CityLoadTask(CityInfo2 found, ArrayList places, boolean located, boolean refreshOnly, int position, CityLoadHandle handle) {
        this.found = found;
        this.places = places;
        this.located = located;
        this.refreshOnly = refreshOnly;
        this.position = position;
        this.handle = handle;
    }

    @Override
    public void run() {
        if (!handle.start()) {
            return;
        }
        CitySlot slot = located ? CitySlot.first : CitySlot.second;
        slot.set(found);
        CityWeather weather = null;
        try {
            LocationRepository.awaitLoad();
            CityWeather replaced = null;
            int id = 0;
            int last = 0;
            synchronized (LocationRepository.locations) {
                for (Object item : LocationRepository.locations) {
                    CityWeather existing = (CityWeather) item;
                    last = Math.max(last, existing.city.position);
                    // The located city keeps its id; a chosen city already saved is reused.
                    if ((located && existing.city.current)
                            || (!located && !existing.city.current && sameCity(existing.city, found))) {
                        replaced = existing;
                        id = existing.city.id;
                        break;
                    }
                }
            }
            if (id == 0) {
                id = LocationRepository.nextCityId();
            }
            // A located city that now stands for another place drops the old place's cached weather.
            if (located && replaced != null && !sameCity(replaced.city, found)) {
                CityRefreshTask.deleteCachedFiles(replaced.city.folderName);
            }
            CityInfo city = new CityInfo(id, found, located);
            if (places != null) {
                for (Object place : places) {
                    if (place instanceof CityInfo2 && place != found) {
                        city.items.add((CityInfo2) place);
                    }
                }
            }
            // A new chosen city goes to the given position, or after the others when none is given.
            city.position = replaced != null ? replaced.city.position : (located ? -1 : (position > 0 ? position : last + 1));
            weather = new CityWeather(city, LocationRepository.database, LocationRepository.sourceCache, false);
            new DatabaseWriteTask(new Holder(weather)).run();
            synchronized (LocationRepository.locations) {
                if (replaced != null) {
                    LocationRepository.locations.remove(replaced);
                    replaced.release();
                }
                LocationRepository.locations.add(weather);
            }
            LocationRepository.sortLocations();
            LocationRepository.progressState.postValue(new LocationEvent(2));
            // The handle is told once the forecast is in (cityWeather() callers show it at once).
            weather.update(CityWeather.FLAG_FORECAST);
        } finally {
            slot.clear(found);
            handle.finish(weather);
        }
    }

    private static boolean sameCity(CityInfo saved, CityInfo2 found) {
        if (found.key != null && !found.key.isEmpty()) {
            return found.key.equals(saved.locationKey);
        }
        return Math.abs(saved.latitude - found.latitude) < 1e-4 && Math.abs(saved.longitude - found.longitude) < 1e-4;
    }
}
