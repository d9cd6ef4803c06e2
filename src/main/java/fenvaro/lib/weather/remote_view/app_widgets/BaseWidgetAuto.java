package fenvaro.lib.weather.remote_view.app_widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;

import app.res.LayoutIds;
import app.resources3.WidgetRegistryItem;
import widgetinfo.WidgetInfo;
import widgetinfo.WidgetManager;

/**
 * Provider base of the auto-sized widget: one row when it is low, the 2x2 layout when it is
 * narrow, else the large layout with the next days. Its themes (category 1) set the background.
 */
public abstract class BaseWidgetAuto extends BaseWidget {
    @Override
    public WidgetManager createManager() {
        return new WidgetInfo(getClass(), 1);
    }

    @Override
    public int getLayoutId(Context context, AppWidgetManager appWidgetManager, int widgetId, WidgetRegistryItem theme) {
        Bundle options = appWidgetManager.getAppWidgetOptions(widgetId);
        int minWidth = options == null ? 0 : options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0);
        int minHeight = options == null ? 0 : options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0);
        if (minHeight > 0 && minHeight < 100) {
            return LayoutIds.widget_auto_1xn;
        }
        if (minWidth > 0 && minWidth < 250) {
            return LayoutIds.widget_auto_2x2;
        }
        return LayoutIds.widget_auto_nxn;
    }

    @Override
    public int getBackgroundColor(WidgetRegistryItem theme) {
        return theme == WidgetRegistryItem.AUTO_TRANSPARENT ? 0x00000000 : 0x99000000;
    }
}
