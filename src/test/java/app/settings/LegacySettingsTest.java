package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import fenvaro.lib.weather.base.WeatherAppBase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import settings.ActivityRegistry;

/**
 * The settings of an older install (the "SettingsModule" file), which the app's start
 * (WeatherAppBase.onCreate) moves into the current ones: once, so a later change stays.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacySettingsTest {
    @Test
    public void oldPushSettingsMoveOnceAndLaterChangesStay() {
        WeatherAppBase app = (WeatherAppBase) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("SettingsModule", Context.MODE_PRIVATE).edit()
                .putString("push.time", "07:30").putBoolean("push.alert", false).putBoolean("Utp", false).commit();

        app.migrateLegacyPreferences(); // the first start after the update
        assertEquals("07:30", ActivityRegistry.getDailyPushTime());
        assertFalse(ActivityRegistry.isAlertDialogEnabled());
        assertFalse(DateFormats.isCelsius());

        ActivityRegistry.setDailyPushTime("21:00");
        ActivityRegistry.setAlertDialogEnabled(true);
        DateFormats.setTemperatureCelsius(true);
        app.migrateLegacyPreferences(); // the next start
        assertEquals("21:00", ActivityRegistry.getDailyPushTime());
        assertTrue(ActivityRegistry.isAlertDialogEnabled());
        assertTrue(DateFormats.isCelsius());
    }
}
