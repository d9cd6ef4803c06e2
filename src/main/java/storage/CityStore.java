/*
 * Wraps a Room database of saved cities: the constructor opens it under a fixed file name, and
 * each method passes through to its location DAO, turning stored entities into CityInfo objects.
 * UpdateTask wraps a position change as a Runnable.
 */
package storage;

import android.content.Context;

import androidx.room.Room;

import app.city.data.AppHelper;
import dao.CityEntity;
import dao.LocationDao;
import fenvaro.lib.weather.weather_data.module_management.room_database._RoomDb;
import model.CityInfo;

import java.util.ArrayList;

/** The saved cities, kept in the app's Room database. */
public final class CityStore {
    public static final String NAME = "fenvaro_weather_cities.db";

    public final _RoomDb db;
    public final int version;

    /**
     * Uses the application held by AppHelper.app, which must already be set.
     */
    public CityStore(int version) {
        this(AppHelper.app, version);
    }

    public CityStore(Context context, int version) {
        this.version = version;
        // The application context keeps the database from holding an activity; main-thread queries
        // are allowed, so callers may use any thread.
        this.db = Room.databaseBuilder(context.getApplicationContext(), _RoomDb.class, NAME)
                .allowMainThreadQueries()
                .build();
    }

    public int count() {
        return db.locationDao().count();
    }

    /** The saved cities in list order (the located one first). */
    public ArrayList<CityInfo> loadEntries() {
        ArrayList<CityInfo> result = new ArrayList<CityInfo>();
        // An empty table gives an empty list; the result is never null.
        for (CityEntity entity : db.locationDao().loadAll()) {
            result.add(entity.toCity());
        }
        return result;
    }

    public void delete(CityInfo city) {
        db.locationDao().delete(city.id);
    }

    /**
     * Only the id and position are passed on, so other changed fields of the city are not saved.
     */
    public void updatePosition(CityInfo city) {
        db.locationDao().updatePosition(city.id, city.position);
    }

    /** Saves a changed list position of one city in the background. */
    public static final class UpdateTask implements Runnable {
        public final CityStore store;
        public final CityInfo city;

        public UpdateTask(CityStore store, CityInfo city) {
            this.store = store;
            this.city = city;
        }

        @Override
        public void run() {
            store.updatePosition(city);
        }
    }
}
