package app.weather.jma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.city.data.CityWeather;
import app.res.IdRes;
import app.res.StringResources;
import app.weather.curve.ScreenTestSupport;
import app.weather.main.ForecastCardHolder;
import app.weather.main.MainFragment;
import app.weather.main.MainScreen;
import citydata.LocateStatus;
import fenvaro.lib.weather.ui_helper.cos_view.web_view._BaseWebView;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;
import model.AlertItem;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import weather.channel.StartApp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A Japanese city's two JMA cards on the main screen, filled from the server's press list and
 * earthquake/volcano feed, and the pages they open; a located Japanese city gets them too; "More"
 * on the radar and JMA maps cards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class JmaCardsTest {
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    private static String first(String feed, String tag) {
        Matcher m = Pattern.compile("<entry>[\\s\\S]*?<" + tag + "[^>]*>([^<]*)</" + tag + ">").matcher(feed);
        assertTrue(m.find());
        return m.group(1);
    }

    @Test
    public void reportCardAndPageShowThePressList() throws Exception {
        JsonArray press = JsonParser.parseString(app.get("/jma/press_list.js")).getAsJsonArray();
        JsonObject newest = press.get(0).getAsJsonObject();
        app.launchMain();

        View item = JmaScreens.scrollTo(app, 10, IdRes.base_view_jma_report_item_0);
        app.settle(1000);
        assertEquals("1." + newest.get("title").getAsString(), ScreenTestSupport.text(item, IdRes.base_jma_item_tv_title));
        assertEquals(newest.get("summary").getAsString(), ScreenTestSupport.text(item, IdRes.base_jma_item_tv_detail));
        View fourth = app.activity.findViewById(IdRes.base_view_jma_report_item_3);
        assertEquals("4." + press.get(3).getAsJsonObject().get("title").getAsString(),
                ScreenTestSupport.text(fourth, IdRes.base_jma_item_tv_title));

        // A tap on the card opens the report page: every release; a row opens its page, back closes it.
        JmaScreens.cardOf(item).findViewById(IdRes.holder_helper_scene).performClick();
        RecyclerView list = app.await(IdRes.base_jma_RecyclerView);
        assertEquals(press.size(), list.getAdapter().getItemCount());
        ScreenTestSupport.row(list, 1).performClick();
        _JmaReportWebView web = JmaScreens.shownAfterTap(app, IdRes.base_jma_div_details);
        assertEquals(press.get(1).getAsJsonObject().get("url").getAsString(), shadowOf(web.webView).getLastLoadedUrl());
        JmaScreens.backHides(app, web);
        assertTrue(list.isShown());
    }

    @Test
    public void volcanoEarthquakeCardAndPageShowTheFeed() throws Exception {
        String feed = app.get("/developer/xml/feed/eqvol.xml");
        String title = first(feed, "title");
        String content = first(feed, "content");
        app.launchMain();

        View item = JmaScreens.scrollTo(app, 11, IdRes.base_view_jma_earthquake_item_0);
        app.settle(1000);
        assertEquals("1." + title, ScreenTestSupport.text(item, IdRes.base_jma_item_tv_title));
        assertEquals(content, ScreenTestSupport.text(item, IdRes.base_jma_item_tv_summary));
        assertTrue(app.activity.findViewById(IdRes.base_view_jma_earthquake_item_1).isShown());

        JmaScreens.cardOf(item).findViewById(IdRes.holder_helper_scene).performClick();
        RecyclerView list = app.await(IdRes.base_jma_RecyclerView);
        assertEquals(feed.split("<entry>").length - 1, list.getAdapter().getItemCount());
        ScreenTestSupport.row(list, 0).performClick();
        View details = JmaScreens.shownAfterTap(app, IdRes.base_jma_div_details);
        assertEquals(title, ScreenTestSupport.text(details, IdRes.base_jma_item_tv_title));
        assertEquals(content, ScreenTestSupport.text(details, IdRes.base_jma_item_tv_detail));
        JmaScreens.backHides(app, details);
    }

    @Test
    public void aDeviceInOsakaGetsOsakasPageWithTheJmaCards() throws Exception {
        StartApp.deviceAt(34.69, 135.50);
        app.launchMain();

        // The locate round that the location wizard starts on its own (permission given).
        LocateStatus.locate(app.activity, false);
        ScreenTestSupport.settleUntil(() -> ScreenTestSupport.located() != null
                && Integer.valueOf(LocateStatus.IDLE).equals(LocateStatus.status.getValue()));
        CityWeather osaka = ScreenTestSupport.located();
        assertTrue("no located city", osaka != null);
        assertEquals("the stand-in server's Osaka", "100002", osaka.city.locationKey);

        // Osaka's page (opened as a notification for the city does) has both JMA cards.
        app.activity.finish();
        app.launch(null, osaka);
        app.awaitMainScreen();
        View report = JmaScreens.scrollTo(app, 10, IdRes.base_view_jma_report_item_0);
        assertTrue("not Osaka's page", MainScreen.shownPage(MainScreen.main(app.activity)).weatherData == osaka);
        assertTrue(report.isShown());
        assertTrue(JmaScreens.scrollTo(app, 11, IdRes.base_view_jma_earthquake_item_0).isShown());
    }

    @Test
    public void earthquakeCardCountsOnlyQuakesNearTheCity() throws Exception {
        // Paris is saved before the feed comes, so it gets the same quakes as Tokyo.
        CityWeather paris = ScreenTestSupport.addCity("Paris");
        app.launchMain();
        MainFragment main = MainScreen.main(app.activity);
        // The card asks for the JMA feed, whose quakes (all in Japan) every saved city gets.
        earthquakeLine(main, app.city);
        ScreenTestSupport.settleUntil(() -> !app.city.getEarthquakes().isEmpty() && !paris.getEarthquakes().isEmpty());
        int near = 0;
        int lastDay = 0;
        long now = System.currentTimeMillis();
        for (AlertItem quake : paris.getEarthquakes()) {
            if (quake.time + 86400000 > now) {
                lastDay++;
                if (quake.distanceTo(app.city.city) < 700000) {
                    near++;
                }
            }
        }
        // Most of the feed's places lie within 700 km of Tokyo; Paris has none near it.
        assertTrue(near > 0 && lastDay > 0);
        assertEquals(app.activity.getString(StringResources.w_earthquake_count, near), earthquakeLine(main, app.city));
        assertEquals(app.activity.getString(StringResources.Wech_edgemode_provider_severe_empty), earthquakeLine(main, paris));
    }

    /** The line of the earthquake card (card 6) on the page of this city, which the pager is moved to. */
    private String earthquakeLine(MainFragment main, CityWeather city) throws InterruptedException {
        ForecastCardHolder page = MainScreen.showCity(main, city);
        JmaScreens.scrollTo(app, 6, IdRes.base_earthquake_tv_info);
        app.settle(1000);
        return ScreenTestSupport.text(page.recyclerView, IdRes.base_earthquake_tv_info);
    }

    @Test
    public void moreOnTheMapCardsShowsTheMapOverTheWindowUntilClosed() throws Exception {
        ScreenTestSupport.addCity("London");
        app.launchMain();
        ViewGroup window = app.activity.findViewById(android.R.id.content);

        // The radar card: its close button puts the map back.
        _BaseWebView radar = (_BaseWebView) JmaScreens.scrollTo(app, 7, IdRes.base_view_radar_map_MapView);
        ViewParent home = radar.getParent();
        showFullscreen(radar, window);
        radar.findViewById(IdRes.base_jma_web_btn_close_fullscreen).performClick();
        app.settle(1000);
        assertSame(home, radar.getParent());
        assertTrue(radar.isShown());
        assertFalse(radar.fullscreenButton.isShown());

        // The JMA maps card (Tokyo): the close button, then back, put the map back.
        _BaseWebView jma = (_BaseWebView) JmaScreens.scrollTo(app, 9, IdRes.base_jma_JmaMapWebView);
        home = jma.getParent();
        showFullscreen(jma, window);
        jma.findViewById(IdRes.base_jma_web_btn_close_fullscreen).performClick();
        app.settle(1000);
        assertSame(home, jma.getParent());
        showFullscreen(jma, window);
        app.activity.onBackPressed();
        app.settle(1000);
        assertSame(home, jma.getParent());
        assertTrue(jma.isShown());
        assertFalse(app.activity.isFinishing());
    }

    /** "More" in the map's card header: the map fills the window, with its close button. */
    private void showFullscreen(_BaseWebView map, ViewGroup window) throws InterruptedException {
        JmaScreens.cardOf(map).findViewById(IdRes.holder_btn_more).performClick();
        app.settle(1000);
        assertSame(window, map.getParent());
        assertEquals(window.getWidth(), map.getWidth());
        assertEquals(window.getHeight(), map.getHeight());
        assertTrue(map.findViewById(IdRes.base_jma_web_btn_close_fullscreen).isShown());
    }
}
