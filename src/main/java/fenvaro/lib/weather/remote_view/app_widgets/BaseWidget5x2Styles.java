package fenvaro.lib.weather.remote_view.app_widgets;

import widgetinfo.WidgetInfo;
import widgetinfo.WidgetManager;

/**
 * Provider base of the 5x2 widget, drawn in the style each widget chose (category 2 themes).
 */
public abstract class BaseWidget5x2Styles extends BaseWidget {
    @Override
    public WidgetManager createManager() {
        return new WidgetInfo(getClass(), 0);
    }
}
