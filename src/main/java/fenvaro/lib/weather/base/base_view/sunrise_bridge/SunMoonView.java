package fenvaro.lib.weather.base.base_view.sunrise_bridge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The sunrise / sunset arc. It lays out a half-ellipse arc over a baseline and works out how far
 * the sun (between sunrise and sunset) or the moon (between sunset and the next sunrise) has gone;
 * subclasses draw the baseline and the arcs with that fraction (sch) and the draw progress (d).
 */
public abstract class SunMoonView extends View {
    public long sunrise;
    public long sunset;
    /** The moment shown; 0 means now. */
    public long time;

    private final Path arcPath = new Path();
    private final PathMeasure measure = new PathMeasure();
    private final RectF oval = new RectF();

    public SunMoonView(Context context) {
        super(context);
    }

    public SunMoonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SunMoonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SunMoonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** Sets the day's sunrise and sunset (epoch ms) and redraws. */
    public void setData(long sunrise, long sunset) {
        this.sunrise = sunrise;
        this.sunset = sunset;
        invalidate();
    }

    public float getSunDrawableSize() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
    }

    public float getMoonDrawableSize() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
    }

    /** The share of the arc to draw (1 = all of it). */
    public float getDrawProgress() {
        return 1f;
    }

    public abstract void onDrawBaseLine(Canvas canvas, float baseline);

    public abstract void onDrawSunArc(Canvas canvas, Path path, PathMeasure measure, float sch, float d);

    public abstract void onDrawMoonArc(Canvas canvas, Path path, PathMeasure measure, float sch, float d);

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) return;
        float pad = getSunDrawableSize() / 2f;
        float baseline = h - pad;
        oval.set(pad, pad, w - pad, 2f * baseline - pad);
        arcPath.reset();
        arcPath.addArc(oval, 180f, 180f);
        measure.setPath(arcPath, false);
        onDrawBaseLine(canvas, baseline);
        if (sunrise <= 0 || sunset <= sunrise) return;
        long now = time > 0 ? time : System.currentTimeMillis();
        long day = 24L * 3600L * 1000L;
        if (now >= sunrise && now <= sunset) {
            float sch = (float) (now - sunrise) / (float) (sunset - sunrise);
            onDrawSunArc(canvas, arcPath, measure, sch, getDrawProgress());
        } else {
            long start = now > sunset ? sunset : sunset - day;
            long end = now > sunset ? sunrise + day : sunrise;
            float sch = end > start ? (float) (now - start) / (float) (end - start) : 0f;
            onDrawMoonArc(canvas, arcPath, measure, Math.max(0f, Math.min(1f, sch)), getDrawProgress());
        }
    }
}
