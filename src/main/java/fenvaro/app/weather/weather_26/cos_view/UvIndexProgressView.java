/*
 * Draws a horizontal UV-index bar: a thin rounded track shaded from green through yellow and
 * orange to red, with a round thumb positioned by the index. onLayout builds the gradient for the
 * current width, setUvIndex stores the value and redraws, and onDraw works out the thumb's
 * position on each pass.
 */
package fenvaro.app.weather.weather_26.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.res.DrawableIds;

import androidx.core.math.MathUtils;

public class UvIndexProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable thumb = ContextCompat.getDrawable(this.getContext(), DrawableIds.drawable_uv_index_thumb);
    private float uv = 0f;

    public UvIndexProgressView(Context context) {
        super(context);
    }

    public UvIndexProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UvIndexProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UvIndexProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An index of 13 or more pins the thumb to the right end, and a negative one pins it to
        // the left. For width 200, height 20 and uv 6.5: progress 0.5, margin 10, travel 180 × 0.5
        // = 90, so the thumb's centre sits at x 100.
        float clampedProgress = MathUtils.clamp(uv / 13.0f, 0f, 1f);
        float thumbMargin = getHeight() / 2f;
        float paddingWidth = (getWidth() - (thumbMargin * 2f)) * clampedProgress;
        float left = thumbMargin + paddingWidth;
        float cy = getHeight() / 2f;
        // The track is a quarter of the view's height, and its corner radius of half the track
        // height gives fully rounded ends.
        float trackHalfHeight = getHeight() / (8f);
        canvas.drawRoundRect(0, cy - trackHalfHeight, getWidth(), cy + trackHalfHeight, trackHalfHeight, trackHalfHeight, trackPaint);
        thumb.setBounds((int) (left - thumbMargin), (int) (cy - thumbMargin), (int) (left + thumbMargin), (int) (cy + thumbMargin));
        thumb.draw(canvas);
    }

    private int lastW;
    private int lastH;
    private static final int colorLow = 0xff00ff00;
    private static final int colorMid = 0xffffeb3b;
    private static final int colorHigh = 0xffff9800;
    private static final int colorEx = 0xffff0000;
    /**
     * With no positions passed, the four colours are spread evenly along the width: green at 0,
     * yellow at one third, orange at two thirds and red at the end.
     */
    private static final int[] step = {colorLow, colorMid, colorHigh, colorEx};

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && getWidth() != 0 && getHeight() != 0 && (lastW != getWidth() || lastH != getHeight())) {
            lastW = getWidth();
            lastH = getHeight();
            trackPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, step, null, Shader.TileMode.CLAMP));
            invalidate();
        }
    }

    public void setUvIndex(double uvIndex) {
        this.uv = (float) uvIndex;
        invalidate();
    }
}
