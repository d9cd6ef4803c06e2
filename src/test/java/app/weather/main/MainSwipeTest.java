/*
 * Saves a second city before launch, so the pager holds two pages and does not start on London. It
 * then moves the pager with showCity, which waits until London's page is the one shown. It checks
 * the toolbar name, the top card's temperature, the stored last.cityId, and the background
 * resource picked from London's current weather code and day flag.
 */
package app.weather.main;

import static app.weather.curve.ScreenTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import animation.AnimationBase;
import app.city.data.CityWeather;
import app.res.IdRes;
import app.weather.curve.ScreenTestSupport;
import fenvaro.lib.weather.ui_helper.base_view.background.PicBackgroundView;
import format.WeatherFormatter;
import model.HourlyForecast;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Two saved cities: moving the pager to the second shows its name, temperature and weather
 * picture, and remembers it as the last shown city.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MainSwipeTest {
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void swipeShowsTheSecondCity() throws Exception {
        // addCity runs before open, so London is already among the pager's cities when the main
        // screen is built.
        CityWeather london = ScreenTestSupport.addCity("London");
        MainFragment main = MainScreen.open(app);
        assertEquals(2, main.pagerAdapter.getCount());
        // The pager must not already be on London; otherwise the move below would prove nothing.
        assertNotEquals(main.pagerAdapter.cityWeathers.indexOf(london), main.viewPager.getCurrentItem());

        ForecastCardHolder page = MainScreen.showCity(main, london);
        assertEquals(london, page.weatherData);
        assertEquals(london.city.name, text(main.getView(), IdRes.toolbar_tv_city_name));
        View top = MainScreen.card(page, CurrentConditionsHolder.class, 0).itemView;
        assertEquals(WeatherFormatter.formatTemperature(london.dataSet.getCurrentHour().temperature, false),
                text(top, IdRes.holder_top_tv_temp));
        // A missing key would read as -1, so this passes only once the shown city's id has been
        // written.
        assertEquals(london.city.id, AnimationBase.getPreferences().getInt("last.cityId", -1));
        // The background shows the picture of London's current weather.
        HourlyForecast now = london.dataSet.getCurrentHour();
        // The expected resource comes from the same drawable lookup with the current hour's
        // weather code and day flag.
        assertEquals(PicBackgroundView.defaultDrawableInterface.getDrawableRes(now.weatherCode, now.isDay),
                app.activity.backgroundView.shownRes);
    }
}
