package app.weather.jma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.city.data.CityRepository;
import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.res.IdRes;
import app.res.StringResources;
import app.weather.adapter.PositionHolder;
import app.weather.curve.ScreenTestSupport;
import app.weather.main.ForecastCardHolder;
import app.weather.main.MainFragment;
import app.weather.scene.MultiTypeAdapter;
import citydata.LocateStatus;
import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.lib.weather.ui_helper.cos_view.web_view._BaseWebView;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;
import model.AlertItem;
import model.CityInfo2;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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

    private String get(String path) throws Exception {
        try (InputStream in = new URL(app.server.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String first(String feed, String tag) {
        Matcher m = Pattern.compile("<entry>[\\s\\S]*?<" + tag + "[^>]*>([^<]*)</" + tag + ">").matcher(feed);
        assertTrue(m.find());
        return m.group(1);
    }

    @Test
    public void reportCardAndPageShowThePressList() throws Exception {
        JsonArray press = JsonParser.parseString(get("/jma/press_list.js")).getAsJsonArray();
        JsonObject newest = press.get(0).getAsJsonObject();
        app.launch(null);
        app.awaitMainScreen();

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
        app.settle(1500);
        _JmaReportWebView web = app.activity.findViewById(IdRes.base_jma_div_details);
        assertTrue(web.isShown());
        assertEquals(press.get(1).getAsJsonObject().get("url").getAsString(), shadowOf(web.webView).getLastLoadedUrl());
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        app.settle(1500);
        assertFalse(web.isShown());
        assertTrue(list.isShown());
    }

    @Test
    public void volcanoEarthquakeCardAndPageShowTheFeed() throws Exception {
        String feed = get("/developer/xml/feed/eqvol.xml");
        String title = first(feed, "title");
        String content = first(feed, "content");
        app.launch(null);
        app.awaitMainScreen();

        View item = JmaScreens.scrollTo(app, 11, IdRes.base_view_jma_earthquake_item_0);
        app.settle(1000);
        assertEquals("1." + title, ScreenTestSupport.text(item, IdRes.base_jma_item_tv_title));
        assertEquals(content, ScreenTestSupport.text(item, IdRes.base_jma_item_tv_summary));
        assertTrue(app.activity.findViewById(IdRes.base_view_jma_earthquake_item_1).isShown());

        JmaScreens.cardOf(item).findViewById(IdRes.holder_helper_scene).performClick();
        RecyclerView list = app.await(IdRes.base_jma_RecyclerView);
        assertEquals(feed.split("<entry>").length - 1, list.getAdapter().getItemCount());
        ScreenTestSupport.row(list, 0).performClick();
        app.settle(1500);
        View details = app.activity.findViewById(IdRes.base_jma_div_details);
        assertTrue(details.isShown());
        assertEquals(title, ScreenTestSupport.text(details, IdRes.base_jma_item_tv_title));
        assertEquals(content, ScreenTestSupport.text(details, IdRes.base_jma_item_tv_detail));
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        app.settle(1500);
        assertFalse(details.isShown());
    }

    @Test
    public void aDeviceInOsakaGetsOsakasPageWithTheJmaCards() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.69);
        fix.setLongitude(135.50);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        app.launch(null);
        app.awaitMainScreen();

        // The locate round that the location wizard starts on its own (permission given).
        LocateStatus.locate(app.activity, false);
        CityWeather osaka = null;
        for (int i = 0; i < 150 && (osaka == null || !Integer.valueOf(LocateStatus.IDLE).equals(LocateStatus.status.getValue())); i++) {
            app.settle(200);
            osaka = null;
            for (CityWeather weather : LocationRepository.snapshotLocations()) {
                if (weather.city.current) {
                    osaka = weather;
                }
            }
        }
        assertTrue("no located city", osaka != null);
        assertEquals("the stand-in server's Osaka", "100002", osaka.city.locationKey);

        // Osaka's page (opened as a notification for the city does) has both JMA cards.
        app.activity.finish();
        app.activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .setClass(application, MainActivity.class).putExtra("cityId", osaka.city.id)).setup().get();
        app.awaitMainScreen();
        View report = JmaScreens.scrollTo(app, 10, IdRes.base_view_jma_report_item_0);
        RecyclerView page = app.activity.findViewById(IdRes.fg_main_page_RecyclerView);
        assertTrue("not Osaka's page", ((ForecastCardHolder) ((MultiTypeAdapter) page.getAdapter()).source).weatherData == osaka);
        assertTrue(report.isShown());
        assertTrue(JmaScreens.scrollTo(app, 11, IdRes.base_view_jma_earthquake_item_0).isShown());
    }

    @Test
    public void earthquakeCardCountsOnlyQuakesNearTheCity() throws Exception {
        // Paris is saved before the feed comes, so it gets the same quakes as Tokyo.
        CityWeather paris = LocationRepository.submitLoad((CityInfo2) CityRepository.searchCities("Paris", "en", false).get(0),
                null, false, false, 0, null).cityWeather();
        app.launch(null);
        app.awaitMainScreen();
        MainFragment main = (MainFragment) app.activity.getSupportFragmentManager().findFragmentByTag("main");
        // The card asks for the JMA feed, whose quakes (all in Japan) every saved city gets.
        earthquakeLine(main, app.city);
        for (int i = 0; i < 100 && (app.city.getEarthquakes().isEmpty() || paris.getEarthquakes().isEmpty()); i++) {
            app.settle(300);
        }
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
        main.viewPager.setCurrentItem(main.pagerAdapter.cityWeathers.indexOf(city), false);
        ForecastCardHolder page = null;
        for (int i = 0; i < 100 && page == null; i++) {
            app.settle(200);
            for (ForecastCardHolder shown : main.pagerAdapter.activePages) {
                if (shown.weatherData == city && shown.currentIndex == main.viewPager.getCurrentItem()) {
                    page = shown;
                }
            }
        }
        for (int i = 0; i < page.items.size(); i++) {
            if (((PositionHolder) page.items.get(i)).index == 6) {
                ((LinearLayoutManager) page.recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
            }
        }
        app.settle(1500);
        return ScreenTestSupport.text(page.recyclerView, IdRes.base_earthquake_tv_info);
    }

    @Test
    public void moreOnTheMapCardsShowsTheMapOverTheWindowUntilClosed() throws Exception {
        ArrayList<?> found = CityRepository.searchCities("London", "en", false);
        LocationRepository.submitLoad((CityInfo2) found.get(0), null, false, false, 0, null);
        app.launch(null);
        app.awaitMainScreen();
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
