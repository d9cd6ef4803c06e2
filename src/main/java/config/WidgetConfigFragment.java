/*
 * Configures one placed widget. Its id comes from the fragment arguments, and getManager resolves
 * the widget's kind from it. Each override asks getManager again and falls back to the base class
 * when no kind is found. The base class then offers a single group: the kind's theme category and
 * its title.
 */
package config;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import java.util.ArrayList;

import app.resources3.WidgetRegistryItem;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget5x2Styles;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidgetAuto;
import fenvaro.lib.weather.remote_view.ui.configuration._BaseWidgetConfigurationActivity;
import ui.WidgetSetupBase;
import widgetinfo.WidgetManager;

/**
 * The configuration of one placed widget (argument EXTRA_APPWIDGET_ID): the themes of its kind;
 * picking one saves it, draws the widget and ends the configuration with RESULT_OK.
 */
public class WidgetConfigFragment extends WidgetSetupBase {

    /**
     * No arguments or no id key both yield INVALID_APPWIDGET_ID, and that id then matches no kind
     * in forWidget.
     */
    public final int getWidgetId() {
        return getArguments() == null ? AppWidgetManager.INVALID_APPWIDGET_ID
                : getArguments().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    /** The widget's kind; before the launcher has bound it, the kind of the configuring activity. */
    public final WidgetManager getManager() {
        WidgetManager manager = WidgetManager.forWidget(getWidgetId());
        if (manager == null && getActivity() instanceof _BaseWidgetConfigurationActivity) {
            // Index 0 maps to the 5x2 styles kind; any other index maps to the auto kind.
            int index = ((_BaseWidgetConfigurationActivity) getActivity()).getWidgetIndex();
            manager = WidgetManager.find(index == 0 ? BaseWidget5x2Styles.class : BaseWidgetAuto.class);
        }
        return manager;
    }

    /**
     * Returns the theme currently saved for this widget, or null when no kind is known.
     */
    @Override
    public WidgetRegistryItem widgetType() {
        WidgetManager manager = getManager();
        return manager == null ? null : manager.getTheme(getWidgetId());
    }

    /**
     * Returns one group, holding the themes of the kind's category; widgetNames must stay parallel
     * to it.
     */
    @Override
    public ArrayList<WidgetRegistryItem>[] widgetGroups() {
        WidgetManager manager = getManager();
        if (manager == null) {
            return super.widgetGroups();
        }
        return new ArrayList[]{WidgetRegistryItem.listByCategory(manager.themeCategory())};
    }

    /**
     * One title per group, in the same order as widgetGroups.
     */
    @Override
    public String[] widgetNames() {
        WidgetManager manager = getManager();
        if (manager == null) {
            return super.widgetNames();
        }
        return new String[]{WidgetRegistryItem.titleOfCategory(manager.themeCategory())};
    }

    /**
     * The theme is saved first and the widget drawn second. The result then carries the widget id
     * with RESULT_OK, which tells the launcher to keep the widget; the activity then finishes.
     */
    @Override
    public void onThemeSelected(WidgetRegistryItem widget) {
        int widgetId = getWidgetId();
        WidgetManager.setTheme(widgetId, widget);
        WidgetManager manager = getManager();
        if (manager != null) {
            manager.draw(widgetId);
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
            activity.finish();
        }
    }
}
