package tracker

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * The parts of Room's InvalidationTracker that TaskRunnable kind 5 reads (kind 5 is a copy of the
 * tracker's refresh runnable). Room keeps them internal and runs its own refresh
 * (InvalidationTracker.refreshVersionsAsync/Sync), so nothing in this app implements this; it only
 * names what kind 5 reads.
 */
interface InvalidationTrackerShape {
    /** The database (its close lock, open helper and query). */
    val store: Store

    /** Set when a refresh is asked for; the refresh clears it. */
    val flag: AtomicBoolean

    /** The observers, each told the ids of the tables that changed. */
    val listeners: MutableMap<Any, Listener>

    /** Resets the invalidated marks of the modification log. */
    val cleanupStatement: SupportSQLiteStatement?

    /** True once the tracker's triggers are set up. */
    fun isPending(): Boolean

    interface Store {
        val readWriteLock: ReentrantReadWriteLock
        fun openHelper(): OpenHelper
        fun query(query: SupportSQLiteQuery): Cursor
    }

    interface OpenHelper {
        fun writableDatabase(): SupportSQLiteDatabase
    }

    interface Listener {
        fun onChanged(tableIds: Set<Int>?)
    }
}
