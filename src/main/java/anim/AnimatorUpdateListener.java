package anim;

import android.animation.ValueAnimator;

import app.weather.main.PullRefreshAnimator;

/**
 * Update listener of the pull-to-refresh animators, chosen by kind. 0: the loading spin turns the
 * fully shown refresh icon once per round. 1: the fade after loading slides icon and label back up
 * and out of sight.
 */
public final class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PullRefreshAnimator target;
    public final int kind;

    public AnimatorUpdateListener(PullRefreshAnimator target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        switch (kind) {
            case 0:
                target.progress = 1.0F;
                target.applyPullProgress(1.0F, value);
                break;
            default:
                target.progress = 1.0F - value;
                target.applyPullProgress(1.0F - value, 0.0F);
                break;
        }
    }
}
