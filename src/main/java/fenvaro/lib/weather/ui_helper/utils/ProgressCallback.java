package fenvaro.lib.weather.ui_helper.utils;

import android.animation.ValueAnimator;

/**
 * Receives one animation progress value (0..1) per frame of a TimelineAnimator step.
 */
public abstract class ProgressCallback implements ValueAnimator.AnimatorUpdateListener {
    public abstract void onProgress(float progress);

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        onProgress((Float) animation.getAnimatedValue());
    }
}
