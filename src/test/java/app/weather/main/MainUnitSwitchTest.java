/*
 * Reads the top card's temperature in °C, then opens the popup menu and clicks the view in the
 * last child position of its first row, which must be the °C/°F switch. After a settle it expects
 * the unit setting to be Fahrenheit. It also expects the top card to show the current hour's
 * temperature as the formatter now formats it, and that text must differ from the earlier one.
 */
package app.weather.main;

import static app.weather.curve.ScreenTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import app.city.data.CityWeather;
import app.res.IdRes;
import app.settings.DateFormats;
import app.weather.curve.ScreenTestSupport;
import fenvaro.app.weather.weather_26.cos_view.CFIconSwitchView;
import format.WeatherFormatter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The menu's °C/°F switch changes the temperature the main screen shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MainUnitSwitchTest {
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void unitSwitchChangesTheShownTemperature() throws Exception {
        MainFragment main = MainScreen.open(app);
        ForecastCardHolder page = MainScreen.shownPage(main);
        View top = MainScreen.card(page, CurrentConditionsHolder.class, 0).itemView;
        String before = text(top, IdRes.holder_top_tv_temp);
        // This precondition matters: the switch is only clicked once, so the test needs Celsius as
        // the starting unit.
        assertTrue(DateFormats.isCelsius());

        ((View) main.viewBinding.menuIcon).performClick();
        app.settle(500);
        assertTrue(main.settingsMenu.popup.isShowing());
        View row = ((ViewGroup) main.settingsMenu.itemsView).getChildAt(0);
        // The switch is the last child of the first menu row; the instanceof check guards against
        // a change in row layout.
        View unitSwitch = ((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1);
        assertTrue(unitSwitch instanceof CFIconSwitchView);
        unitSwitch.performClick();
        app.settle(1000);

        assertFalse(DateFormats.isCelsius());
        CityWeather city = page.weatherData;
        // The card is looked up again after the switch, because the holder seen before may have
        // been rebound.
        String after = text(MainScreen.card(page, CurrentConditionsHolder.class, 0).itemView, IdRes.holder_top_tv_temp);
        // The expected text is built after the switch, so the formatter uses the unit now stored.
        assertEquals(WeatherFormatter.formatTemperature(city.dataSet.getCurrentHour().temperature, false), after);
        assertNotEquals(before, after);
    }
}
