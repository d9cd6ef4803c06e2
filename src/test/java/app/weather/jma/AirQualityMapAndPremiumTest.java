/*
 * Exercises three screens under Robolectric at a fixed 360x760 dp size, each test driving the app
 * through the shared ScreenTestSupport rule, which launches the main activity, waits for views and
 * advances time with settle. The map test follows a tap from the air quality page to the started
 * intent, builds the map activity from that same intent, and checks its city marker against the
 * city's data. The radar test reads the web view's last loaded URL before and after a layer is
 * picked in the picker dialog. The Platinum test builds its activity from a hand-made intent of
 * extras and checks the store link, the back button, and that the page closes when the package
 * name extra is absent.
 */
package app.weather.jma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes;
import app.res.StringResources;
import app.weather.curve.ScreenTestSupport;
import fenvaro.lib.weather.ui_helper.activity.AirQualityMapActivity;
import fenvaro.lib.weather.ui_helper.activity.PlatinumPromoteActivity;
import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView;
import model.AirQualityItem;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/**
 * The air quality page's full-screen map (AirQualityMapActivity, opened from the page with the
 * city), the radar card's map and layer picker, and the Platinum page (PlatinumPromoteActivity): its purchase leaves the app locked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class AirQualityMapAndPremiumTest {
    /**
     * The rule holds the launched activity, the city (app.city) and the helpers, so a test must
     * launch before it reads app.activity.
     */
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void airQualityPageOpensTheCityMap() throws Exception {
        app.launchMain();
        // The air quality line of the city's top card opens the air quality page.
        app.await(IdRes.holder_top_div_aqi).performClick();
        View page = app.await(IdRes.fg_scene_div_scene);
        AirQualityItem air = app.city.airQuality.get();
        assertEquals(app.activity.getString(StringResources.w_air_quality_index, air.valueText),
                ScreenTestSupport.text(page, IdRes.base_air_quality_tv_value));
        assertEquals(air.levelName, ScreenTestSupport.text(page, IdRes.base_air_quality_tv_level));

        page.findViewById(IdRes.base_google_map_btn_fullscreen).performClick();
        // Robolectric records the intent but does not start the activity; the test builds
        // AirQualityMapActivity from that recorded intent so the map gets the same extras the page
        // sent.
        Intent started = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(AirQualityMapActivity.class.getName(), started.getComponent().getClassName());
        AirQualityMapActivity map = Robolectric.buildActivity(AirQualityMapActivity.class, started).setup().get();
        // The wait lets the map's setup run, so the presenter's city marker exists before it is
        // read.
        app.settle(1000);
        assertFalse(map.isFinishing());
        assertEquals(app.city.city.name, map.mapPresenter.cityMarker.getTitle());
        // The snippet joins value and level with one space, so valueText "42" and levelName "Good"
        // give "42 Good".
        assertEquals(air.valueText + " " + air.levelName, map.mapPresenter.cityMarker.getSnippet());
        assertEquals(app.city.city.latitude, map.mapPresenter.cityMarker.getPosition().latitude, 1e-6);
    }

    @Test
    public void radarCardCentresOnTheCityAndItsPickerChangesTheLayer() throws Exception {
        app.launchMain();
        // Card 7 is the radar card; scrollTo puts it at the top of the list and fails if the map
        // view is not shown.
        _RadarWebView radar = (_RadarWebView) JmaScreens.scrollTo(app, 7, IdRes.base_view_radar_map_MapView);
        String url = shadowOf(radar.webView).getLastLoadedUrl();
        // Locale.US keeps a dot as the decimal mark whatever the device locale; a latitude of
        // 35.6812 gives "lat=35.681".
        assertTrue(url, url.contains(String.format(Locale.US, "lat=%.3f&lon=%.3f", app.city.city.latitude, app.city.city.longitude)));
        assertTrue(url, url.contains("overlay=radar"));

        radar.layersButton.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        app.settle(500);
        // The dialog's content frame holds the layer list as its first child.
        RecyclerView rows = (RecyclerView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Row 2 is the wind layer; tapping it should close the picker, reload the web view with
        // overlay=wind and store 2 as the saved layer.
        assertEquals(app.activity.getString(StringResources.w_radar_layer_wind), ((android.widget.TextView) ScreenTestSupport.row(rows, 2)).getText().toString());
        ScreenTestSupport.row(rows, 2).performClick();
        app.settle(500);
        assertFalse(picker.isShowing());
        assertTrue(shadowOf(radar.webView).getLastLoadedUrl().contains("overlay=wind"));
        assertEquals(2, radar.getSaveRadar());
    }

    @Test
    public void platinumPageShowsAndItsPurchaseLeavesTheAppLocked() throws Exception {
        // The drawables and colours come from android.R so the page has something to show;
        // platinumIconRatio is a width:height string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlatinumPromoteActivity.class)
                .putExtra("platinumPkgName", "app.weather.platinum").putExtra("bgId", android.R.color.black)
                .putExtra("fgId", android.R.drawable.star_big_on).putExtra("platinumIcon", android.R.drawable.star_big_on)
                .putExtra("purchaseBg", android.R.drawable.btn_default).putExtra("backIcon", android.R.drawable.ic_menu_close_clear_cancel)
                .putExtra("backBg", android.R.color.transparent).putExtra("platinumIconRatio", "16:9");
        PlatinumPromoteActivity promote = Robolectric.buildActivity(PlatinumPromoteActivity.class, intent).setup().get();
        View purchase = promote.findViewById(IdRes.base_platinum_btn_goto_play_store);
        assertTrue(purchase.isShown());
        assertTrue(promote.findViewById(IdRes.base_platinum_iv_platinum_icon).isShown());

        purchase.performClick();
        Intent store = shadowOf(promote).getNextStartedActivity();
        // The store link is built from platinumPkgName, so "app.weather.platinum" gives
        // id=app.weather.platinum.
        assertEquals("market://details?id=app.weather.platinum", store.getDataString());
        assertFalse(com.bumptech.glide.c_2.w(promote));
        promote.findViewById(IdRes.base_platinum_btn_back).performClick();
        assertTrue(promote.isFinishing());

        // Without a package name there is nothing to promote: the page closes.
        intent.removeExtra("platinumPkgName");
        // The same intent is reused with only the package name removed, so closing at once is
        // caused by that one extra.
        assertTrue(Robolectric.buildActivity(PlatinumPromoteActivity.class, intent).setup().get().isFinishing());
    }
}
