package fenvaro.lib.weather.base.base_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.task.runner.TaskRunnable;

/**
 * A map button whose radar icon is a looping Lottie animation (radar/ic_nav_radar.json), built
 * once, after the button is first attached (TaskRunnable kind 17). No layout of this app holds one.
 */
public class RadarMapButtonView extends FrameLayout {
    public LottieAnimationView lottieAnimationView;
    private final TaskRunnable buildIcon = new TaskRunnable(this, 17);

    public RadarMapButtonView(Context context) {
        super(context);
    }

    public RadarMapButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(buildIcon);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(buildIcon);
        super.onDetachedFromWindow();
    }

    /** The icon fills the button. */
    @Override
    public FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
