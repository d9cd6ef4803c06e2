/*
 * Configures the theme picker for the weather notification. It offers one theme group, category
 * -1, and reports the current notification theme as its type. On selection it stores the chosen
 * theme and enqueues notification work.
 */
package app.widget.tutorial;

import app.resources3.WidgetRegistry;
import app.resources3.WidgetRegistryItem;
import prefs.MathUtils;
import ui.WidgetSetupBase;

import fenvaro.lib.weather.base.base_worker.NotificationWeatherWorker;

import java.util.ArrayList;
import java.util.HashSet;

import callbacks.ThemeChangeListener;

public class WidgetUpdateTask extends WidgetSetupBase {

    @Override
    public final WidgetRegistryItem widgetType() {
        return MathUtils.getNotificationTheme();
    }

    @Override
    public final ArrayList<WidgetRegistryItem>[] widgetGroups() {
        // A single group, matched by the single title in widgetNames.
        return new ArrayList[] { WidgetRegistryItem.listByCategory(-1) };
    }

    @Override
    public final String[] widgetNames() {
        return new String[] { WidgetRegistryItem.titleOfCategory(-1) };
    }

    @Override
    public final void onThemeSelected(WidgetRegistryItem widget) {
        MathUtils.setNotificationTheme(widget);
        HashSet<ThemeChangeListener> widgets = WidgetRegistry.listeners;
        synchronized (widgets) {
            // Enqueues once per registered listener while holding the set's lock; an empty set
            // enqueues nothing.
            for (final ThemeChangeListener aut : widgets) {
                NotificationWeatherWorker.enqueueWork();
            }
        }
    }
}
