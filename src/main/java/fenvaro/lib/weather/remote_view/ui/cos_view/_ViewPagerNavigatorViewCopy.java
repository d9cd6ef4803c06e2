/*
 * Draws a centred row of evenly spaced dots, one per page, with the dot at mPosition opaque and
 * the rest faint. mCount and mPosition are plain fields. A binder writes them and then calls
 * invalidate.
 */
package fenvaro.lib.weather.remote_view.ui.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * A page indicator: one dot per page, the current page's dot opaque. ViewPagerNavigatorBinder
 * keeps mCount and mPosition in step with a ViewPager2.
 */
public class _ViewPagerNavigatorViewCopy extends View {
    public int mCount;
    public int mPosition;
    public int dotColor = 0xFFFFFFFF;
    public final ViewPagerNavigatorBinder binder = new ViewPagerNavigatorBinder(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public _ViewPagerNavigatorViewCopy(Context context) {
        super(context);
    }

    public _ViewPagerNavigatorViewCopy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public _ViewPagerNavigatorViewCopy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        ViewPagerNavigatorBinder.setupWithViewPager2(binder, viewPager);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no pages nothing is drawn, which also keeps the radius division below away from
        // zero.
        if (mCount <= 0) {
            return;
        }
        // The radius is half the smaller of the height and one third of the width per dot, so the
        // dots fit both ways. Example: width 300, height 20, 5 dots gives min(20, 20)/2 = 10, step
        // 30, start (300-120)/2 = 90, centres 90 to 210.
        float radius = Math.min(getHeight(), getWidth() / (mCount * 3f)) / 2f;
        float step = radius * 3f;
        float start = (getWidth() - step * (mCount - 1)) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            paint.setColor(dotColor);
            // Alpha is set after setColor, because setColor replaces the alpha with the colour's
            // own.
            paint.setAlpha(i == mPosition ? 255 : 90);
            canvas.drawCircle(start + step * i, cy, radius, paint);
        }
    }
}
