package fenvaro.lib.weather.weather_data.module_management.room_database;

import androidx.room.RoomDatabase;

import dao.LocationDao;

/** The app's Room database of saved cities. */
public abstract class _RoomDb extends RoomDatabase {
    public abstract LocationDao locationDao();
}
