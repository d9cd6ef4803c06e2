/*
 * Sets the daily push time through ActivityRegistry, reads the next scheduled alarm from
 * Robolectric's alarm shadow, fires it, and checks the card dialog that comes up against the test
 * city. The alarm's time is checked before the alarm is fired, so one test covers the whole chain
 * from setting to card to main screen.
 */
package widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.weather.curve.ScreenTestSupport;
import java.util.Calendar;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import res.R;
import settings.ActivityRegistry;

/**
 * The daily push: setting its time sets the alarm; when the alarm goes off the daily card shows
 * the city's weather, and its Details opens the main screen on the city.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class DailyPushTest {
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void alarmShowsDailyCard() throws Exception {
        app.settle(500);
        // Overlays are allowed before the alarm fires, so a card dialog is expected when it goes
        // off.
        ShadowSettings.setCanDrawOverlays(true);
        ActivityRegistry.setDailyPushTime("07:30");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull("daily push alarm set", alarm);
        // The trigger time is read in the default calendar zone, so 07:30 must come back as hour 7
        // and minute 30, whatever day it falls on.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));

        alarms.fireAlarm(alarm);
        app.settle(500);
        Dialog card = ShadowDialog.getLatestDialog();
        assertNotNull("daily card shown", card);
        View root = card.findViewById(R.id.dialog_daily_push_div_main).getRootView();
        assertEquals("Tokyo, " + app.city.city.region, ScreenTestSupport.text(root, R.id.dialog_daily_push_tv_location));
        // The card shows the current hour's temperature rounded to a whole degree, so 21.6 must
        // read as 22°.
        assertEquals(Math.round(app.city.dataSet.getCurrentHour().temperature) + "°", ScreenTestSupport.text(root, R.id.dialog_daily_push_tv_temp));
        // Details on the card must lead to the main screen.
        app.assertOpens(card, R.id.dialog_daily_push_btn_details, "main");
    }
}
