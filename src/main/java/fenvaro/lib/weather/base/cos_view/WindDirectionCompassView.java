/*
 * Draws a wind compass with dashed cross-hairs, 160 rim ticks, sixteen direction labels outside
 * the ring, a blue dashed wind line, the ring itself and a center pointer turned to the wind
 * angle. init converts fixed dp and sp sizes to pixels and measures the widest label once.
 * onLayout uses that width to size the ring so the labels fit inside the view, and onDraw reads
 * those cached fields on every frame. setDegree stores the angle and requests a redraw. Until a
 * layout pass with changed bounds runs, radius stays 0 and everything collapses onto the center.
 */
package fenvaro.lib.weather.base.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import res.R;

import app.drawable2.DrawableLoader;

import drawing.WeatherFormatter;

public class WindDirectionCompassView extends View {
    private static final String TAG = "WindDirectionCompassView";

    public static final String N = "N";
    public static final String NNE = "NNE";
    public static final String NE = "NE";
    public static final String ENE = "ENE";
    public static final String E = "E";
    public static final String ESE = "ESE";
    public static final String SE = "SE";
    public static final String SSE = "SSE";
    public static final String S = "S";
    public static final String SSW = "SSW";
    public static final String SW = "SW";
    public static final String WSW = "WSW";
    public static final String W = "W";
    public static final String WNW = "WNW";
    public static final String NW = "NW";
    public static final String NNW = "NNW";

    private static final int COLOR_BLUE = 0xff00b4ff;
    private static final int COLOR_DARK_GREY = 0xffaaaaaa;
    private static final int COLOR_LIGHT_GREY = 0xffdddddd;
    private static final int COLOR_RED = 0xffff0000;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            mCompassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Labels run clockwise from north, so label i sits at i * 22.5 degrees; indices 0, 4, 8 and 12
     * are the cardinal points, which are drawn large.
     */
    private final String[] dashStr = {
            N, NNE, NE, ENE, E, ESE, SE, SSE, S, SSW, SW, WSW, W, WNW, NW, NNW
    };
    private DashPathEffect mDashPathEffect;
    private float textBaseline, maxTextWidth = 0f, centerX, centerY, radius = 0f, windDegree, gustDegree;
    private float STROKE_WIDTH_CIRCLE, STROKE_WIDTH_DASH_BOLD, STROKE_WIDTH_DASH_SLIM;
    private float STROKE_WIDTH_DASH_LINE, TEXT_SIZE_DASH_LARGE, TEXT_SIZE_DASH_SMALL, TEXT_PADDINGS;
    private Drawable pointerDrawable;

    public WindDirectionCompassView(Context context) {
        super(context);
        init();
    }

    public WindDirectionCompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WindDirectionCompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public WindDirectionCompassView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        pointerDrawable = DrawableLoader.getDrawable(R.drawable.base_ic_wind_direction);
        float intervals = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        // The dash pattern is 2dp drawn and 3dp gap, and the cross-hairs and the wind line both
        // use it.
        mDashPathEffect = new DashPathEffect(new float[]{
                intervals,
                intervals * 1.5f
        }, 0);
        mCompassPaint.setStyle(Paint.Style.STROKE);
        mCompassPaint.setStrokeCap(Paint.Cap.ROUND);
        TEXT_SIZE_DASH_LARGE = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics());
        TEXT_SIZE_DASH_SMALL = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8,
                getResources().getDisplayMetrics());
        STROKE_WIDTH_CIRCLE = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        STROKE_WIDTH_DASH_BOLD = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        STROKE_WIDTH_DASH_SLIM = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());
        STROKE_WIDTH_DASH_LINE = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());
        TEXT_PADDINGS = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());

        // Each label is measured at the size it is drawn with, so maxTextWidth ends as the widest
        // rendered label; the == checks work because s iterates over the same array elements.
        for (String s : dashStr) {
            if (s == dashStr[0] || s == dashStr[4]
                    || s == dashStr[8] || s == dashStr[12]) {
                mTextPaint.setTextSize(TEXT_SIZE_DASH_LARGE);
            } else mTextPaint.setTextSize(TEXT_SIZE_DASH_SMALL);
            double textWidth = mTextPaint.measureText(s);
            maxTextWidth = (float) Math.max(maxTextWidth, textWidth);
        }

        mTextPaint.setColor(COLOR_DARK_GREY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {

        //画4根虚线
        mCompassPaint.setPathEffect(mDashPathEffect);
        mCompassPaint.setColor(COLOR_LIGHT_GREY);
        mCompassPaint.setStrokeWidth(STROKE_WIDTH_DASH_LINE);
        canvas.drawLine(centerX, centerY, centerX - radius, centerY, mCompassPaint);
        canvas.drawLine(centerX, centerY, centerX + radius, centerY, mCompassPaint);
        canvas.drawLine(centerX, centerY, centerX, centerY + radius, mCompassPaint);
        canvas.drawLine(centerX, centerY, centerX, centerY - radius, mCompassPaint);
        mCompassPaint.setPathEffect(null);

        //画圆边上向内的小刻度
        for (int i = 0; i < 160; i++) {
            float padding;
            if (i % 10 == 0) {
                // Major ticks reach 10% of the radius inward from the rim and minor ones 5%; with
                // radius 80 that is 8px against 4px.
                padding = radius * 0.1f;
                mCompassPaint.setColor(COLOR_DARK_GREY);
                mCompassPaint.setStrokeWidth(STROKE_WIDTH_DASH_BOLD);
            } else {
                padding = radius * 0.05f;
                mCompassPaint.setColor(COLOR_LIGHT_GREY);
                mCompassPaint.setStrokeWidth(STROKE_WIDTH_DASH_SLIM);
            }
            canvas.save();
            canvas.rotate(2.25f * i, centerX, centerY);
            canvas.drawLine(centerX, centerY - radius, centerX, centerY - radius + padding, mCompassPaint);
            canvas.restore();
        }

        //画圆外面的文字
        for (int i = 0; i < dashStr.length; i++) {
            // North is red, south is blue and every other label is dark grey.
            if (i == 0) {
                mTextPaint.setColor(COLOR_RED);
            } else if (i == 8) {
                mTextPaint.setColor(COLOR_BLUE);
            } else if (i % 4 == 0) {
                mTextPaint.setColor(COLOR_DARK_GREY);
            } else mTextPaint.setColor(COLOR_DARK_GREY);

            if (i % 4 == 0) {
                mTextPaint.setTextSize(TEXT_SIZE_DASH_LARGE);
                mTextPaint.setFakeBoldText(true);
            } else {
                mTextPaint.setTextSize(TEXT_SIZE_DASH_SMALL);
                mTextPaint.setFakeBoldText(false);
            }
            float degrees = i * 360f / dashStr.length;
            canvas.save();
            canvas.rotate(degrees, centerX, centerY);

            if (i % 4 == 0) {
                float diff = mTextPaint.descent() - mTextPaint.ascent();
                // y is the vertical middle of the glyph box, because the text height is descent
                // minus ascent and half of it is taken back from the bottom of the glyphs.
                float y = textBaseline + mTextPaint.descent() - diff / 2;
                // Turning back by the same angle about the label's own center keeps the cardinal
                // letters upright, while the smaller labels stay rotated along the ring.
                canvas.rotate(-degrees, centerX, y);
            }

            canvas.drawText(dashStr[i], centerX, textBaseline, mTextPaint);
            canvas.restore();
            mTextPaint.setFakeBoldText(false);
        }

        //画风向虚线
        mCompassPaint.setPathEffect(mDashPathEffect);
        mCompassPaint.setColor(COLOR_BLUE);
        mCompassPaint.setStrokeWidth(STROKE_WIDTH_DASH_LINE);
        canvas.save();
        // The line runs from the top of the ring to the center and is turned clockwise by
        // windDegree, so 90 degrees puts it on the east side.
        canvas.rotate(windDegree, centerX, centerY);
        canvas.drawLine(centerX, centerY - radius, centerX, centerY, mCompassPaint);
        canvas.restore();
        mCompassPaint.setPathEffect(null);

        //最外面的圆圈
        mCompassPaint.setColor(COLOR_DARK_GREY);
        mCompassPaint.setStrokeWidth(STROKE_WIDTH_CIRCLE);
        canvas.drawCircle(centerX, centerY, radius, mCompassPaint);

        //画风向标
        float wh = radius / 4f;
        int saveCount = canvas.save();
        canvas.rotate(windDegree, centerX, centerY);
        WeatherFormatter.drawIcon(canvas, pointerDrawable, centerX, centerY, wh, wh);
        canvas.restoreToCount(saveCount);

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            centerX = getWidth() / 2f;
            centerY = getHeight() / 2f;

            // Large-text metrics are used so that the height of a cardinal label is reserved above
            // and below the ring.
            mTextPaint.setTextSize(TEXT_SIZE_DASH_LARGE);
            // Horizontal room is half the width minus the widest label, the padding and half the
            // ring stroke; with width 200, maxTextWidth 20, padding 1 and stroke 2 this gives 100
            // - 22 = 78.
            float xT = centerX - (maxTextWidth + TEXT_PADDINGS + STROKE_WIDTH_CIRCLE / 2f);
            float yT = centerY - (mTextPaint.descent() + TEXT_PADDINGS - mTextPaint.ascent() + STROKE_WIDTH_CIRCLE / 2f);
            radius = Math.min(xT, yT);

            // The baseline sits above the ring's top by the stroke, padding and descent, so an
            // unrotated label clears the rim; rotating about the center carries it to every other
            // position.
            textBaseline = centerY - radius - STROKE_WIDTH_CIRCLE - TEXT_PADDINGS - mTextPaint.descent();
        }
    }

    /**
     * Angles are in degrees clockwise from up, as canvas.rotate uses them, and invalidate
     * schedules onDraw with the new value.
     */
    public void setDegree(float windDegree, float gustDegree) {
        this.windDegree = windDegree;
        this.gustDegree = gustDegree;
        invalidate();
    }
}
