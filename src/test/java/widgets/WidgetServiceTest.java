/*
 * Tests a placed Widget2x2BBackground's buttons against the app's saved cities. tap() clicks a
 * view in the widget and pops the service intent that the click started. It then creates and runs
 * WeatherWidgetService with that intent by hand, because Robolectric records started services
 * without running them. With Osaka added next to Tokyo, the location button must move the widget
 * to Osaka. After the server turns 10 degrees warmer, refresh must bring Osaka's new tomorrow
 * range into the widget. range() is also used by WidgetProvidersTest.
 */
package widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.city.data.CityWeather;
import app.res.IdRes;
import app.res.LayoutIds;
import app.weather.curve.ScreenTestSupport;
import fenvaro.app.weather.weather_26.widget.Widget2x2BBackground;
import fenvaro.lib.weather.remote_view.services.WeatherWidgetService;
import model.DailyForecast;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The widget's buttons as a user taps them: "location" starts WeatherWidgetService, which moves
 * the widget to the next saved city; "refresh" downloads the city's weather again and the widget
 * shows the new data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class WidgetServiceTest {
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();
    private ShadowAppWidgetManager widgets;

    @Before
    public void start() throws Exception {
        widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // With views recreated on each update, getViewFor reflects the provider's latest
        // RemoteViews, which the polling loop relies on.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
    }

    /** Taps a widget button and runs the service start it sends. */
    private void tap(int widgetId, int button) {
        widgets.getViewFor(widgetId).findViewById(button).performClick();
        // Taking the next started service removes it from the shadow's queue, so each tap runs
        // only the intent its own click sent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("the button starts the widget service", started);
        // Runs onStartCommand with flags 0 and start id 1, as a first start of the service would.
        Robolectric.buildService(WeatherWidgetService.class, started).create().startCommand(0, 1);
    }

    /** A day's high / low as the widgets show it. */
    static String range(DailyForecast day) {
        // Rounds each end to whole degrees. For example, a high of 24.5 and a low of 17.4 give
        // "25° / 17°".
        return Math.round(day.high) + "° / " + Math.round(day.low) + "°";
    }

    @Test
    public void locationButtonCyclesCitiesAndRefreshShowsNewData() throws Exception {
        // A second saved city gives the location button somewhere to move the widget.
        CityWeather osaka = ScreenTestSupport.addCity("Osaka");
        int id = widgets.createWidget(Widget2x2BBackground.class, LayoutIds.widget_remote_message_no_city);
        assertEquals("Tokyo", ScreenTestSupport.text(widgets.getViewFor(id), IdRes.widget_tv_city));

        tap(id, IdRes.widget_btn_location);
        app.settle(500);
        View view = widgets.getViewFor(id);
        assertEquals("Osaka", ScreenTestSupport.text(view, IdRes.widget_tv_city));
        String before = range(osaka.dataSet.getDailyForecasts(2).get(1));
        // The first daily cell is tomorrow, which is index 1 of the two days read from Osaka's
        // data.
        assertEquals(before, ScreenTestSupport.text(((ViewGroup) view.findViewById(IdRes.widget_div_daily)).getChildAt(0), IdRes.widget_item_tv_temp));

        // The server's days get 10 degrees warmer: refresh brings the new days to the widget.
        app.server.setTemperatureShift(10);
        ScreenTestSupport.ageDownloads(osaka);
        tap(id, IdRes.widget_btn_refresh);
        String after = before;
        // Polls up to 100 times with 200 ms settles, about 20 s in all, and stops as soon as the
        // cell's text differs from before.
        for (int i = 0; i < 100 && after.equals(before); i++) {
            app.settle(200);
            View daily = ((ViewGroup) widgets.getViewFor(id).findViewById(IdRes.widget_div_daily)).getChildAt(0);
            after = ScreenTestSupport.text(daily, IdRes.widget_item_tv_temp);
        }
        assertEquals(range(osaka.dataSet.getDailyForecasts(2).get(1)), after);
        // Compares the highs as whole degrees. From "18° / 11°" the expected high is 18 + 10 = 28.
        // The delta of 1 absorbs rounding, since both values were rounded from unrounded
        // temperatures.
        assertEquals(Math.round(Double.parseDouble(before.substring(0, before.indexOf('°')))) + 10,
                Long.parseLong(after.substring(0, after.indexOf('°'))), 1);
        assertEquals("Osaka", ScreenTestSupport.text(widgets.getViewFor(id), IdRes.widget_tv_city));
    }
}
