package adapter;

import android.util.SparseArray;

import app.settings.OnUnitSettingsChangeListener;
import bitmaps.BitmapCache;

/**
 * Unit-settings listener of WeatherActivityBase: drawings cached with the old units are dropped.
 */
public final class WeatherEventListener implements OnUnitSettingsChangeListener {
    @Override
    public void onUnitSettingsChange() {
        SparseArray bitmaps = BitmapCache.bitmaps;
        synchronized (bitmaps) {
            bitmaps.clear();
        }
    }
}
