/*
 * Checks the hourly details screen, reached two ways: a launch with launchTo=hourly, and a tap on
 * an hour in a city's hourly card on the main screen. The screen pairs a tab list with a
 * ViewPager2: tabs show times, pages show that hour's temperature and description, and a tab tap
 * moves the pager. assertPage compares a page with an HourlyForecast from the same list the app
 * draws from, so both tests share one check.
 */
package app.weather.curve;

import static app.weather.curve.ScreenTestSupport.row;
import static app.weather.curve.ScreenTestSupport.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.city.data.CityWeather;
import app.res.IdRes;
import app.settings.DateFormats;
import app.weather.main.ForecastCardHolder;
import app.weather.main.HourlyHolder;
import app.weather.main.MainScreen;
import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;
import format.WeatherFormatter;
import model.HourlyForecast;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * launchTo=hourly: each tab shows its hour, each page that hour's values, a tab tap moves the pager.
 * From the main screen, a tap on an hour of a city's hourly card opens the screen at that hour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class HourlyDetailsTest {
    /**
     * Starts the app with Tokyo saved and loaded, the city launch("hourly") opens.
     */
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void hoursShowTheirTimeAndTemperatureAndTabsMoveThePager() throws Exception {
        app.launch("hourly");
        ViewPager2 pager = app.await(IdRes.fg_hourly_ViewPager);
        TabRecyclerView tabs = app.activity.findViewById(IdRes.fg_hourly_tab_RecyclerView);
        ArrayList<HourlyForecast> hours = app.city.getHourlyList();
        // Times are formatted in the city's time zone, as the tabs show them.
        SimpleDateFormat time = new SimpleDateFormat(DateFormats.timePattern(), Locale.US);
        time.setTimeZone(app.city.city.timeZone);

        // The first three tabs, which are laid out on the 360dp-wide screen.
        for (int p = 0; p < 3; p++) {
            assertEquals(time.format(hours.get(p).time), text(row(tabs, p), IdRes.fg_hourly_tab_tv_time));
        }
        assertEquals(0, pager.getCurrentItem());
        assertPage(pager, 0, hours.get(0));

        row(tabs, 2).performClick();
        // The pager scrolls smoothly, so it is settled before its position is read.
        app.settle(2000);
        assertEquals(2, pager.getCurrentItem());
        // The tab list keeps its own copy of the pager position, and that copy must follow the tap
        // too.
        assertEquals(2, tabs.mViewPagerPosition);
        assertPage(pager, 2, hours.get(2));
    }

    @Test
    public void anHourOfTheMainScreenCardOpensItsPage() throws Exception {
        // London is shown instead of the rule's Tokyo, so the check on details.cityWeather shows
        // the tapped city was passed on.
        CityWeather london = ScreenTestSupport.addCity("London");
        app.launchMain();
        ForecastCardHolder page = MainScreen.showCity(MainScreen.main(app.activity), london);
        HourlyHolder card = MainScreen.card(page, HourlyHolder.class, 0);
        // The card's own hour 2, read from its adapter, matching the row tapped below.
        HourlyForecast hour = (HourlyForecast) card.curveAdapter.items.get(2);

        row((RecyclerView) card.binding.f, 2).performClick();
        ViewPager2 pager = app.await(IdRes.fg_hourly_ViewPager);
        HourlyDetailsFragment details = (HourlyDetailsFragment) app.activity.getSupportFragmentManager()
                .findFragmentByTag(HourlyDetailsFragment.class.getName());
        assertEquals(london, details.cityWeather);
        // The pager opened at the tapped hour, matched by time, not by index.
        assertEquals(hour.time, details.displayedItems.get(pager.getCurrentItem()).time);
        assertPage(pager, pager.getCurrentItem(), hour);
    }

    /**
     * ViewPager2's inner RecyclerView is its first child; the page at this position must show the
     * hour's temperature and description.
     */
    private static void assertPage(ViewPager2 pager, int position, HourlyForecast hour) {
        View page = row((RecyclerView) pager.getChildAt(0), position);
        assertEquals(WeatherFormatter.formatTemperature(hour.temperature, false), text(page, IdRes.fg_hourly_page_tv_temp));
        assertEquals(hour.description, text(page, IdRes.fg_hourly_page_tv_des));
    }
}
