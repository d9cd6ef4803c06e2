/*
 * Lottie animation view with four states: idle, locating, failed and succeed. Each state picks a
 * JSON asset under lottie/ and, except idle, sets its own repeat count before playing.
 */
package fenvaro.app.weather.weather_26.cos_view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class LocationWizardIconView extends LottieAnimationView {
    public LocationWizardIconView(Context context) {
        super(context);
        init();
    }

    public LocationWizardIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LocationWizardIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setImageAssetsFolder("");
        setAnimation("lottie/location.json");
    }

    public void failed() {
        setRepeatCount(0);
        setAnimation("lottie/failed.json");
        playAnimation();
    }
    public void idle() {
        setAnimation("lottie/location.json");
        // idle keeps whatever repeat count the previous state set and only stops playback.
        cancelAnimation();
    }
    public void locating() {
        // -1 loops until another state replaces the animation; failed and succeed play once with
        // count 0.
        setRepeatCount(-1);
        setAnimation("lottie/location.json");
        playAnimation();
    }
    public void succeed() {
        setRepeatCount(0);
        setAnimation("lottie/success.json");
        playAnimation();
    }
}
