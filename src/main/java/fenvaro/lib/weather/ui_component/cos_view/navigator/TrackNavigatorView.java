package fenvaro.lib.weather.ui_component.cos_view.navigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A row of dots, one per page of a ViewPager (NavigatorViewPagerBinder) or a ViewPager2
 * (NavigatorViewPager2Binder); the dot of the shown page is drawn solid and the highlight follows
 * the scroll.
 */
public class TrackNavigatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final NavigatorViewPagerBinder pagerBinder = new NavigatorViewPagerBinder(this);
    public final NavigatorViewPager2Binder pager2Binder = new NavigatorViewPager2Binder(this);
    public int count;
    public float position;

    public TrackNavigatorView(Context context) {
        this(context, null);
    }

    public TrackNavigatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrackNavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.pagerBinder.setup(viewPager);
    }

    public void setupWithViewPager2(ViewPager2 viewPager) {
        this.pager2Binder.setup(viewPager);
    }

    /** Called by the binders: the page count and position (page index plus scroll offset). */
    public void update(int count, float position) {
        this.count = count;
        this.position = position;
        setVisibility(count > 1 ? VISIBLE : INVISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 1) return;
        float density = getResources().getDisplayMetrics().density;
        float radius = 3.0F * density;
        float gap = 10.0F * density;
        float start = (getWidth() - (count - 1) * gap) / 2.0F;
        float cy = getHeight() / 2.0F;
        for (int i = 0; i < count; i++) {
            float near = Math.max(0.0F, 1.0F - Math.abs(position - i));
            paint.setColor(0xFFFFFFFF);
            paint.setAlpha((int) (90 + 165 * near));
            canvas.drawCircle(start + i * gap, cy, radius, paint);
        }
    }
}
