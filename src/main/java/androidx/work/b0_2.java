package androidx.work;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import adapter.TopCityCallback;
import app.city.data.CityTask;
import app.city.data.CityWeather;
import app.city.data.TopCityLoader;
import app.weather.adapter.CityLookupHost;
import app.weather.adapter.CityLookupTask;

/**
 * The app's own Runnable filed under a library package (not a WorkManager class): one class,
 * several jobs chosen by kind. 3 and 4 hand TopCityLoader's popular-city table or region tree to
 * its weakly held TopCityCallback; 19 hands CityLookupTask's loaded city to its CityLookupHost;
 * 6 searches cities for a query off the main thread (flag true filters the bundled top-city list
 * instead of asking the server) and hands the list, or null, to the weakly held TopCityCallback
 * on the main thread.
 */
public final class b0_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;
    public final boolean flag;

    public b0_2(int kind, Object target, Object value) {
        this(target, kind, value, false);
    }

    public b0_2(Object target, int kind, Object value, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
            case 4: {
                // The screen may be gone by the time the table is ready; then nobody is told.
                Object listener = ((TopCityLoader) target).reference.get();
                if (listener != null) {
                    ((TopCityCallback) listener).onLoaded(value);
                }
                break;
            }
            case 6: {
                Object cities = new CityTask(target, flag ? 1 : 0).call();
                new Handler(Looper.getMainLooper()).post(new b0_2(7, cities, value));
                break;
            }
            case 7: {
                // The search result of kind 6, now on the main thread.
                Object listener = ((WeakReference) value).get();
                if (listener != null) {
                    ((TopCityCallback) listener).onLoaded(target);
                }
                break;
            }
            case 19: {
                CityLookupHost host = ((CityLookupTask) target).ownerRef.get();
                if (host != null) {
                    host.onCityFound((CityWeather) value);
                }
                break;
            }
            default:
                break;
        }
    }
}
