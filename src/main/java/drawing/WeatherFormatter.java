package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Drawing and view helpers of the weather views: drawables placed by centre or by bounds, curve
 * labels kept readable on a mirrored (RTL) canvas, and item views inflated for a parent.
 * The text formatting lives in format.WeatherFormatter.
 */
public abstract class WeatherFormatter {

    /** Draws the drawable w × h, centred on (centerX, centerY). A null drawable draws nothing. */
    public static void drawIcon(Canvas canvas, Drawable drawable, float centerX, float centerY, float width, float height) {
        if (drawable == null) {
            return;
        }
        drawable.setBounds(Math.round(centerX - width / 2f), Math.round(centerY - height / 2f),
                Math.round(centerX + width / 2f), Math.round(centerY + height / 2f));
        drawable.draw(canvas);
    }

    /** Draws the drawable into the rectangle (left, top, right, bottom). */
    public static void drawInBounds(Canvas canvas, Drawable drawable, float left, float top, float right, float bottom) {
        if (drawable == null) {
            return;
        }
        drawable.setBounds(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
        drawable.draw(canvas);
    }

    /**
     * Draws text vertically centred on y at x with the paint's alignment. On a canvas mirrored for
     * RTL (rtl true) the text is mirrored back around x so it reads the right way.
     */
    public static void drawText(Canvas canvas, String text, float x, float y, Paint paint, boolean rtl) {
        if (text == null) {
            return;
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = y - (metrics.ascent + metrics.descent) / 2f;
        if (!rtl) {
            canvas.drawText(text, x, baseline, paint);
            return;
        }
        int save = canvas.save();
        canvas.scale(-1f, 1f, x, baseline);
        canvas.drawText(text, x, baseline, paint);
        canvas.restoreToCount(save);
    }

    /** Inflates an item layout with the parent's layout params, not yet attached. */
    public static View inflate(ViewGroup parent, LayoutInflater inflater, int layoutId) {
        return inflater.inflate(layoutId, parent, false);
    }
}
