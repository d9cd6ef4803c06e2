/*
 * Plots one numeric series over forecast items on a RecyclerCurveView, with mode choosing the
 * series: 0 is hourly rainfall from detail 25, 1 is hourly precipProbability, 2 is daily UV and 3
 * is hourly UV from detail 32, and 4 or any other value is hourly visibility from detail 22. Every
 * override branches on mode, so the items passed to setData must match it: mode 2 casts items to
 * DailyForecast and all other modes to HourlyForecast. Point labels come from formatTemperature,
 * which caches the last label it built.
 */
package app.weather.curve;

import android.content.Context;
import android.content.res.Resources;

import app.res.ColorResources;

import model.DailyForecast;
import model.HourlyForecast;

import app.settings.DateFormats;

import format.WeatherFormatter;

import fenvaro.lib.weather.base.utils.WeatherUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CurveSeries extends RecyclerCurveView {
    public final int mode;
    public final SimpleDateFormat dateFormat;
    /**
     * Cache for formatTemperature: lastIndex is the value bucket that lastLabel was built for.
     * Starting at Integer.MAX_VALUE makes the first call build a label.
     */
    public int lastIndex;
    public String lastLabel;

    public CurveSeries(Context context, SimpleDateFormat dateFormat, int mode) {
        this.mode = mode;
        super(context);
        this.lastIndex = Integer.MAX_VALUE;
        this.lastLabel = "";
        this.dateFormat = dateFormat;
        Resources resources = context.getResources();
        // UV modes 2 and 3 share one color, mode 4 uses the visibility color, and modes 0, 1 and
        // any other value use the precipitation color. Dots and text then take the curve color.
        switch (mode) {
            case 2:
            case 3:
                this.curveColor = resources.getColor(ColorResources.curve_color_uv_index);
                break;
            case 4:
                this.curveColor = resources.getColor(ColorResources.curve_color_visibility);
                break;
            default:
                this.curveColor = resources.getColor(ColorResources.curve_color_precitation);
        }
        this.dotColor = this.curveColor;
        this.textColor = this.curveColor;
    }

    @Override
    public final double getValue(Object item) {
        switch (mode) {
            case 0:
                HourlyForecast w = (HourlyForecast) item;
                return WeatherUtils.parseNumericValue(w.getDetail(25));
            case 1:
                HourlyForecast w2 = (HourlyForecast) item;
                return w2.precipProbability;
            case 2:
                DailyForecast w3 = (DailyForecast) item;
                return WeatherUtils.parseNumericValue(w3.getDetail(32));
            case 3:
                HourlyForecast w4 = (HourlyForecast) item;
                return WeatherUtils.parseNumericValue(w4.getDetail(32));
            default:
                HourlyForecast w5 = (HourlyForecast) item;
                return WeatherUtils.parseNumericValue(w5.getDetail(22));
        }
    }

    @Override
    public String formatValue(double value) {
        // Only rainfall (mode 0) and visibility (mode 4) convert units here; the other modes use
        // the base formatting. For rainfall, type 1 scales by 0.0393701 and type 2 by 0.1, so 10
        // becomes about 0.39 or 1.0 before formatting; any other type leaves the value unchanged.
        switch (mode) {
            case 0:
                int type = DateFormats.getPrecipUnit();
                if (type == 1) {
                    value *= 0.0393701;
                } else if (type == 2) {
                    value *= 0.1;
                }
                return WeatherFormatter.formatNumber(value);
            case 4:
                int type2 = DateFormats.getVisibilityUnit();
                // Visibility type 1 scales by 0.621371192237 and type 2 by 0.5399568, so 10
                // becomes about 6.21 or 5.40.
                if (type2 == 1) {
                    value *= 0.621371192237;
                } else if (type2 == 2) {
                    value *= 0.5399568;
                }
                return WeatherFormatter.formatNumber(value);
            default:
                return super.formatValue(value);
        }
    }

    @Override
    public final String formatDate(Object item) {
        Date date;
        // The item's time is passed to Date as epoch milliseconds and formatted with the
        // constructor's formatter, which carries the city's time zone.
        switch (mode) {
            case 2:
                DailyForecast w2 = (DailyForecast) item;
                date = new Date(w2.time);
                break;
            default:
                HourlyForecast w1 = (HourlyForecast) item;
                date = new Date(w1.time);
                break;
        }
        return this.dateFormat.format(date);
    }

    @Override
    public final String formatTemperature(double value) {
        // Rebuilds the label only when the value's bucket differs from the previous call. Buckets
        // are tenths for modes 0, 2, 3 and others, and whole units for mode 1. For example, in
        // mode 2 the values 2.31 and 2.33 both fall in bucket 23, so the second call returns the
        // stored "2.3" without formatting again.
        switch (mode) {
            case 0:
                int index = (int) (10.0d * value);
                if (index != this.lastIndex) {
                    this.lastIndex = index;
                    this.lastLabel = WeatherFormatter.formatPrecipitation(value);
                }
                return this.lastLabel;
            case 1:
                int index2 = (int) value;
                if (index2 != this.lastIndex) {
                    this.lastIndex = index2;
                    // "%.0f%%" rounds to a whole number and adds a percent sign, so 42.6 gives
                    // "43%".
                    this.lastLabel = String.format(Locale.US, "%.0f%%", Double.valueOf(value));
                }
                return this.lastLabel;
            case 2:
                int index3 = (int) (10.0d * value);
                if (index3 != this.lastIndex) {
                    this.lastIndex = index3;
                    this.lastLabel = String.format(Locale.US, "%.1f", Double.valueOf(value));
                }
                return this.lastLabel;
            case 3:
                int index4 = (int) (10.0d * value);
                if (index4 != this.lastIndex) {
                    this.lastIndex = index4;
                    this.lastLabel = String.format(Locale.US, "%.1f", Double.valueOf(value));
                }
                return this.lastLabel;
            default:
                // Visibility and any other mode format their labels through
                // WeatherFormatter.formatDecimal.
                int i = (int) (10.0d * value);
                if (i != this.lastIndex) {
                    this.lastIndex = i;
                    this.lastLabel = WeatherFormatter.formatDecimal(value);
                }
                return this.lastLabel;
        }
    }
}
