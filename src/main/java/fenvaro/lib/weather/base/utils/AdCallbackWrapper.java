package fenvaro.lib.weather.base.utils;

import com.fenvaro.promotion.ads.helper.AdsHelper;

import promotion.PromotionCallback;
import fenvaro.lib.weather.base.base_settings.DatasourceSettingsItem;
import holders.DatasourceHolder;

/**
 * Hands an interstitial's close to the screen that asked for it: when the ad closes, the flow the
 * caller would have taken without an ad goes on (see PrivacyPolicyHelper.showInterstitialAd).
 */
public final class AdCallbackWrapper implements AdsHelper.AdCallback {
    public final PromotionCallback callback;
    public boolean done;

    public AdCallbackWrapper(PromotionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissed() {
        t();
    }

    /** Runs once: the same step PrivacyPolicyHelper takes when no ad is shown. */
    public final void t() {
        if (done) {
            return;
        }
        done = true;
        if (callback != null) {
            DatasourceSettingsItem item = (DatasourceSettingsItem) ((DatasourceHolder) callback.target).settingsItem;
            item.jumpMainFragment();
        }
    }
}
