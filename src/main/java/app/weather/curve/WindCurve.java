/*
 * Plots hourly wind speed on a RecyclerCurveView. Each point's value is detail 13 of a
 * HourlyForecast, labels are converted to the wind unit setting, and each point carries an arrow
 * rotated by detail 14. Unlike CurveSeries, this curve turns showDividers on. During scrolling,
 * drawIcon blends the arrow direction between neighbouring hours by the progress value.
 */
package app.weather.curve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import app.drawable2.DrawableLoader;

import app.res.ColorResources;
import app.res.DrawableIds;

import model.HourlyForecast;

import app.settings.DateFormats;

import format.WeatherFormatter;

import fenvaro.lib.weather.base.utils.WeatherUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class WindCurve extends RecyclerCurveView {
    public final SimpleDateFormat dateFormat;
    public final Drawable arrowIcon;
    /**
     * Label cache for formatTemperature, keyed by the raw value in tenths. Starting at
     * Integer.MAX_VALUE forces the first call to build a label.
     */
    public int lastIndex = Integer.MAX_VALUE;
    public String lastLabel = "";

    public WindCurve(Context context, SimpleDateFormat dateFormat) {
        super(context);
        this.dateFormat = dateFormat;
        this.curveColor = context.getResources().getColor(ColorResources.curve_color_wind);
        this.textColor = this.curveColor;
        this.dotColor = this.curveColor;
        this.showDividers = true;
        this.arrowIcon = DrawableLoader.load(DrawableIds.ic_ac_curve_cursor_wind);
    }

    @Override
    public final double getValue(Object item) {
        return WeatherUtils.parseNumericValue(((HourlyForecast) item).getDetail(13));
    }

    @Override
    public final String formatDate(Object item) {
        Date date = new Date(((HourlyForecast) item).time);
        return this.dateFormat.format(date);
    }

    @Override
    public final String formatValue(double value) {
        // The unit codes match the labels CurveFragment picks: type 1 scales by 0.621371192237,
        // type 2 by 0.277777778 and type 3 by 0.5399568, while any other type leaves the value
        // unchanged. For example, 36 with type 2 gives 10.0.
        int type = DateFormats.getWindUnit();
        if (type == 1) {
            value *= 0.621371192237;
        } else if (type == 2) {
            value *= 0.277777778;
        } else if (type == 3) {
            value *= 0.5399568;
        }
        return WeatherFormatter.formatNumber(value);
    }

    @Override
    public final String formatTemperature(double value) {
        // The bucket comes from the unscaled value, so the cache key does not depend on the unit;
        // the scaling that follows matches formatValue.
        int index = (int) (10.0d * value);
        if (index != this.lastIndex) {
            this.lastIndex = index;
            int type = DateFormats.getWindUnit();
            if (type == 1) {
                value *= 0.621371192237;
            } else if (type == 2) {
                value *= 0.277777778;
            } else if (type == 3) {
                value *= 0.5399568;
            }
            this.lastLabel = WeatherFormatter.formatNumber(value);
        }
        return this.lastLabel;
    }

    @Override
    public final void drawIcon(Canvas canvas, float progress, float x, float y, float size, int index) {
        // Blends the arrow angle between this point and the next by progress, which runs from 0 to
        // 1. The last point pairs with itself, so the index never reads past the end of data.
        HourlyForecast w2 = (HourlyForecast) this.data.get(index);
        float angle = (float) WeatherUtils.parseNumericValue(w2.getDetail(14));
        if (progress > 0.0f) {
            HourlyForecast w = (HourlyForecast) this.data.get(Math.min(index + 1, this.data.size() - 1));
            HourlyForecast w3 = w;
            float deg = (float) WeatherUtils.parseNumericValue(w3.getDetail(14));
            // Unwrapping across 0/360 makes the blend take the short way round. For example, 350
            // and a next value of 10 differ by 340, so deg becomes 370 and progress 0.5 gives 360
            // rather than 180.
            if (angle - deg > 180.0f) {
                deg += 360.0f;
            } else if (deg - angle > 180.0f) {
                angle += 360.0f;
            }
            angle = (deg * progress) + (angle * (1.0f - progress));
        }
        // save and restoreToCount confine the rotation to this icon, so later drawing on the
        // canvas is not rotated.
        int save = canvas.save();
        canvas.rotate(angle, x, y);
        drawing.WeatherFormatter.drawIcon(canvas, this.arrowIcon, x, y, size, size);
        canvas.restoreToCount(save);
    }
}
