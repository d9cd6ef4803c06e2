/*
 * Delivers one city's add and remove events. Under the city's observers monitor it raises the
 * notifying flag and sends each nonzero id to the repository listeners and to every observer of
 * that city. It then lowers the flag.
 */
package app.city.data;

import observers.CityChangeObserver;

import java.util.HashSet;

public final class LocationUpdateTask implements Runnable {
    public final CityWeather location;
    public final int addedId;
    public final int removedId;

    public LocationUpdateTask(CityWeather l, int cityAdded, int cityRemoved) {
        this.location = l;
        this.addedId = cityAdded;
        this.removedId = cityRemoved;
    }

    @Override
    public final void run() {
        // Holding the observers monitor keeps the set stable while it is iterated and serializes
        // updates for the same city.
        synchronized (this.location.observers) {
            CityWeather city = this.location;
            city.notifying = true;
            // Zero means no event; when both ids are set, the add is delivered before the remove.
            if (this.addedId != 0) {
                LocationRepository.notifyAdded(this.addedId, location, true);

                for (CityChangeObserver item : (HashSet<CityChangeObserver>) this.location.observers) {
                    item.onChanged(this.addedId, true);
                }
            }
            if (this.removedId != 0) {
                // Removal also goes through notifyAdded, with the id passed as the animation type.
                LocationRepository.notifyAdded(this.removedId, location, false);

                for (CityChangeObserver item : (HashSet<CityChangeObserver>) this.location.observers) {
                    item.onChanged(this.removedId, false);
                }
            }
            location.notifying = false;
        }
    }
}
