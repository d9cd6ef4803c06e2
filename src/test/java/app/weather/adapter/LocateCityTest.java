package app.weather.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.raldatra.CityManagementFragment;
import app.raldatra.ManagementItemViewHolder;
import citydata.LocateStatus;
import fenvaro.app.weather.weather_26.MainActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * Locate: the management screen's locate button takes the device location from Android's
 * LocationManager, finds the nearest city and saves it as the located city (first row, pin shown)
 * with its weather. When no service answers, the code's own placeholder city for the coordinates
 * takes the located city's place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-w360dp-h760dp")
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
