/*
 * Walks the bundled region tree under a Japanese locale. The search screen's current-city view
 * starts the folder screen for a result with request code 101; three folder rows are opened in
 * turn and the city row is tapped. The folder screen's result is then handed back to the search
 * screen, which saves the city and closes. The default Locale is switched for the test and put
 * back afterwards. The helpers find rows by name and type in the folder adapter and check that
 * opening a folder adds rows.
 */
package app.weather.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.city.data.CityNode;
import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.res.IdRes;
import app.weather.curve.ScreenTestSupport;
import fenvaro.app.weather.weather_26.fragment.city_management.CityFolderActivity;
import fenvaro.app.weather.weather_26.fragment.city_management.CitySearchActivity;
import fenvaro.lib.weather.base.base_activity.CitySearchActivityBase;
import model.CityInfo2;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Locale;

/**
 * Region folders (Japanese, the one bundled list): the folder screen (result 101) opens folder by
 * folder; the picked city comes back to the search screen, which saves it with its weather.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja-w360dp-h760dp")
public class AddCityFromFolderTest {
    @Rule
    public final CityScreens.Running city = new CityScreens.Running();
    /**
     * The default locale from before the test, restored in tearDown so later tests keep their own.
     */
    private Locale saved;

    @Before
    public void setUp() {
        saved = Locale.getDefault();
        // The ja qualifier covers resources; this also covers code that reads Locale.getDefault().
        Locale.setDefault(Locale.JAPAN);
    }

    @After
    public void tearDown() {
        Locale.setDefault(saved);
    }

    @Test
    public void cityPickedInARegionFolderIsAdded() {
        CitySearchActivity search = CityScreens.open(CitySearchActivity.class);
        // Waits for both the current city and its visible view, since that view is what is clicked
        // next.
        assertTrue("no region tree", CityScreens.waitFor(() -> CitySearchActivityBase.currentCity != null
                && search.currentCityView.getVisibility() == View.VISIBLE, 10000));

        CityScreens.click(search.currentCityView);
        // Robolectric only records the started activity, so the test builds the folder screen
        // itself from the recorded intent.
        ShadowActivity.IntentForResult request = shadowOf(search).getNextStartedActivityForResult();
        assertNotNull("the folder screen was not opened", request);
        assertEquals(101, request.requestCode);
        assertEquals(CityFolderActivity.class.getName(), request.intent.getComponent().getClassName());

        CityFolderActivity folders = CityScreens.open(CityFolderActivity.class, request.intent);
        ScreenTestSupport.settle(300);
        RecyclerView list = folders.findViewById(IdRes.rv_search_result);
        // prefecture -> city -> area -> the city itself
        open(list, folders, "東京都");
        open(list, folders, "千代田区");
        open(list, folders, "丸の内");
        // The city shares its name with the folder that was opened first, so asking for CityInfo2
        // skips the CityNode row.
        int city = indexOf(folders, "千代田区", CityInfo2.class);
        assertTrue("the city row did not appear", city >= 0);
        CityScreens.click(CityScreens.row(list, city).itemView);
        // Checked without waiting: picking the city finishes the folder screen within the click.
        assertTrue("the folder screen stayed open", folders.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(folders).getResultCode());

        // Robolectric passes no result between the two screens, so RESULT_OK is delivered here,
        // matched through the recorded request intent, with no result data attached.
        shadowOf(search).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue("the search screen stayed open", CityScreens.waitFor(search::isFinishing, 20000));
        // Looked up by the name shown in the tree.
        CityWeather added = CityScreens.savedCity("千代田区");
        assertNotNull("the folder's city was not saved", added);
        assertEquals(1, LocationRepository.database.count());
        assertNotNull("no forecast for the added city", added.dataSet.getToday());
    }

    /**
     * Clicks the folder row with that name; the folder counts as opened only if the adapter's item
     * count rose.
     */
    private static void open(RecyclerView list, CityFolderActivity folders, String name) {
        int position = indexOf(folders, name, CityNode.class);
        assertTrue("no folder " + name, position >= 0);
        int before = folders.adapter.getItemCount();
        CityScreens.click(CityScreens.row(list, position).itemView);
        assertTrue("folder " + name + " did not open", folders.adapter.getItemCount() > before);
    }

    /**
     * Returns the position of the first item of the given type whose name matches, or -1. CityNode
     * and CityInfo2 keep their names in different fields, and items of any other type never match.
     */
    private static int indexOf(CityFolderActivity folders, String name, Class<?> type) {
        for (int i = 0; i < folders.adapter.items.size(); i++) {
            Object item = folders.adapter.items.get(i);
            String itemName = item instanceof CityNode ? ((CityNode) item).name
                    : item instanceof CityInfo2 ? ((CityInfo2) item).name : null;
            if (type.isInstance(item) && name.equals(itemName)) {
                return i;
            }
        }
        return -1;
    }
}
