/*
 * Reads and writes the table of saved cities on a Room database. Writes (insert, delete, position
 * update) each run in their own transaction. Delete and position update reuse two precompiled
 * shared statements through runStatement. Reads use plain cursors. Rows go in through
 * InsertAdapter's bind and come out through loadAll, so both must agree with the column order of
 * CREATE.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

/** The queries on the `locations` table (written as Room would generate them). */
public final class LocationDao {
    public static final String TABLE = "locations";
    /**
     * id is a plain primary key that the caller supplies, not autoincrement; text columns may be
     * NULL, and current is stored as an INTEGER 0 or 1.
     */
    public static final String CREATE = "CREATE TABLE IF NOT EXISTS `locations` (`id` INTEGER NOT NULL, `name` TEXT,"
            + " `locationKey` TEXT, `folderName` TEXT, `country` TEXT, `countryCode` TEXT, `region` TEXT,"
            + " `district` TEXT, `province` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL,"
            + " `timeZoneId` TEXT, `current` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))";

    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;
    /**
     * Compiled once per DAO; acquire and release hand out the same statement, so it can be reused
     * across calls.
     */
    private final SharedSQLiteStatement deleteStatement;
    private final SharedSQLiteStatement positionStatement;

    public LocationDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database);
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `locations` WHERE `id` = ?";
            }
        };
        this.positionStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "UPDATE `locations` SET `position` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * Because the query is INSERT OR REPLACE, inserting an existing id overwrites that row instead
     * of failing.
     */
    public void insert(CityEntity entity) {
        // Room forbids these blocking calls inside a suspending (coroutine) transaction and throws
        // when they are made there.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void delete(int id) {
        // Deleting an id that is not in the table changes no row and raises no error.
        runStatement(deleteStatement, new long[]{id});
    }

    public void updatePosition(int id, int position) {
        // The arguments follow the placeholder order: position first, then id.
        runStatement(positionStatement, new long[]{position, id});
    }

    /**
     * Binds args to placeholders 1, 2 and so on, in order. The statement runs in its own
     * transaction: if executeUpdateDelete throws, setTransactionSuccessful is never reached and
     * endTransaction rolls the change back.
     */
    private void runStatement(SharedSQLiteStatement shared, long[] args) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = shared.acquire();
        for (int i = 0; i < args.length; i++) {
            statement.bindLong(i + 1, args[i]);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release sits in the finally block, so the shared statement is returned even after a
            // failure; otherwise the next acquire would have to compile a new one.
            shared.release(statement);
        }
    }

    /**
     * COUNT(*) always yields one row, 0 for an empty table; the 0 fallback covers only a cursor
     * with no row.
     */
    public int count() {
        Cursor cursor = database.query("SELECT COUNT(*) FROM `locations`", null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** Every row, the located city first, then by position. */
    public ArrayList<CityEntity> loadAll() {
        // current DESC puts the located city (1) first. position orders the rest, and id breaks
        // ties. For example, (id 3, pos 0), (id 5, current, pos 2), (id 2, pos 0) load as 5, 2, 3.
        Cursor cursor = database.query("SELECT * FROM `locations` ORDER BY `current` DESC, `position`, `id`", null);
        ArrayList<CityEntity> result = new ArrayList<CityEntity>();
        try {
            while (cursor.moveToNext()) {
                CityEntity entity = new CityEntity();
                // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a
                // column, rather than reading a wrong index.
                entity.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                entity.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                entity.locationKey = cursor.getString(cursor.getColumnIndexOrThrow("locationKey"));
                entity.folderName = cursor.getString(cursor.getColumnIndexOrThrow("folderName"));
                entity.country = cursor.getString(cursor.getColumnIndexOrThrow("country"));
                entity.countryCode = cursor.getString(cursor.getColumnIndexOrThrow("countryCode"));
                entity.region = cursor.getString(cursor.getColumnIndexOrThrow("region"));
                entity.district = cursor.getString(cursor.getColumnIndexOrThrow("district"));
                entity.province = cursor.getString(cursor.getColumnIndexOrThrow("province"));
                entity.latitude = cursor.getDouble(cursor.getColumnIndexOrThrow("latitude"));
                entity.longitude = cursor.getDouble(cursor.getColumnIndexOrThrow("longitude"));
                entity.timeZoneId = cursor.getString(cursor.getColumnIndexOrThrow("timeZoneId"));
                // Any nonzero value reads as true, matching the 1/0 that bind writes.
                entity.current = cursor.getInt(cursor.getColumnIndexOrThrow("current")) != 0;
                entity.position = cursor.getInt(cursor.getColumnIndexOrThrow("position"));
                result.add(entity);
            }
        } finally {
            cursor.close();
        }
        // With no rows the list is empty, never null.
        return result;
    }

    /** Insert-or-replace of one CityEntity row; bind is public so DatabaseWriteTask can run it. */
    public static final class InsertAdapter extends EntityInsertionAdapter<CityEntity> {
        public InsertAdapter(RoomDatabase database) {
            super(database);
        }

        /**
         * The column order here fixes the indexes used in bind.
         */
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `locations` (`id`,`name`,`locationKey`,`folderName`,`country`,"
                    + "`countryCode`,`region`,`district`,`province`,`latitude`,`longitude`,`timeZoneId`,`current`,"
                    + "`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, CityEntity value) {
            statement.bindLong(1, value.id);
            bindText(statement, 2, value.name);
            bindText(statement, 3, value.locationKey);
            bindText(statement, 4, value.folderName);
            bindText(statement, 5, value.country);
            bindText(statement, 6, value.countryCode);
            bindText(statement, 7, value.region);
            bindText(statement, 8, value.district);
            bindText(statement, 9, value.province);
            statement.bindDouble(10, value.latitude);
            statement.bindDouble(11, value.longitude);
            bindText(statement, 12, value.timeZoneId);
            statement.bindLong(13, value.current ? 1 : 0);
            statement.bindLong(14, value.position);
        }

        /**
         * Null text is bound as SQL NULL, since bindString does not accept null; toCity maps it
         * back to an empty string.
         */
        private static void bindText(SupportSQLiteStatement statement, int index, String text) {
            if (text == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, text);
            }
        }
    }
}
