package app.weather.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;

import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import fenvaro.lib.weather.base.base_activity.MapSearchActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Map pick: a tap on the map (the Google Maps stand-in) looks up the nearest city of the tapped point
 * (CityLookupTask), saves it with its weather at the tapped coordinates and closes the map screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-w360dp-h760dp")
public class AddCityByMapTapTest {
    @Rule
    public final CityScreens.Running city = new CityScreens.Running();

    @Test
    public void tapOnTheMapAddsTheNearestCity() {
        MapSearchActivity map = CityScreens.open(MapSearchActivity.class);
        assertTrue("the map did not get ready", CityScreens.waitFor(() -> map.map != null, 5000));

        map.mapView.getMap().sendTap(new LatLng(34.70, 135.49));
        assertTrue("the map screen stayed open", CityScreens.waitFor(map::isFinishing, 20000));

        // The stand-in server's Osaka (city key 100002) is the nearest city of the tapped point.
        CityWeather added = CityScreens.savedCity("100002");
        assertNotNull("the nearest city (Osaka) was not saved", added);
        assertEquals(34.70, added.city.latitude, 1e-6);
        assertEquals(135.49, added.city.longitude, 1e-6);
        assertEquals(1, LocationRepository.database.count());
        assertNotNull("no forecast for the added city", added.dataSet.getToday());
    }
}
