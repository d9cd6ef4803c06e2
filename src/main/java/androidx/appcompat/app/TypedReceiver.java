package androidx.appcompat.app;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.resources3.WidgetRegistryItem;
import res.R;
import widgetinfo.WidgetManager;

/**
 * The app's own BroadcastReceiver filed under a library package (one class, several jobs by
 * kind). Kind 2 (WidgetPinBaseFragment): the launcher placed a pinned widget; the theme picked
 * for it ("WeatherRemoteTheme.NAME") is given to the new widget (the one named by
 * EXTRA_APPWIDGET_ID, else the widgets of that kind with no theme yet), which is drawn.
 */
public final class TypedReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public TypedReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 2: {
                WidgetRegistryItem theme = WidgetRegistryItem.find(intent.getStringExtra("WeatherRemoteTheme.NAME"));
                int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                    WidgetManager manager = WidgetManager.forWidget(widgetId);
                    if (manager != null) {
                        if (theme != null) {
                            WidgetManager.setTheme(widgetId, theme);
                        }
                        manager.draw(widgetId);
                    }
                } else if (theme != null) {
                    for (WidgetManager manager : WidgetManager.all()) {
                        if (manager.themeCategory() != theme.category) {
                            continue;
                        }
                        for (int id : manager.getWidgetIds()) {
                            if (!WidgetManager.hasTheme(id)) {
                                WidgetManager.setTheme(id, theme);
                                manager.draw(id);
                            }
                        }
                    }
                }
                Toast.makeText(context, R.string.w_widget_added, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
