package app.drawable;

import android.animation.TimeInterpolator;

/**
 * Maps the animator's linear fraction onto frame positions so each frame of an AnimationDrawable
 * stays up for its own duration: the first frameCount entries of durations (ms, in play order)
 * sum to totalDuration. The result is the frame index reached, as a fraction of frameCount.
 */
public final class FrameInterpolator implements TimeInterpolator {
    public int frameCount;
    public int[] durations;
    public int totalDuration;

    @Override
    public float getInterpolation(float input) {
        int elapsed = (int) ((input * totalDuration) + 0.5f);
        int count = frameCount;
        int[] frameDurations = durations;
        int index = 0;
        // Walks past every frame that has fully elapsed.
        while (index < count && elapsed >= frameDurations[index]) {
            elapsed -= frameDurations[index];
            index++;
        }
        float frameElapsed = index < count ? elapsed / (float) frameDurations[index] / count : 0f;
        return (index / (float) count) + frameElapsed;
    }
}
