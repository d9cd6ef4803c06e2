/*
 * Drives alert pushes end to end with the ScreenTestSupport rule: the server is given an alert,
 * the city's alerts are downloaded again, and the test checks which surface appears and where it
 * leads. Whether a card dialog or a notification appears depends on the overlay permission and the
 * alert-dialog setting, both set before each newAlert call. Both tests end in assertAlertShown,
 * which finds the alert fragment, opens the first row when the list is visible, and compares the
 * detail page with the city's first stored alert.
 */
package widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import alert.AlertFragment;
import app.city.data.CityWeather;
import app.res.IdRes;
import app.res.StringResources;
import app.settings.DateFormats;
import app.weather.curve.ScreenTestSupport;
import fenvaro.app.weather.weather_26.MainActivity;
import model.AlertItem2;
import notification.NotificationItem;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSettings;
import res.R;
import settings.ActivityRegistry;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A new alert from the server: the alert card (overlay allowed) or, with the card off, the alert
 * notification; each opens the alerts screen, as does the current card's alert line. A city
 * without alerts gets the no-data line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class AlertPushTest {
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();
    /**
     * Shadow of the notification manager, taken in start after cancelAll so only this test's
     * notifications are seen.
     */
    private ShadowNotificationManager notifications;

    @Before
    public void start() throws Exception {
        app.settle(1000);
        // Clears every notification first, so alertNotification can only find one posted during
        // this test.
        RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).cancelAll();
        notifications = ScreenTestSupport.notifications();
    }

    /**
     * The server gets a new alert; the app downloads the city's alerts again. Returns once a card
     * or the alert notification is up (or after 15 s).
     */
    private void newAlert(String title) throws InterruptedException {
        // The latest dialog is kept before the push so a new card is told apart by identity; a
        // card left from earlier would otherwise end the wait at once.
        Dialog before = ShadowDialog.getLatestDialog();
        app.server.setAlert(title, "Stay indoors.");
        app.redownload(CityWeather.FLAG_ALERTS);
        // Stops early on the first new dialog or the first alert notification, whichever comes;
        // the 150 is the bound on the wait.
        ScreenTestSupport.awaitRealTime(150, () -> ShadowDialog.getLatestDialog() != before || alertNotification() != null);
        app.settle(500);
    }

    private Notification alertNotification() {
        return notifications.getNotification(NotificationItem.ID_ALERT);
    }

    @Test
    public void newAlertRaisesCardOrNotificationAndOpensAlertsScreen() throws Exception {
        // Overlays allowed and cards on: a card dialog is expected and no notification.
        ShadowSettings.setCanDrawOverlays(true);
        ActivityRegistry.setAlertDialogEnabled(true);
        newAlert("Storm Warning");
        Dialog card = ShadowDialog.getLatestDialog();
        assertNotNull("alert card shown", card);
        assertEquals("Storm Warning", ScreenTestSupport.text(card.findViewById(R.id.dialog_alert_div_main).getRootView(), R.id.dialog_alert_push_tv_alert_title));
        assertNull(alertNotification());
        app.assertOpens(card, R.id.dialog_alert_push_btn_details, "alert");

        // With cards off, the same push posts a notification instead, titled with the server's
        // alert title.
        ActivityRegistry.setAlertDialogEnabled(false);
        newAlert("Flood Warning");
        Notification notification = alertNotification();
        assertNotNull("alert notification posted", notification);
        assertEquals("Flood Warning", notification.extras.getString(Notification.EXTRA_TITLE));
        // The tap is reproduced by taking the notification's saved Intent and starting a fresh
        // MainActivity with it; assigning app.activity makes later awaits search this new
        // activity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        app.activity = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertAlertShown("Flood Warning", "Stay indoors.");
    }

    @Test
    public void alertLineOpensTheAlertSceneAndACityWithoutAlertsSaysSo() throws Exception {
        // Paris has no alert and no quake near it: its alerts screen (launchTo=alert) says so.
        app.launch("alert", ScreenTestSupport.addCity("Paris"));
        // With no alerts the no-data line shows the empty-severe string and the list has no rows.
        TextView noData = app.await(IdRes.base_alert_tv_no_data);
        assertEquals(app.activity.getString(StringResources.Wech_edgemode_provider_severe_empty), noData.getText().toString());
        assertEquals(0, ((RecyclerView) app.activity.findViewById(IdRes.base_alert_RecyclerView)).getAdapter().getItemCount());

        // Tokyo gets an alert: the alert line of its current card opens the alerts screen on it.
        app.server.setAlert("Storm Warning", "Stay indoors.");
        app.redownload(CityWeather.FLAG_ALERTS);
        // Waits until the download has stored an alert on the test city before opening the current
        // screen, so its card can show the alert line.
        ScreenTestSupport.settleUntil(() -> !app.city.getAlerts().isEmpty());
        app.launch("current");
        app.awaitMainScreen();
        View line = app.await(IdRes.holder_top_div_alert);
        assertEquals("Storm Warning", ScreenTestSupport.text(line, IdRes.holder_top_tv_alert));
        line.performClick();
        assertAlertShown("Storm Warning", "Stay indoors.");
    }

    /** The alerts screen (the alert scene) shows this alert in its detail: title, start time and text. */
    private void assertAlertShown(String title, String text) throws InterruptedException {
        app.await(IdRes.fg_scene_div_scene);
        AlertFragment alerts = ScreenTestSupport.fragment(app.activity, AlertFragment.class);
        assertTrue("alerts screen shown", alerts != null && alerts.isResumed());
        RecyclerView list = app.activity.findViewById(IdRes.base_alert_RecyclerView);
        // When the list is visible, the first row must carry the title and is tapped to open its
        // detail; when it is not, the detail page is checked directly.
        if (list.isShown()) {
            View row = ScreenTestSupport.row(list, 0);
            assertEquals(title, ScreenTestSupport.text(row, IdRes.base_alert_item_tv_title));
            row.performClick();
        }
        // The detail fields are read from the parent of the alert-details block, which holds the
        // title, start and text views.
        View page = (View) app.await(IdRes.base_alert_div_details_alert).getParent();
        AlertItem2 alert = app.city.getAlerts().get(0);
        // The start time is expected in the app's date and time patterns joined by a space, in the
        // US locale and the city's own time zone, for the city's first stored alert.
        SimpleDateFormat format = new SimpleDateFormat(DateFormats.datePattern() + " " + DateFormats.timePattern(), Locale.US);
        format.setTimeZone(app.city.city.timeZone);
        assertEquals(title, ScreenTestSupport.text(page, IdRes.base_alert_details_tv_title));
        assertEquals(format.format(new Date(alert.startTime)), ScreenTestSupport.text(page, IdRes.base_alert_details_tv_value_start));
        assertEquals(text, ScreenTestSupport.text(page, IdRes.base_alert_details_tv_value_text));
    }
}
