/*
 * Placeholder view with no drawing of its own whose height matches the status bar. The height
 * comes from the system dimension or a 25dp fallback, and it is 0 in the layout editor. In
 * onMeasure it is replaced by FitsSystemHelperView.statusHeight once that value is non-negative.
 * Attached instances live in a static set, and notifyStatusBarHeightUpdate posts a deferred task
 * to every instance whose height differs from the reported value.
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
 * 只进行高度拟合的占位view，占据的位置为已经调整隐藏状态栏
 */
public class FitsStatusBarView extends View {
    private static final String TAG = FitsStatusBarView.class.getSimpleName();
    /**
     * Strong references: each instance is removed in onDetachedFromWindow so detached views are
     * not kept.
     */
    private static final HashSet<FitsStatusBarView> attachedSet = new HashSet<>();
    private int statusHeight;
    private final Runnable postUpdateLayoutRunnable = new UpdateTextTask(this, 19);

    public FitsStatusBarView(Context context) {
        super(context);
        init();
    }

    public FitsStatusBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FitsStatusBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FitsStatusBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // A missing system dimension yields id 0, which selects the 25dp fallback.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id != 0) {
            statusHeight = getResources().getDimensionPixelSize(id);
        } else {
            statusHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
        }
        // In the layout editor the height becomes 0, though onMeasure can still replace it from
        // FitsSystemHelperView.
        if (isInEditMode()) {
            statusHeight = 0;
        }
    }

    public static void notifyStatusBarHeightUpdate(int h) {
        for (FitsStatusBarView fsv : attachedSet) {
            // Views already at height h are skipped.
            if (h != fsv.statusHeight) {
                fsv.postUpdateLayout();
            }
        }
    }

    /**
     * 通过post延迟更新布局
     */
    private void postUpdateLayout() {
        // Reuses one Runnable and defers its work to the view's message queue.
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
        // The -1 default leaves the value from init in place; any value of 0 or more wins.
        if (FitsSystemHelperView.statusHeight >= 0) {
            statusHeight = FitsSystemHelperView.statusHeight;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only UNSPECIFIED and AT_MOST specs are rewritten. With statusHeight 72 and AT_MOST 50
        // the view measures exactly 50, and an EXACTLY spec is kept as given.
        if (heightMode == MeasureSpec.UNSPECIFIED)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(statusHeight, MeasureSpec.EXACTLY);
        else if (heightMode == MeasureSpec.AT_MOST) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(statusHeight, size), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
