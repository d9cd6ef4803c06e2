/*
 * Helpers for widget providers and notification channels. getProvidersCompat lists the installed
 * widget providers of one package on any API level, and configure silences a channel before it is
 * used.
 */
package compat;

import android.app.NotificationChannel;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * API-26 helpers: this package's widget providers, and a quiet channel setup (no badge, sound,
 * light or vibration).
 */
public abstract class NotificationChannelUtils {
    public static List<AppWidgetProviderInfo> getProvidersCompat(AppWidgetManager manager, String packageName) {
        // From API 26 the manager filters by package itself; a null profile queries only the
        // calling user.
        if (Build.VERSION.SDK_INT >= 26) {
            List<AppWidgetProviderInfo> infos = manager.getInstalledProvidersForPackage(packageName, null);
            // A null answer becomes an empty list, so callers can always iterate.
            return infos == null ? new ArrayList<>() : infos;
        }
        List<AppWidgetProviderInfo> result = new ArrayList<>();
        // Older releases: every installed provider is checked, so packageName must not be null.
        for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
            if (packageName.equals(info.provider.getPackageName())) {
                result.add(info);
            }
        }
        return result;
    }

    /**
     * Android ignores most behaviour changes to a channel once it is registered, so this must run
     * before the channel is created.
     */
    public static void configure(NotificationChannel channel) {
        channel.setShowBadge(false);
        channel.setSound(null, null);
        channel.enableLights(false);
        channel.enableVibration(false);
    }
}
