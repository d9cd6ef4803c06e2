/*
 * Holds the app's twelve shared PageType instances, each with its own code from 0 to 11, and fans
 * an update out to every registered page listener. dispatchUpdate walks WeatherAppState.listeners,
 * the same set WeatherAppState exposes as pageListeners. It calls update on each helper still
 * reachable and hands each cleared listener to the main thread.
 */
package app.weather.view;

import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;
import java.util.WeakHashMap;

import app.task.runner.TaskRunnable;
import pagebase.BaseSceneHelper;
import pagebase.WeakPageListener;

public abstract class PageTypes {
    public static final PageType jmaTyphoonMapCard;
    public static final PageType earthquakeMapCard;
    public static final PageType earthquakeMapPage;
    public static final PageType radarCard;
    public static final PageType weatherAlertEarthquakePage;
    public static final PageType jmaVolcanoEarthquakeCard;
    public static final PageType jmaVolcanoEarthquakePage;
    public static final PageType jmaReportCard;
    public static final PageType jmaReportPage;
    public static final PageType airQualityCard;
    public static final PageType airQualityPage;
    public static final PageType lifeIndexPage;

    static {
        // Codes do not follow the field names: airQualityPage carries 6, which PageType.n turns
        // into a JmaReportView, and lifeIndexPage carries 10, which builds a SceneHelper without a
        // lifecycle.
        airQualityPage = new PageType("AirQualityIndexPage", 6);
        airQualityCard = new PageType("AirQualityIndexCard", 9);
        lifeIndexPage = new PageType("LifeIndexPage", 10);
        new WeakHashMap();
        weatherAlertEarthquakePage = new PageType("WeatherAlertEarthquakePage", 11);
        new WeakHashMap();
        new WeakHashMap();
        new WeakHashMap();
        new WeakHashMap();
        new WeakHashMap();
        new WeakHashMap();
        radarCard = new PageType("RadarCard", 0);
        new WeakHashMap();
        earthquakeMapCard = new PageType("EarthquakeMapCard", 1);
        earthquakeMapPage = new PageType("EarthquakeMapPage", 2);
        new WeakHashMap();
        jmaVolcanoEarthquakeCard = new PageType("JmaVolcanoEarthquakeCard", 3);
        jmaVolcanoEarthquakePage = new PageType("JmaVolcanoEarthquakePage", 4);
        jmaTyphoonMapCard = new PageType("JmaTyphoonMapCard", 5);
        jmaReportCard = new PageType("JmaReportCard", 7);
        jmaReportPage = new PageType("JmaReportPage", 8);
        new WeakHashMap();
    }

    /**
     * first, second and flag are passed unchanged to each live helper's update; a listener whose
     * reference has been cleared gets no update.
     */
    public static void dispatchUpdate(int first, int second, boolean flag) {
        // The iterator runs over the set itself, so listeners are visited in HashSet order, which
        // is not registration order.
        Iterator it = WeatherAppState.listeners.iterator();
        while (it.hasNext()) {
            WeakPageListener weakPageListener = (WeakPageListener) it.next();
            BaseSceneHelper sceneHelper = (BaseSceneHelper) weakPageListener.reference.get();
            if (sceneHelper != null) {
                sceneHelper.update(first, second, flag);
            } else {
                // The referenced view is gone; let the main thread handle the stale listener.
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(weakPageListener, 22));
            }
        }
    }
}
