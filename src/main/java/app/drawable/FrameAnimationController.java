/*
 * Plays an AnimationDrawable's frames by running an ObjectAnimator on its currentIndex property,
 * forward or reversed. The constructor collects each frame's duration in play order into a
 * FrameInterpolator and sets the animator's length to their sum. start, stop and reverse then act
 * on that animator. The loop flag is only reported through isLooping and is not applied to the
 * animator here.
 */
package app.drawable;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

import transition.AnimationBase;

import animation.AnimationHelper;

public final class FrameAnimationController extends AnimationBase {
    public final ObjectAnimator animator;
    public final boolean loop;

    public FrameAnimationController(AnimationDrawable animationDrawable, boolean reversed, boolean loop) {
        super();
        int numberOfFrames = animationDrawable.getNumberOfFrames();
        // With 5 frames, reversed runs index 4 to 0; otherwise it runs 0 to 4.
        int fromFrame = reversed ? numberOfFrames - 1 : 0;
        int toFrame = reversed ? 0 : numberOfFrames - 1;
        FrameInterpolator frameInterpolator = new FrameInterpolator();
        int frameCount = animationDrawable.getNumberOfFrames();
        frameInterpolator.frameCount = frameCount;
        int[] currentDurations = frameInterpolator.durations;
        // A new array is made only when none exists or the old one is too short for the frame
        // count.
        if (currentDurations == null || currentDurations.length < frameCount) {
            frameInterpolator.durations = new int[frameCount];
        }
        int[] durations = frameInterpolator.durations;
        int totalDuration = 0;
        for (int index = 0; index < frameCount; index++) {
            // Reversed reads durations from the last frame back, so 100, 200, 300 are stored as
            // [300, 200, 100], with a total of 600.
            int duration = animationDrawable.getDuration(reversed ? (frameCount - index) - 1 : index);
            durations[index] = duration;
            totalDuration += duration;
        }
        frameInterpolator.totalDuration = totalDuration;
        ObjectAnimator ofInt = ObjectAnimator.ofInt(animationDrawable, "currentIndex", fromFrame, toFrame);
        AnimationHelper.configure(ofInt, true);
        ofInt.setDuration(frameInterpolator.totalDuration);
        ofInt.setInterpolator(frameInterpolator);
        this.loop = loop;
        this.animator = ofInt;
    }

    @Override // transition.AnimationBase
    public final void stop() {
        // cancel leaves the drawable on whatever frame it had reached.
        this.animator.cancel();
    }

    @Override // transition.AnimationBase
    public final boolean isLooping() {
        return this.loop;
    }

    @Override // transition.AnimationBase
    public final void reverse() {
        this.animator.reverse();
    }

    @Override // transition.AnimationBase
    public final void start() {
        this.animator.start();
    }
}
