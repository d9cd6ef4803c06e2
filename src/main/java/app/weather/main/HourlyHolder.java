/*
 * Builds the hourly forecast strip of a city card and its sunrise and sunset labels. The
 * constructor fixes the item width, colours and sizes from the display and sets up a horizontal
 * RecyclerView fed by curveAdapter. updateViews asks the data set for 24 hours and hands the list
 * to both itemAdapter and curveAdapter when its first or end entry changed, or on a first bind. It
 * then shows or hides the sun-time views. bindWeather runs updateViews with firstBind possibly
 * set, and handleFlags runs it without.
 */
package app.weather.main;

import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.MergedBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.city.data.CityWeather;
import app.city.data.WeatherDataSet;
import app.res.ColorResources;
import app.res.LayoutIds;
import app.view.ValueSelector;
import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.lib.weather.ui_component.cos_view.curve.CurveAdapter;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import app.settings.DateFormats;
import app.util.ListUtils;
import media.loader.ScrollHelper;
import model.DailyForecast;
import model.HourlyForecast;
import util.PlaceholderItems;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class HourlyHolder extends BaseWeatherHolder {
    /** The card index HolderFactory builds this holder for. */
    public static final int VIEW_TYPE = 2;

    /**
     * Uses Locale.US with a pattern from DateFormats. updateViews re-applies the pattern and the
     * city's time zone on every call, so setting changes take effect without rebuilding the
     * holder.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat(DateFormats.timePattern(), Locale.US);
    public final SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormats.datePattern(), Locale.US);

    /**
     * Plain Object sentinels, so the first comparison fails even against null.
     */
    public Object lastHour = new Object();
    public Object lastNextHour = new Object();
    public Object lastSunTimes = new Object();

    public final MergedBinding binding;
    public final CurveAdapter curveAdapter = new CurveAdapter(this, 2);
    public final ValueSelector itemAdapter = new ValueSelector(6);
    public final int itemWidth;
    public final PlaceholderItems placeholderItems;

    @ColorInt
    public final int curveColor;
    @ColorInt
    public final int mainTextColor;
    @ColorInt
    public final int blueTextColor;
    @ColorInt
    public final int greyTextColor;

    public final float strokeWidth;
    public final float pointRadius;
    public final float labelSize;
    public final float labelMargin;

    public final ScrollHelper scrollHelper = new ScrollHelper(this, 3);

    public CityWeather weatherData;
    /**
     * Holds the result of updateIfChanged only while bindWeather runs, and forces a full redraw of
     * both sections.
     */
    public boolean firstBind;

    public HourlyHolder(@NonNull MergedBinding binding, MainActivity activity, MainFragment host) {
        super(binding, activity, host);
        this.binding = binding;

        // Five items fit screens under 1000 px wide and six fit wider ones. At 1080 px and density
        // 3, itemWidth = (1080 - 36) / 6 = 174 px.
        int itemCount = this.activity.getDisplayMetrics().widthPixels < 1000 ? 5 : 6;
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, this.activity.getDisplayMetrics());
        itemWidth = (int) ((this.activity.getDisplayMetrics().widthPixels - padding) / itemCount);

        curveColor = this.activity.getResources().getColor(ColorResources.curve_color_blue);
        mainTextColor = this.activity.getResources().getColor(ColorResources.text_color_main_white);
        blueTextColor = this.activity.getResources().getColor(ColorResources.text_color_blue);
        greyTextColor = this.activity.getResources().getColor(ColorResources.text_color_grey);

        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, this.activity.getDisplayMetrics());
        pointRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, this.activity.getDisplayMetrics());
        labelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, this.activity.getDisplayMetrics());
        labelMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, this.activity.getDisplayMetrics());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, RecyclerView.HORIZONTAL, false);
        ((RecyclerView) binding.f).setLayoutManager(layoutManager);
        // One more placeholder than the visible item count: 6 on narrow screens, 7 otherwise.
        placeholderItems = new PlaceholderItems(
                LayoutIds.fragment_weather_holder_hourly_item,
                (RecyclerView) binding.f,
                itemCount + 1);

        ((RecyclerView) binding.f).setItemAnimator(null);
        ((RecyclerView) binding.f).setAdapter(curveAdapter);
    }

    @Override
    public final int getRequiredFlags() {
        return CityWeather.FLAG_FORECAST;
    }

    @Override
    public final void bindWeather(CityWeather weatherData) {
        this.weatherData = weatherData;
        firstBind = updateIfChanged();
        updateViews();
        // firstBind is cleared right after updateViews, so later handleFlags calls redraw only on
        // a change.
        firstBind = false;
    }

    @Override
    public final void setExpanded(boolean expanded) {
        //Do nothing
    }

    @Override
    public final void handleFlags(int flags) {
        updateViews();
    }

    public final void updateViews() {
        if (this.weatherData == null) return;

        timeFormat.setTimeZone(weatherData.city.timeZone);
        timeFormat.applyPattern(DateFormats.timePattern());
        dateFormat.setTimeZone(weatherData.city.timeZone);
        dateFormat.applyPattern(DateFormats.datePattern());

        //最近24小时
        ArrayList<HourlyForecast> hours = weatherData.dataSet.getHourlyForecasts(24);
        // When the data set returns no hours, falls back to the owner's full hourly list through
        // takeUpcoming, still capped at 24.
        if (hours.isEmpty()) {
            hours = WeatherDataSet.takeUpcoming(((CityWeather) weatherData.dataSet.owner).getHourlyList(),
                    24);
        }
        HourlyForecast hour = hours.isEmpty() ? null : hours.get(0);
        HourlyForecast nextHour = hours.isEmpty() ? null : (HourlyForecast) ListUtils.getFromEnd(hours, 1);
        // Only the first hour and the entry from getFromEnd(hours, 1) are compared. A change in
        // the middle of a list whose ends are equal does not trigger a redraw.
        if (!Objects.equals(hour, lastHour)
                || !Objects.equals(nextHour, lastNextHour)
                || firstBind) {
            lastHour = hour;
            lastNextHour = nextHour;
            // Both adapters receive the same list, which keeps the labels and the curve in step.
            itemAdapter.updateData(hours, true);
            curveAdapter.setItems(hours);
        }
        //日出、日落时间
        DailyForecast dailyForecast = weatherData.dataSet.getToday();
        if (!Objects.equals(dailyForecast, lastSunTimes) || firstBind) {
            lastSunTimes = dailyForecast;
            // A sunrise of 0 counts as missing and hides its icon and time. Sunrise and sunset are
            // handled separately, so one can show without the other.
            if (dailyForecast == null || dailyForecast.sunrise == 0L) {
                ((CachedImageView) binding.d_3).setVisibility(View.GONE);
                ((FontScaleTextView) binding.g).setVisibility(View.GONE);
            } else {
                ((CachedImageView) binding.d_3).setVisibility(View.VISIBLE);
                ((FontScaleTextView) binding.g).setVisibility(View.VISIBLE);
                ((FontScaleTextView) binding.g).setText(timeFormat.format(new Date(dailyForecast.sunrise)));
            }
            if (dailyForecast == null || dailyForecast.sunset == 0L) {
                ((CachedImageView) binding.e_3).setVisibility(View.GONE);
                ((FontScaleTextView) binding.h).setVisibility(View.GONE);
            } else {
                ((CachedImageView) binding.e_3).setVisibility(View.VISIBLE);
                ((FontScaleTextView) binding.h).setVisibility(View.VISIBLE);
                ((FontScaleTextView) binding.h).setText(timeFormat.format(new Date(dailyForecast.sunset)));
            }
        }
    }
}
