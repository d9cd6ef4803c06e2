package fenvaro.lib.weather.ui_helper.utils;

/** A ProgressCallback whose frame hook is named applyTransition (ShrinkTransitionAnimator). */
public abstract class ProgressAnimator extends ProgressCallback {
    public abstract void applyTransition(float fraction);

    @Override
    public final void onProgress(float progress) {
        applyTransition(progress);
    }
}
