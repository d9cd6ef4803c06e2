/*
 * Paints a tab item background, the shape_hourly_tab_item_bg drawable, into a given rectangle on
 * the daily or hourly details pages. The daily constructor sets mode 0 and the hourly one sets
 * mode 1. Both load the same drawable through the fragment's activity, and both draw branches make
 * the same call, so the output does not depend on mode.
 */
package app.weather.curve;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.res.DrawableIds;

import androidx.core.content.ContextCompat;

import drawing.WeatherFormatter;

import scroll.sync.CanvasDrawer;

import java.util.Objects;

public final class TabBackgroundDecorator extends CanvasDrawer {

    public final int mode;
    public final Drawable background;

    public TabBackgroundDecorator(DailyDetailsFragment dailyDetailsFragment) {
        this.mode = 0;
        super();
        int i = DailyDetailsFragment.INITIAL_INDEX;
        Drawable drawable = ContextCompat.getDrawable(dailyDetailsFragment.activity, DrawableIds.shape_hourly_tab_item_bg);
        // Throws NullPointerException at construction if the drawable cannot be loaded, so draw
        // never receives a null background.
        Objects.requireNonNull(drawable);
        this.background = drawable;
    }

    public TabBackgroundDecorator(HourlyDetailsFragment hourlyDetailsFragment) {
        this.mode = 1;
        super();
        int i = HourlyDetailsFragment.DEFAULT_INDEX;
        Drawable drawable = ContextCompat.getDrawable(hourlyDetailsFragment.activity, DrawableIds.shape_hourly_tab_item_bg);
        Objects.requireNonNull(drawable);
        this.background = drawable;
    }

    @Override
    public final void draw(Canvas canvas, RectF rect) {
        switch (this.mode) {
            case 0:
                // A null rect draws nothing; otherwise the drawable is drawn within the rect's
                // left, top, right and bottom bounds.
                if (rect != null) {
                    float f = rect.left;
                    float f2 = rect.top;
                    float f3 = rect.right;
                    float f4 = rect.bottom;
                    WeatherFormatter.drawInBounds(canvas, this.background, f, f2, f3, f4);
                }
                return;
            default:
                if (rect != null) {
                    float f5 = rect.left;
                    float f6 = rect.top;
                    float f7 = rect.right;
                    float f8 = rect.bottom;
                    WeatherFormatter.drawInBounds(canvas, this.background, f5, f6, f7, f8);
                }
                return;
        }
    }
}
