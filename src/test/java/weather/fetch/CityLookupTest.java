/*
 * Checks the app's city lookups and the two JMA feed loaders against the server that the
 * StubServerBase rule starts, with the data layer set up before each test. Searches go through
 * CityTask and CityRepository and are checked field by field. A failing server and a signing id
 * the server does not share are each set just before the call they affect. The feed test resets
 * the process-wide loader state, starts both loads, then polls each LiveData with await until it
 * holds items, and checks request counts and times against the current clock.
 */
package weather.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.city.data.CityRepository;
import app.city.data.CityTask;
import jma.ui.EarthquakeFeedLoader;
import jma.ui.PressListLoader;
import model.CityInfo2;
import model.EarthquakeItem;
import model.WeatherReport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The lookups that share the weather hosts, against the stand-in server: city search,
 * coordinates to city, a search the server refuses (bad signature), and the two JMA feeds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CityLookupTest extends StubServerBase {

    @Test
    @SuppressWarnings("unchecked")
    public void searchAndCoordinatesFindServerCities() {
        // CityTask.call returns an untyped result, so it is cast here; the server knows one city
        // for this query, so exactly one match is expected.
        ArrayList<CityInfo2> found = (ArrayList<CityInfo2>) new CityTask("new york", 0).call();
        assertEquals(1, found.size());
        assertEquals("New York", found.get(0).name);
        assertEquals("100009", found.get(0).key);
        assertEquals("America/New_York", found.get(0).timeZoneId);
        assertEquals(40.7128, found.get(0).latitude, 1e-4);

        CityInfo2 paris = CityRepository.nearestCity(48.87, 2.33); // keyword lookup of "lat,lon"
        assertEquals("Paris", paris.name);
        assertEquals("Europe/Paris", paris.timeZoneId);
        // The nearest-city lookup must have reached the search endpoint; an empty request list
        // there would mean the city came from somewhere else.
        assertFalse(host.requestsTo("/premium/v1/search.ashx").isEmpty());
        CityInfo2 sydney = CityRepository.latLonCity(-33.9, 151.1, false); // the proxy's lookup
        assertEquals("Sydney", sydney.name);
        // The latitude is the city's own, as the server gives it, not the -33.9 that was asked,
        // within 0.001.
        assertEquals(-33.869, sydney.latitude, 1e-3);

        // Nothing answers: a placeholder at the coordinates, in the device's zone
        server.setFailing(true);
        // With the server failing, the lookup still returns a city rather than null; its key is
        // built from the coordinates written with seven decimals, so 10.5 becomes 10.5000000.
        CityInfo2 none = CityRepository.nearestCity(10.5, -20.25);
        assertEquals("FAKE-10.5000000,-20.2500000", none.key);
        assertEquals(-20.25, none.longitude, 0);
    }

    @Test
    public void searchSignedWithAnotherIdFindsNothing() {
        // Signed with an id the server doesn't share: the server refuses it and the search finds nothing
        System.setProperty("weather.ktid", "another-id");
        // A refused search yields null, not an empty list; the property is cleared again by
        // stopServer after each test.
        assertNull(CityRepository.searchCities("Tokyo", "en", false));
    }

    /**
     * Polls up to 500 times, idling the main looper each time so posted values are delivered, then
     * sleeping 20 ms, which is about 10 s at most before failing. An empty list counts as not
     * loaded yet, so the empty lists seeded in the feed test keep it waiting until a load replaces
     * them.
     */
    static ArrayList<?> await(LiveData<?> data) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ArrayList<?> items = (ArrayList<?>) data.getValue();
            if (items != null && !items.isEmpty()) {
                return items;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no items");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void jmaFeedsComeFromTheServer() throws Exception {
        // The loaders are process-wide: start both as never fetched (another test may have used them)
        PressListLoader.INSTANCE.lastFetchTime = 0L;
        PressListLoader.INSTANCE.pressList.setValue(new ArrayList<>());
        EarthquakeFeedLoader.INSTANCE.lastFetchTime = 0L;
        EarthquakeFeedLoader.INSTANCE.feed.setValue(new ArrayList<>());
        PressListLoader.INSTANCE.load();
        EarthquakeFeedLoader.INSTANCE.load();
        ArrayList<WeatherReport> reports = (ArrayList<WeatherReport>) await(PressListLoader.INSTANCE.pressList);
        ArrayList<EarthquakeItem> quakes = (ArrayList<EarthquakeItem>) await(EarthquakeFeedLoader.INSTANCE.feed);
        // Exactly one request per feed: each loader fetched once, starting from the zeroed fetch
        // time.
        assertEquals(1, host.requestsTo("/jma/press_list.js").size());
        assertEquals(1, host.requestsTo("/developer/xml/feed/eqvol.xml").size());

        long now = System.currentTimeMillis();
        assertEquals(20, reports.size());
        WeatherReport newest = reports.get(0);
        assertFalse(newest.title.isEmpty());
        assertTrue(newest.url.startsWith(server.baseUrl() + "/jma/press/"));
        // The newest press report is at most five hours old, and the next one must be exactly five
        // hours older.
        assertTrue(newest.publishTime <= now && newest.publishTime > now - 5 * 3600000L);
        assertEquals(newest.publishTime - 5 * 3600000L, reports.get(1).publishTime);

        assertEquals(20, quakes.size());
        EarthquakeItem quake = quakes.get(0);
        assertFalse(quake.title.isEmpty());
        assertFalse(quake.summary.isEmpty());
        assertTrue(quake.url.startsWith(server.baseUrl() + "/developer/xml/data/"));
        // The newest quake is at most six hours old; only the first item's time is checked.
        assertTrue(quake.time <= now && quake.time > now - 6 * 3600000L);
    }
}
