/*
 * Drives three settings rows through their dialogs on a 360x760 dp screen. Each test starts from
 * the settings screen that the rule opens in open(). Each test follows the same order: click the
 * row, settle so the dialog is built, act on a view inside the dialog's card, then settle again.
 * It then checks the places that must agree (the static accessor, the preference read back by its
 * key, and the row's value text) and that the row has dropped its dialog reference.
 */
package settings;

import static app.weather.curve.ScreenTestSupport.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import app.city.data.LocationRepository;
import app.res.IdRes;
import app.settings.DateFormats;
import fenvaro.lib.weather.base.base_settings.DatasourceSettingsItem;
import fenvaro.lib.weather.base.base_settings.DatasourceSettingsPremiumItem;
import fenvaro.lib.weather.base.base_settings.PrecipitationUnitSettingsItem;
import fenvaro.lib.weather.base.base_settings.TempRemindSettingsItem;
import format.WeatherFormatter;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import res.R;
import settings.dialog.RadioSettingsDialog;
import settings.dialog.TempRemindDialog;

/**
 * The settings dialogs: a radio row stores its unit, the reminder's wheels store and clear it, and
 * the data source switch, with no rewarded video served, is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class SettingsDialogsTest {
    /**
     * A new rule instance per test: it starts the HTTP server used as the app's weather host and
     * holds the activity and settings fragment the tests read.
     */
    @Rule
    public final SettingsScreen screen = new SettingsScreen();

    /**
     * JUnit runs this after the rule's before(), so the server is up when the app starts.
     */
    @Before
    public void open() throws Exception {
        // Resets units, date format and reminder to their defaults, then waits until the settings
        // fragment's content view is attached, so row() has a view tree to search.
        screen.open();
    }

    @Test
    public void radioDialogChangesAndStoresTheUnitAndTheMainFormatterFollows() throws Exception {
        PrecipitationUnitSettingsItem row = screen.row(PrecipitationUnitSettingsItem.class);
        assertNotNull(row);
        // Unit 0, set by open(), shows as mm, and the formatter rounds 2.54 to one decimal, giving
        // 2.5mm.
        assertEquals(0, DateFormats.getPrecipUnit());
        assertEquals("mm", row.mTvValue.getText().toString());
        assertEquals("2.5mm", WeatherFormatter.formatPrecipitation(2.54));

        // The dialog is built by work the click posts, so settle(400) lets the looper run it
        // before mRadioDialog is read.
        row.performClick();
        settle(400);
        assertNotNull("radio dialog open", row.mRadioDialog);
        // Returns the clickable parent of the text view whose label is exactly inch, which is the
        // option row that carries the listener.
        View inch = SettingsScreen.clickableWithText(row.mRadioDialog.card, "inch");
        assertNotNull(inch);
        inch.performClick();
        settle(800);

        // Unit 1 is inch: the getter, the value stored under KEY_PRECIPITATION (-1 if missing) and
        // the row text must all agree.
        assertEquals(1, DateFormats.getPrecipUnit());
        assertEquals(1, SettingsScreen.storedSettings().getInt(DateFormats.KEY_PRECIPITATION, -1));
        assertEquals("inch", row.mTvValue.getText().toString());
        assertNull("dialog closed after the choice", row.mRadioDialog);
        // The main formatter reads the same setting: 2.54 mm is 0.1 inch, shown as 0.1in.
        assertEquals("0.1in", WeatherFormatter.formatPrecipitation(2.54));
    }

    @Test
    public void reminderWheelsStoreAndClearTheReminder() throws Exception {
        TempRemindSettingsItem row = screen.row(TempRemindSettingsItem.class);
        assertNotNull(row);
        String off = screen.activity.getString(R.string.w_common_off);
        assertEquals(off, row.mTvValue.getText().toString());

        row.performClick();
        settle(400);
        TempRemindDialog dialog = row.mDialog;
        assertNotNull(dialog);
        // Warmer index 3 and colder index 5 are stored as the pair {warmer, colder}, which the row
        // shows as +3° / -5°.
        dialog.wheelBinding.warmer.setCurrentItem(3);
        dialog.wheelBinding.colder.setCurrentItem(5);
        dialog.card.findViewById(IdRes.base_settings_dialog_btn_ok).performClick();
        settle(600);

        assertArrayEquals(new int[]{3, 5}, ActivityRegistry.getTempRemind());
        assertEquals(3, SettingsScreen.storedSettings().getInt(ActivityRegistry.KEY_REMIND_WARMER, -1));
        assertEquals(5, SettingsScreen.storedSettings().getInt(ActivityRegistry.KEY_REMIND_COLDER, -1));
        assertEquals("+3° / -5°", row.mTvValue.getText().toString());
        assertNull(row.mDialog);

        // Reopening must preset both wheels from the stored reminder, not from zero.
        row.performClick();
        settle(400);
        dialog = row.mDialog;
        assertNotNull(dialog);
        assertEquals(3, dialog.wheelBinding.warmer.getCurrentItem());
        assertEquals(5, dialog.wheelBinding.colder.getCurrentItem());
        // Clear stores 0 for both, which the row shows as the off text, the same as before any
        // reminder was set.
        dialog.card.findViewById(IdRes.base_settings_dialog_btn_clear).performClick();
        settle(600);

        assertArrayEquals(new int[]{0, 0}, ActivityRegistry.getTempRemind());
        assertEquals(off, row.mTvValue.getText().toString());
        assertNull(row.mDialog);
    }

    @Test
    public void sourceSwitchWithoutARewardIsRefused() throws Exception {
        // The premium row (switch without a video) is not on the free build's screen.
        assertNull(screen.row(DatasourceSettingsPremiumItem.class));
        DatasourceSettingsItem row = screen.row(DatasourceSettingsItem.class);
        assertNotNull(row);
        // The stored source is read first, so the row's current item and the later check can be
        // compared against it.
        int source = LocationRepository.getDataSource();
        assertEquals(row.currentItem.id, source);
        String shown = row.mTvValue.getText().toString();

        row.performClick();
        settle(400);
        RadioSettingsDialog dialog = row.mRadioDialog;
        assertNotNull(dialog);
        // The label to click depends only on whether the current source id is 4.
        String other = source == 4 ? "World Weather Online" : "OpenWeather";
        SettingsScreen.clickableWithText(dialog.card, other).performClick();
        settle(800);

        // The confirm step ("watch a video") replaces the option list.
        assertEquals(dialog, row.mRadioDialog);
        // The same dialog object stays open; its sub scene is visible and its option list is
        // hidden.
        assertNotNull(dialog.subScene);
        assertEquals(View.VISIBLE, dialog.subScene.getVisibility());
        assertEquals(View.GONE, dialog.rootLayout.getVisibility());
        // The source and the row text are then compared with the values captured before the dialog
        // opened, so a partial switch would show.
        dialog.subScene.findViewById(IdRes.base_dialog_watch_video_msg_btn_yes).performClick();
        settle(1500);

        assertNull("refused: dialog closed", row.mRadioDialog);
        assertEquals(source, LocationRepository.getDataSource());
        assertEquals(shown, row.mTvValue.getText().toString());
    }
}
