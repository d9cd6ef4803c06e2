/*
 * Taps the containers around the sunrise bridge view and the UV progress view on the sunrise/UV
 * card, then the Settings menu entry. After each tap it waits up to 20 seconds for the expected
 * fragment to reach the top. The daily details screen must receive the shown city's id and today's
 * forecast time as its arguments. A back press and a settle between steps return to the main
 * screen, so the same card views can be tapped again.
 */
package app.weather.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.res.IdRes;
import app.weather.curve.CurveFragment;
import app.weather.curve.DailyDetailsFragment;
import app.weather.curve.ScreenTestSupport;
import model.DailyForecast;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import settings.SettingsFragment;
import weather.channel.StartApp;

/** The popup menu's Settings entry and the sunrise / UV boxes open their screens for the shown city. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MainNavigationTest {
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void menuAndCardTapsOpenTheirScreens() throws Exception {
        MainFragment main = MainScreen.open(app);
        ForecastCardHolder page = MainScreen.shownPage(main);
        View sun = MainScreen.card(page, SunriseUvHolder.class, 0).itemView;
        DailyForecast today = page.weatherData.dataSet.getToday();

        ((View) sun.findViewById(IdRes.holder_box_sunrise_SunriseBridgeView).getParent()).performClick();
        // awaitTop polls for up to 20000 ms. The result is checked with instanceof, so a wrong or
        // absent fragment fails with its string as the message.
        Fragment daily = StartApp.awaitTop(app.activity, DailyDetailsFragment.class, 20000);
        assertTrue(String.valueOf(daily), daily instanceof DailyDetailsFragment);
        // The arguments are keyed "cityId" (int) and "timestamp" (long). The timestamp must equal
        // today's time field exactly.
        assertEquals(page.weatherData.city.id, daily.requireArguments().getInt("cityId"));
        assertEquals(today.time, daily.requireArguments().getLong("timestamp"));
        // Going back before the next tap matters: the next click reuses the sun view found on the
        // main page.
        app.activity.onBackPressed();
        app.settle(1000);

        ((View) sun.findViewById(IdRes.holder_box_uv_UvIndexProgressView).getParent()).performClick();
        assertTrue(String.valueOf(StartApp.top(app.activity)), StartApp.awaitTop(app.activity, CurveFragment.class, 20000) instanceof CurveFragment);
        app.activity.onBackPressed();
        app.settle(1000);

        // Menu entry 1 is expected to push the settings fragment.
        MainScreen.menuEntry(main, 1).performClick();
        assertTrue(String.valueOf(StartApp.top(app.activity)), StartApp.awaitTop(app.activity, SettingsFragment.class, 20000) instanceof SettingsFragment);
    }
}
