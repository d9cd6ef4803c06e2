package app.weather.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.res.IdRes;
import fenvaro.app.weather.weather_26.fragment.city_management.CitySearchActivity;
import model.CityInfo2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.StubServer;

/**
 * City search by name: the search field's IME action searches the stand-in server, the found city's
 * row is tapped, the city is saved with its weather and the search screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-w360dp-h760dp")
public class AddCityBySearchTest {
    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        CityScreens.start(server);
    }

    @After
    public void tearDown() {
        CityScreens.stop(server);
    }

    @Test
    public void cityFoundByNameIsAddedWithItsWeather() {
        CityScreens.networkUp();
        CitySearchActivity search = Robolectric.buildActivity(CitySearchActivity.class).setup().get();
        CityScreens.settle(500);

        search.searchEditText.setText("Berlin");
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("no search result", CityScreens.waitFor(() -> "Berlin".equals(search.query)
                && search.resultAdapter.getItemCount() > 0
                && "Berlin".equals(((CityInfo2) search.resultAdapter.items.get(0)).name), 15000));

        RecyclerView list = search.findViewById(IdRes.ac_search_RecyclerView);
        CityScreens.click(CityScreens.row(list, 0).itemView);
        assertTrue("the search screen stayed open", CityScreens.waitFor(search::isFinishing, 20000));

        CityWeather added = CityScreens.savedCity("Berlin");
        assertNotNull("Berlin not saved", added);
        assertEquals(1, LocationRepository.database.count());
        assertNotNull("no forecast for the added city", added.dataSet.getToday());
        assertNotNull(added.dataSet.getCurrentHour());
    }
}
