package weather.fetch;

import android.content.Context;

import app.city.data.AppInitializer;
import app.city.data.CityTask;
import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import fenvaro.app.weather.weather_26.App;
import model.CityInfo2;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;
import uicomponent.UiComponentSettings;
import weather.channel.StartApp;

import java.util.ArrayList;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * Starts the stand-in server, points the app's hosts at it (weather.host) and sets up the data
 * layer the way the app does at start (AppInitializer: settings file, saved cities).
 */
public abstract class StubServerBase {
    /** The app object AppHelper hands out, on the test's application context. */
    static final class TestApp extends App {
        TestApp(Context base) {
            attachBaseContext(base);
        }
    }

    @Rule
    public final StartApp.HostServer host = new StartApp.HostServer();
    protected final StubServer server = host.server;
    protected App app;

    @Before
    public void startServer() throws Exception {
        app = new TestApp(RuntimeEnvironment.getApplication());
        UiComponentSettings.app = app; // as the app's start sets it: the language sent follows this app
        AppInitializer.initialized = false;
        AppInitializer.initialize(app);
        LocationRepository.awaitLoad();
    }

    @After
    public void stopServer() {
        System.clearProperty("weather.ktid");
        if (LocationRepository.database != null) {
            LocationRepository.database.db.close();
        }
        LocationRepository.locations.clear();
        UiComponentSettings.app = null;
    }

    /** Searches as the search screen does and adds the first city found as a chosen city. */
    CityWeather addCity(String query) {
        @SuppressWarnings("unchecked")
        ArrayList<CityInfo2> found = (ArrayList<CityInfo2>) new CityTask(query, 0).call();
        assertNotNull(found);
        assertFalse(found.isEmpty());
        return addCity(found.get(0));
    }

    CityWeather addCity(CityInfo2 city) {
        CityWeather weather = LocationRepository.submitLoad(city, null, false, false, 0, null).cityWeather();
        assertNotNull(weather);
        return weather;
    }
}
