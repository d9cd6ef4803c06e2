/*
 * Drives the pull-to-refresh indicator of a ForecastCardHolder, made of the g image and the h
 * text. applyPullProgress moves, rotates and fades both views from the pull progress. spinAnimator
 * is a one-second linear 0 to 1 loop that repeats indefinitely, and fadeAnimator is a half-second
 * eased run. StateObserver sets isLoading and starts the spin when pendingStart is also true.
 */
package app.weather.main;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import anim.AnimatorUpdateListener;
import app.drawable.FloatLerp;
import app.weather.scene.TypedAnimatorListener;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

public final class PullRefreshAnimator {

    public final ValueAnimator spinAnimator;
    public final ValueAnimator fadeAnimator;
    public final ForecastCardHolder holder;

    public float progress;
    public boolean isLoading;
    /**
     * Starts false. While it is true, the next loading state starts the spin.
     */
    public boolean pendingStart;

    public PullRefreshAnimator(ForecastCardHolder holder) {
        this.holder = holder;
        this.pendingStart = false;
        this.spinAnimator = ValueAnimator.ofFloat(0f, 1f);
        this.fadeAnimator = ValueAnimator.ofFloat(0f, 1f);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.setDuration(1000);
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.addUpdateListener(new AnimatorUpdateListener(this, 0));
        spinAnimator.addListener(new TypedAnimatorListener(this, 6));
        fadeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeAnimator.setDuration(500);
        fadeAnimator.addUpdateListener(new AnimatorUpdateListener(this, 1));
    }

    public final void applyPullProgress(float progress, float scale) {
        // Before layout the image has no height, so both views are moved far off-screen and made
        // transparent instead of being placed from zero sizes.
        if (((CachedImageView) holder.binding.g).getHeight() == 0) {
            ((CachedImageView) holder.binding.g).setTranslationY(-1000f);
            ((FontScaleTextView) holder.binding.h).setTranslationY(-1000f);
            ((CachedImageView) holder.binding.g).setAlpha(0f);
            ((FontScaleTextView) holder.binding.h).setAlpha(0f);
            return;
        }
        //贴图旋转
        ((CachedImageView) holder.binding.g).setRotation(scale * 360f);
        //垂直方向平移距离
        float maxDeltaY = -(((CachedImageView) holder.binding.g).getBottom() - ((CachedImageView) holder.binding.g).getTop());
        float deltaY = FloatLerp.lerp(0, maxDeltaY, progress, maxDeltaY);
        ((CachedImageView) holder.binding.g).setTranslationY(deltaY);
        ((FontScaleTextView) holder.binding.h).setTranslationY(deltaY);
        //不透明度
        ((CachedImageView) holder.binding.g).setAlpha((float) Math.sqrt(progress));
        ((FontScaleTextView) holder.binding.h).setAlpha((float) Math.sqrt(progress));
    }
}
