package settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.res.IdRes;
import fenvaro.lib.weather.base.base_settings.TempRemindSettingsItem;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import res.R;
import settings.dialog.TempRemindDialog;

/**
 * The temperature reminder row: OK stores the two wheels' values, the dialog opens on them
 * again, Clear turns the reminder off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class TempRemindSettingTest {
    @Rule
    public final SettingsScreen screen = new SettingsScreen();

    @Before
    public void open() throws Exception {
        screen.open();
    }

    @Test
    public void wheelsStoreAndClearTheReminder() throws Exception {
        TempRemindSettingsItem row = screen.row(TempRemindSettingsItem.class);
        assertNotNull(row);
        String off = screen.activity.getString(R.string.w_common_off);
        assertEquals(off, row.mTvValue.getText().toString());

        row.performClick();
        SettingsScreen.settle(400);
        TempRemindDialog dialog = row.mDialog;
        assertNotNull(dialog);
        dialog.wheelBinding.warmer.setCurrentItem(3);
        dialog.wheelBinding.colder.setCurrentItem(5);
        dialog.card.findViewById(IdRes.base_settings_dialog_btn_ok).performClick();
        SettingsScreen.settle(600);

        assertArrayEquals(new int[]{3, 5}, ActivityRegistry.getTempRemind());
        assertEquals(3, SettingsScreen.storedSettings().getInt(ActivityRegistry.KEY_REMIND_WARMER, -1));
        assertEquals(5, SettingsScreen.storedSettings().getInt(ActivityRegistry.KEY_REMIND_COLDER, -1));
        assertEquals("+3° / -5°", row.mTvValue.getText().toString());
        assertNull(row.mDialog);

        row.performClick();
        SettingsScreen.settle(400);
        dialog = row.mDialog;
        assertNotNull(dialog);
        assertEquals(3, dialog.wheelBinding.warmer.getCurrentItem());
        assertEquals(5, dialog.wheelBinding.colder.getCurrentItem());
        dialog.card.findViewById(IdRes.base_settings_dialog_btn_clear).performClick();
        SettingsScreen.settle(600);

        assertArrayEquals(new int[]{0, 0}, ActivityRegistry.getTempRemind());
        assertEquals(off, row.mTvValue.getText().toString());
        assertNull(row.mDialog);
    }
}
