/*
 * Static wrappers for platform calls: creating and looking up notification channels, registering
 * broadcast receivers with export flags, abandoning audio focus and setting a configuration's
 * color mode. Each channel is looked up by the same id string that its creator uses, so the paired
 * methods must keep those strings identical. The class holds no state.
 */
package app.support;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import com.bytedance.sdk.openadsdk.oem.IPBroadcastReceiver;

// Helpers wrapping newer platform calls (notification channels, receiver flags, audio focus).
public abstract class SystemCompat {
    public static NotificationChannel createWidgetChannel(String s) {
        // IMPORTANCE_LOW keeps this channel low priority, unlike the availability channel below.
        return new NotificationChannel("Widget Update Service", s, NotificationManager.IMPORTANCE_LOW);
    }
    /**
     * Has an empty body, like noOpAlternate below.
     */
    public static void noOp() {}
    public static NotificationChannel createOfflineChannel(int importance) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }
    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        // getNotificationChannel returns null when no channel with this id has been created yet.
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }
    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }
    public static NotificationChannel createAvailabilityChannel(String s) {
        // Uses IMPORTANCE_HIGH. The id must match getAvailabilityChannel.
        return new NotificationChannel("com.google.android.gms.availability", s, NotificationManager.IMPORTANCE_HIGH);
    }
    public static Intent registerStickyReceiver(Context context, IntentFilter intentFilter) {
        // Passing a null receiver registers nothing and returns the current sticky intent matching
        // the filter, or null if there is none. Flag 4 is Context.RECEIVER_NOT_EXPORTED.
        return context.registerReceiver(null, intentFilter, 4);
    }
    public static void noOpAlternate() {}
    public static void registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Flag 4 is RECEIVER_NOT_EXPORTED, so only broadcasts from this app reach the receiver.
        context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }
    public static void registerExportedReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Flag 2 is RECEIVER_EXPORTED, so other apps may send to this receiver.
        context.registerReceiver(broadcastReceiver, intentFilter, 2);
    }
    public static void registerPluginReceiver(Context context, IPBroadcastReceiver iPBroadcastReceiver, IntentFilter intentFilter) {
        // Also registers with RECEIVER_EXPORTED.
        context.registerReceiver(iPBroadcastReceiver, intentFilter, 2);
    }
    public static void disableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
