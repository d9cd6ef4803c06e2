/*
 * Placeholder view that draws nothing and only takes a height equal to the navigation bar. The
 * height comes from the system dimension and is replaced in onMeasure by
 * FitsSystemHelperView.navHeight once that value is non-negative. Attached instances are kept in a
 * static set that is filled on attach and emptied on detach. notifyStatusBarHeightUpdate walks
 * that set and posts a deferred task to each instance whose height differs from the value passed
 * in.
 */
package fenvaro.app.weather.weather_26.cos_view;

import tasks.UpdateTextTask;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashSet;

/**
 * 只进行高度拟合的占位view，高度与导航栏一致
 */
public class FitsNavigationBarView extends View {
    private static final String TAG = FitsNavigationBarView.class.getSimpleName();
    /**
     * The set holds strong references, so each view must be removed on detach or it stays
     * reachable after leaving its window.
     */
    private static final HashSet<FitsNavigationBarView> attachedSet = new HashSet<>();
    private final Runnable postUpdateLayoutRunnable = new UpdateTextTask(this, 18);
    private int navHeight;

    public FitsNavigationBarView(Context context) {
        super(context);
        init();
    }

    public FitsNavigationBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FitsNavigationBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FitsNavigationBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // getIdentifier returns 0 when the platform has no such dimension, which selects the 48dp
        // fallback.
        int id = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (id != 0) {
            navHeight = getResources().getDimensionPixelSize(id);
        } else {
            navHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        }
        // INVISIBLE keeps the view's space in the layout without drawing anything.
        setVisibility(INVISIBLE);
    }

    public static void notifyStatusBarHeightUpdate(int h) {
        for (FitsNavigationBarView fnv : attachedSet) {
            // Only instances whose current height differs from h get a post; an equal height needs
            // no update.
            if (h != fnv.navHeight) {
                fnv.postUpdateLayout();
            }
        }
    }

    /**
     * 通过post延迟更新布局
     */
    private void postUpdateLayout() {
        // The same Runnable instance is posted every time. It runs later on the view's message
        // queue, not inside the caller's loop.
        post(postUpdateLayoutRunnable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedSet.add(this);
    }

    @Override
    public void onDetachedFromWindow() {
        attachedSet.remove(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A non-negative helper value overrides the height read in init; the helper's -1 default
        // keeps the init value.
        if (FitsSystemHelperView.navHeight >= 0) {
            navHeight = FitsSystemHelperView.navHeight;
        }
        // EXACTLY specs pass through unchanged, and UNSPECIFIED becomes exactly navHeight. AT_MOST
        // is capped: navHeight 126 with AT_MOST 100 gives EXACTLY 100.
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.UNSPECIFIED)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(navHeight, MeasureSpec.EXACTLY);
        else if (heightMode == MeasureSpec.AT_MOST) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(navHeight, size), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
