/*
 * Drives the configuration activity for a placed 5x2 widget under Robolectric. It creates a
 * Widget5x2Styles widget through the shadow AppWidgetManager and starts
 * _Widget5x2StyleConfigurationActivity with that widget's id. It then clicks the "5x2_nature" row
 * in the activity's theme list. Finally it checks the stored theme, which row shows the check
 * mark, the redrawn widget view, and the result the activity finishes with.
 */
package widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes;
import app.res.LayoutIds;
import app.resources3.WidgetRegistryItem;
import app.weather.curve.ScreenTestSupport;
import fenvaro.app.weather.weather_26.widget.Widget5x2Styles;
import fenvaro.lib.weather.remote_view.ui.configuration._Widget5x2StyleConfigurationActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import ui.WidgetSetupBase;
import widgetinfo.WidgetManager;

/**
 * The configuration screen the launcher opens for a placed 5x2 widget: it lists the 5x2 styles;
 * picking one redraws the widget in it and ends with RESULT_OK for the widget.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class WidgetConfigTest {
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void pickedStyleRedrawsTheWidget() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // With views recreated on every update, getViewFor returns the layout from the provider's
        // latest RemoteViews. Without it the later lookups could still see the first layout
        // instead of the redraw.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        int id = widgets.createWidget(Widget5x2Styles.class, LayoutIds.widget_remote_message_no_city);
        // This is the precondition for the null check after the click: the default 5x2 draw has a
        // daily container, so its later absence shows that the nature style was applied.
        assertNotNull(widgets.getViewFor(id).findViewById(IdRes.widget_div_daily));

        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(RuntimeEnvironment.getApplication(), _Widget5x2StyleConfigurationActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // setup() takes the activity through create, start and resume, and the settle lets the
        // theme list fill in before it is read.
        Activity activity = Robolectric.buildActivity(_Widget5x2StyleConfigurationActivity.class, configure).setup().get();
        app.settle(500);
        RecyclerView list = activity.findViewById(IdRes.wrv_fg_theme_RecyclerView);
        WidgetSetupBase.ThemeAdapter adapter = (WidgetSetupBase.ThemeAdapter) list.getAdapter();
        // The adapter holds one row more than the registry lists 5x2 styles. For example, 6 styles
        // must give 7 rows.
        assertEquals(WidgetRegistryItem.listByCategory(WidgetRegistryItem.CATEGORY_5X2).size() + 1, adapter.getItemCount());
        WidgetRegistryItem nature = WidgetRegistryItem.find("5x2_nature");
        // The row is found by the style's index in adapter.rows, so the click lands on nature
        // whatever order the registry gives.
        ScreenTestSupport.row(list, adapter.rows.indexOf(nature)).performClick();
        app.settle(300);

        assertEquals(nature, WidgetManager.of(Widget5x2Styles.class).getTheme(id));
        // The rows show the style's name and check the widget's style (MultiRoleHolder.bindThemeItem).
        android.view.View picked = ScreenTestSupport.row(list, adapter.rows.indexOf(nature));
        assertEquals(activity.getString(nature.titleRes), ScreenTestSupport.text(picked, IdRes.wrv_fg_theme_item_name));
        assertTrue(picked.findViewById(IdRes.wrv_fg_theme_item_iv_check_mark).isShown());
        // Any other row must be unchecked. Row 1 is used unless nature sits there, in which case
        // row 2 is used.
        assertFalse(ScreenTestSupport.row(list, adapter.rows.indexOf(nature) == 1 ? 2 : 1).findViewById(IdRes.wrv_fg_theme_item_iv_check_mark).isShown());
        assertEquals("Tokyo", ScreenTestSupport.text(widgets.getViewFor(id), IdRes.widget_tv_city));
        // Nature's layout has no daily container, so null here proves the widget was redrawn in
        // the picked style.
        assertNull(widgets.getViewFor(id).findViewById(IdRes.widget_div_daily));
        assertTrue(activity.isFinishing());
        // A configuration activity has to return RESULT_OK with the widget id extra, otherwise the
        // host drops the widget. These two asserts hold it to that.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }
}
