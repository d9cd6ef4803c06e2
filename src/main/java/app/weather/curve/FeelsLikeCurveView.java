/*
 * Draws the hourly feels-like curve: each HourlyForecast supplies its feelsLike value, a time
 * label formatted with the injected SimpleDateFormat, and an icon. Values are treated as Celsius
 * and converted to Fahrenheit for text whenever DateFormats.isCelsius() is false. Temperature text
 * and the icon drawable are each cached against the last input, so a repeat of that input skips
 * reformatting or reloading.
 */
package app.weather.curve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import app.drawable2.WeatherIcons;
import app.res.ColorResources;

import java.text.SimpleDateFormat;
import java.util.Locale;

import model.HourlyForecast;

import app.settings.DateFormats;

import format.WeatherFormatter;

/**
 * Hourly feels-like temperature curve drawn in the feels-like colour, with a weather icon per item and
 * dividers on.
 */
public final class FeelsLikeCurveView extends RecyclerCurveView {

    /**
     * Drawable for lastIconCode, replaced only when drawIcon meets a different code.
     */
    public Drawable icon;

    public final SimpleDateFormat timeFormat;

    public FeelsLikeCurveView(Context context, SimpleDateFormat timeFormat) {
        super(context);

        this.timeFormat = timeFormat;
        // One colour serves curve, text and dots; showDividers is set here because setData reads
        // it when sizing the gradient.
        int color = context.getResources().getColor(ColorResources.curve_color_feel_like);
        curveColor = color;
        textColor = color;
        dotColor = color;
        showDividers = true;
    }

    @Override
    public double getValue(Object data) {
        return ((HourlyForecast) data).feelsLike;
    }

    @Override
    public String formatDate(Object data) {
        return timeFormat.format(((HourlyForecast) data).time);
    }

    @Override
    public String formatValue(double value) {
        // Fahrenheit is Celsius × 1.8 + 32, so 20 becomes 68.
        if (!DateFormats.isCelsius()) {
            value = value * 1.8f + 32;
        }
        return WeatherFormatter.formatValue(value);
    }

    /**
     * Cache keys for formatTemperature: MAX_VALUE as the starting key makes the first call format
     * text, and a unit change reformats even when the tenths are equal.
     */
    public int lastTenths = Integer.MAX_VALUE;
    public boolean lastCelsius = true;
    public String lastText = "";

    @Override
    public String formatTemperature(double value) {
        // Text is cached by the unit and the displayed value rounded to tenths: 21.34 and 21.26
        // both give 213 and share one string.
        boolean celsius = DateFormats.isCelsius();
        if (!celsius) {
            value = value * 1.8f + 32;
        }
        // In Fahrenheit, 21.3 becomes 70.34, giving 703 and the text 70.3°.
        int tenths = (int) Math.round(value * 10);
        if (tenths != lastTenths || celsius != lastCelsius) {
            lastTenths = tenths;
            lastCelsius = celsius;
            // Locale.US keeps a period as the decimal separator whatever the device locale.
            lastText = String.format(Locale.US, "%.1f", tenths / 10.0) + "°";
        }
        return lastText;
    }

    public int lastIconCode = 0;

    @Override
    public void drawIcon(Canvas canvas, float x, float y, float width, float height, int index) {
        HourlyForecast forecast = (HourlyForecast) data.get(index);
        int iconCode = forecast.iconRes;
        // Only one code is remembered, so icons that alternate between items are looked up again
        // on every call.
        if (iconCode != lastIconCode) {
            lastIconCode = iconCode;
            icon = WeatherIcons.getIcon(iconCode);
        }

        drawing.WeatherFormatter.drawIcon(canvas, icon, y, width, height, height);
    }
}
