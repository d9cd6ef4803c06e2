/*
 * Entry screen for configuring one home-screen widget. Given a widget id in the launching intent,
 * it shows WidgetConfigFragment for that id. When an "update_zip" key names a registry item whose
 * settings have INVALID_APPWIDGET_ID as status, it also runs WidgetUpdater on that item. Without a
 * usable id it opens the app's launch intents and finishes; it also finishes whenever it stops.
 */
package fenvaro.lib.weather.remote_view.ui.configuration;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import config.WidgetConfigFragment;

import fenvaro.lib.weather.base.WeatherAppBase;

import updater.WidgetUpdater;

import app.res.IdRes;
import app.res.LayoutIds;
import app.resources3.WidgetSettings;
import app.resources3.WidgetRegistryItem;
import app.resources3.AppContextHolder;

public abstract class _BaseWidgetConfigurationActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            // -1 is the default for a missing extra and sends the user to the normal launch flow
            // below.
            if (widgetId != -1) {
                setContentView(LayoutIds.wrv_activity_widget_configuration);
                WidgetConfigFragment widgetConfigFragment = new WidgetConfigFragment();
                Bundle bundle = new Bundle();
                // The id is passed on under the same EXTRA_APPWIDGET_ID key it arrived with.
                bundle.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                widgetConfigFragment.setArguments(bundle);
                androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(IdRes.wrv_ac_config_div_fragment, widgetConfigFragment, null);
                transaction.commit();
                String zip = intent.getStringExtra("update_zip");
                // TextUtils.isEmpty treats null and "" alike, so the lookup runs only for a
                // non-empty key.
                if (!TextUtils.isEmpty(zip)){
                    WidgetRegistryItem widgetRegistryItem = (WidgetRegistryItem) WidgetRegistryItem.items.get(zip);
                    if (widgetRegistryItem != null){
                        WidgetSettings widgetSettings = widgetRegistryItem.settings;
                        if (widgetSettings != null){
                            // INVALID_APPWIDGET_ID is 0: an item whose status equals it is
                            // updated, and any other status is left as is.
                            if (widgetSettings.status == AppWidgetManager.INVALID_APPWIDGET_ID){
                                WidgetUpdater.update(widgetRegistryItem);
                            }
                        }
                    }
                    if (widgetRegistryItem != null){
                        WidgetSettings currentSettings = widgetRegistryItem.settings;
                    }
                }
                WeatherAppBase app = AppContextHolder.app;
                return;
            }
        }
        // Reached when the intent is null or lacks a widget id; finishing afterwards keeps this
        // empty screen out of the back stack.
        startActivities(AppContextHolder.navigator.getLaunchIntents(0));
        finish();
    }

    public abstract int getWidgetIndex();

    @Override
    public final void onStop() {
        // Finishing on every stop means the screen is never resumed; leaving it, even with Home,
        // ends it.
        super.onStop();
        finish();
    }
}
