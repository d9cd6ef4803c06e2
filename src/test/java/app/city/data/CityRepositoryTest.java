package app.city.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.weather.curve.ScreenTestSupport;
import model.CityInfo2;
import model.DailyForecast;
import model.DetailItem;
import model.HourlyForecast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import weather.fetch.StubServerBase;

import java.util.ArrayList;

/**
 * A city added through the repository is stored, comes back after a restart (a new database
 * instance over the same file), and its CityWeather fills from the provider JSON of the stand-in
 * server into the values the cards read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CityRepositoryTest extends StubServerBase {
    @Test
    public void addedCityIsStoredReloadedAndFilled() {
        assertEquals(0, LocationRepository.countLocations());

        ArrayList<CityInfo2> found = CityRepository.searchCities("Tokyo", "en", false);
        assertNotNull(found);
        assertFalse(found.isEmpty());
        CityWeather added = LocationRepository.submitLoad(found.get(0), null, false, false, 0, null).cityWeather();
        assertNotNull(added);
        assertEquals("Tokyo", added.city.name);
        assertEquals(1, LocationRepository.database.count());
        assertCardValues(added);

        // Restart, with nothing served.
        server.stop();
        ScreenTestSupport.restart();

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
