package fenvaro.lib.weather.remote_view.app_widgets;

import app.resources3.WidgetRegistryItem;
import widgetinfo.WidgetInfoWithStyle;
import widgetinfo.WidgetManager;

/**
 * Provider base of the 2x2 widget B (today and the next days) on a background.
 */
public abstract class BaseWidget2x2_B_Background extends BaseWidget {
    @Override
    public WidgetManager createManager() {
        return new WidgetInfoWithStyle(getClass(), WidgetRegistryItem.WIDGET_2X2_B_BACKGROUND);
    }
}
