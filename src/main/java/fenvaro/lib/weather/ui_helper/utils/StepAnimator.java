package fenvaro.lib.weather.ui_helper.utils;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * Steps on one time line driven by a single animator (animation, also named valueAnimator): each
 * step's callback gets the progress 0..1 of its own [start, end] window (ms), through its own
 * interpolator. Playing the animator backwards plays every step backwards. mode is kept as given.
 * Same job as TimelineAnimator, which uses one animator per step.
 */
public final class StepAnimator {
    public final int mode;
    public final ValueAnimator animation = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator valueAnimator = animation;
    private final ArrayList<Step> steps = new ArrayList<>();
    private int totalMs;

    public StepAnimator(int mode) {
        this.mode = mode;
        animation.setDuration(0);
        animation.addUpdateListener(a -> {
            float ms = a.getAnimatedFraction() * totalMs;
            for (Step step : steps) {
                step.apply(ms);
            }
        });
    }

    public final void addStep(ProgressCallback callback, int startMs, int endMs, Interpolator interpolator) {
        steps.add(new Step(callback, startMs, endMs, interpolator));
        totalMs = Math.max(totalMs, endMs);
        animation.setDuration(totalMs);
    }

    private static final class Step {
        final ProgressCallback callback;
        final int startMs;
        final int endMs;
        final Interpolator interpolator;

        Step(ProgressCallback callback, int startMs, int endMs, Interpolator interpolator) {
            this.callback = callback;
            this.startMs = startMs;
            this.endMs = endMs;
            this.interpolator = interpolator;
        }

        void apply(float ms) {
            float fraction = endMs <= startMs ? (ms >= endMs ? 1f : 0f) : (ms - startMs) / (endMs - startMs);
            fraction = Math.max(0f, Math.min(1f, fraction));
            callback.onProgress(interpolator == null ? fraction : interpolator.getInterpolation(fraction));
        }
    }
}
