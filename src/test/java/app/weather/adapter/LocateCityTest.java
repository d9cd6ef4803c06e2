/*
 * Drives the management screen's locate button and the first-run location wizard under
 * Robolectric, then checks the located city in LocationRepository and the rows the screen shows.
 * StartApp.deviceAt sets the coordinates that the next locate uses, and the rule's server can be
 * made to fail or can be asked which requests it got. The locate helper taps the toolbar button
 * and polls until the located city has the expected key prefix and LocateStatus is back to IDLE,
 * so every later assertion sees a finished locate. The first-run test needs an empty repository;
 * under NAME_ASCENDING its name sorts before both locate tests, which add cities.
 */
package app.weather.adapter;

import static app.weather.curve.ScreenTestSupport.located;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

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
import org.robolectric.annotation.Config;
import weather.channel.StartApp;

import java.util.List;

/**
 * Locate from the management screen: the nearest city (or, when no service answers, the code's
 * placeholder city) becomes the located city with its own weather. On a first run, a refused
 * permission leads on to the city search. (By name: the first run comes first, on the fresh install
 * this class's process starts as.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-w360dp-h760dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LocateCityTest {
    /**
     * Gives each test the server the app fetches from; its server field can fail, clear or list
     * requests, and requestsTo and get read back what was asked and answered.
     */
    @Rule
    public final CityScreens.Running city = new CityScreens.Running();

    @Test
    public void locateAddsTheNearestCityAndFallsBackToThePlaceholder() {
        StartApp.deviceAt(43.06, 141.35);
        // One saved city comes first, so after locating the list should hold exactly two rows: the
        // located city and Tokyo.
        ScreenTestSupport.addCity("Tokyo");
        CityManagementFragment screen = CityScreens.management(CityScreens.openManagement());

        // The stand-in server's Sapporo.
        CityWeather located = locate(screen, "100003");
        // Rows are refreshed asynchronously, so the count is polled instead of read once.
        assertTrue(CityScreens.waitFor(() -> screen.adapter2.getItemCount() == 2, 5000));
        assertNotNull("no forecast for the located city", located.dataSet.getToday());
        // The database count, not only the in-memory list, must reach two, so the located city has
        // been stored.
        assertEquals(2, LocationRepository.database.count());
        // The located city is the first row and shows its pin.
        assertTrue(CityScreens.waitFor(() -> ((ManagementItemViewHolder) CityScreens.row(screen.recyclerView, 0)).weatherItem == located(), 5000));
        ManagementItemViewHolder first = (ManagementItemViewHolder) CityScreens.row(screen.recyclerView, 0);
        assertEquals(View.VISIBLE, first.binding.locationView.getVisibility());
        // Kept to show that a later locate updates this same record instead of adding a new one.
        int id = located.city.id;

        // No service answers: the placeholder city of the new coordinates replaces the located one.
        city.server.setFailing(true);
        StartApp.deviceAt(10.0, 20.0);
        // The fallback key is FAKE- plus latitude and longitude with seven decimals: 10.0 and 20.0
        // give FAKE-10.0000000,20.0000000.
        assertEquals("FAKE-10.0000000,20.0000000", locate(screen, "FAKE-").city.locationKey);
        // Same id, new latitude, and still two locations: the placeholder replaced the old located
        // city in place rather than joining the list.
        assertEquals(id, located().city.id);
        assertEquals(10.0, located().city.latitude, 1e-9);
        assertEquals(2, LocationRepository.countLocations());
    }

    @Test
    public void firstRunWithLocationRefusedGoesOnToTheCitySearch() throws Exception {
        // Precondition: nothing has been saved yet in this process.
        assertEquals("not a fresh install", 0, LocationRepository.countLocations());
        // commit rather than apply, so the flag is written before the activity starts and reads
        // it.
        AnimationBase.getPreferences().edit().putBoolean("privacy.agreed?", true).commit();
        MainActivity activity = CityScreens.open(MainActivity.class, StartApp.launcher());
        // The splash, then the guide (Next ... Start), then the location wizard.
        StartApp.pressStartAndNext(activity, 20, () -> wizard(activity) != null);
        LocationWizardFragment wizard = wizard(activity);
        assertNotNull("no location wizard", wizard);
        // Lets the wizard finish appearing before its OK button is tapped.
        ScreenTestSupport.settle(2000);

        // OK asks for the permission; the user reads the question, then refuses.
        CityScreens.click(wizard.getView().findViewById(IdRes.fg_location_btn_ok));
        // Checks that the OK tap sent a permission request through the activity, not that any
        // answer came back.
        assertNotNull("no permission asked", shadowOf(activity).getLastRequestedPermission());
        Thread.sleep(600);
        // Robolectric does not answer permission requests, so the refusal is handed to the
        // activity directly, one DENIED for each of the two results.
        activity.onRequestPermissionsResult(BaseFragmentActivity.REQUEST_LOCATION, BaseFragmentActivity.PERMISSIONS,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A one-element array, because the lambda can't assign a local variable.
        boolean[] searched = {false};
        CityScreens.waitFor(() -> {
            // Drains every started activity on each poll, since other screens may start first; any
            // one of them being CitySearchActivity counts.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                searched[0] |= next.getComponent() != null && CitySearchActivity.class.getName().equals(next.getComponent().getClassName());
            }
            return searched[0];
        }, 10000);
        assertTrue("the wizard stayed (status " + LocateStatus.status.getValue() + ")", searched[0]);
        // After the refusal the management screen exists and still nothing is saved: a refused
        // permission adds no city.
        assertNotNull(CityScreens.management(activity));
        assertEquals(0, LocationRepository.countLocations());
    }

    @Test
    public void locateAfterAMoveShowsTheNewPlacesOwnWeather() throws Exception {
        StartApp.deviceAt(35.68, 139.76);
        ScreenTestSupport.addCity("Tokyo");
        CityManagementFragment screen = CityScreens.management(CityScreens.openManagement());
        CityWeather tokyo = locate(screen, "100001");
        assertNotNull(tokyo.dataSet.getToday());

        // The device moves to Paris; locate again.
        city.server.clearRequests();
        StartApp.deviceAt(48.86, 2.35);
        CityWeather paris = locate(screen, "100007");
        // The located record keeps its id across a move; only its city and weather change.
        assertEquals(tokyo.city.id, paris.city.id);
        List<String> requests = city.requestsTo("/worldweatheronline/aio");
        assertFalse("no weather request for Paris: " + city.server.requests(), requests.isEmpty());
        // Paris's values: the day shown is the answer's day.
        DailyForecast today = paris.dataSet.getToday();
        // Parses the body the server sent for the first such request; today.index is the position
        // of the shown day in its data.weather array.
        JsonArray days = JsonParser.parseString(city.get(requests.get(0)))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("weather");
        // High and low must equal that day's maxtempC and mintempC within 0.01.
        assertEquals(days.get(today.index).getAsJsonObject().get("maxtempC").getAsDouble(), today.high, 0.01);
        assertEquals(days.get(today.index).getAsJsonObject().get("mintempC").getAsDouble(), today.low, 0.01);
        // The management screen's first row shows them.
        String shown = WeatherFormatter.formatTempRange(today.low, today.high, false);
        assertTrue("the row shows " + ((ManagementItemViewHolder) CityScreens.row(screen.recyclerView, 0)).binding.tempView.getText(),
                CityScreens.waitFor(() -> {
                    // Polls until the first row is bound to the located city and shows both
                    // Paris's name and its range, since binding happens after the data arrives.
                    ManagementItemViewHolder row = (ManagementItemViewHolder) CityScreens.row(screen.recyclerView, 0);
                    return row.weatherItem == located() && "Paris".equals(row.binding.cityNameView.getText().toString())
                            && shown.equals(row.binding.tempView.getText().toString());
                }, 5000));
    }

    /**
     * fragment() returns the last added wizard; one that is not resumed (still starting, or on its
     * way out) counts as absent.
     */
    private static LocationWizardFragment wizard(MainActivity activity) {
        LocationWizardFragment wizard = ScreenTestSupport.fragment(activity, LocationWizardFragment.class);
        return wizard != null && wizard.isResumed() ? wizard : null;
    }

    /** Taps locate; the located city once its key starts with this and locating is over. */
    private static CityWeather locate(CityManagementFragment screen, String key) {
        // Callers set the device coordinates before this tap.
        CityScreens.click(screen.binding.toolbarBtnLocate);
        // Both parts are needed: the key can match before locating ends.
        // Integer.valueOf(...).equals(...) also stays false while the status value is null. The
        // message holds status and located city for diagnosis.
        assertTrue("not located: " + key + ", status " + LocateStatus.status.getValue() + ", located " + located(),
                CityScreens.waitFor(() -> located() != null && located().city.locationKey.startsWith(key)
                        && Integer.valueOf(LocateStatus.IDLE).equals(LocateStatus.status.getValue()), 30000));
        // Looked up again, so the caller gets the record as it stands after locating.
        return located();
    }
}
