package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.settings.DateFormats;
import fenvaro.lib.weather.base.base_settings.PrecipitationUnitSettingsItem;
import format.WeatherFormatter;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The unit rows of the settings screen: the precipitation row shows the stored unit, its radio
 * dialog changes it, the change is stored, and the formatter the main screen's cards use follows;
 * the temperature row (the units wizard's row) switches °C/°F the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class UnitSettingTest {
    @Rule
    public final SettingsScreen screen = new SettingsScreen();

    @Before
    public void open() throws Exception {
        screen.open();
    }

    @Test
    public void dialogChangesAndStoresTheUnitAndTheMainFormatterFollows() throws Exception {
        PrecipitationUnitSettingsItem row = screen.row(PrecipitationUnitSettingsItem.class);
        assertNotNull(row);
        assertEquals(0, DateFormats.getPrecipUnit());
        assertEquals("mm", row.mTvValue.getText().toString());
        assertEquals("2.5mm", WeatherFormatter.formatPrecipitation(2.54));

        row.performClick();
        SettingsScreen.settle(400);
        assertNotNull("radio dialog open", row.mRadioDialog);
        View inch = SettingsScreen.clickableWithText(row.mRadioDialog.card, "inch");
        assertNotNull(inch);
        inch.performClick();
        SettingsScreen.settle(800);

        assertEquals(1, DateFormats.getPrecipUnit());
        assertEquals(1, SettingsScreen.storedSettings().getInt(DateFormats.KEY_PRECIPITATION, -1));
        assertEquals("inch", row.mTvValue.getText().toString());
        assertNull("dialog closed after the choice", row.mRadioDialog);
        assertEquals("0.1in", WeatherFormatter.formatPrecipitation(2.54));
        assertTrue(WeatherFormatter.formatPrecipitation(0).endsWith("in"));
    }

    @Test
    public void temperatureRowSwitchesTheUnitTheCardsShow() throws Exception {
        assertTrue(DateFormats.isCelsius());
        assertEquals("22°", WeatherFormatter.formatTemperature(21.6, false));
        screen.fragment.temperatureItem.root.performClick();
        SettingsScreen.settle(200);

        assertFalse(DateFormats.isCelsius());
        assertFalse(SettingsScreen.storedSettings().getBoolean(DateFormats.KEY_CELSIUS, true));
        assertTrue(screen.fragment.temperatureItem.offView.isSelected()); // "F"
        assertEquals("71°", WeatherFormatter.formatTemperature(21.6, false));
    }
}
