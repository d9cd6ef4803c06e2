/*
 * Process-wide static holder for the app object, preferences, session, a shared executor set and
 * an HTTP client, plus helpers that read them. getPreferences lets background threads block on the
 * class monitor until the preferences field is filled. Main-thread callers of getPreferences get
 * whatever value is there at once. checkNetwork and checkLatency both end by calling
 * ensureInitialized.
 */
package app.city.data;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;

import fenvaro.lib.weather.base.WeatherAppBase;
import okhttp3.OkHttpClient;
import session.AppSession;
import threading.AppExecutors;

public abstract class AppHelper {
    public static SharedPreferences preferences;
    public static WeatherAppBase app;
    public static AppSession session;
    /**
     * Final and created at class load, so LocationRepository can submit load and refresh tasks
     * without any setup call.
     */
    public static final AppExecutors executors = new AppExecutors();
    public static OkHttpClient weatherService = new OkHttpClient();

    /** How many cities are saved (TaskRunnable kind 18 publishes shortcuts only when there is one). */
    public static int cityCount() {
        // When the in-memory list is empty, the count falls back to filled slots plus stored rows.
        return LocationRepository.countLocations();
    }

    public static void checkNetwork(boolean is) {
        if (!is) {
            // The active network is queried only when the flag is false; ensureInitialized runs in
            // both cases.
            Object systemService = app.getSystemService("connectivity");
            if (systemService != null) {
                ConnectivityManager manager = (ConnectivityManager) systemService;
                Network network = manager.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
                    if (capabilities != null) {
                        capabilities.hasCapability(12);
                    }
                }
            }
        }
        ensureInitialized();
    }

    public static void checkLatency(long startTime) {
        long delay = System.currentTimeMillis() - startTime;
        if (delay >= 2500L && delay >= 5000L) {
            int comparison = Long.compare(delay, 10000L);
        }
        ensureInitialized();
    }

    public static void ensureInitialized() {
        if (session != null) {
            String playStoreUrl = WeatherAppBase.playStoreUrlPrefix;
        }
    }

    public static SharedPreferences getPreferences() {
        // The class object is the monitor waited on below, so code that sets preferences has to
        // notify on AppHelper.class to wake waiting threads.
        Class<AppHelper> lock = AppHelper.class;
        if (preferences == null) {
            Looper mainLooper = Looper.getMainLooper();
            Looper currentLooper = Looper.myLooper();
            boolean isMainLooper = mainLooper == currentLooper;
            // The main thread never blocks here, so it can receive null if preferences has not
            // been set yet.
            if (isMainLooper) {
                return preferences;
            }

            // Off the main thread, wait on the class monitor until the preferences are set
            synchronized (lock) {
                // Rechecked under the lock so a value set just before the block skips the wait;
                // wait(0) has no timeout.
                if (preferences == null) {
                    try {
                        lock.wait(0L);
                    } catch (InterruptedException interruptedException) {
                        // An interrupt ends the wait, and the field is returned as it stands,
                        // possibly still null.
                        ;
                    }
                }
            }
        }
        return preferences;
    }
}
