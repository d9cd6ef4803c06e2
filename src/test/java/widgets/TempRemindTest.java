package widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import app.city.data.CityWeather;
import app.weather.curve.ScreenTestSupport;
import fenvaro.app.weather.weather_26.MainActivity;
import notification.NotificationItem;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;
import res.R;
import settings.ActivityRegistry;

/**
 * The temperature reminder (+5° / -5°): none while tomorrow stays within 5 degrees; 10 degrees
 * warmer, the next download posts the "warmer" reminder, whose tap opens the app on the city.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class TempRemindTest {
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();
    private ShadowNotificationManager notifications;

    @Before
    public void start() throws Exception {
        notifications = ScreenTestSupport.notifications();
        ActivityRegistry.setTempRemind(5, 5);
    }

    /** Downloads the forecast again; the reminder it raised, if any. */
    private Notification refresh() throws InterruptedException {
        app.redownload(CityWeather.FLAG_FORECAST);
        app.settle(100);
        // up to 15 s for the download, then 1 s for the listeners it calls
        ScreenTestSupport.awaitRealTime(150, () -> app.city.status.state.getValue() != CityWeather.STATE_UPDATING);
        ScreenTestSupport.awaitRealTime(10, () -> notifications.getNotification(NotificationItem.ID_TEMP_REMIND) != null);
        return notifications.getNotification(NotificationItem.ID_TEMP_REMIND);
    }

    @Test
    public void reminderFiresWhenTomorrowCrossesTheThreshold() throws Exception {
        assertNull(refresh());

        app.server.setTemperatureShift(10);
        Notification remind = refresh();
        assertNotNull("temperature reminder posted", remind);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.co_heating_remind),
                remind.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(remind.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(app.city.city.id, tap.getIntExtra("cityId", -1));
    }
}
