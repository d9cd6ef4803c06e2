/*
 * Static helpers that create ShortcutInfo builders with fixed IDs for the hourly, daily, today and
 * widget shortcuts, using the given WeatherAppBase as context. Other helpers publish a list as the
 * dynamic shortcuts and set an EditorInfo's accepted content MIME types.
 */
package com.bytedance.sdk.openadsdk.compat;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.inputmethod.EditorInfo;

import fenvaro.lib.weather.base.WeatherAppBase;

import java.util.List;

public abstract class ShortcutUtils {

    public static ShortcutInfo.Builder createHourlyShortcutBuilder(WeatherAppBase weatherAppBase) {
        return new ShortcutInfo.Builder(weatherAppBase, "shortcut_hourly");
    }

    public static void publishShortcuts(ShortcutManager shortcutManager, List shortcuts) {
        // Replaces the app's whole set of dynamic shortcuts with the given list, so any shortcut
        // left out is removed.
        shortcutManager.setDynamicShortcuts(shortcuts);
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeType) {
        editorInfo.contentMimeTypes = mimeType;
    }

    public static ShortcutInfo.Builder createDailyShortcutBuilder(WeatherAppBase weatherAppBase) {
        return new ShortcutInfo.Builder(weatherAppBase, "shortcut_daily");
    }

    public static ShortcutInfo.Builder createTodayShortcutBuilder(WeatherAppBase weatherAppBase) {
        return new ShortcutInfo.Builder(weatherAppBase, "shortcut_today");
    }

    public static ShortcutInfo.Builder createWidgetShortcutBuilder(WeatherAppBase weatherAppBase) {
        return new ShortcutInfo.Builder(weatherAppBase, "shortcut_widget");
    }
}
