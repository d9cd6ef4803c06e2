package fenvaro.lib.weather.ui_helper.cos_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import pagebase.BaseSceneHelper;

/**
 * Root view of a scene layout. It tells its scene (set by BaseSceneHelper.setRootView) when it is
 * attached to and detached from a window.
 */
public class _HelperRootView extends ConstraintLayout {
    public BaseSceneHelper helper;

    public _HelperRootView(Context context) {
        super(context);
    }

    public _HelperRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public _HelperRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (helper != null) {
            helper.registerBackHandler();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (helper != null) {
            helper.cancelAnimation();
        }
    }
}
