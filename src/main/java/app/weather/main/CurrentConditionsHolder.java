/*
 * Fills the current-conditions card: temperature, description and feels-like for the current hour,
 * today's low and high, two next-day cards, an air quality row and an alert row. bindWeather
 * stores the city's data and runs the three update methods, while handleFlags reruns only those
 * whose flag bits are set. Each section compares the new value with the one it last drew, kept in
 * a last* field, and rewrites views only on a change or a forced refresh. Taps go through
 * ActionClickListener, which reads the same last* fields.
 */
package app.weather.main;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.city.data.CityWeather;
import app.res.StringResources;
import app.ui.binding.WeatherCardBinding;
import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.app.weather.weather_26.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;
import app.settings.DateFormats;
import model.AirQualityItem;
import model.AlertItem;
import model.AlertItem2;
import model.DailyForecast;
import model.HourlyForecast;
import format.WeatherFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class CurrentConditionsHolder extends BaseWeatherHolder {
    /** The card index HolderFactory builds this holder for. */
    public static final int VIEW_TYPE = 1;

    public final WeatherCardBinding binding;

    /**
     * These are fresh Objects rather than null, so the first comparison differs even when the new
     * value is null. Objects.equals(new Object(), null) is false, so the placeholder text is
     * written on the first pass.
     */
    public Object lastCurrent = new Object();
    public Object lastTomorrow = new Object();
    public Object lastDayAfter = new Object();

    public final SimpleDateFormat dayOfWeekFormat = new SimpleDateFormat("EEEE", WeatherFormatter.getLocale());
    /**
     * Built with Locale.US. The pattern is re-applied from DateFormats during a forced refresh, so
     * a changed date setting shows after the next bind.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormats.shortDatePattern(), Locale.US);

    public CityWeather weatherData;
    /**
     * True only between the first and last steps of bindWeather. Updates run from handleFlags see
     * false and redraw only on a change.
     */
    public boolean forceRefresh;
    public Object lastAirQuality = new Object();
    public Object lastAlert = new Object();

    public CurrentConditionsHolder(WeatherCardBinding binding, MainActivity activity, MainFragment host) {
        super(binding, activity, host);
        this.binding = binding;
        // These action numbers must match ActionClickListener's branches: 0 hourly, 1 air quality,
        // 2 alert, 3 tomorrow card and 4 day-after card.
        binding.temperatureText.setOnClickListener(new ActionClickListener(this, 0));
        binding.airQualityLayout.setOnClickListener(new ActionClickListener(this, 1));
        binding.alertLayout.setOnClickListener(new ActionClickListener(this, 2));
        ((ConstraintLayout) binding.tomorrowCard.b).setOnClickListener(new ActionClickListener(this, 3));
        ((ConstraintLayout) binding.dayAfterCard.b).setOnClickListener(new ActionClickListener(this, 4));
    }

    @Override
    public final int getRequiredFlags() {
        return CityWeather.FLAG_FORECAST | CityWeather.FLAG_ALERTS | CityWeather.FLAG_AIR_QUALITY
                | CityWeather.FLAG_EARTHQUAKES;
    }

    @Override
    public final void bindWeather(CityWeather weatherData) {
        // Set before weatherData is replaced and cleared after the three updates, so the forced
        // redraw covers exactly this bind.
        forceRefresh = updateIfChanged();
        this.weatherData = weatherData;
        updateForecast();
        updateAirQuality();
        updateAlert();
        forceRefresh = false;
    }

    @Override
    public final void setExpanded(boolean expanded) {
        //Do nothing
    }

    @Override
    public final void handleFlags(int flags) {
        // Each bit triggers only its own section. Both 0x20 and 0x100 refresh the alert row, so a
        // change in either one redraws it.
        if ((flags & 8) != 0) {
            updateForecast();
        }
        if ((flags & 0x40) != 0) {
            updateAirQuality();
        }
        if ((flags & 0x20) != 0 || (flags & 0x100) != 0) {
            updateAlert();
        }
    }

    public final void updateForecast() {
        // handleFlags may arrive before the first bind, and without data there is nothing to draw.
        if (this.weatherData == null) return;

        // Both formatters follow the city's time zone, so the weekday on the day cards is the
        // city's local weekday, not the device's.
        dayOfWeekFormat.setTimeZone(weatherData.city.timeZone);
        dateFormat.setTimeZone(weatherData.city.timeZone);
        if (forceRefresh) {
            dateFormat.applyPattern(DateFormats.shortDatePattern());
        }

        //当前温度
        HourlyForecast current = weatherData.dataSet.getCurrentHour();
        if (!Objects.equals(current, lastCurrent) || forceRefresh) {
            lastCurrent = current;
            // With no current hour, the card shows dashes and the updating message and blanks the
            // feels-like line.
            if (current == null) {
                binding.temperatureText.setText("--");
                binding.descriptionText.setText(getString(StringResources.w_common_updating_weather));
                binding.feelsLikeText.setText("");
            } else {
                binding.temperatureText.setText(WeatherFormatter.formatTemperature(current.temperature, false));
                binding.descriptionText.setText(current.description);
                String storeUrlPrefix = WeatherAppBase.playStoreUrlPrefix;
                binding.feelsLikeText.setText(getString(StringResources.w_Data_FeelsLike) +
                        " " + WeatherFormatter.formatTemperature(current.feelsLike, false));
            }
        }

        //最低气温 - 最高气温
        DailyForecast day = weatherData.dataSet.getToday();
        // Low and high are written on every call, not only on a change, and fall back to dashes
        // when today is missing.
        if (day != null) {
            binding.minTemperatureText.setText(WeatherFormatter.formatTemperature(day.low, false));
            binding.maxTemperatureText.setText(WeatherFormatter.formatTemperature(day.high, false));
        } else {
            binding.minTemperatureText.setText("--");
            binding.maxTemperatureText.setText("--");
        }

        //未来2天
        ArrayList<DailyForecast> days = weatherData.dataSet.getDailyForecasts(3);
        // Index 1 is taken as tomorrow. With fewer than two entries it is null.
        DailyForecast tomorrow = days.size() >= 2 ? days.get(1) : null;
        if (!Objects.equals(lastTomorrow, tomorrow) || forceRefresh) {
            lastTomorrow = tomorrow;
            // A null day is still cached, but the card keeps whatever it showed before.
            if (tomorrow != null) {
                ((WeatherIconImageView) binding.tomorrowCard.c).setImageResource(tomorrow.dayIcon, true);
                ((MarqueeTextView) binding.tomorrowCard.e_3).setText(tomorrow.description);
                // The title reads "tomorrow" only when this day starts exactly 86,400,000 ms after
                // today's entry. Otherwise the weekday is formatted, so a gap of two days gives
                // the weekday name.
                String dayTitle = (day != null && tomorrow.time - day.time == 24 * 60 * 60 * 1000) ?
                        getString(StringResources.co_tomorrow) :
                        dayOfWeekFormat.format(tomorrow.time);
                ((FontScaleTextView) binding.tomorrowCard.d_3).setText(dayTitle);
                String dailyTemperatureText = WeatherFormatter.formatTempRange(tomorrow.low, tomorrow.high, false);
                ((FontScaleTextView) binding.tomorrowCard.g).setText(dailyTemperatureText);
                String dailyPrecipText = WeatherFormatter.formatPrecipitation(tomorrow.precipitation);
                ((FontScaleTextView) binding.tomorrowCard.f).setText(dailyPrecipText);
            }
        }
        // Index 2 feeds the second card. With fewer than three entries it is null and that card is
        // left as it was.
        DailyForecast dayAfter = days.size() >= 3 ? days.get(2) : null;
        if (!Objects.equals(lastDayAfter, dayAfter) || forceRefresh) {
            lastDayAfter = dayAfter;
            if (dayAfter != null) {
                ((WeatherIconImageView) binding.dayAfterCard.c).setImageResource(dayAfter.dayIcon, true);
                ((MarqueeTextView) binding.dayAfterCard.e_3).setText(dayAfter.description);
                String dayTitle = (day != null && dayAfter.time - day.time == 24 * 60 * 60 * 1000) ?
                        getString(StringResources.co_tomorrow) :
                        dayOfWeekFormat.format(dayAfter.time);
                ((FontScaleTextView) binding.dayAfterCard.d_3).setText(dayTitle);
                String dailyTemperatureText = WeatherFormatter.formatTempRange(dayAfter.low, dayAfter.high, false);
                ((FontScaleTextView) binding.dayAfterCard.g).setText(dailyTemperatureText);
                String dailyPrecipText = WeatherFormatter.formatPrecipitation(dayAfter.precipitation);
                ((FontScaleTextView) binding.dayAfterCard.f).setText(dailyPrecipText);
            }
        }
    }

    public final void updateAlert() {
        if (this.weatherData == null) return;

        //警报
        Object item = weatherData.dataSet.getAlert();
        // Unlike the forecast section, the alert row ignores forceRefresh and redraws only when
        // the alert object changes.
        if (!Objects.equals(lastAlert, item)) {
            lastAlert = item;
            // AlertItem2 is tested first. Any other type, or null, hides the row.
            if (item instanceof AlertItem2) {
                binding.alertLayout.setVisibility(View.VISIBLE);
                binding.alertText.setText(((AlertItem2) item).title);
            } else if (item instanceof AlertItem) {
                binding.alertLayout.setVisibility(View.VISIBLE);
                binding.alertText.setText(((AlertItem) item).title);
            } else {
                binding.alertLayout.setVisibility(View.GONE);
            }
        }
    }

    public final void updateAirQuality() {
        if (this.weatherData == null) return;

        AirQualityItem airQuality = (AirQualityItem) weatherData.airQuality.get();
        // Also compared only against its last value. A null item hides the row and returns before
        // the other views are touched.
        if (!Objects.equals(lastAirQuality, airQuality)) {
            lastAirQuality = airQuality;
            if (airQuality == null) {
                binding.airQualityLayout.setVisibility(View.GONE);
                return;
            }
            binding.airQualityLayout.setVisibility(View.VISIBLE);
            binding.airQualityLevelText.setText(airQuality.levelName);
            binding.airQualityValueText.setText(airQuality.valueText);
            binding.airQualityIcon.setColorFilter(airQuality.color);
        }
    }
}
