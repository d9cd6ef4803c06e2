package adapter;

import android.util.SparseArray;

import bitmaps.BitmapCache;

/**
 * Push/notification settings listener of WeatherActivityBase (ActivityRegistry.configListeners):
 * cached drawings of the notification style are dropped after a change.
 */
public final class ConfigListener implements Runnable {
    @Override
    public void run() {
        SparseArray bitmaps = BitmapCache.bitmaps;
        synchronized (bitmaps) {
            bitmaps.clear();
        }
    }
}
