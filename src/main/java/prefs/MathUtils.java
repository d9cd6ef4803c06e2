package prefs;

import animation.AnimationBase;
import app.resources3.WidgetRegistryItem;

/**
 * The theme of the ongoing weather notification (a category -1 theme), kept in the app settings.
 */
public abstract class MathUtils {
    public static final String KEY_NOTIFICATION_THEME = "noti.theme";

    public static WidgetRegistryItem getNotificationTheme() {
        WidgetRegistryItem item = WidgetRegistryItem.find(AnimationBase.getPreferences().getString(KEY_NOTIFICATION_THEME, null));
        return item != null && item.category == WidgetRegistryItem.CATEGORY_NOTIFICATION ? item : WidgetRegistryItem.NOTIFICATION_SYSTEM;
    }

    public static void setNotificationTheme(WidgetRegistryItem item) {
        AnimationBase.getPreferences().edit().putString(KEY_NOTIFICATION_THEME, item.name).apply();
    }
}
