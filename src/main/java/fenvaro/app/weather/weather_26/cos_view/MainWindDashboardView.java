/*
 * Wind gauge built from a dial image and a pointer image stacked at full size. The pointer's
 * rotation is pointerDegree plus a jitter, shakeDegree. A 416 ms animator interpolates shakeDegree
 * from `from` to `to` and calls apply on every frame. resetAnim moves the old target into `from`
 * and picks a new random target. The animator starts on attach and is cancelled on detach.
 */
package fenvaro.app.weather.weather_26.cos_view;

import app.weather.scene.TypedAnimatorListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;

import app.res.DrawableIds;

import java.util.Random;

public class MainWindDashboardView extends FrameLayout {
    private static final float SHAKE_SWIPE = 10f;
    private CachedImageView dashboard;
    private CachedImageView pointer;
    private float pointerDegree;
    /**
     * Public fields; during a run shakeDegree stays between from and to because the animated
     * fraction goes from 0 to 1.
     */
    public float shakeDegree, from, to;
    private ValueAnimator valueAnimator;

    public MainWindDashboardView(@NonNull Context context) {
        super(context);
        init();
    }

    public MainWindDashboardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainWindDashboardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MainWindDashboardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public final void apply() {
        // The rotation is a sum, so the jitter is added on top of any degree set through
        // setPointerDegree.
        pointer.setRotation(pointerDegree + shakeDegree);
    }

    private void init() {
        dashboard = new CachedImageView(getContext());
        pointer = new CachedImageView(getContext());
        dashboard.setScaleType(ImageView.ScaleType.FIT_XY);
        pointer.setScaleType(ImageView.ScaleType.FIT_XY);
        dashboard.setImageResource(DrawableIds.ic_ac_main_card_wind_dashboard);
        pointer.setImageResource(DrawableIds.ic_ac_main_card_wind_pointer);
        // -1 is MATCH_PARENT. The pointer at index 1 draws above the dial at index 0, and
        // attachViewToParent does not request a layout.
        attachViewToParent(dashboard, 0, new LayoutParams(-1, -1));
        attachViewToParent(pointer, 1, new LayoutParams(-1, -1));
        valueAnimator = ValueAnimator.ofFloat(0, 1);
        // 25 frames of 16 ms plus one more, giving 416 ms.
        valueAnimator.setDuration(25 * 16 + 16);
        valueAnimator.addUpdateListener(animation -> {
            shakeDegree = from + (to - from) * animation.getAnimatedFraction();
            apply();
        });
        valueAnimator.addListener(new TypedAnimatorListener(this, 4));
        // from and to are both 0 before this first call, so the first swing starts at 0.
        resetAnim();
    }

    public final void resetAnim() {
        Random random = new Random();
        from = to;
        // nextFloat is in [0, 1), so the target falls in [5, 15) degrees; a draw of 0.3 gives 8.
        to = random.nextFloat() * SHAKE_SWIPE + SHAKE_SWIPE /2;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        valueAnimator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        valueAnimator.cancel();
    }

    public void setPointerDegree(float pointerDegree) {
        // An equal degree is skipped, so repeated calls with the same value do not rotate the
        // pointer again.
        if (this.pointerDegree != pointerDegree) {
            this.pointerDegree = pointerDegree;
            apply();
        }
    }
}
