package fenvaro.app.weather.weather_26;

import animation.AnimationBase;

import app.resources3.AppContextHolder;

import net.fenvaro.android.xmlparser.activity.AbstractLaunchActivity;

/**
 * The terms-of-service screen of this app (the base library's launch screen): the user reads the
 * terms and the privacy-policy link, then Start gathers consent and records the agreement
 * ("privacy.agreed?"), which WeatherActivityBase reads to call onPrivacyAgreed; Exit leaves.
 * Started by the main screen while the agreement is missing. A user who tapped Start before gets
 * the countdown instead of the terms, then the main screen.
 */
public class LaunchActivity extends AbstractLaunchActivity {

    @Override
    public void onLaunchComplete() {
        startNextActivity();
        finish();
    }

    /**
     * Every way on to the main screen asks for it here: Start, and the countdown shown to a user
     * who tapped Start on an earlier run whose consent answer never came back. Both have agreed, so
     * the agreement is recorded (else the main screen would send them back here, endlessly) and,
     * consent being known now, the ads SDK may start in this run already.
     */
    @Override
    public Class<?> getNextActivityClass() {
        AnimationBase.getPreferences().edit().putBoolean("privacy.agreed?", true).apply();
        if (AppContextHolder.adManager != null) {
            AppContextHolder.adManager.start();
        }
        return MainActivity.class;
    }
}
