/*
 * Draws a single dot whose height follows a 0..1 fraction clamped by setValue; the colour passed
 * to setValue replaces the one setTextStyle sets.
 */
package fenvaro.lib.weather.ui_helper.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** One point of the air-quality curve: a dot at the height of the day's index. */
public class _DashCurveView extends View {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float fraction;
    private float scale = 1.0F;

    public _DashCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextStyle(int color, float scale) {
        dotPaint.setColor(color);
        this.scale = scale;
        invalidate();
    }

    public void setValue(float fraction, int color) {
        this.fraction = Math.max(0.0F, Math.min(1.0F, fraction));
        dotPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 3.0F * scale * getResources().getDisplayMetrics().density;
        // The radius is 3 times scale times density, and the dot stays one radius inside the top
        // and bottom: height 100, radius 6 and fraction 0.5 give a centre at 100 - 6 - 88 * 0.5 =
        // 50, while fraction 0 sits on the bottom.
        canvas.drawCircle(getWidth() / 2.0F, getHeight() - radius - (getHeight() - 2 * radius) * fraction, radius, dotPaint);
    }
}
