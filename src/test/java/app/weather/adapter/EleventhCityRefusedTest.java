package app.weather.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.city.data.LocationRepository;
import app.raldatra.CityManagementFragment;
import app.res.StringResources;
import app.weather.curve.ScreenTestSupport;
import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.app.weather.weather_26.fragment.city_management.CitySearchActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * At most 10 cities besides the located one: with ten saved the management screen's search box and
 * map button refuse with the "max city count" message instead of opening the search or map screen;
 * with nine the search still opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-w360dp-h760dp")
public class EleventhCityRefusedTest {
    private static final String[] CITIES = {"Tokyo", "Osaka", "Sapporo", "Naha", "Fukuoka",
            "London", "Paris", "Berlin", "Sydney", "Cairo"};
    @Rule
    public final CityScreens.Running city = new CityScreens.Running();

    @Test
    public void eleventhCityIsRefused() {
        for (int i = 0; i < 9; i++) {
            ScreenTestSupport.addCity(CITIES[i]);
        }
        MainActivity activity = CityScreens.openManagement();
        CityManagementFragment screen = CityScreens.management(activity);
        assertEquals(9, screen.otherCount);

        // Nine saved: the search screen opens.
        CityScreens.click(screen.binding.searchBox);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the search screen did not open with nine cities", next);
        assertEquals(CitySearchActivity.class.getName(), next.getComponent().getClassName());

        // The tenth city comes in while the screen is shown.
        ScreenTestSupport.addCity(CITIES[9]);
        assertTrue(CityScreens.waitFor(() -> screen.otherCount == 10 && screen.adapter2.getItemCount() == 10, 10000));
        assertEquals(10, LocationRepository.countLocations());
        String refusal = RuntimeEnvironment.getApplication().getString(StringResources.w_Manager_max_city_count);

        ShadowToast.reset();
        CityScreens.click(screen.binding.searchBox);
        assertNull("the search screen opened for an eleventh city", shadowOf(activity).getNextStartedActivity());
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        CityScreens.click(screen.binding.toolbarBtnMap);
        assertNull("the map screen opened for an eleventh city", shadowOf(activity).getNextStartedActivity());
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }
}
