/*
 * Switches the ongoing weather notification row on and off from the settings screen. It reads the
 * posted notifications from the shadow notification manager, keeping only those with the ongoing
 * flag. Switched on, exactly one must appear. Its title must be the rounded current temperature
 * followed by the city name, and the temperature view in its content layout must show the same
 * rounded text. The city is the selected one, or the first saved city when the selected id matches
 * none. Switched off, no ongoing notification may remain, and the stored setting must read false.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Notification;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.weather.curve.ScreenTestSupport;
import java.util.List;
import java.util.stream.Collectors;

import animation.AnimationBase;
import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.res.IdRes;
import app.settings.AppSettings;
import fenvaro.lib.weather.base.base_settings.NotificationWeatherSettingsItem;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The ongoing weather notification row: switched on, the app posts an ongoing notification with
 * the current city's temperature; switched off, the notification is removed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class OngoingNotificationTest {
    @Rule
    public final SettingsScreen screen = new SettingsScreen();

    @Test
    public void switchPostsAndRemovesTheOngoingNotification() throws Exception {
        // commit() writes the preference synchronously before the screen opens, so the row starts
        // unchecked.
        AnimationBase.getPreferences().edit().putBoolean(ActivityRegistry.KEY_WEATHER_NOTIFICATION, false).commit();
        Context app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = ScreenTestSupport.notifications();
        screen.open();
        NotificationWeatherSettingsItem row = screen.row(NotificationWeatherSettingsItem.class);
        assertFalse(row.mSwitch.isChecked());
        // await with true settles until no ongoing notification is shown, so any notification left
        // from startup has to be gone first.
        assertEquals(0, await(notifications, true).size());

        row.performClick();
        List<Notification> ongoing = await(notifications, false);
        assertEquals(1, ongoing.size());
        Notification shown = ongoing.get(0);

        // findLocationById may return null for the selected id; the first saved city is then
        // expected, as the next line shows.
        CityWeather city = LocationRepository.findLocationById(AppSettings.getSelectedCityId());
        if (city == null) city = LocationRepository.snapshotLocations().get(0);
        // The temperature is rounded to the nearest whole degree, so 21.6 is expected as "22°".
        String temperature = Math.round(city.currentWeather.get().temperature) + "°"; // °C, as open() sets
        assertEquals(temperature + " " + city.city.name, shown.extras.getString(Notification.EXTRA_TITLE));
        // The notification's RemoteViews are inflated into a throwaway FrameLayout so the text of
        // the widget temperature view can be read.
        TextView temp = shown.contentView.apply(app, new FrameLayout(app)).findViewById(IdRes.widget_tv_temp);
        assertNotNull(temp);
        assertEquals(temperature, temp.getText().toString());

        row.performClick();
        assertEquals(0, await(notifications, true).size());
        // The default here is true, so this passes only if switching off actually wrote false.
        assertFalse(SettingsScreen.storedSettings().getBoolean(ActivityRegistry.KEY_WEATHER_NOTIFICATION, true));
    }

    /** Runs the app (its background queue too) until no ongoing notification is shown (empty) or one is; those shown. */
    private static List<Notification> await(ShadowNotificationManager notifications, boolean empty)
            throws InterruptedException {
        // settleUntil runs the app until the condition holds; the extra 300 ms then lets a late
        // second post show up before counting.
        ScreenTestSupport.settleUntil(() -> ongoing(notifications).isEmpty() == empty);
        ScreenTestSupport.settle(300);
        return ongoing(notifications);
    }

    private static List<Notification> ongoing(ShadowNotificationManager notifications) {
        // Only notifications carrying the FLAG_ONGOING_EVENT bit are kept; any other notifications
        // the app posts are ignored.
        return notifications.getAllNotifications().stream()
                .filter(n -> (n.flags & Notification.FLAG_ONGOING_EVENT) != 0).collect(Collectors.toList());
    }
}
