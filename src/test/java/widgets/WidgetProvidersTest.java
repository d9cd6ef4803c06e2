/*
 * Places one widget of each of the six providers in turn and checks what each one draws. Each must
 * show the city, the rounded current temperature with a degree sign, the current description and
 * today's high and low. Each must also show the number of next-day cells that fits its size.
 * Expected strings come from app.city.dataSet, formatted the same way the widgets do, with high
 * and low built by WidgetServiceTest.range.
 */
package widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.view.View;
import android.view.ViewGroup;

import app.res.IdRes;
import app.res.LayoutIds;
import app.weather.curve.ScreenTestSupport;
import fenvaro.app.weather.weather_26.widget.Widget2x2ABackground;
import fenvaro.app.weather.weather_26.widget.Widget2x2ATransparent;
import fenvaro.app.weather.weather_26.widget.Widget2x2BBackground;
import fenvaro.app.weather.weather_26.widget.Widget2x2BTransparent;
import fenvaro.app.weather.weather_26.widget.Widget5x2Styles;
import fenvaro.app.weather.weather_26.widget.WidgetAuto;
import model.DailyForecast;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;

/**
 * Each widget provider, placed on the home screen, draws its city's weather as the app computed it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class WidgetProvidersTest {
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void everyProviderDrawsItsCitysWeather() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        // Rounds the current hour's temperature to whole degrees, so 21.6 is expected as "22°".
        String temp = Math.round(app.city.dataSet.getCurrentHour().temperature) + "°";
        ArrayList<DailyForecast> days = app.city.dataSet.getDailyForecasts(5);
        String todayRange = WidgetServiceTest.range(days.get(0));
        String tomorrowRange = WidgetServiceTest.range(days.get(1));
        Class<?>[] providers = {Widget2x2ABackground.class, Widget2x2ATransparent.class, Widget2x2BBackground.class,
                Widget2x2BTransparent.class, Widget5x2Styles.class, WidgetAuto.class};
        // Holds the daily cell count for the provider at the same index: none for the 2x2 A
        // widgets, two for the 2x2 B widgets, and four for the 5x2 and auto widgets. This array
        // and providers must stay in the same order.
        int[] nextDays = {0, 0, 2, 2, 4, 4};
        for (int i = 0; i < providers.length; i++) {
            @SuppressWarnings("unchecked")
            int id = widgets.createWidget((Class) providers[i], LayoutIds.widget_remote_message_no_city);
            View view = widgets.getViewFor(id);
            String name = providers[i].getSimpleName();
            // The provider's simple name is the assert message, so a failure says which widget
            // drew wrongly.
            assertEquals(name, "Tokyo", ScreenTestSupport.text(view, IdRes.widget_tv_city));
            assertEquals(name, temp, ScreenTestSupport.text(view, IdRes.widget_tv_temp));
            assertEquals(name, app.city.dataSet.getCurrentHour().description, ScreenTestSupport.text(view, IdRes.widget_tv_desc));
            assertEquals(name, todayRange, ScreenTestSupport.text(view, IdRes.widget_tv_high_low));
            ViewGroup daily = view.findViewById(IdRes.widget_div_daily);
            // A layout with no daily container counts as zero cells, which is what the A widgets
            // expect.
            assertEquals(name, nextDays[i], daily == null ? 0 : daily.getChildCount());
            if (nextDays[i] > 0) {
                // The first daily cell is tomorrow, so it is compared with days.get(1) and not
                // with today.
                assertEquals(name, tomorrowRange, ScreenTestSupport.text(daily.getChildAt(0), IdRes.widget_item_tv_temp));
            }
        }
    }
}
