/*
 * Invisible container that holds the static navHeight and statusHeight, which
 * FitsNavigationBarView and FitsStatusBarView read in onMeasure. Each instance adds one full-size
 * child FrameLayout and registers a layout-change listener on it.
 */
package fenvaro.app.weather.weather_26.cos_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.view.LayoutChangeListener;

public class FitsSystemHelperView extends FrameLayout {
    public static final String TAG = FitsSystemHelperView.class.getSimpleName();
    /* 小于0表示尚未获取到高度 */
    public static int navHeight = -1;
    /**
     * Both fields are public, static and shared by every instance and every reader. A value of -1
     * keeps the readers on their own system-derived heights.
     */
    public static int statusHeight = -1;

    public FitsSystemHelperView(Context context) {
        super(context);
        init();
    }

    public FitsSystemHelperView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FitsSystemHelperView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FitsSystemHelperView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setVisibility(INVISIBLE);
        View topMask = new FrameLayout(getContext());
        // -1 is MATCH_PARENT for both sides. attachViewToParent adds the child without requesting
        // a layout pass, unlike addView.
        attachViewToParent(topMask, 0, new LayoutParams(-1, -1));
        topMask.addOnLayoutChangeListener(new LayoutChangeListener(this, 0));
    }
}
