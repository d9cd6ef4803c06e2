package app.weather.jma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes;
import app.weather.curve.ScreenTestSupport;
import app.weather.scene.ScenePageFragment;
import app.weather.view.PageTypes;
import model.AlertItem;
import model.AlertItem2;
import model.AlertTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The scene pages of SceneHelper: the life index page and the alerts and earthquakes page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ScenePagesTest {
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void lifeIndexPageListsTheIndexesAndShowsOne() throws Exception {
        app.launchMain();
        // The life index card asks for the indexes; its header opens the page.
        View header = JmaScreens.cardOf(JmaScreens.scrollTo(app, 4, IdRes.holder_life_index_Flow)).findViewById(IdRes.holder_btn_more);
        ScreenTestSupport.settleUntil(() -> !app.city.getLifeIndexes().isEmpty());
        header.performClick();
        RecyclerView list = app.await(IdRes.base_life_index_RecyclerView);
        // The page lists the indexes of the day under way: each counts from its start (local
        // midnight) for a day, so at any hour there are some.
        ArrayList<AlertTime> indexes = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (AlertTime index : app.city.getLifeIndexes()) {
            if (now >= index.startTime && now < index.startTime + 86400000) {
                indexes.add(index);
            }
        }
        assertEquals(indexes.size(), list.getAdapter().getItemCount());
        assertFalse(indexes.isEmpty());
        assertFalse(app.activity.findViewById(IdRes.base_life_index_ProgressBar).isShown());
        assertEquals(indexes.get(1).title, ScreenTestSupport.text(ScreenTestSupport.row(list, 1), IdRes.base_view_life_index_item_tv_key));

        // A row shows its index in the detail; back hides the detail again.
        ScreenTestSupport.row(list, 1).performClick();
        View key = JmaScreens.shownAfterTap(app, IdRes.base_life_index_detail_tv_key);
        assertEquals(indexes.get(1).title, ScreenTestSupport.text((View) key.getParent(), IdRes.base_life_index_detail_tv_key));
        JmaScreens.backHides(app, key);
        assertTrue(list.isShown());
    }

    @Test
    public void alertsAndEarthquakesPageListsAlertsAndNearQuakes() throws Exception {
        app.server.setAlert("Heavy rain warning", "Heavy rain is expected.");
        app.launchMain();
        // The city's quakes come from the JMA feed: the volcano/earthquake card asks for it.
        JmaScreens.scrollTo(app, 11, IdRes.base_view_jma_earthquake_item_0);
        app.city.request(32);
        ScreenTestSupport.settleUntil(() -> !app.city.getEarthquakes().isEmpty() && !app.city.getAlerts().isEmpty());
        assertFalse(app.city.getEarthquakes().isEmpty());
        ArrayList<Object> expected = new ArrayList<>(app.city.getAlerts());
        long now = System.currentTimeMillis();
        for (AlertItem quake : app.city.getEarthquakes()) {
            assertTrue(quake.latitude > 20 && quake.longitude > 120 && quake.title.length() > 0);
            if (quake.distanceTo(app.city.city) < 700000 && quake.magnitude >= 4.5 && quake.time + 86400000 > now) {
                expected.add(quake);
            }
        }
        ScenePageFragment.open(app.activity, PageTypes.weatherAlertEarthquakePage, res.R.string.w_alert_title, app.city.city.id);
        app.await(IdRes.fg_scene_div_scene);
        RecyclerView list = app.activity.findViewById(IdRes.base_alert_RecyclerView);
        assertEquals(expected.size(), list.getAdapter().getItemCount());
        assertEquals("Heavy rain warning", ((AlertItem2) expected.get(0)).title);
        // A row opens its detail (a single row is opened at once), back closes it.
        if (expected.size() > 1) {
            assertEquals("Heavy rain warning", ScreenTestSupport.text(ScreenTestSupport.row(list, 0), IdRes.base_alert_item_tv_title));
            ScreenTestSupport.row(list, 0).performClick();
        }
        JmaScreens.backHides(app, JmaScreens.shownAfterTap(app, IdRes.base_alert_div_details_alert));
    }
}
