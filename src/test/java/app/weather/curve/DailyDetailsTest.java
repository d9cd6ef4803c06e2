/*
 * Checks the daily details screen, reached two ways: a launch with launchTo=daily, and a tap on a
 * day in the main screen's daily card. The screen pairs a tab list with a ViewPager2; a tab tap
 * must move the pager, and each page shows its day's date and high and low. The dates are
 * formatted here with the app's date pattern in the city's time zone, and the ranges with
 * WeatherFormatter, so that text can be compared directly.
 */
package app.weather.curve;

import static app.weather.curve.ScreenTestSupport.row;
import static app.weather.curve.ScreenTestSupport.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.res.IdRes;
import app.settings.DateFormats;
import app.weather.main.DailyForecastHolder;
import app.weather.main.ForecastCardHolder;
import app.weather.main.MainScreen;
import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;
import format.WeatherFormatter;
import model.DailyForecast;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * launchTo=daily: tapping day N's tab opens day N's page, showing that day's date and high/low.
 * From the main screen, a tap on a day of the daily card opens the screen at that day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class DailyDetailsTest {
    /**
     * Starts the app with Tokyo saved and loaded, the city launch("daily") opens.
     */
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void pageOfDayNShowsDayNHighAndLow() throws Exception {
        app.launch("daily");
        ViewPager2 pager = app.await(IdRes.fg_daily_ViewPager);
        TabRecyclerView tabs = app.activity.findViewById(IdRes.fg_daily_tab_RecyclerView);
        ArrayList<DailyForecast> days = app.city.getDailyList();
        // The city's time zone makes the expected date the one shown there; near midnight the
        // device's zone could give another day.
        SimpleDateFormat date = new SimpleDateFormat(DateFormats.datePattern(), Locale.US);
        date.setTimeZone(app.city.city.timeZone);

        // Day 3 is neither the first nor the last, so an off-by-one in either direction would
        // fail.
        int n = 3;
        assertEquals(date.format(days.get(n).time), text(row(tabs, n), IdRes.fg_daily_item_tv_date));
        row(tabs, n).performClick();
        // The pager scrolls smoothly, so it is settled before its position is read.
        app.settle(2000);
        assertEquals(n, pager.getCurrentItem());
        // ViewPager2's first child is its inner RecyclerView, whose row n is page n.
        View page = row((RecyclerView) pager.getChildAt(0), n);
        DailyForecast day = days.get(n);
        assertEquals(WeatherFormatter.formatTempRange(day.low, day.high, true), text(page, IdRes.fg_daily_tv_temp));
    }

    @Test
    public void aDayOfTheMainScreenCardOpensItsPage() throws Exception {
        // A second city makes the tap have to carry the city of the page it came from.
        ScreenTestSupport.addCity("London");
        app.launchMain();
        ForecastCardHolder page = MainScreen.shownPage(MainScreen.main(app.activity));
        DailyForecastHolder card = MainScreen.card(page, DailyForecastHolder.class, 0);
        app.settle(500);
        // The card's own day 3, read from its adapter, so the tapped row and the expected day
        // match.
        DailyForecast day = (DailyForecast) card.curveAdapter.items.get(3);

        row((RecyclerView) card.binding.e_3, 3).performClick();
        ViewPager2 pager = app.await(IdRes.fg_daily_ViewPager);
        // The screen is found by its class name tag.
        DailyDetailsFragment details = (DailyDetailsFragment) app.activity.getSupportFragmentManager()
                .findFragmentByTag(DailyDetailsFragment.class.getName());
        // The same CityWeather object as the main-screen page the tap came from.
        assertEquals(page.weatherData, details.cityWeather);
        // The pager opened at the tapped day, matched by time, not by index.
        assertEquals(day.time, details.displayedItems.get(pager.getCurrentItem()).time);
        View shown = row((RecyclerView) pager.getChildAt(0), pager.getCurrentItem());
        assertEquals(WeatherFormatter.formatTempRange(day.low, day.high, true), text(shown, IdRes.fg_daily_tv_temp));
    }
}
