package widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.city.data.CityWeather;
import app.res.IdRes;
import app.weather.curve.ScreenTestSupport;
import fenvaro.app.weather.weather_26.MainActivity;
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

/**
 * A new alert from the server for the city: with the alert card on (and the overlay permission)
 * it shows the card, whose Details opens the alerts screen; with it off it posts the alert
 * notification, whose tap opens the alerts screen (launchTo=alert) listing the alert.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class AlertPushTest {
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();
    private ShadowNotificationManager notifications;

    @Before
    public void start() throws Exception {
        app.settle(1000);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        notifications = shadowOf(manager);
    }

    /**
     * The server gets a new alert; the app downloads the city's alerts again. Returns once a card
     * or the alert notification is up (or after 15 s).
     */
    private void newAlert(String title) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        app.server.setAlert(title, "Stay indoors.");
        WidgetServiceTest.ageDownloads(app.city);
        app.city.requestUpdate(CityWeather.FLAG_ALERTS);
        for (int i = 0; i < 150 && ShadowDialog.getLatestDialog() == before && alertNotification() == null; i++) {
            Thread.sleep(100);
            app.settle(100);
        }
        app.settle(500);
    }

    private Notification alertNotification() {
        return notifications.getNotification(NotificationItem.ID_ALERT);
    }

    @Test
    public void newAlertRaisesCardOrNotificationAndOpensAlertsScreen() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        ActivityRegistry.setAlertDialogEnabled(true);
        newAlert("Storm Warning");
        Dialog card = ShadowDialog.getLatestDialog();
        assertNotNull("alert card shown", card);
        assertEquals("Storm Warning", ScreenTestSupport.text(card.findViewById(R.id.dialog_alert_div_main).getRootView(), R.id.dialog_alert_push_tv_alert_title));
        assertNull(alertNotification());
        card.findViewById(R.id.dialog_alert_push_btn_details).performClick();
        assertFalse(card.isShowing());
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("alert", details.getStringExtra("launchTo"));
        assertEquals(app.city.city.id, details.getIntExtra("cityId", -1));

        ActivityRegistry.setAlertDialogEnabled(false);
        newAlert("Flood Warning");
        Notification notification = alertNotification();
        assertNotNull("alert notification posted", notification);
        assertEquals("Flood Warning", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        app.activity = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        RecyclerView list = app.await(IdRes.base_alert_RecyclerView);
        assertEquals("Flood Warning", ScreenTestSupport.text(ScreenTestSupport.row(list, 0), IdRes.base_alert_item_tv_title));
    }
}
