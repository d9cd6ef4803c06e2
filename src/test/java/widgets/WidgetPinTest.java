/*
 * Opens the app on its widgets screen with pin requests reported as supported, and clicks the
 * "5x2_stamp" theme row. It then expects exactly one Widget5x2Styles widget to exist, carrying
 * that theme and showing Tokyo. It also expects the "widget added" toast to be the latest toast.
 */
package widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes;
import app.resources3.WidgetRegistryItem;
import app.weather.curve.ScreenTestSupport;
import fenvaro.app.weather.weather_26.widget.Widget5x2Styles;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;
import res.R;
import ui.WidgetSetupBase;
import widgetinfo.WidgetManager;

/**
 * The widgets screen (launchTo=widgets): picking a theme asks the launcher to pin the widget of
 * its kind; once placed, the widget takes the theme and shows the city.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class WidgetPinTest {
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void pickedThemeIsPinnedAndDrawn() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        ShadowAppWidgetManager widgets = shadowOf(manager);
        // The shadow must report pinning as supported so that the click can go through the pin
        // request path.
        widgets.setRequestPinAppWidgetSupported(true);
        app.launch("widgets");
        RecyclerView list = app.await(IdRes.wrv_fg_theme_RecyclerView);
        WidgetSetupBase.ThemeAdapter adapter = (WidgetSetupBase.ThemeAdapter) list.getAdapter();
        WidgetRegistryItem stamp = WidgetRegistryItem.find("5x2_stamp");
        int position = adapter.rows.indexOf(stamp);
        // RecyclerView only has views for rows near the visible area, so the stamp row is scrolled
        // in before row() looks it up.
        list.scrollToPosition(position);
        app.settle(300);
        ScreenTestSupport.row(list, position).performClick();
        // The longer wait covers the pin request, the widget's creation and its first draw.
        app.settle(1000);

        ComponentName provider = new ComponentName(RuntimeEnvironment.getApplication(), Widget5x2Styles.class);
        int[] pinned = manager.getAppWidgetIds(provider);
        // A single id for the provider shows the click placed one widget and no more.
        assertEquals(1, pinned.length);
        assertEquals(stamp, WidgetManager.of(Widget5x2Styles.class).getTheme(pinned[0]));
        assertEquals("Tokyo", ScreenTestSupport.text(widgets.getViewFor(pinned[0]), IdRes.widget_tv_city));
        assertEquals(app.activity.getString(R.string.w_widget_added), ShadowToast.getTextOfLatestToast());
    }
}
