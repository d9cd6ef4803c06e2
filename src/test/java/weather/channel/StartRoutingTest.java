/*
 * Runs one long routing scenario against MainActivity after saving Tokyo. For each launchTo key it
 * first builds a fresh activity and checks the class of the top fragment. It then reuses one
 * running controller, passing it the same keys, the shortcut intents and two cityId intents
 * through newIntent. awaitTop polls every 500 ms up to its limit and returns whatever is on top,
 * so a timeout shows up as a class mismatch in the assertion. The map's insertion order sets the
 * order of both passes; current and main both expect MainFragment.
 */
package weather.channel;

import static app.weather.curve.ScreenTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static weather.channel.StartApp.awaitTop;
import static weather.channel.StartApp.launcher;
import static weather.channel.StartApp.top;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import alert.AlertFragment;
import animation.AnimationBase;
import app.city.data.CityRepository;
import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.raldatra.CityManagementFragment;
import app.weather.curve.DailyDetailsFragment;
import app.weather.curve.HourlyDetailsFragment;
import app.weather.curve.ScreenTestSupport;
import app.weather.adapter.WeatherMainFragment;
import app.weather.main.MainFragment;
import fenvaro.app.weather.weather_26.MainActivity;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import model.CityInfo2;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import settings.SettingsFragment;
import settings.WidgetFragment;

/**
 * The routing: each launchTo value opens its screen on a cold start and through onNewIntent, the
 * launcher shortcuts route and are published on stop, back leaves a detail screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class StartRoutingTest {
    @Rule
    public final StartApp.HostServer host = new StartApp.HostServer();

    @Test
    public void launchToOpensItsScreenShortcutsRouteAndBackReturnsToMain() throws Exception {
        // A city saved as the search screen saves one; terms agreed and the guide seen.
        AnimationBase.getPreferences().edit().putBoolean("privacy.agreed?", true).putBoolean("showGuide", true).commit();
        // The repository must have finished loading before addCity adds the city.
        LocationRepository.awaitLoad();
        assertNotNull(ScreenTestSupport.addCity("Tokyo"));

        // A LinkedHashMap keeps the keys in insertion order for both loops.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("hourly", HourlyDetailsFragment.class);
        screens.put("daily", DailyDetailsFragment.class);
        screens.put("alert", AlertFragment.class);
        screens.put("management", CityManagementFragment.class);
        screens.put("settings", SettingsFragment.class);
        screens.put("widgets", WidgetFragment.class);
        screens.put("current", MainFragment.class);
        screens.put("main", MainFragment.class);
        // Cold starts, as from a notification or a shortcut.
        for (Map.Entry<String, Class<?>> e : screens.entrySet()) {
            System.out.println("[routing] cold start, launchTo=" + e.getKey());
            // Each cold start is its own activity, built from the launcher intent plus launchTo.
            ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                    launcher().putExtra("launchTo", e.getKey())).setup();
            // Cold starts get a 20 s polling limit; intents to the running activity get 5 s.
            assertEquals("cold " + e.getKey(), e.getValue(), awaitTop(c.get(), e.getValue(), 20000).getClass());
            // Tears down each cold-start activity before the next one is built.
            c.pause().stop().destroy();
        }
        // The running activity gets each one through onNewIntent.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, launcher()).setup();
        // A plain launcher start must land on the main screen before any new intents arrive.
        assertEquals(MainFragment.class, awaitTop(c.get(), MainFragment.class, 20000).getClass());
        for (Map.Entry<String, Class<?>> e : screens.entrySet()) {
            // An explicit intent with only launchTo, without the launcher action, as a
            // notification would send.
            c.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("launchTo", e.getKey()));
            assertEquals("new intent " + e.getKey(), e.getValue(), awaitTop(c.get(), e.getValue(), 5000).getClass());
        }
        // The launcher shortcuts (hourly, daily, widgets: the activity drops "today").
        List<ShortcutInfo> shortcuts = c.get().createShortcuts();
        // Each shortcut's launchTo is looked up in the map to find the screen it must open.
        assertEquals(3, shortcuts.size());
        for (ShortcutInfo shortcut : shortcuts) {
            c.newIntent(shortcut.getIntent());
            Class<?> screen = screens.get(shortcut.getIntent().getStringExtra("launchTo"));
            assertEquals(shortcut.getId(), screen, awaitTop(c.get(), screen, 5000).getClass());
        }
        // A second city; cityId picks the city of the screen (a notification's city).
        CityWeather london = LocationRepository.submitLoad((CityInfo2) CityRepository.searchCities("London", "en", false).get(0),
                null, false, false, 1, null).cityWeather();
        // Lets the app's work posted for the new city run before its id is used in intents.
        settle(1000);
        c.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("launchTo", "main").putExtra("cityId", london.city.id));
        // The main screen is fetched by its tag. Its pager's current page must then be the city
        // named by cityId.
        WeatherMainFragment mainScreen = (WeatherMainFragment) c.get().getSupportFragmentManager().findFragmentByTag("main");
        assertEquals(MainFragment.class, awaitTop(c.get(), MainFragment.class, 5000).getClass());
        assertEquals("London", mainScreen.pagerAdapter.getCityWeather(mainScreen.viewPager.getCurrentItem()).city.name);
        c.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("launchTo", "hourly").putExtra("cityId", london.city.id));
        assertEquals(HourlyDetailsFragment.class, awaitTop(c.get(), HourlyDetailsFragment.class, 5000).getClass());
        // The detail screen gets cityId as a fragment argument, so it shows London rather than
        // Tokyo.
        assertEquals(london.city.id, top(c.get()).getArguments().getInt("cityId"));
        // Back from a detail screen returns to the main screen (back there: RateDialogTest).
        c.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("launchTo", "daily"));
        settle(1500);
        // Back from the daily screen must reveal the main screen, not close the activity.
        c.get().onBackPressed();
        settle(1500);
        assertTrue(top(c.get()) instanceof MainFragment);
        // Once stopped, the launcher shortcuts are published (off the main thread).
        c.pause().stop();
        ShortcutManager launcherShortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        // Publishing happens off the main thread, so this polls up to 50 times at 100 ms until the
        // list is not empty.
        for (int t = 0; t < 50 && launcherShortcuts.getDynamicShortcuts().isEmpty(); t++) settle(100);
        // The same three shortcuts that createShortcuts returned are published.
        assertEquals(3, launcherShortcuts.getDynamicShortcuts().size());
    }
}
