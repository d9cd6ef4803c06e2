package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import app.city.data.LocationRepository;
import app.res.IdRes;
import fenvaro.lib.weather.base.base_settings.DatasourceSettingsItem;
import fenvaro.lib.weather.base.base_settings.DatasourceSettingsPremiumItem;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import settings.dialog.RadioSettingsDialog;

/**
 * The data source row: choosing another source asks to watch a rewarded video; no video is ever
 * served, so the switch is refused and every city keeps its source. The premium row (switch
 * without a video) is not on the free build's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class DatasourceSwitchTest {
    @Rule
    public final SettingsScreen screen = new SettingsScreen();

    @Before
    public void open() throws Exception {
        screen.open();
    }

    @Test
    public void switchWithoutARewardIsRefused() throws Exception {
        assertNull(screen.row(DatasourceSettingsPremiumItem.class));
        DatasourceSettingsItem row = screen.row(DatasourceSettingsItem.class);
        assertNotNull(row);
        int source = LocationRepository.getDataSource();
        assertEquals(row.currentItem.id, source);
        String shown = row.mTvValue.getText().toString();

        row.performClick();
        SettingsScreen.settle(400);
        RadioSettingsDialog dialog = row.mRadioDialog;
        assertNotNull(dialog);
        String other = source == 4 ? "World Weather Online" : "OpenWeather";
        SettingsScreen.clickableWithText(dialog.card, other).performClick();
        SettingsScreen.settle(800);

        // The confirm step ("watch a video") replaces the option list.
        assertEquals(dialog, row.mRadioDialog);
        assertNotNull(dialog.subScene);
        assertEquals(View.VISIBLE, dialog.subScene.getVisibility());
        assertEquals(View.GONE, dialog.rootLayout.getVisibility());
        dialog.subScene.findViewById(IdRes.base_dialog_watch_video_msg_btn_yes).performClick();
        SettingsScreen.settle(1500);

        assertNull("refused: dialog closed", row.mRadioDialog);
        assertEquals(source, LocationRepository.getDataSource());
        assertEquals(shown, row.mTvValue.getText().toString());
    }
}
