package fenvaro.lib.weather.remote_view.app_widgets;

import app.resources3.WidgetRegistryItem;
import widgetinfo.WidgetInfoWithStyle;
import widgetinfo.WidgetManager;

/**
 * Provider base of the 2x2 widget A without background.
 */
public abstract class BaseWidget2x2_A_Transparent extends BaseWidget {
    @Override
    public WidgetManager createManager() {
        return new WidgetInfoWithStyle(getClass(), WidgetRegistryItem.WIDGET_2X2_A_TRANSPARENT);
    }
}
