package launch;

import android.os.CountDownTimer;

import net.fenvaro.android.xmlparser.activity.AbstractLaunchActivity;

import java.lang.ref.WeakReference;

/**
 * The splash countdown of the launch screen. It ends early once an ad that was loaded for the
 * launch can be shown, and otherwise when the time is up; either way the launch screen then opens
 * the next screen (showing that ad first if there is one) and closes.
 */
public final class LaunchCountDownTimer extends CountDownTimer {
    public static final long TICK_MS = 100L;

    public final WeakReference<AbstractLaunchActivity> activityRef;
    public boolean done;

    public LaunchCountDownTimer(AbstractLaunchActivity activity, long durationMs) {
        super(durationMs, TICK_MS);
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        AbstractLaunchActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            cancel();
            return;
        }
        // Ads are asked for only after consent allowed them (requestConsent sets adsLoaded).
        if (activity.getAdsLoaded() && AbstractLaunchActivity.canShowAd(activity, true)) {
            cancel();
            finishLaunch(activity);
        }
    }

    @Override
    public void onFinish() {
        AbstractLaunchActivity activity = activityRef.get();
        if (activity != null) {
            finishLaunch(activity);
        }
    }

    private void finishLaunch(AbstractLaunchActivity activity) {
        if (done || activity.isFinishing()) {
            return;
        }
        done = true;
        AbstractLaunchActivity.showSplashAndFinish(activity);
    }
}
