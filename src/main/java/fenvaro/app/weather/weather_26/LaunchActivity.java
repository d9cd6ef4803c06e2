package fenvaro.app.weather.weather_26;

import animation.AnimationBase;

import app.resources3.AppContextHolder;

import net.fenvaro.android.xmlparser.activity.AbstractLaunchActivity;

/**
 * The terms-of-service screen of this app (the base library's launch screen): the user reads the
 * terms and the privacy-policy link, then Start gathers consent and records the agreement
 * ("privacy.agreed?"), which WeatherActivityBase reads to call onPrivacyAgreed; Exit leaves.
 * Started by the main screen while the agreement is missing.
 */
public class LaunchActivity extends AbstractLaunchActivity {

    @Override
    public void onLaunchComplete() {
        AnimationBase.getPreferences().edit().putBoolean("privacy.agreed?", true).apply();
        // Consent is known now, so the ads SDK may start in this run already.
        if (AppContextHolder.adManager != null) {
            AppContextHolder.adManager.start();
        }
        startNextActivity();
        finish();
    }

    @Override
    public Class<?> getNextActivityClass() {
        return MainActivity.class;
    }
}
