package fenvaro.lib.weather.ui_helper.utils;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.animation.Animator;
import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * A set of progress steps on one time line: each step runs its callback from 0 to 1 between its
 * start and end times (ms). mode is kept as given.
 */
public final class TimelineAnimator {
    public final AnimatorSet animatorSet = new AnimatorSet();
    public final int mode;
    private final ArrayList<Animator> steps = new ArrayList<>();

    public TimelineAnimator(int mode) {
        this.mode = mode;
    }

    public final void addStep(ProgressCallback callback, int startMs, int endMs, Interpolator interpolator) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setStartDelay(startMs);
        animator.setDuration(Math.max(0, endMs - startMs));
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(callback);
        steps.add(animator);
        animatorSet.playTogether(steps);
    }
}
