package app.city.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import fenvaro.app.weather.weather_26.App;
import model.CityInfo2;
import model.DailyForecast;
import model.DetailItem;
import model.HourlyForecast;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import storage.CityStore;
import weather.channel.StartApp;

import java.util.ArrayList;

/**
 * A city added through the repository is stored, comes back after a restart (a new database
 * instance over the same file), and its CityWeather fills from the provider JSON of the stand-in
 * server into the values the cards read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CityRepositoryTest {
    /** The app object AppHelper hands out, on the test's application context. */
    static final class TestApp extends App {
        TestApp(Context base) {
            attachBaseContext(base);
        }
    }

    @Rule
    public final StartApp.HostServer host = new StartApp.HostServer();

    @After
    public void tearDown() {
        if (LocationRepository.database != null) {
            LocationRepository.database.db.close();
        }
    }

    @Test
    public void addedCityIsStoredReloadedAndFilled() {
        TestApp app = new TestApp(RuntimeEnvironment.getApplication());
        AppInitializer.initialized = false;
        AppInitializer.initialize(app); // AppHelper.app / preferences, LocationRepository.init()
        LocationRepository.awaitLoad();
        assertEquals(0, LocationRepository.countLocations());

        ArrayList<CityInfo2> found = CityRepository.searchCities("Tokyo", "en", false);
        assertNotNull(found);
        assertFalse(found.isEmpty());
        CityWeather added = LocationRepository.submitLoad(found.get(0), null, false, false, 0, null).cityWeather();
        assertNotNull(added);
        assertEquals("Tokyo", added.city.name);
        assertEquals(1, LocationRepository.database.count());
        assertCardValues(added);

        // Restart: the in-memory list is gone, a new store opens the same file, nothing is served.
        host.server.stop();
        LocationRepository.locations.clear();
        LocationRepository.database.db.close();
        LocationRepository.database = new CityStore(app, 29);
        LocationRepository.reloadLocations(true);

        assertEquals(1, LocationRepository.countLocations());
        CityWeather reloaded = LocationRepository.findLocationById(added.city.id);
        assertNotNull(reloaded);
        assertEquals("Tokyo", reloaded.city.name);
        assertEquals(added.city.locationKey, reloaded.city.locationKey);
        assertEquals(added.city.latitude, reloaded.city.latitude, 1e-6);
        assertEquals(added.city.timeZone.getID(), reloaded.city.timeZone.getID());
        assertCardValues(reloaded); // from the cached provider JSON
    }

    /** What the current-conditions, hourly and daily cards read. */
    private static void assertCardValues(CityWeather weather) {
        HourlyForecast now = weather.dataSet.getCurrentHour();
        assertNotNull(now);
        assertTrue(now.temperature > -60 && now.temperature < 60);
        assertFalse(now.description.isEmpty());
        assertTrue(now.iconRes != 0);
        assertNotNull(now.getDetail(DetailItem.WIND_SPEED));
        assertEquals(12, weather.dataSet.getHourlyForecasts(12).size());

        DailyForecast today = weather.dataSet.getToday();
        assertNotNull(today);
        assertTrue(today.high >= today.low);
        assertTrue(today.sunrise < today.sunset);
        ArrayList<DailyForecast> days = weather.dataSet.getDailyForecasts(5);
        assertEquals(5, days.size());
        assertTrue(days.get(1).time > today.time);
    }
}
