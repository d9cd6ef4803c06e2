package weather.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import app.city.data.CityRepository;
import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.paths.ViewFinder;
import model.CityInfo2;
import model.HourlyForecast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A saved city's forecast through the app's own load path (LocationRepository, the "datasource"
 * preference, CityWeather.update) against the stand-in server: each source, the file cache, and
 * the fallbacks when a source fails or its files are stale.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WeatherLoadTest extends StubServerBase {
    /** Per data source (index 1..4): the forecast paths it asks, its cache folder, its days. */
    static final String[][] PATHS = {null, {"/accuweather/daily", "/accuweather/hourly"}, {"/worldweatheronline/aio"},
            {"/weatherbit/daily", "/v2.0/forecast/hourly"}, {"/openweather/daily", "/openweather/hourly"}};
    static final String[] FOLDERS = {null, "AccuWeather", "WorldWeatherOnline", "WeatherBit", "OpenWeather"};
    static final int[] DAYS = {0, 10, 14, 16, 8};

    /** The city's CityWeather after the data source is switched (the switch reloads the list). */
    static CityWeather switchTo(int source, CityWeather city) {
        LocationRepository.setDataSource(source);
        CityWeather reloaded = LocationRepository.findLocationById(city.city.id);
        assertNotNull(reloaded);
        assertEquals(source, reloaded.source.dataSource);
        return reloaded;
    }

    /** The forecast came from the source's own paths (no other source asked) into the CityWeather. */
    void assertLoadedFrom(int source, CityWeather weather) {
        for (String path : PATHS[source]) {
            assertFalse(source + " asked " + path + ": " + server.requests(), host.requestsTo(path).isEmpty());
        }
        for (int other = 1; other <= 4; other++) {
            if (other != source) {
                assertEquals("source " + source + " asked source " + other, List.of(), host.requestsTo(PATHS[other]));
            }
        }
        assertEquals("days of source " + source, DAYS[source], weather.getDailyList().size());
        assertTrue(weather.getHourlyList().size() >= 24);
        HourlyForecast now = weather.dataSet.getCurrentHour();
        assertNotNull(now);
        assertTrue(now.temperature > -60 && now.temperature < 60);
        long fetched = lastHour(weather).fetchTime;
        assertTrue(System.currentTimeMillis() - fetched < 60000L);
        assertTrue(new File(ViewFinder.cityDir(weather.city.folderName, FOLDERS[source])).list().length > 0);
    }

    static HourlyForecast lastHour(CityWeather weather) {
        ArrayList<HourlyForecast> hours = weather.getHourlyList();
        return hours.get(hours.size() - 1);
    }

    /** Makes every cache file of the folder look downloaded `hours` ago. */
    static long age(CityWeather weather, String folder, int hours) {
        long then = System.currentTimeMillis() - hours * 3600000L;
        for (File file : new File(ViewFinder.cityDir(weather.city.folderName, folder)).listFiles()) {
            assertTrue(file.setLastModified(then));
        }
        return new File(ViewFinder.cityDir(weather.city.folderName, folder)).listFiles()[0].lastModified();
    }

    @Test
    public void eachDataSourceLoadsTheCityWeather() {
        CityWeather tokyo = addCity("Tokyo"); // default source 2
        assertEquals(2, tokyo.source.dataSource);
        assertLoadedFrom(2, tokyo);
        for (int source : new int[] {1, 3, 4}) {
            CityWeather weather = switchTo(source, tokyo);
            assertNotSame(tokyo, weather);
            server.clearRequests();
            weather.update(CityWeather.FLAG_FORECAST);
            assertLoadedFrom(source, weather);
        }
    }

    @Test
    public void secondLoadWithinTheCacheTimeMakesNoRequest() {
        CityWeather osaka = addCity("Osaka");
        for (int source = 1; source <= 4; source++) {
            CityWeather weather = switchTo(source, osaka);
            weather.update(CityWeather.FLAG_FORECAST);
            server.clearRequests();
            weather.update(CityWeather.FLAG_FORECAST);
            assertEquals("source " + source, List.of(), server.requests());

            // After a restart the city reads its files: filled at once, still no request
            LocationRepository.reloadLocations(true);
            CityWeather reloaded = LocationRepository.findLocationById(osaka.city.id);
            assertEquals(DAYS[source], reloaded.getDailyList().size());
            reloaded.update(CityWeather.FLAG_FORECAST);
            assertEquals("source " + source + " after reload", List.of(), server.requests());

            // Past the cache time the same load asks again
            age(reloaded, FOLDERS[source], 7);
            reloaded.update(CityWeather.FLAG_FORECAST);
            assertFalse(host.requestsTo(PATHS[source]).isEmpty());
        }
    }

    @Test
    public void failedOrStaleFetchFallsBack() {
        LocationRepository.setDataSource(1);
        CityWeather tokyo = addCity("Tokyo");
        assertLoadedFrom(1, tokyo);

        // Stale files and nothing answers: every other source is tried, the stale lists stay
        long aged = age(tokyo, "AccuWeather", 7);
        server.setFailing(true);
        server.clearRequests();
        tokyo.update(CityWeather.FLAG_FORECAST);
        for (String path : new String[] {"/accuweather/daily", "/worldweatheronline/", "/weatherbit/", "/openweather/"}) {
            assertFalse(path, host.requestsTo(path).isEmpty());
        }
        assertEquals(10, tokyo.getDailyList().size());
        assertEquals(aged, lastHour(tokyo).fetchTime);

        // Back up: the stale files are refreshed from AccuWeather itself
        server.setFailing(false);
        server.clearRequests();
        tokyo.update(CityWeather.FLAG_FORECAST);
        assertLoadedFrom(1, tokyo);

        // A place no lookup could name gets a placeholder key: AccuWeather can't serve it, so its
        // forecast falls back to World Weather Online
        server.setFailing(true);
        CityInfo2 nowhere = CityRepository.nearestCity(35.2, 136.9);
        assertTrue(nowhere.key, nowhere.key.startsWith("FAKE-"));
        server.setFailing(false);
        server.clearRequests();
        CityWeather placeholder = addCity(nowhere);
        assertEquals(List.of(), host.requestsTo(PATHS[1]));
        assertFalse(host.requestsTo(PATHS[2]).isEmpty());
        assertEquals(DAYS[2], placeholder.getDailyList().size());
    }
}
