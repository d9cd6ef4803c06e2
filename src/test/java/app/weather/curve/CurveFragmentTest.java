package app.weather.curve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes;
import app.res.StringResources;
import fenvaro.lib.weather.ui_component.cos_view.curve.CurveAdapter;
import format.WeatherFormatter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import weatherutil.WindForceItem;

/**
 * The trend screen, opened as the city card does: the rain toggle switches amount and probability,
 * the wind info button opens the Beaufort table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class CurveFragmentTest {
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void rainToggleSwitchesAmountAndProbability() throws Exception {
        app.launchMain();
        CurveFragment fragment = new CurveFragment();
        Bundle args = new Bundle();
        args.putInt("cityId", app.city.city.id);
        fragment.init(app.activity, args);
        app.activity.showFragmentWithInterstitial(fragment);
        View rain = app.await(IdRes.fg_curve_rain);
        RecyclerView amount = rain.findViewById(IdRes.curve_card_RecyclerView_0);
        RecyclerView probability = rain.findViewById(IdRes.curve_card_RecyclerView_1);
        SwitchCompat toggle = rain.findViewById(IdRes.curve_card_switch);
        assertTrue(amount.isShown());
        assertFalse(probability.isShown());
        assertEquals(app.city.getHourlyList().size(), probability.getAdapter().getItemCount());

        toggle.performClick();
        app.settle(1000);
        assertTrue(probability.isShown());
        assertFalse(amount.isShown());
        String now = app.activity.getString(StringResources.w_common_now);
        assertEquals(now + ":" + WeatherFormatter.formatPercent(fragment.currentWeather.precipProbability),
                ScreenTestSupport.text(rain, IdRes.curve_card_tv_subtitle));

        toggle.performClick();
        app.settle(1000);
        assertTrue(amount.isShown());
        assertFalse(probability.isShown());

        // The wind card's info button opens the Beaufort table (km/h, the default unit).
        app.activity.findViewById(IdRes.fg_curve_wind).findViewById(IdRes.curve_card_iv_info).performClick();
        app.settle(1000);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView levels = popup.getContentView().findViewById(IdRes.dialog_wind_force_info_RecyclerView);
        CurveAdapter table = (CurveAdapter) levels.getAdapter();
        assertEquals(13, table.getItemCount());
        assertEquals("1~6kmh", ((WindForceItem) table.items.get(1)).subTitle);
        assertEquals("\u2265118kmh", ((WindForceItem) table.items.get(12)).subTitle);
    }
}
