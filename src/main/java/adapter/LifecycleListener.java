package adapter;

import fenvaro.lib.weather.base.WeatherAppBase;

/**
 * Widget-settings listener of WeatherActivityBase (WidgetRegistry.listeners): after a widget
 * theme or style change the widgets are redrawn once the changes settle.
 */
public final class LifecycleListener implements callbacks.ThemeChangeListener {
    @Override
    public void run() {
        WeatherAppBase app = WeatherAppBase.instance;
        if (app != null) {
            app.handler.removeCallbacks(app.refreshRunnable);
            app.handler.postDelayed(app.refreshRunnable, 750L);
        }
    }
}
