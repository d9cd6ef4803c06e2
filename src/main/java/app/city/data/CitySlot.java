package app.city.data;

import model.CityInfo2;

/**
 * A city being added that is not in the list yet: first for the located city, second for one
 * chosen by the user. countLocations counts them while they load.
 */
public final class CitySlot {
    public static final CitySlot first = new CitySlot();
    public static final CitySlot second = new CitySlot();

    private CityInfo2 pending;

    public synchronized boolean isEmpty() {
        return pending == null;
    }

    public synchronized void set(CityInfo2 city) {
        pending = city;
    }

    public synchronized void clear(CityInfo2 city) {
        if (pending == city) {
            pending = null;
        }
    }
}
