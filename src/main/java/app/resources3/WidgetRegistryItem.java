/*
 * Builds the fixed catalogue of widget and notification themes and keeps each one in the shared
 * items map, keyed by name and guarded by synchronizing on the map. Each constructor call
 * registers itself, so the static block below fills the catalogue as soon as the class is first
 * used. WidgetRegistry's own static setup reads items.values() under the same lock, and that first
 * use runs this class's setup, so it sees every theme. Lookups by name, by category, and of a
 * category's default or heading all read that one map.
 */
package app.resources3;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.res.DrawableIds;
import app.res.LayoutIds;
import res.R;

import fenvaro.lib.weather.base.WeatherAppBase;

/**
 * One theme of the widgets or of the weather notification. category -1 are the notification
 * themes, 1 the auto-sized widget, 2 the 5x2 widget styles, 3 the four 2x2 widgets. name is the
 * key under which a widget keeps its theme.
 */
public final class WidgetRegistryItem {
    /**
     * Category codes stored on each theme; titleOfCategory treats any value other than -1, 1 and 2
     * as the 2x2 heading.
     */
    public static final int CATEGORY_NOTIFICATION = -1;
    public static final int CATEGORY_AUTO = 1;
    public static final int CATEGORY_5X2 = 2;
    public static final int CATEGORY_2X2 = 3;

    /** Every theme by name, in the order they are shown. */
    public static final LinkedHashMap items = new LinkedHashMap();

    /**
     * Only some themes get a constant; the rest exist only in items and are reached through find
     * or listByCategory.
     */
    public static final WidgetRegistryItem WIDGET_2X2_A_BACKGROUND;
    public static final WidgetRegistryItem WIDGET_2X2_A_TRANSPARENT;
    public static final WidgetRegistryItem WIDGET_2X2_B_BACKGROUND;
    public static final WidgetRegistryItem WIDGET_2X2_B_TRANSPARENT;
    public static final WidgetRegistryItem AUTO_BACKGROUND;
    public static final WidgetRegistryItem AUTO_TRANSPARENT;
    public static final WidgetRegistryItem NOTIFICATION_SYSTEM;

    public final String name;
    public final int category;
    public final int titleRes;
    public final int layoutId;
    public final int previewRes;
    public final WidgetSettings settings = new WidgetSettings();
    /** Download state of a theme that must be fetched before use; null for the built-in themes. */
    public DownloadInfo downloadInfo;

    /**
     * Registering inside the constructor makes every new item findable at once; reusing a name
     * replaces the stored value but keeps the older entry's position in the iteration order.
     */
    public WidgetRegistryItem(String name, int category, int titleRes, int layoutId, int previewRes) {
        this.name = name;
        this.category = category;
        this.titleRes = titleRes;
        this.layoutId = layoutId;
        this.previewRes = previewRes;
        synchronized (items) {
            items.put(name, this);
        }
    }

    static {
        // The order of these calls is the order of items, so it sets both the display order and
        // each category's default: firstOfCategory(CATEGORY_AUTO) gives AUTO_BACKGROUND and
        // firstOfCategory(CATEGORY_2X2) gives WIDGET_2X2_A_BACKGROUND.
        NOTIFICATION_SYSTEM = new WidgetRegistryItem("notification_system", CATEGORY_NOTIFICATION,
                R.string.co_name_notification_1, LayoutIds.notification_theme_system_daily, DrawableIds.base_ic_notification);
        new WidgetRegistryItem("notification_background", CATEGORY_NOTIFICATION,
                R.string.co_name_notification_2, LayoutIds.notification_theme_background_daily, DrawableIds.base_ic_notification);
        new WidgetRegistryItem("notification_system_hourly", CATEGORY_NOTIFICATION,
                R.string.co_name_notification_3, LayoutIds.notification_theme_system_hourly, DrawableIds.base_ic_notification);
        new WidgetRegistryItem("notification_background_hourly", CATEGORY_NOTIFICATION,
                R.string.co_name_notification_4, LayoutIds.notification_theme_background_hourly, DrawableIds.base_ic_notification);

        // Both auto themes use the same layout and preview; only their name and title differ.
        AUTO_BACKGROUND = new WidgetRegistryItem("auto_background", CATEGORY_AUTO,
                R.string.w_widget_theme_background, LayoutIds.widget_auto_2x2, DrawableIds.wrv_widget_icon_auto);
        AUTO_TRANSPARENT = new WidgetRegistryItem("auto_transparent", CATEGORY_AUTO,
                R.string.w_widget_theme_transparent, LayoutIds.widget_auto_2x2, DrawableIds.wrv_widget_icon_auto);

        new WidgetRegistryItem("5x2_metal", CATEGORY_5X2,
                R.string.w_widget_style_metal, LayoutIds.widget_5x2_metal, DrawableIds.wrv_widget_icon_5x2_style);
        new WidgetRegistryItem("5x2_stamp", CATEGORY_5X2,
                R.string.w_widget_style_stamp, LayoutIds.widget_5x2_stamp, DrawableIds.wrv_widget_icon_5x2_style);
        new WidgetRegistryItem("5x2_nature", CATEGORY_5X2,
                R.string.w_widget_style_nature, LayoutIds.widget_5x2_nature, DrawableIds.wrv_widget_icon_5x2_style);

        WIDGET_2X2_A_BACKGROUND = new WidgetRegistryItem("2x2_a_background", CATEGORY_2X2,
                R.string.w_widget_2x2_a_background, LayoutIds.widget_2x2_a_with_bg, DrawableIds.wrv_widget_icon_2x2_a_background);
        WIDGET_2X2_A_TRANSPARENT = new WidgetRegistryItem("2x2_a_transparent", CATEGORY_2X2,
                R.string.w_widget_2x2_a_transparent, LayoutIds.widget_2x2_a_transparent, DrawableIds.wrv_widget_icon_2x2_a_transparent);
        WIDGET_2X2_B_BACKGROUND = new WidgetRegistryItem("2x2_b_background", CATEGORY_2X2,
                R.string.w_widget_2x2_b_background, LayoutIds.widget_2x2_b_with_bg, DrawableIds.wrv_widget_icon_2x2_b_background);
        WIDGET_2X2_B_TRANSPARENT = new WidgetRegistryItem("2x2_b_transparent", CATEGORY_2X2,
                R.string.w_widget_2x2_b_transparent, LayoutIds.widget_2x2_b_transparent, DrawableIds.wrv_widget_icon_2x2_b_transparent);
    }

    /** The theme called name, or null. */
    public static WidgetRegistryItem find(String name) {
        // A null name returns null before the lock is taken.
        if (name == null) {
            return null;
        }
        synchronized (items) {
            return (WidgetRegistryItem) items.get(name);
        }
    }

    /** The themes of one category, in the order they were declared. */
    public static ArrayList<WidgetRegistryItem> listByCategory(int category) {
        ArrayList<WidgetRegistryItem> list = new ArrayList<>();
        // The matching themes are copied into a new list under the lock, so callers can walk the
        // result without holding it.
        synchronized (items) {
            for (Object value : items.values()) {
                WidgetRegistryItem item = (WidgetRegistryItem) value;
                if (item.category == category) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /** The first theme of a category (its default). */
    public static WidgetRegistryItem firstOfCategory(int category) {
        ArrayList<WidgetRegistryItem> list = listByCategory(category);
        // Null when no theme has the category, for example category 0.
        return list.isEmpty() ? null : list.get(0);
    }

    /** The heading shown above a category's themes. */
    public static String titleOfCategory(int category) {
        int res;
        switch (category) {
            case CATEGORY_NOTIFICATION:
                res = R.string.w_Settings_notification_style;
                break;
            case CATEGORY_AUTO:
                res = R.string.w_widget_category_auto;
                break;
            case CATEGORY_5X2:
                res = R.string.w_widget_category_5x2;
                break;
            // Reached by CATEGORY_2X2 and by every unlisted category.
            default:
                res = R.string.w_widget_category_2x2;
                break;
        }
        return WeatherAppBase.instance.getString(res);
    }

    /**
     * Resolved each call through WeatherAppBase.instance, which must already be set, so the text
     * follows the current locale.
     */
    public final String getTitle() {
        return WeatherAppBase.instance.getString(titleRes);
    }

    public static final class DownloadInfo {
        public int status;
        public long size;
        public int progress;
    }
}
