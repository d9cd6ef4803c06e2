/*
 * Draws a bell-shaped arc from bottom-left to bottom-right, a faint horizontal line and, once data
 * is set, a sun icon placed along the arc by the share of daylight that has passed. onLayout
 * rebuilds the arc for a new size, and setData or setNoData decide whether the sun is shown. All
 * three end in compute, which measures the arc and caches the line's height and the icon's
 * position for onDraw.
 */
package fenvaro.app.weather.weather_26.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.res.DrawableIds;

public class SunriseBridgeView extends View {
    private float sunPer = 0.25f;
    /**
     * Half the icon's side in pixels; it also insets the arc's top and bottom so the icon is not
     * cut off at either extreme.
     */
    private final float iconHalfSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
    private Drawable sunIcon = ContextCompat.getDrawable(this.getContext(), DrawableIds.ic_ac_main_sunrise_sun);
    private final Path arcPath = new Path();
    private final PathMeasure pathMeasure = new PathMeasure();
    private final float[] sunIconPos = new float[2];
    private float horizonY;
    private boolean showSun = false;

    public SunriseBridgeView(Context context) {
        super(context);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2f, getResources().getDisplayMetrics()));
        horizonPaint.setStyle(Paint.Style.STROKE);
        horizonPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, getResources().getDisplayMetrics()));
        horizonPaint.setColor(0x33ffffff);
    }

    public SunriseBridgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2f, getResources().getDisplayMetrics()));
        horizonPaint.setStyle(Paint.Style.STROKE);
        horizonPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, getResources().getDisplayMetrics()));
        horizonPaint.setColor(0x33ffffff);
    }

    public SunriseBridgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2f, getResources().getDisplayMetrics()));
        horizonPaint.setStyle(Paint.Style.STROKE);
        horizonPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, getResources().getDisplayMetrics()));
        horizonPaint.setColor(0x33ffffff);
    }

    public SunriseBridgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2f, getResources().getDisplayMetrics()));
        horizonPaint.setStyle(Paint.Style.STROKE);
        horizonPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, getResources().getDisplayMetrics()));
        horizonPaint.setColor(0x33ffffff);
    }

    private void compute() {
        pathMeasure.setPath(arcPath, false);
        float length = pathMeasure.getLength();
        // The first and last 15% of the arc's length stay outside the sun's track, and the horizon
        // is drawn at the height of the point 15% along. With sunPer 0.5 the sun lands at 0.15L +
        // 0.7L × 0.5 = 0.5L, the top middle of the arc, while sunPer 0 and 1 put it on the horizon
        // at either side.
        float frontLength = length * 0.15f;
        pathMeasure.getPosTan(frontLength, sunIconPos, null);
        horizonY = sunIconPos[1];
        if (showSun) {
            // A sunPer outside 0..1 moves the sun past the horizon points toward the arc's ends;
            // PathMeasure pins any distance beyond the path's length to its ends.
            float progressLength = frontLength + (length - frontLength * 2) * sunPer;
            pathMeasure.getPosTan(progressLength, sunIconPos, null);
        }
        invalidate();
    }

    public float getSunPer() {
        return sunPer;
    }

    private int lastW;
    private int lastH;

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && getWidth() != 0 && getHeight() != 0 && (lastW != getWidth() || lastH != getHeight())) {
            lastW = getWidth();
            lastH = getHeight();
            arcPath.reset();
            float arcLeft = 0;
            float arcRight = getWidth();
            float arcBottom = getHeight() - iconHalfSize;
            float arcTop = iconHalfSize;
            // Each half is a cubic curve whose control points sit 20% in from its outer end, which
            // gives steep sides and a flat top at the centre.
            float curveWidth = (arcRight - arcLeft) * 0.2f;
            arcPath.moveTo(arcLeft, arcBottom);
            arcPath.cubicTo(arcLeft + curveWidth, arcBottom, arcLeft + curveWidth, arcTop, (arcLeft + arcRight) * 0.5f, arcTop);
            arcPath.cubicTo(arcLeft + (arcRight - arcLeft) * 0.8f, arcTop, arcLeft + (arcRight - arcLeft) * 0.8f, arcBottom, arcRight, arcBottom);
            // A vertical gradient, so the arc is brightest at the top and fades to transparent at
            // the bottom.
            arcPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), new int[]{0x4dffffff, 0x00ffffff}, null, Shader.TileMode.CLAMP));
            compute();
        }
    }

    /**
     * Declared after the constructors, but field initializers run before any constructor body, so
     * these paints already exist when the constructors style them.
     */
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint horizonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(arcPath, arcPaint);
        canvas.drawLine(0, horizonY, getWidth(), horizonY, horizonPaint);
        if (showSun) {
            sunIcon.setBounds((int) (sunIconPos[0] - iconHalfSize), (int) (sunIconPos[1] - iconHalfSize), (int) (sunIconPos[0] + iconHalfSize), (int) (sunIconPos[1] + iconHalfSize));
            sunIcon.draw(canvas);
        }
    }

    public void setData(long sunrise, long sunset, int sunIconResId) {
        sunIcon = ContextCompat.getDrawable(this.getContext(), sunIconResId);
        // Times are compared with System.currentTimeMillis, so they must be epoch milliseconds;
        // sunrise 6:00, sunset 18:00 and a current time of 12:00 give 0.5.
        sunPer = ((float) System.currentTimeMillis() - sunrise) / (sunset - sunrise);
        showSun = true;
        compute();
    }

    public void setNoData() {
        showSun = false;
        compute();
    }
}
