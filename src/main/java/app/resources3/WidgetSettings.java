package app.resources3;

import android.appwidget.AppWidgetManager;

/**
 * The state of one theme's resources. status stays INVALID_APPWIDGET_ID (0) until the theme's
 * resources have been prepared (WidgetUpdater.update), then it is READY.
 */
public final class WidgetSettings {
    public static final int READY = 1;

    public int status = AppWidgetManager.INVALID_APPWIDGET_ID;
}
