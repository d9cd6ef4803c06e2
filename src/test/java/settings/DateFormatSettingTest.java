package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import app.settings.DateFormats;
import fenvaro.lib.weather.base.base_settings.DateFormatSettingsItem;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import settings.dialog.RadioOption;

/**
 * The date format row: its dialog offers today's date in each order, the chosen one is stored
 * and the date pattern the screens format with follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class DateFormatSettingTest {
    @Rule
    public final SettingsScreen screen = new SettingsScreen();

    @Before
    public void open() throws Exception {
        screen.open();
    }

    @Test
    public void dialogChangesAndStoresTheDateFormat() throws Exception {
        DateFormatSettingsItem row = screen.row(DateFormatSettingsItem.class);
        assertNotNull(row);
        assertEquals(0, DateFormats.getDateFormat());
        assertEquals("yyyy/MM/dd", DateFormats.datePattern());
        assertEquals(row.currentItem.label, row.mTvValue.getText().toString());

        RadioOption dayFirst = null;
        for (RadioOption option : row.mSettingsItemList) {
            if (option.id == 1) dayFirst = option;
        }
        assertNotNull(dayFirst);
        row.performClick();
        SettingsScreen.settle(400);
        assertNotNull(row.mRadioDialog);
        View choice = SettingsScreen.clickableWithText(row.mRadioDialog.card, dayFirst.label);
        assertNotNull(choice);
        choice.performClick();
        SettingsScreen.settle(800);

        assertEquals(1, DateFormats.getDateFormat());
        assertEquals(1, SettingsScreen.storedSettings().getInt(DateFormats.KEY_DATE_FORMAT, -1));
        assertEquals("dd/MM/yyyy", DateFormats.datePattern());
        assertEquals("dd/MM", DateFormats.shortDatePattern());
        assertEquals(dayFirst.label, row.mTvValue.getText().toString());
        assertNull(row.mRadioDialog);
    }
}
