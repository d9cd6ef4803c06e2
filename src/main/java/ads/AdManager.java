package ads;

import android.app.Application;

import com.fenvaro.promotion.ads.helper.AdsHelper;

import fenvaro.lib.weather.base.utils.PrivacyPolicyHelper;

/**
 * The app's ad manager, made once at start (WeatherAppBase.createAdManager). When the consent state
 * already allows asking for ads (a returning user; the launch screen gathers it the first time) it
 * starts the ads SDK and marks ads ready, so the ad gates ask the SDK from then on. Whether an ad is
 * then shown stays with the gates (premium, "is_remove_ads") and the SDK.
 */
public class AdManager {
    public final Application application;
    public final AdsHelper helper;

    public AdManager(Application application) {
        this.application = application;
        this.helper = AdsHelper.getInstance(application);
        start();
    }

    /** Starts the SDK once consent allows it; safe to call again after consent was gathered. */
    public final void start() {
        if (!PrivacyPolicyHelper.adsReady && helper.canRequestAds()) {
            helper.initAds();
            PrivacyPolicyHelper.adsReady = true;
        }
    }
}
