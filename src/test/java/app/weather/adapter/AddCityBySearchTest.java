/*
 * Works the search screen as a user would. It marks the network as up, types a name, fires the
 * keyboard's search action and waits until the first result carries the expected city key. It then
 * taps that row and checks the repository for the saved city, its coordinates and its forecast.
 * The city is matched by key rather than name, because the shown name depends on the language.
 */
package app.weather.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.res.IdRes;
import app.weather.curve.ScreenTestSupport;
import fenvaro.app.weather.weather_26.fragment.city_management.CitySearchActivity;
import model.CityInfo2;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * City search by name: the search field's IME action searches the stand-in server, the found city's
 * row is tapped, the city is saved with its weather and the search screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-w360dp-h760dp")
public class AddCityBySearchTest {
    /**
     * Key of the expected result; savedCity also accepts a key in place of a name.
     */
    private static final String BERLIN = "100008";
    @Rule
    public final CityScreens.Running city = new CityScreens.Running();

    @Test
    public void cityFoundByNameIsAddedWithItsWeather() {
        // Without an active network that has the internet capability, the search does not reach
        // the server.
        CityScreens.networkUp();
        CitySearchActivity search = CityScreens.open(CitySearchActivity.class);
        ScreenTestSupport.settle(500);

        search.searchEditText.setText("Berlin");
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The stand-in server's Berlin has the city key 100008 (its name follows the app's language).
        boolean found = CityScreens.waitFor(() -> "Berlin".equals(search.query)
                && search.resultAdapter.getItemCount() > 0
                && BERLIN.equals(((CityInfo2) search.resultAdapter.items.get(0)).key), 15000);
        // The message carries the query and the row count, so a timeout shows whether a search ran
        // at all.
        assertTrue("no search result: query " + search.query + ", rows " + search.resultAdapter.getItemCount(), found);
        String shownName = ((CityInfo2) search.resultAdapter.items.get(0)).name;

        RecyclerView list = search.findViewById(IdRes.ac_search_RecyclerView);
        CityScreens.click(CityScreens.row(list, 0).itemView);
        assertTrue("the search screen stayed open", CityScreens.waitFor(search::isFinishing, 20000));

        CityWeather added = CityScreens.savedCity(BERLIN);
        assertNotNull("Berlin not saved", added);
        // The saved name must equal the row's text, whatever language produced it.
        assertEquals(shownName, added.city.name);
        assertEquals(52.52, added.city.latitude, 0.01);
        // Exactly one saved city, so the tap saved Berlin once and nothing else.
        assertEquals(1, LocationRepository.database.count());
        assertNotNull("no forecast for the added city", added.dataSet.getToday());
        assertNotNull(added.dataSet.getCurrentHour());
    }
}
