/*
 * Serialises file access across threads with one fair ReentrantLock per absolute path, kept in a
 * shared map. lock and unlock must be paired on the same thread, because ReentrantLock.unlock
 * throws IllegalMonitorStateException in a thread that does not hold it.
 */
package app.io;

import fenvaro.lib.weather.base.WeatherAppBase;

import app.city.data.AppHelper;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class FileLocks {
    public static final HashMap LOCKS = new HashMap();

    public static void lock(File file) {
        ReentrantLock reentrantLock;
        String absolutePath = file.getAbsolutePath();
        HashMap hashMap = LOCKS;
        synchronized (hashMap) {
            reentrantLock = (ReentrantLock) hashMap.get(absolutePath);
            if (reentrantLock == null) {
                // Fair, so waiting threads get the lock in arrival order; the entry stays in the
                // map for later calls.
                reentrantLock = new ReentrantLock(true);
                hashMap.put(absolutePath, reentrantLock);
            }
        }
        WeatherAppBase weatherAppBase = AppHelper.app;
        // Taken outside the map's monitor, so a blocked caller does not stall lookups for other
        // paths.
        reentrantLock.lock();
    }

    public static void unlock(File file) {
        ReentrantLock reentrantLock;
        String absolutePath = file.getAbsolutePath();
        HashMap hashMap = LOCKS;
        synchronized (hashMap) {
            reentrantLock = (ReentrantLock) hashMap.get(absolutePath);
        }
        // A path that was never locked has no entry, so unlock does nothing.
        if (reentrantLock != null) {
            WeatherAppBase weatherAppBase = AppHelper.app;
            reentrantLock.unlock();
        }
    }
}
