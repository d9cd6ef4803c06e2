/*
 * Lottie view that loops its animation without end and, when given animation names through
 * setAnim, stores them in a public array and posts the same runnable each time.
 */
package fenvaro.lib.weather.base.cos_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

import app.task.runner.TaskRunnable;

/**
 * @describe 描述:启动页动画view
 */

public class SplashAnimView extends LottieAnimationView {

    public String[] anim;

    private final Runnable playRunnable = new TaskRunnable(this, 21);

    public SplashAnimView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setRepeatCount(ValueAnimator.INFINITE);
    }

    public void setAnim(String... anim) {
        this.anim = anim;
        // Posting defers the runnable to the view's message queue, so it runs after the new names
        // are already stored.
        post(playRunnable);
    }

    public SplashAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SplashAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
