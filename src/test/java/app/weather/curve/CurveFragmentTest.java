/*
 * Opens the trend screen for the rule's city the way the city card does and checks two of its
 * cards. CurveFragment takes the city through its cityId argument; open() builds it, init binds it
 * to the activity, and the activity shows it, after which await polls until the wanted card has a
 * width. The rain test flips the card's switch back and forth and checks which list is shown, then
 * taps the wind card's info button and reads the popup's table. The UV test takes UV details out
 * of the daily forecast in two stages, reopening the screen each time, and checks which curve the
 * UV card chooses.
 */
package app.weather.curve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes;
import app.res.StringResources;
import fenvaro.lib.weather.ui_component.cos_view.curve.CurveAdapter;
import format.WeatherFormatter;
import model.DailyForecast;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import weatherutil.WindForceItem;

import java.util.List;

/**
 * The trend screen, opened as the city card does: the rain toggle switches amount and probability,
 * the wind info button opens the Beaufort table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class CurveFragmentTest {
    /**
     * Starts the app with one saved, loaded city, Tokyo, whose id open() passes on.
     */
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    /**
     * The fragment must be built and given its argument before init, and init must come before it
     * is shown.
     */
    private CurveFragment open() {
        CurveFragment fragment = new CurveFragment();
        Bundle args = new Bundle();
        args.putInt("cityId", app.city.city.id);
        fragment.init(app.activity, args);
        app.activity.showFragmentWithInterstitial(fragment);
        return fragment;
    }

    @Test
    public void rainToggleSwitchesAmountAndProbability() throws Exception {
        app.launchMain();
        CurveFragment fragment = open();
        // The rain card is built off the main thread, so it is awaited before its children are
        // looked up.
        View rain = app.await(IdRes.fg_curve_rain);
        RecyclerView amount = rain.findViewById(IdRes.curve_card_RecyclerView_0);
        RecyclerView probability = rain.findViewById(IdRes.curve_card_RecyclerView_1);
        SwitchCompat toggle = rain.findViewById(IdRes.curve_card_switch);
        assertTrue(amount.isShown());
        assertFalse(probability.isShown());
        // The probability list has one entry per hourly forecast, even while hidden.
        assertEquals(app.city.getHourlyList().size(), probability.getAdapter().getItemCount());

        toggle.performClick();
        // Each switch flip is settled before visibility is checked, since the swap animates.
        app.settle(1000);
        assertTrue(probability.isShown());
        assertFalse(amount.isShown());
        String now = app.activity.getString(StringResources.w_common_now);
        // With probability shown, the subtitle reads the "now" text, a colon and the current
        // hour's probability as a percent.
        assertEquals(now + ":" + WeatherFormatter.formatPercent(fragment.currentWeather.precipProbability),
                ScreenTestSupport.text(rain, IdRes.curve_card_tv_subtitle));

        toggle.performClick();
        app.settle(1000);
        assertTrue(amount.isShown());
        assertFalse(probability.isShown());

        // The wind card's info button opens the Beaufort table (km/h, the default unit).
        app.activity.findViewById(IdRes.fg_curve_wind).findViewById(IdRes.curve_card_iv_info).performClick();
        app.settle(1000);
        // The table is a PopupWindow, not a view of the activity, so it is read from Robolectric's
        // latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView levels = popup.getContentView().findViewById(IdRes.dialog_wind_force_info_RecyclerView);
        CurveAdapter table = (CurveAdapter) levels.getAdapter();
        // Thirteen rows, levels 0 to 12; row 1 spans 1 to 6 km/h and row 12 is open-ended from 118
        // km/h.
        assertEquals(13, table.getItemCount());
        assertEquals("1~6kmh", ((WindForceItem) table.items.get(1)).subTitle);
        assertEquals("\u2265118kmh", ((WindForceItem) table.items.get(12)).subTitle);
    }

    /**
     * With no UV in the daily forecast the UV card shows the hourly curve; with UV on one day only,
     * the one-point daily curve draws.
     */
    @Test
    public void uvCardWithLittleDailyUv() throws Exception {
        app.launchMain();
        List<DailyForecast> days = app.city.getDailyList();
        // Removes details with id 32 from every day but the first, which is kept so the daily
        // curve still has one point.
        for (DailyForecast day : days.subList(1, days.size())) {
            day.details.removeIf(detail -> detail.id == 32);
        }
        open();
        RecyclerView daily = app.await(IdRes.fg_curve_uv_index).findViewById(IdRes.curve_card_RecyclerView_0);
        app.settle(1000);
        // One item in the daily list: the curve has a single point.
        assertEquals(1, daily.getAdapter().getItemCount());
        // Drawing into a bitmap of the list's own size runs the one-point drawing code, which must
        // not throw.
        daily.draw(new Canvas(Bitmap.createBitmap(daily.getWidth(), daily.getHeight(), Bitmap.Config.ARGB_8888)));

        // Back closes the screen, so the change below is read when it is opened again.
        app.activity.onBackPressed();
        app.settle(1000);
        // Now no day has the detail, and the card falls back to the hourly list.
        days.get(0).details.removeIf(detail -> detail.id == 32);
        open();
        View uv = app.await(IdRes.fg_curve_uv_index);
        RecyclerView hourly = uv.findViewById(IdRes.curve_card_RecyclerView_1);
        assertTrue(hourly.isShown());
        assertFalse(uv.findViewById(IdRes.curve_card_RecyclerView_0).isShown());
        assertTrue(hourly.getAdapter().getItemCount() > 0);
    }
}
