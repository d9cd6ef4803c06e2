// STAND-IN for the outside promotion SDK's ads helper (com.fenvaro.promotion), which can't be had here.
// It loads nothing and never shows an ad: nothing is ever loaded, every "can show" answers false and
// every show call returns false, so callers go on as they do when no ad comes. Consent is read from
// the UMP stand-in, which has nothing to ask.
package com.fenvaro.promotion.ads.helper;

import android.app.Activity;
import android.app.Application;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdsHelper {
    /** The Kotlin companion of the real class; Java callers read it before getInstance. */
    public static final Companion Companion = new Companion();

    private static AdsHelper instance;

    public final Application application;
    public final ConsentInformation consentInformation;
    /** Set by the app once ads may be shown (PrivacyPolicyHelper.markAdsAllowed). */
    public boolean adsAllowed;

    private AdsHelper(Application application) {
        this.application = application;
        this.consentInformation = UserMessagingPlatform.getConsentInformation(application);
    }

    public static synchronized AdsHelper getInstance(Application application) {
        if (instance == null) {
            instance = new AdsHelper(application);
        }
        return instance;
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /** Starts nothing: no ad SDK runs here. */
    public void initAds() {
    }

    /** Asks the consent stand-in for an update, shows no form (none is required) and then calls done. */
    public void gatherConsent(Activity activity, Function0<Unit> done) {
        consentInformation.requestConsentInfoUpdate(activity,
                new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> done.invoke()),
                formError -> done.invoke());
    }

    public void release() {
        synchronized (AdsHelper.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    public boolean isAppOpenAdLoaded() {
        return false;
    }

    public boolean isAppOpenAdLoading() {
        return false;
    }

    /** Loads nothing: no app-open ad is available. */
    public static void loadAppOpenAd(AdsHelper helper, Activity activity) {
    }

    /** Loads nothing: no interstitial ad is available. */
    public static void loadInterstitialAd(AdsHelper helper) {
    }

    public boolean canShowInterstitialAd(Activity activity) {
        return false;
    }

    /** No ad: returns false and does not call the callback. */
    public boolean showInterstitialAd(Activity activity, AdCallback callback) {
        return false;
    }

    public boolean showAppOpenAd(Activity activity, boolean fromSplash, AdCallback callback) {
        return false;
    }

    public boolean showAd(Activity activity, boolean fromSplash, AdCallback callback) {
        return false;
    }

    public boolean showAdIgnoringFirst(Activity activity, boolean fromSplash, AdCallback callback) {
        return false;
    }

    /** Told when a shown ad is closed (never, here). */
    public interface AdCallback {
        void onAdDismissed();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
