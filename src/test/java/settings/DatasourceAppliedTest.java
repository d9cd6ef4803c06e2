package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.city.data.AppInitializer;
import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.weather.curve.ScreenTestSupport;
import data.DatasourceFlags;
import fenvaro.lib.weather.base.base_settings.DatasourceSettingsItem;
import fenvaro.lib.weather.base.base_settings.DatasourceSettingsPremiumItem;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import settings.dialog.RadioSettingsDialog;

/**
 * An accepted data-source switch (the paid build's premium row at once, the free row once the
 * rewarded video rewards) is stored, used by the next load and by the main screen's fetch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class DatasourceAppliedTest {
    @Rule
    public final SettingsScreen screen = new SettingsScreen();

    @After
    public void close() {
        DatasourceFlags.proVersionEnabled = false;
    }

    @Test
    public void premiumRowSwitchesPersistsAndTheMainScreenLoadsTheNewSource() throws Exception {
        DatasourceFlags.proVersionEnabled = true;
        screen.open();
        assertNull(screen.row(DatasourceSettingsItem.class));
        DatasourceSettingsPremiumItem row = screen.row(DatasourceSettingsPremiumItem.class);
        assertNotNull(row);
        assertNotEquals(4, LocationRepository.getDataSource());
        screen.server.clearRequests();

        row.performClick();
        ScreenTestSupport.settle(400);
        SettingsScreen.clickableWithText(row.mRadioDialog.card, "OpenWeather").performClick();
        ScreenTestSupport.settleUntil(() -> "OpenWeather".contentEquals(row.mTvValue.getText()));
        assertEquals("OpenWeather", row.mTvValue.getText().toString());

        screen.activity.onBackPressed();
        screen.awaitMainTemperature();
        assertFalse(screen.server.requests().toString(), screen.requestsTo("/openweather/").isEmpty());
        assertSwitchedTo(4);
    }

    @Test
    public void freeRowSwitchesOnceTheVideoRewards() throws Exception {
        screen.open();
        DatasourceSettingsItem row = screen.row(DatasourceSettingsItem.class);
        int source = LocationRepository.getDataSource();
        String other = source == 3 ? "AccuWeather" : "Weather Bit";
        row.performClick();
        ScreenTestSupport.settle(400);
        RadioSettingsDialog dialog = row.mRadioDialog;
        SettingsScreen.clickableWithText(dialog.card, other).performClick();
        ScreenTestSupport.settle(800);
        // The rewarded-ad SDK reports the watched video (the stand-in never serves one).
        row.mShowRewardedAdCallback.onRewarded();
        ScreenTestSupport.settle(1500);

        assertNull("dialog closed", row.mRadioDialog);
        ScreenTestSupport.settleUntil(() -> LocationRepository.getDataSource() != source);
        assertSwitchedTo(source == 3 ? 1 : 3);
    }

    /** Stored, and a fresh load of the saved cities (as at the next start) builds them on it. */
    private static void assertSwitchedTo(int source) {
        assertEquals(source, LocationRepository.getDataSource());
        // The repository's file, opened again by name from the running app.
        assertEquals(source, RuntimeEnvironment.getApplication()
                .getSharedPreferences(AppInitializer.PREFS_NAME, Context.MODE_PRIVATE).getInt("datasource", -1));
        LocationRepository.reloadLocations(true);
        for (CityWeather city : LocationRepository.snapshotLocations()) {
            assertEquals(source, city.source.dataSource);
        }
    }
}
