/*
 * Inserts one city row into the Room database: the Holder's value is taken as a CityWeather, its
 * CityInfo is wrapped in a CityEntity, and the DAO's insert statement is bound and executed inside
 * a transaction.
 */
package app.city.data;

import fenvaro.lib.weather.weather_data.module_management.room_database._RoomDb;
import fenvaro.lib.weather.weather_data.module_management.room_database._RoomDb_Impl;
import dao.CityEntity;
import dao.LocationDao;
import model.CityInfo;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import storage.CityStore;
import support.Holder;
import dao.LocationDao.InsertAdapter;

public final class DatabaseWriteTask implements Runnable {
    public final Holder wrapper;

    public DatabaseWriteTask(Holder wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final synchronized void run() {
        // The holder must already contain a CityWeather; any other value fails with
        // ClassCastException before the database is touched.
        CityWeather city = (CityWeather) this.wrapper.value;
        CityStore store = city.store;
        CityInfo cityEntry = city.city;
        LocationDao loc = ((_RoomDb) store.db).locationDao();
        CityEntity entity = new CityEntity(cityEntry);
        RoomDatabase database = (_RoomDb_Impl) loc.database;
        // Room throws here if the caller is inside a suspending transaction, so this blocking path
        // stays off coroutine transactions.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            InsertAdapter dao = (InsertAdapter) loc.insertAdapter;
            SupportSQLiteStatement dbf = dao.acquire();
            try {
                dao.bind(dbf, entity);
                dbf.execute();
            } finally {
                // The pooled statement goes back to the adapter even when bind or execute throws.
                dao.release(dbf);
            }
            database.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful did not run, ending the transaction rolls the insert
            // back.
            database.endTransaction();
        }
    }
}
