/*
 * Draws the sun and moon day-arc through callbacks from SunMoonView: a baseline, a dashed full
 * arc, a solid arc over the elapsed part, and an icon at the end of that part. The superclass
 * passes the arc Path, a PathMeasure over it and two fractions, sch and d. The solid length is the
 * arc length multiplied by both fractions. A click calls startAnim, which runs a two-second
 * animator whose frames only invalidate, so the arcs are redrawn on every frame.
 */
package fenvaro.app.weather.weather_26.cos_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import fenvaro.lib.weather.base.base_view.sunrise_bridge.SunMoonView;

import app.res.ColorResources;
import app.res.DrawableIds;

import drawing.WeatherFormatter;

public class MainSunBridgeView extends SunMoonView {

    /**
     * Scratch path and point reused on every draw to avoid allocating inside onDraw. The sun and
     * moon callbacks both overwrite them.
     */
    private final Path path = new Path();
    private final float[] pos = new float[2];
    public ValueAnimator valueAnimator;

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBaseLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint mSunArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMoonArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private VectorDrawable sun;
    private VectorDrawable moon;

    public MainSunBridgeView(Context context) {
        super(context);
        init();
    }

    public MainSunBridgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainSunBridgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MainSunBridgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        // Dash pattern is 2dp on and 3dp off; at density 2 that is 4px dashes with 6px gaps.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{width, 1.5f * width}, 0);
        // The casts require both resources to load as VectorDrawable; any other drawable type
        // throws ClassCastException here.
        sun = (VectorDrawable) ContextCompat.getDrawable(getContext(), DrawableIds.ic_ac_main_sunrise_sun);
        moon = (VectorDrawable) ContextCompat.getDrawable(getContext(), DrawableIds.ic_ac_main_sunrise_moon);

        //设置画笔属性
        mArcPaint.setColor(getResources().getColor(ColorResources.text_color_sub));
        mArcPaint.setPathEffect(dashPathEffect);

        mBaseLinePaint.setColor(getResources().getColor(ColorResources.text_color_sub));

        // Opaque ARGB colours fixed in code rather than read from the colour resources used above.
        mSunArcPaint.setColor(0xFFFFD902);
        mMoonArcPaint.setColor(0xFFBDC1C8);

        mArcPaint.setStyle(Paint.Style.STROKE);
        mBaseLinePaint.setStyle(Paint.Style.STROKE);

        mSunArcPaint.setStyle(Paint.Style.STROKE);
        mMoonArcPaint.setStyle(Paint.Style.STROKE);

        // The dashed arc and the baseline are 1dp wide, while the highlighted sun and moon arcs
        // use the full 2dp.
        mArcPaint.setStrokeWidth(width * 0.5f);
        mBaseLinePaint.setStrokeWidth(width * 0.5f);

        mSunArcPaint.setStrokeWidth(width);
        mMoonArcPaint.setStrokeWidth(width);
        setOnClickListener(v -> startAnim());
    }

    @Override
    public void onDrawBaseLine(Canvas canvas, float baseline) {
        canvas.drawLine(0, baseline, getWidth(), baseline, mBaseLinePaint);
    }

    @Override
    public void onDrawSunArc(Canvas canvas, Path path, PathMeasure measure, float sch, float d) {
        canvas.drawPath(path, mArcPaint);
        // Elapsed length along the arc: a 300px arc with sch 0.5 and d 1 gives 150px, and either
        // fraction at 0 gives 0.
        float len = measure.getLength() * sch * d;
        this.path.reset();
        // startWithMoveTo true makes the copied segment start with its own move to the arc's start
        // point.
        measure.getSegment(0, len, this.path, true);
        canvas.drawPath(this.path, mSunArcPaint);
        // pos receives the x and y at the end of the solid segment, where the sun icon is drawn.
        measure.getPosTan(len, pos, null);
        WeatherFormatter.drawIcon(canvas, sun,
                pos[0],
                pos[1],
                getSunDrawableSize(), getSunDrawableSize());
    }

    @Override
    public void onDrawMoonArc(Canvas canvas, Path path, PathMeasure measure, float sch, float d) {
        canvas.drawPath(path, mArcPaint);
        float len = measure.getLength() * sch * d;
        this.path.reset();
        measure.getSegment(0, len, this.path, true);
        canvas.drawPath(this.path, mMoonArcPaint);
        measure.getPosTan(len, pos, null);
        // Half the 2dp stroke, so the moon icon is shifted 1dp right and 1dp up from the segment
        // end.
        float offset = mMoonArcPaint.getStrokeWidth()/2;
        WeatherFormatter.drawIcon(canvas, moon,
                pos[0]+offset,
                pos[1]-offset,
                getMoonDrawableSize(), getMoonDrawableSize());
    }

    public void startAnim() {
        // Created once on the first call and reused by every later call.
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.setDuration(2000);
            // The animated value is not read in this class; each frame only requests a redraw.
            valueAnimator.addUpdateListener(animation -> invalidate());
        }
        valueAnimator.start();
    }
}
