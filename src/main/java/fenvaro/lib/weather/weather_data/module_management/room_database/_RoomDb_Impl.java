/*
 * Gives Room the open helper, the invalidation tracker and the DAO for one table of saved cities.
 * createOpenHelper builds the SQLite callback, and the configuration's factory turns it into the
 * helper. The callback creates the table from LocationDao.CREATE and rebuilds it on a version
 * change. On every open it starts change tracking. locationDao creates one LocationDao lazily and
 * shares it.
 */
package fenvaro.lib.weather.weather_data.module_management.room_database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.LocationDao;

/**
 * The implementation Room looks up by name (_RoomDb + "_Impl"), written by hand in the shape of
 * Room's generated code: schema creation, invalidation tracker, DAO.
 */
public final class _RoomDb_Impl extends _RoomDb {
    /**
     * Passed to the open callback. A database stored with another version goes through onUpgrade,
     * which deletes every saved city.
     */
    public static final int VERSION = 1;
    /**
     * volatile so the double-checked creation in locationDao() publishes a fully built DAO to
     * other threads.
     */
    private volatile LocationDao locationDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(VERSION) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL(LocationDao.CREATE);
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                // Every upgrade, from any old version, drops the table with its rows and recreates
                // it empty.
                db.execSQL("DROP TABLE IF EXISTS `locations`");
                db.execSQL(LocationDao.CREATE);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Hooks Room's invalidation tracker to this connection so that writes to the table
                // are reported to observers.
                internalInitInvalidationTracker(db);
            }
        };
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, LocationDao.TABLE);
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The delete commits only if setTransactionSuccessful is reached; endTransaction in
            // finally ends the transaction either way.
            beginTransaction();
            db.execSQL("DELETE FROM `locations`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public LocationDao locationDao() {
        // Checked once without the lock and once inside it, so concurrent first calls create one
        // LocationDao.
        if (locationDao == null) {
            synchronized (this) {
                if (locationDao == null) {
                    locationDao = new LocationDao(this);
                }
            }
        }
        return locationDao;
    }
}
