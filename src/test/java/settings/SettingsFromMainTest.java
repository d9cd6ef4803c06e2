/*
 * Walks one session from the main screen into settings and back. It reads the current card's
 * temperature, opens settings through the main fragment's menu entry 1, toggles the temperature
 * row, changes the notification style in its picker fragment, and then presses back twice. The
 * expected card texts come from WeatherFormatter applied to the first saved location's current
 * hour. The same number is formatted once under each unit, and the card must show the string for
 * the unit in force.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.city.data.LocationRepository;
import app.resources3.WidgetRegistryItem;
import app.settings.DateFormats;
import app.weather.curve.ScreenTestSupport;
import app.weather.main.MainFragment;
import app.weather.main.MainScreen;
import app.widget.tutorial.WidgetUpdateTask;
import fenvaro.lib.weather.base.base_settings.NotificationThemeSettingsItem;
import format.WeatherFormatter;
import prefs.MathUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From a plain start: the main screen's popup menu opens the settings screen, a unit changed
 * there shows on the main screen's current card once back; a notification style picked there
 * shows on its row as the picker closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class SettingsFromMainTest {
    @Rule
    public final SettingsScreen screen = new SettingsScreen();

    @Test
    public void menuOpensSettingsAndTheTemperatureUnitShowsOnTheCurrentCard() throws Exception {
        // null adds no launchTo extra, so the app starts on the main screen; open still resets the
        // units to Celsius first.
        screen.open(null);
        TextView temp = screen.awaitMainTemperature();
        double now = LocationRepository.snapshotLocations().get(0).dataSet.getCurrentHour().temperature;
        // Formatted while Celsius is set; the same call after returning gives the Fahrenheit text.
        String celsius = WeatherFormatter.formatTemperature(now, false);
        assertEquals(celsius, temp.getText().toString());

        MainFragment main = MainScreen.main(screen.activity);
        MainScreen.menuEntry(main, 1).performClick();
        screen.awaitSettings();
        // Choosing the entry must also dismiss the menu's popup.
        assertFalse(main.settingsMenu.popup.isShowing());

        // One click on the temperature row flips the unit; no dialog is involved.
        screen.fragment.temperatureItem.root.performClick();
        ScreenTestSupport.settle(200);
        assertFalse(DateFormats.isCelsius());

        // The notification style picked in its picker shows on the style row as the picker closes.
        NotificationThemeSettingsItem styleRow = screen.row(NotificationThemeSettingsItem.class);
        WidgetRegistryItem old = MathUtils.getNotificationTheme();
        assertEquals(screen.activity.getString(old.titleRes), styleRow.mTvValue.getText().toString());
        styleRow.performClick();
        ScreenTestSupport.settle(500);
        WidgetUpdateTask picker = (WidgetUpdateTask) screen.activity.getSupportFragmentManager().findFragmentByTag("notification_theme");
        assertNotNull("style picker shown", picker);
        // Takes the adapter position of the first theme of category -1 that is not the current
        // one, so the click is a real change.
        int pick = picker.adapter.rows.indexOf(WidgetRegistryItem.listByCategory(-1).stream().filter(t -> t != old).findFirst().get());
        // The view holder exists only if the picker's list has laid out that position, which the
        // settle above allows for.
        picker.recyclerView.findViewHolderForAdapterPosition(pick).itemView.performClick();
        ScreenTestSupport.settle(200);
        WidgetRegistryItem picked = (WidgetRegistryItem) picker.adapter.rows.get(pick);
        assertSame(picked, MathUtils.getNotificationTheme());
        // The first back closes only the picker fragment, found by its tag, and leaves the
        // settings screen with the style row shown.
        screen.activity.onBackPressed();
        ScreenTestSupport.settle(500);
        assertNull(screen.activity.getSupportFragmentManager().findFragmentByTag("notification_theme"));
        assertTrue(styleRow.isShown());
        assertEquals(screen.activity.getString(picked.titleRes), styleRow.mTvValue.getText().toString());
        // The second back leaves settings. awaitMainTemperature waits until no settings fragment
        // remains and the card shows a whole number of degrees.
        screen.activity.onBackPressed();
        temp = screen.awaitMainTemperature();
        String fahrenheit = WeatherFormatter.formatTemperature(now, false);
        // Without this check the test could pass even if the unit change left the formatted text
        // the same.
        assertNotEquals(celsius, fahrenheit);
        assertEquals(fahrenheit, temp.getText().toString());
    }
}
