package app.weather.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import animation.AnimationBase;
import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.raldatra.CityManagementFragment;
import app.raldatra.LocationWizardFragment;
import app.raldatra.ManagementItemViewHolder;
import app.res.IdRes;
import app.weather.curve.ScreenTestSupport;
import citydata.LocateStatus;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.app.weather.weather_26.fragment.city_management.CitySearchActivity;
import fenvaro.lib.weather.ui_component.activity.BaseFragmentActivity;
import format.WeatherFormatter;
import model.DailyForecast;
import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Locate: the management screen's locate button takes the device location from Android's
 * LocationManager, finds the nearest city and saves it as the located city (first row, pin shown)
 * with its weather. When no service answers, the code's own placeholder city for the coordinates
 * takes the located city's place. A located city that now stands for another place gets that
 * place's own weather. On a first run, a refused permission leads on to the city search.
 * (By name: the first run comes first, on the fresh install this class's process starts as.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-w360dp-h760dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LocateCityTest {
    @Rule
    public final CityScreens.Running city = new CityScreens.Running();

    @Test
    public void locateAddsTheNearestCityAndFallsBackToThePlaceholder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locations.simulateLocation(fix(43.06, 141.35, 1000L));

        CityScreens.addCity("Tokyo");
        MainActivity activity = CityScreens.openManagement();
        CityManagementFragment screen = CityScreens.management(activity);

        CityScreens.click(screen.binding.toolbarBtnLocate);
        boolean done = CityScreens.waitFor(() -> located() != null
                && Integer.valueOf(LocateStatus.IDLE).equals(LocateStatus.status.getValue())
                && screen.adapter2.getItemCount() == 2, 30000);
        assertTrue("no located city: status " + LocateStatus.status.getValue() + ", located " + located()
                + ", rows " + screen.adapter2.getItemCount(), done);
        CityWeather located = located();
        assertEquals("the stand-in server's Sapporo", "100003", located.city.locationKey);
        assertNotNull("no forecast for the located city", located.dataSet.getToday());
        assertEquals(2, LocationRepository.database.count());
        // The located city is the first row and shows its pin.
        assertTrue(CityScreens.waitFor(() -> ((ManagementItemViewHolder) CityScreens.row(screen.recyclerView, 0)).weatherItem == located(), 5000));
        ManagementItemViewHolder first = (ManagementItemViewHolder) CityScreens.row(screen.recyclerView, 0);
        assertEquals(View.VISIBLE, first.binding.locationView.getVisibility());
        int id = located.city.id;

        // No service answers: the placeholder city of the new coordinates replaces the located one.
        city.server.setFailing(true);
        locations.simulateLocation(fix(10.0, 20.0, 2000L));
        CityScreens.click(screen.binding.toolbarBtnLocate);
        assertTrue("the placeholder city did not replace the located city", CityScreens.waitFor(() -> located() != null
                && located().city.locationKey.startsWith("FAKE-")
                && Integer.valueOf(LocateStatus.IDLE).equals(LocateStatus.status.getValue()), 30000));
        assertEquals("FAKE-10.0000000,20.0000000", located().city.locationKey);
        assertEquals(id, located().city.id);
        assertEquals(10.0, located().city.latitude, 1e-9);
        assertEquals(2, LocationRepository.countLocations());
    }

    @Test
    public void firstRunWithLocationRefusedGoesOnToTheCitySearch() throws Exception {
        assertEquals("not a fresh install", 0, LocationRepository.countLocations());
        AnimationBase.getPreferences().edit().putBoolean("privacy.agreed?", true).commit();
        MainActivity activity = CityScreens.open(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The splash, then the guide (Next ... Start), then the location wizard.
        LocationWizardFragment wizard = null;
        for (int i = 0; i < 20 && (wizard = wizard(activity)) == null; i++) {
            ScreenTestSupport.settle(2000);
            View button = find(activity.getWindow().getDecorView(), "next", "start");
            if (button != null) {
                button.performClick();
            }
        }
        assertNotNull("no location wizard", wizard);
        ScreenTestSupport.settle(2000);

        // OK asks for the permission; the user reads the question, then refuses.
        CityScreens.click(wizard.getView().findViewById(IdRes.fg_location_btn_ok));
        assertNotNull("no permission asked", shadowOf(activity).getLastRequestedPermission());
        Thread.sleep(600);
        activity.onRequestPermissionsResult(BaseFragmentActivity.REQUEST_LOCATION, BaseFragmentActivity.PERMISSIONS,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        boolean[] searched = {false};
        CityScreens.waitFor(() -> {
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                searched[0] |= next.getComponent() != null && CitySearchActivity.class.getName().equals(next.getComponent().getClassName());
            }
            return searched[0];
        }, 10000);
        assertTrue("the wizard stayed (status " + LocateStatus.status.getValue() + ")", searched[0]);
        assertNotNull(CityScreens.management(activity));
        assertEquals(0, LocationRepository.countLocations());
    }

    @Test
    public void locateAfterAMoveShowsTheNewPlacesOwnWeather() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locations.simulateLocation(fix(35.68, 139.76, 3000L));

        CityScreens.addCity("Tokyo");
        MainActivity activity = CityScreens.openManagement();
        CityManagementFragment screen = CityScreens.management(activity);
        CityScreens.click(screen.binding.toolbarBtnLocate);
        assertTrue("Tokyo was not located", CityScreens.waitFor(() -> located() != null
                && "100001".equals(located().city.locationKey)
                && Integer.valueOf(LocateStatus.IDLE).equals(LocateStatus.status.getValue()), 30000));
        CityWeather tokyo = located();
        assertNotNull(tokyo.dataSet.getToday());

        // The device moves to Paris; locate again.
        city.server.clearRequests();
        locations.simulateLocation(fix(48.86, 2.35, 4000L));
        CityScreens.click(screen.binding.toolbarBtnLocate);
        assertTrue("Paris was not located", CityScreens.waitFor(() -> located() != null
                && "100007".equals(located().city.locationKey)
                && Integer.valueOf(LocateStatus.IDLE).equals(LocateStatus.status.getValue()), 30000));
        CityWeather paris = located();
        assertEquals(tokyo.city.id, paris.city.id);
        String request = null;
        for (String path : city.server.requests()) {
            if (path.startsWith("/worldweatheronline/aio") && request == null) {
                request = path;
            }
        }
        assertNotNull("no weather request for Paris: " + city.server.requests(), request);
        // Paris's values: the day shown is the answer's day.
        DailyForecast today = paris.dataSet.getToday();
        JsonArray days;
        try (InputStream in = new URL(city.server.baseUrl() + request).openStream()) {
            days = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("weather");
        }
        assertEquals(days.get(today.index).getAsJsonObject().get("maxtempC").getAsDouble(), today.high, 0.01);
        assertEquals(days.get(today.index).getAsJsonObject().get("mintempC").getAsDouble(), today.low, 0.01);
        // The management screen's first row shows them.
        String shown = WeatherFormatter.formatTempRange(today.low, today.high, false);
        assertTrue("the row shows " + ((ManagementItemViewHolder) CityScreens.row(screen.recyclerView, 0)).binding.tempView.getText(),
                CityScreens.waitFor(() -> {
                    ManagementItemViewHolder row = (ManagementItemViewHolder) CityScreens.row(screen.recyclerView, 0);
                    return row.weatherItem == located() && "Paris".equals(row.binding.cityNameView.getText().toString())
                            && shown.equals(row.binding.tempView.getText().toString());
                }, 5000));
    }

    private static LocationWizardFragment wizard(MainActivity activity) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LocationWizardFragment && fragment.isResumed()) {
                return (LocationWizardFragment) fragment;
            }
        }
        return null;
    }

    private static View find(View v, String... words) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && v.isClickable()) {
            for (String word : words) {
                if (((TextView) v).getText().toString().equalsIgnoreCase(word)) {
                    return v;
                }
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), words);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static CityWeather located() {
        for (CityWeather weather : LocationRepository.snapshotLocations()) {
            if (weather.city.current) {
                return weather;
            }
        }
        return null;
    }

    private static Location fix(double lat, double lon, long time) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(20f);
        location.setTime(time);
        location.setElapsedRealtimeNanos(time * 1000000L);
        return location;
    }
}
