package fenvaro.lib.weather.ui_component.cos_view.cf_switch_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.settings.DateFormats;
import app.settings.OnUnitSettingsChangeListener;

/**
 * The °C/°F switch. isTempC mirrors the stored temperature unit; a tap flips the unit, and sch
 * runs from 0 to 1 while the newly chosen unit moves to the front (subclasses draw by sch). A unit
 * change made elsewhere (settings screen, wizard) is followed while the view is attached.
 */
public class CFSwitchView extends View implements View.OnClickListener, OnUnitSettingsChangeListener {
    public boolean isTempC;
    public float sch = 1f;
    public ValueAnimator animator;

    public CFSwitchView(Context context) {
        super(context);
        init();
    }

    public CFSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CFSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CFSwitchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        this.isTempC = DateFormats.isCelsius();
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        DateFormats.setTemperatureCelsius(!DateFormats.isCelsius());
        // The listener call (when attached) has already switched the state; this covers a detached view.
        onUnitSettingsChange();
    }

    /** Follows the stored unit; a change starts the swap animation. */
    @Override
    public void onUnitSettingsChange() {
        boolean celsius = DateFormats.isCelsius();
        if (celsius == this.isTempC) return;
        this.isTempC = celsius;
        if (this.animator == null) {
            this.animator = ValueAnimator.ofFloat(0f, 1f);
            this.animator.setDuration(300);
            this.animator.setInterpolator(new DecelerateInterpolator());
            this.animator.addUpdateListener(animation -> {
                this.sch = (float) animation.getAnimatedValue();
                invalidate();
            });
        }
        this.animator.cancel();
        this.sch = 0f;
        this.animator.start();
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        DateFormats.addListener(this);
        if (this.isTempC != DateFormats.isCelsius()) {
            this.isTempC = DateFormats.isCelsius();
            this.sch = 1f;
            invalidate();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        DateFormats.removeListener(this);
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.sch = 1f;
        super.onDetachedFromWindow();
    }
}
