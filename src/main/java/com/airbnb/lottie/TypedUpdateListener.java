package com.airbnb.lottie;

import android.animation.ValueAnimator;

import app.task.runner.BaseDialog;
import app.weather.adapter.LocationsFragment;

/**
 * The app's own animator update listener for several owners, chosen by kind (not a Lottie class,
 * although it is filed in that package). 9: a dialog's show/hide progress fades the dimmed
 * background and fades and grows the card. 11: the management screen's locating icon blinks.
 */
public final class TypedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public TypedUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        switch (kind) {
            case 9: {
                BaseDialog dialog = (BaseDialog) target;
                dialog.background.setAlpha(value);
                dialog.card.setAlpha(value);
                float scale = 0.9f + 0.1f * value;
                dialog.card.setScaleX(scale);
                dialog.card.setScaleY(scale);
                break;
            }
            case 11: {
                LocationsFragment fragment = (LocationsFragment) target;
                if (fragment.locateProgress != null) {
                    // Full at the start and end of each round, faint in the middle.
                    fragment.locateProgress.setAlpha(0.3f + 0.7f * Math.abs(1f - 2f * value));
                }
                break;
            }
        }
    }
}
