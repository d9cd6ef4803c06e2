package fenvaro.lib.weather.ui_component.cos_view.navigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager; the dot of the shown page is drawn solid and the
 * highlight follows the scroll.
 */
public class TrackNavigatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private PagerAdapter adapter;
    private int count;
    private float position;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }
    };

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
        this.pager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int index, float offset, int offsetPixels) {
                position = index + offset;
                invalidate();
            }
        });
        viewPager.addOnAdapterChangeListener((vp, oldAdapter, newAdapter) -> attachAdapter(newAdapter));
        attachAdapter(viewPager.getAdapter());
    }

    private void attachAdapter(PagerAdapter newAdapter) {
        if (adapter != null) adapter.unregisterDataSetObserver(observer);
        adapter = newAdapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        updateCount();
    }

    private void updateCount() {
        count = adapter == null ? 0 : adapter.getCount();
        position = pager == null ? 0 : pager.getCurrentItem();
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
