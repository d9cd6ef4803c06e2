/*
 * Builds a three-city list, checks each row's bound weather and buttons, then drives a drag and a
 * two-tap delete on the management screen's list. The drag goes straight through the adapter's
 * LocationDragCallback in the order ItemTouchHelper would call it; the delete goes through the
 * row's button. Results are checked in three places: the adapter's items, the CityStore rows
 * written in the background, and the city's folder under the app's files dir. A simulated restart
 * with the server stopped then reloads the list from the store alone, proving the new order and
 * the deletion were saved.
 */
package app.weather.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.raldatra.CityManagementFragment;
import app.raldatra.ManagementItemViewHolder;
import app.weather.curve.ScreenTestSupport;
import fenvaro.app.weather.weather_26.MainActivity;
import model.CityInfo;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import storage.CityStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The management screen's rows show their city's weather; a row dragged to another place and a
 * city deleted (with its cached files) through its swipe-out button stay so after a restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-w360dp-h760dp")
public class ReorderDeletePersistTest {
    /** The stand-in server's city keys (the names follow the app's language). */
    private static final String TOKYO = "100001";
    private static final String LONDON = "100006";
    private static final String NEW_YORK = "100009";
    /**
     * Gives the test its server; it is stopped before the restart.
     */
    @Rule
    public final CityScreens.Running city = new CityScreens.Running();

    @Test
    public void reorderAndDeleteSurviveARestart() {
        // Cities are added in this order, and the first row check expects the rows in the same
        // order.
        ScreenTestSupport.addCity("Tokyo");
        ScreenTestSupport.addCity("London");
        ScreenTestSupport.addCity("New York");
        MainActivity activity = CityScreens.openManagement();
        CityManagementFragment screen = CityScreens.management(activity);
        RecyclerView list = screen.recyclerView;
        assertEquals(List.of(TOKYO, LONDON, NEW_YORK), rowKeys(screen));

        // Each row shows its city's weather and its notify button.
        for (int i = 0; i < 3; i++) {
            ManagementItemViewHolder row = (ManagementItemViewHolder) CityScreens.row(list, i);
            assertEquals(row.weatherItem.city.name, row.binding.cityNameView.getText().toString());
            // A row whose weather is missing shows "--"; a loaded range holds a slash between its
            // two values.
            assertNotEquals("--", row.binding.tempView.getText().toString());
            assertTrue(row.binding.tempView.getText().toString().contains("/"));
            assertNotNull("row " + i + "'s notify button has no image", row.binding.notifyButton.getDrawable());
            assertNotNull("row " + i + "'s notify button has no background", row.binding.notifyButton.getBackground());
        }

        // Drag New York to the top, as ItemTouchHelper drives the screen's callback.
        LocationDragCallback drag = screen.adapter2.state;
        RecyclerView.ViewHolder moving = CityScreens.row(list, 2);
        // Vertical drag only; the swipe flags are 0, so swiping out is left to the delete button.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0),
                drag.getMovementFlags(list, moving));
        drag.onSelectedChanged(moving, ItemTouchHelper.ACTION_STATE_DRAG);
        // One move per step, as a drag past each row does: [Tokyo, London, New York] becomes
        // [Tokyo, New York, London], then [New York, Tokyo, London]. Each must return true,
        // meaning the move was taken.
        assertTrue(drag.onMove(list, moving, CityScreens.row(list, 1)));
        assertTrue(drag.onMove(list, moving, CityScreens.row(list, 0)));
        // clearView ends the drag, and the settle gives the screen time to apply the new order.
        drag.clearView(list, moving);
        ScreenTestSupport.settle(500);
        assertEquals(List.of(NEW_YORK, TOKYO, LONDON), rowKeys(screen));

        // Delete London: the first tap swipes the row open, the second deletes.
        int london = rowKeys(screen).indexOf(LONDON);
        ManagementItemViewHolder row = (ManagementItemViewHolder) CityScreens.row(list, london);
        // The folder the city's downloads are kept in; it must exist first for its removal to
        // prove anything.
        File londonFiles = new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "weather"),
                row.weatherItem.city.folderName);
        assertTrue("London's weather is not cached", londonFiles.isDirectory());
        CityScreens.click(row.binding.deleteButton);
        ScreenTestSupport.settle(1000);
        // The first tap must only open the row; expandDistance above 0 means it slid out without
        // deleting.
        assertTrue("the row did not open", row.expandDistance > 0);
        CityScreens.click(row.binding.deleteButton);
        assertTrue("London is still listed", CityScreens.waitFor(() -> screen.adapter2.getItemCount() == 2, 10000));
        // Gone from the saved cities at once, while the database write is checked separately
        // below.
        assertNull(CityScreens.savedCity(LONDON));
        assertEquals(List.of(NEW_YORK, TOKYO), rowKeys(screen));

        // The database follows in the background.
        assertTrue("the database did not follow", CityScreens.waitFor(
                () -> List.of(NEW_YORK, TOKYO).equals(storedKeys(LocationRepository.database)), 10000));
        assertTrue("London's cached files stay", CityScreens.waitFor(() -> !londonFiles.exists(), 10000));

        // Restart, with nothing served.
        city.server.stop();
        activity.finish();
        // Clears the in-memory list, reopens the store and reads the list again.
        ScreenTestSupport.restart();
        ArrayList<String> reloaded = new ArrayList<>();
        for (CityWeather weather : LocationRepository.snapshotLocations()) {
            reloaded.add(weather.city.locationKey);
        }
        assertEquals(List.of(NEW_YORK, TOKYO), reloaded);
        assertFalse(reloaded.contains(LONDON));
    }

    /**
     * Reads the adapter's items, not the laid-out views, so rows off screen would count too.
     */
    private static ArrayList<String> rowKeys(CityManagementFragment screen) {
        ArrayList<String> names = new ArrayList<>();
        for (Object item : screen.adapter2.items) {
            names.add(((CityWeather) item).city.locationKey);
        }
        return names;
    }

    /**
     * The keys in the store's own order, independent of the adapter.
     */
    private static ArrayList<String> storedKeys(CityStore store) {
        ArrayList<String> names = new ArrayList<>();
        for (CityInfo city : store.loadEntries()) {
            names.add(city.locationKey);
        }
        return names;
    }
}
