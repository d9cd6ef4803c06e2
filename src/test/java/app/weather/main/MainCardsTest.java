/*
 * Launches the main screen in a very tall window and checks each card's text against values read
 * straight from the shown city's data set. The expected strings are built with the same formatter
 * calls the cards are expected to use. The MainScreen helpers open the screen, pick the page the
 * pager shows and find a card by holder class and ordinal, scrolling down the list when the card
 * is not laid out yet. The second test draws the visibility and rain charts onto an offscreen
 * bitmap. It then passes the forecast flag to their holders and expects both views to be marked
 * dirty again.
 */
package app.weather.main;

import static app.weather.curve.ScreenTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.city.data.CityWeather;
import app.res.IdRes;
import app.res.StringResources;
import app.settings.DateFormats;
import app.weather.curve.ScreenTestSupport;
import fenvaro.lib.weather.base.utils.WeatherUtils;
import format.WeatherFormatter;
import model.AirQualityItem;
import model.AlertTime;
import model.DailyForecast;
import model.HourlyForecast;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import weather.channel.StartApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The main screen's cards, all laid out in a tall window, show the values of the city the app
 * holds (loaded from the stand-in server). Saves target/screens/main-cards.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h4000dp")
public class MainCardsTest {
    /**
     * The rule supplies the activity, the settle helpers and the local server that every step
     * below relies on.
     */
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void cardsShowTheCitysComputedValues() throws Exception {
        // open sets a frame callback delay before launching, so the looper can go idle even though
        // the wind card keeps animating.
        MainFragment main = MainScreen.open(app);
        ForecastCardHolder page = MainScreen.shownPage(main);
        CityWeather city = page.weatherData;
        HourlyForecast now = city.dataSet.getCurrentHour();
        DailyForecast today = city.dataSet.getToday();
        // Index 1 of the first three daily forecasts is tomorrow; the top card's first daily slot
        // is checked against it, not against today.
        DailyForecast tomorrow = city.dataSet.getDailyForecasts(3).get(1);
        // The screenshot is taken before any card lookup can scroll the list, so it shows the page
        // from its top.
        StartApp.savePng(app.activity.getWindow().getDecorView(), "main-cards");

        View top = MainScreen.card(page, CurrentConditionsHolder.class, 0).itemView;
        assertEquals(city.city.name, text(main.getView(), IdRes.toolbar_tv_city_name));
        assertEquals(WeatherFormatter.formatTemperature(now.temperature, false), text(top, IdRes.holder_top_tv_temp));
        assertEquals(now.description, text(top, IdRes.holder_top_tv_des));
        assertEquals(WeatherFormatter.formatTemperature(today.high, false), text(top, IdRes.holder_top_tv_max));
        assertEquals(WeatherFormatter.formatTemperature(today.low, false), text(top, IdRes.holder_top_tv_min));
        // The top card's slot daily_0 shows tomorrow's low-to-high range.
        assertEquals(WeatherFormatter.formatTempRange(tomorrow.low, tomorrow.high, false),
                text(top.findViewById(IdRes.holder_top_daily_0), IdRes.holder_top_daily_tv_temp));
        // airQuality.get() is cast here, so the test fails with a ClassCastException if the stored
        // value is not an AirQualityItem.
        AirQualityItem air = (AirQualityItem) city.airQuality.get();
        assertEquals(air.valueText, text(top, IdRes.holder_top_tv_aqi_value));

        // The pattern is formatted in Locale.US and in the city's own time zone, so the expected
        // sunrise text does not depend on the test machine's zone.
        SimpleDateFormat time = new SimpleDateFormat(DateFormats.timePattern(), Locale.US);
        time.setTimeZone(city.city.timeZone);
        View hourly = MainScreen.card(page, HourlyHolder.class, 0).itemView;
        assertEquals(app.activity.getString(StringResources.w_Hourly_HourlyForecast), text(hourly, IdRes.holder_tv_title));
        assertEquals(time.format(today.sunrise), text(hourly, IdRes.holder_hourly_tv_sunrise));

        View daily = MainScreen.card(page, DailyForecastHolder.class, 0).itemView;
        assertEquals(app.activity.getString(StringResources.w_Daily_DailyForecast), text(daily, IdRes.holder_tv_title));
        // This keeps a running max and min over every day and uses both high and low of each day.
        // For days (20, 12) and (18, 9) it gives a high of 20 and a low of 9. The start values are
        // replaced by the first real forecast.
        double high = -999, low = 999;
        for (DailyForecast day : city.dataSet.snapshot()) {
            high = Math.max(high, Math.max(day.high, day.low));
            low = Math.min(low, Math.min(day.high, day.low));
        }
        assertEquals(WeatherFormatter.formatTemperature(high, true), text(daily, IdRes.holder_daily_tv_max_temp));
        assertEquals(WeatherFormatter.formatTemperature(low, true), text(daily, IdRes.holder_daily_tv_min_temp));

        View wind = MainScreen.card(page, DashboardHolder.class, 0).itemView;
        // The detail under key 13 is formatted and split, and only element 0 of the split is
        // compared with the speed field. Key 22 is then checked the same way against the box's
        // value field.
        assertEquals(WeatherFormatter.splitValue(WeatherUtils.formatValue(now.getDetail(13)))[0],
                text(wind, IdRes.holder_box_wind_tv_speed_value));
        assertEquals(WeatherFormatter.splitValue(WeatherUtils.formatValue(now.getDetail(22)))[0],
                text(wind, IdRes.holder_box_tv_value));

        View feels = MainScreen.card(page, DashboardHolder.class, 1).itemView;
        assertEquals(WeatherFormatter.formatTemperature(now.feelsLike, false), text(feels, IdRes.holder_box_tv_value));
        // The parsed values of detail 25 are summed over the hourly list returned for 12. For
        // example, 0.2, 0 and 1.1 give 1.3, which is then formatted, split and compared by its
        // first part.
        double rain = 0;
        for (HourlyForecast hour : city.dataSet.getHourlyList(12)) {
            rain += WeatherUtils.parseNumericValue(hour.getDetail(25));
        }
        assertEquals(WeatherFormatter.splitValue(WeatherFormatter.formatPrecipitation(rain))[0],
                text(feels, IdRes.holder_box_prec_tv_value));

        View sun = MainScreen.card(page, SunriseUvHolder.class, 0).itemView;
        // When the current hour has no detail 32, today's daily detail is used instead. The value
        // is parsed as a double and truncated to an int, so "5.7" is expected to show as "5".
        String uv = now.getDetail(32) != null ? now.getDetail(32).value : today.getDetail(32).value;
        assertEquals(String.valueOf((int) Double.parseDouble(uv)), text(sun, IdRes.holder_box_uv_tv_index));
        String sunrise = time.format(today.sunrise), sunset = time.format(today.sunset);
        String both = text(sun, IdRes.holder_box_sunrise_tv_1) + " / " + text(sun, IdRes.holder_box_sunrise_tv_2);
        // The order of sunrise and sunset across the two fields is not fixed, so the joined text
        // only has to contain both. The joined text doubles as the failure message.
        assertTrue(both, both.contains(sunrise) && both.contains(sunset));

        View air2 = MainScreen.card(page, HelperOptionHolder.class, 0).itemView;
        // The helper card's air quality text must end with a space followed by the same value text
        // that the top card shows.
        assertTrue(text(air2, IdRes.base_air_quality_tv_value).endsWith(" " + air.valueText));
        // The life index card: the indexes of the day under way, or its progress while there are none.
        ForecastGridHolder lifeIndex = MainScreen.card(page, ForecastGridHolder.class, 0);
        // An index is kept when its start is at or before now and less than one day (86,400,000
        // ms) earlier. The clock is read twice, once for each bound.
        ArrayList<AlertTime> indexes = new ArrayList<>();
        for (AlertTime index : city.getLifeIndexes()) {
            if (System.currentTimeMillis() >= index.startTime && System.currentTimeMillis() < index.startTime + 86400000) {
                indexes.add(index);
            }
        }
        // The progress view must be visible exactly when no index is under way. Only then are the
        // first index's title and value skipped.
        assertEquals(indexes.isEmpty(), lifeIndex.binding.progress.getVisibility() == View.VISIBLE);
        if (!indexes.isEmpty()) {
            assertEquals(indexes.get(0).title, lifeIndex.binding.itemOne.title.getText().toString());
            assertEquals(indexes.get(0).value, lifeIndex.binding.itemOne.value.getText().toString());
        }
        // These calls only assert that the cards exist; card throws an AssertionError when no
        // holder of the class is found.
        MainScreen.card(page, HelperSingleHolder.class, 0);
        MainScreen.card(page, WebMapHolder.class, 0);
        MainScreen.card(page, SimpleWeatherHolder.class, 0);
    }

    /** New forecasts reaching drawn cards: the rain and visibility charts ask for a redraw. */
    @Test
    public void chartsRedrawWhenNewForecastsArrive() throws Exception {
        // open sets up the same frame delay as in the first test, so drawing and flag handling run
        // against a page that has settled.
        ForecastCardHolder page = MainScreen.shownPage(MainScreen.open(app));
        DashboardHolder wind = MainScreen.card(page, DashboardHolder.class, 0);
        DashboardHolder feels = MainScreen.card(page, DashboardHolder.class, 1);
        View visibility = wind.itemView.findViewById(IdRes.holder_box_vi_VisibilityDashView);
        View rain = feels.itemView.findViewById(IdRes.holder_box_prec_Prec12HView);
        // The 400×200 bitmap is only a draw target; draw() clears each chart's dirty state so the
        // later isDirty checks mean something.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        for (View chart : new View[]{visibility, rain}) {
            chart.draw(canvas);
            assertFalse(chart.isDirty());
        }
        // handleFlags with FLAG_FORECAST is expected to invalidate both charts without any new
        // layout pass.
        wind.handleFlags(CityWeather.FLAG_FORECAST);
        feels.handleFlags(CityWeather.FLAG_FORECAST);
        assertTrue(visibility.isDirty());
        assertTrue(rain.isDirty());
    }
}
