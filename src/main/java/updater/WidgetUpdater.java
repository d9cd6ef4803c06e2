package updater;

import app.resources3.WidgetRegistry;
import app.resources3.WidgetRegistryItem;
import app.resources3.WidgetSettings;

/**
 * Prepares a theme's resources. The themes' art ships with the app, so preparing marks the theme
 * ready and lets the widget listeners redraw every widget with it.
 */
public abstract class WidgetUpdater {
    public static void update(WidgetRegistryItem item) {
        item.settings.status = WidgetSettings.READY;
        WidgetRegistry.notifyChanged();
    }
}
