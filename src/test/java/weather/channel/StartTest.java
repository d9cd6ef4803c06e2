package weather.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import alert.AlertFragment;
import animation.AnimationBase;
import app.city.data.CityRepository;
import app.city.data.LocationRepository;
import app.raldatra.CityManagementFragment;
import app.weather.curve.DailyDetailsFragment;
import app.weather.curve.HourlyDetailsFragment;
import app.weather.fragment.BaseWeatherFragment;
import app.weather.main.MainFragment;
import fenvaro.app.weather.weather_26.LaunchActivity;
import fenvaro.app.weather.weather_26.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import model.CityInfo2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import settings.SettingsFragment;
import settings.WidgetFragment;
import stubserver.StubServer;

/**
 * The start and the navigation, against the stand-in server: a first start from the launcher
 * (terms, splash, guide, location wizard, main screen with the located city's weather), and with
 * a saved city each launchTo value (cold start and onNewIntent), the launcher shortcuts, and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class StartTest {
    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start(0);
        System.setProperty("weather.host", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("weather.host");
    }

    @Test
    public void firstStartGoesThroughTermsSplashAndWizardToTheCitysWeather() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.68);
        fix.setLongitude(139.76);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        // Not agreed yet: the terms screen comes first and MainActivity closes.
        Activity first = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());
        Activity terms = Robolectric.buildActivity(LaunchActivity.class, next).setup().get();
        settle(1000);
        terms.findViewById(res.R.id.start_button).performClick();
        settle(2000);
        next = shadowOf(terms).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull("splash first", main.getSupportFragmentManager().findFragmentByTag("splash"));
        // The guide's Next/Start, then the wizard locates by itself (permission given).
        for (int i = 0; i < 15 && !(top(main) instanceof MainFragment); i++) {
            settle(2000);
            View button = find(main.getWindow().getDecorView(), "next", "start");
            if (button != null) button.performClick();
        }
        settle(2000);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("splash"));
        assertTrue(top(main) instanceof MainFragment);
        assertEquals(1, LocationRepository.countLocations());
        String texts = texts(top(main).getView());
        assertTrue(texts, texts.contains("Tokyo"));
        assertTrue(texts, texts.matches("(?s).*\\d°.*"));
    }

    @Test
    public void launchToOpensItsScreenAndBackAsksBeforeExit() throws Exception {
        // A city saved as the search screen saves one; terms agreed and the guide seen.
        AnimationBase.getPreferences().edit().putBoolean("privacy.agreed?", true).putBoolean("showGuide", true).commit();
        LocationRepository.awaitLoad();
        ArrayList<?> found = CityRepository.searchCities("Tokyo", "en", false);
        assertNotNull(LocationRepository.submitLoad((CityInfo2) found.get(0), null, false, false, 0, null).cityWeather());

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
            ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                    launcher().putExtra("launchTo", e.getKey())).setup();
            settle(3000);
            assertEquals("cold " + e.getKey(), e.getValue(), top(c.get()).getClass());
            c.pause().stop().destroy();
        }
        // The running activity gets each one through onNewIntent.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, launcher()).setup();
        settle(3000);
        assertTrue(top(c.get()) instanceof MainFragment);
        for (Map.Entry<String, Class<?>> e : screens.entrySet()) {
            c.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("launchTo", e.getKey()));
            settle(1500);
            assertEquals("new intent " + e.getKey(), e.getValue(), top(c.get()).getClass());
        }
        // The launcher shortcuts (hourly, daily, widgets: the activity drops "today").
        List<ShortcutInfo> shortcuts = c.get().createShortcuts();
        assertEquals(3, shortcuts.size());
        for (ShortcutInfo shortcut : shortcuts) {
            c.newIntent(shortcut.getIntent());
            settle(1500);
            assertEquals(shortcut.getId(), screens.get(shortcut.getIntent().getStringExtra("launchTo")), top(c.get()).getClass());
        }
        // Back from a detail screen returns to the main screen; back there asks before leaving.
        c.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("launchTo", "daily"));
        settle(1500);
        c.get().onBackPressed();
        settle(1500);
        assertTrue(top(c.get()) instanceof MainFragment);
        com.bumptech.glide.c_2.t = true; // the rate dialog was offered already in this process
        c.get().onBackPressed();
        settle(500);
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertTrue(!c.get().isFinishing());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(500);
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void backWithoutACityAsksBeforeExit() throws Exception {
        AnimationBase.getPreferences().edit().putBoolean("privacy.agreed?", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        settle(10000); // the splash's full time, then the guide
        assertEquals(pager.PagerHolder.class, top(main).getClass());
        main.onBackPressed();
        settle(500);
        // The message dialog is a popup window over the activity.
        StringBuilder popups = new StringBuilder();
        ShadowWindowManagerImpl windows = Shadow.extract(main.getWindowManager());
        for (View v : windows.getViews()) popups.append(texts(v));
        assertTrue(popups.toString(), popups.toString().contains(main.getString(app.res.StringResources.w_common_exit_app_comfirm)));
        assertTrue(!main.isFinishing());
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    /** The screen on top: the last of the activity's screen fragments. */
    private static Fragment top(MainActivity activity) {
        Fragment top = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseWeatherFragment) top = f;
        }
        return top;
    }

    private static void settle(int millis) throws Exception {
        for (int t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static View find(View v, String... words) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && v.isClickable()) {
            for (String w : words) if (((TextView) v).getText().toString().equalsIgnoreCase(w)) return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), words);
            if (found != null) return found;
        }
        return null;
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.isShown() && v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
