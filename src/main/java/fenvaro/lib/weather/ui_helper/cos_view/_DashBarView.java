/*
 * Draws one filled rectangle and one text label on each redraw; the setters only store state,
 * clamp the fraction to 0..1 and call invalidate.
 */
package fenvaro.lib.weather.ui_helper.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A horizontal bar filled to a fraction of its width, with a label. */
public class _DashBarView extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float fraction;
    private String label = "";
    private float startWeight;
    private float lengthWeight = 1.0F;

    public _DashBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextStyle(int color, float scale) {
        textPaint.setColor(color);
        // Text size in pixels is 12 times scale times display density, so scale 1.5 at density 2
        // gives 36 px.
        textPaint.setTextSize(12.0F * scale * getResources().getDisplayMetrics().density);
        invalidate();
    }

    /** The bar starts at startWeight of the width and may fill lengthWeight of it. */
    public void setBarWeight(float startWeight, float lengthWeight) {
        this.startWeight = startWeight;
        this.lengthWeight = lengthWeight;
        invalidate();
    }

    public void setValue(float fraction, String label, int color) {
        this.fraction = Math.max(0.0F, Math.min(1.0F, fraction));
        this.label = label == null ? "" : label;
        barPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getWidth() * startWeight;
        // Weights are fractions of the width: width 200, startWeight 0.25, lengthWeight 0.5 and
        // fraction 0.6 give a bar from 50 to 110, covering the middle half of the height.
        float right = left + getWidth() * lengthWeight * fraction;
        canvas.drawRect(left, getHeight() * 0.25F, right, getHeight() * 0.75F, barPaint);
        // The label sits at the left edge with its baseline on the bar's bottom edge, and it is
        // drawn after the bar, so it shows on top where they meet.
        canvas.drawText(label, 0, getHeight() * 0.75F, textPaint);
    }
}
