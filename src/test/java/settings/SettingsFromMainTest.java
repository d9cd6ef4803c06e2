package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.city.data.LocationRepository;
import app.menu.MenuEntry;
import app.settings.DateFormats;
import app.weather.curve.ScreenTestSupport;
import app.weather.main.MainFragment;
import format.WeatherFormatter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From a plain start: the main screen's popup menu opens the settings screen, a unit changed
 * there shows on the main screen's current card once back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class SettingsFromMainTest {
    @Rule
    public final SettingsScreen screen = new SettingsScreen();

    @Test
    public void menuOpensSettingsAndTheTemperatureUnitShowsOnTheCurrentCard() throws Exception {
        screen.open(null);
        TextView temp = screen.awaitMainTemperature();
        double now = LocationRepository.snapshotLocations().get(0).dataSet.getCurrentHour().temperature;
        String celsius = WeatherFormatter.formatTemperature(now, false);
        assertEquals(celsius, temp.getText().toString());

        MainFragment main = (MainFragment) screen.activity.getSupportFragmentManager().findFragmentByTag("main");
        main.viewBinding.menuIcon.performClick();
        ScreenTestSupport.settle(300);
        assertTrue("popup menu shown", main.settingsMenu.popup.isShowing());
        View settingsRow = null;
        for (int i = 0; i < main.settingsMenu.itemsView.getChildCount(); i++) {
            View row = main.settingsMenu.itemsView.getChildAt(i);
            if (row.getTag() instanceof MenuEntry && ((MenuEntry) row.getTag()).id == 1) settingsRow = row;
        }
        assertNotNull(settingsRow);
        settingsRow.performClick();
        screen.awaitSettings();
        assertFalse(main.settingsMenu.popup.isShowing());

        screen.fragment.temperatureItem.root.performClick();
        ScreenTestSupport.settle(200);
        assertFalse(DateFormats.isCelsius());
        screen.activity.onBackPressed();
        temp = screen.awaitMainTemperature();
        String fahrenheit = WeatherFormatter.formatTemperature(now, false);
        assertNotEquals(celsius, fahrenheit);
        assertEquals(fahrenheit, temp.getText().toString());
    }
}
