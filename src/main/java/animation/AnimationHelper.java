package animation;

import android.animation.ObjectAnimator;

/** Small ObjectAnimator settings. */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    /** autoCancel true: starting this animator cancels any other running on the same target and property. */
    public static void configure(ObjectAnimator animator, boolean autoCancel) {
        animator.setAutoCancel(autoCancel);
    }
}
