/*
 * Opens the search screen without typing anything and waits for the popular-city list to fill. It
 * picks Paris from that list and, once the screen closes, checks that exactly one city was saved
 * and that it has a forecast.
 */
package app.weather.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.res.IdRes;
import fenvaro.app.weather.weather_26.fragment.city_management.CitySearchActivity;
import model.CityInfo2;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Popular cities: before anything is typed the search screen lists the bundled top-city list (raw
 * top_city_list); tapping one saves it with its weather.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-w360dp-h760dp")
public class AddPopularCityTest {
    @Rule
    public final CityScreens.Running city = new CityScreens.Running();

    @Test
    public void cityPickedFromThePopularListIsAdded() {
        CitySearchActivity search = CityScreens.open(CitySearchActivity.class);
        assertTrue("no popular cities", CityScreens.waitFor(() -> search.resultAdapter.getItemCount() > 2, 10000));
        // No query has been made, so the rows shown come from the popular list, not from a search.
        assertNull(search.query);

        int paris = -1;
        // The loop does not stop early, so it keeps the last row named Paris.
        for (int i = 0; i < search.resultAdapter.items.size(); i++) {
            if ("Paris".equals(((CityInfo2) search.resultAdapter.items.get(i)).name)) {
                paris = i;
            }
        }
        assertTrue("Paris is not in the popular list", paris >= 0);

        RecyclerView list = search.findViewById(IdRes.ac_search_RecyclerView);
        // The row is scrolled into view first, so it can be tapped even when it lies below the
        // visible part of the list.
        CityScreens.click(CityScreens.row(list, paris).itemView);
        assertTrue("the search screen stayed open", CityScreens.waitFor(search::isFinishing, 20000));

        // Looked up by the name that the popular list's row gave it.
        CityWeather added = CityScreens.savedCity("Paris");
        assertNotNull("Paris not saved", added);
        assertEquals(1, LocationRepository.database.count());
        assertNotNull("no forecast for the added city", added.dataSet.getToday());
    }
}
