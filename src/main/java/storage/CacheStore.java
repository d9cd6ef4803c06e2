package storage;

import android.app.Activity;
import android.os.SystemClock;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import fenvaro.lib.weather.base.utils.PrivacyPolicyHelper;
import fenvaro.lib.weather.base.utils.RewardedAdCallback;

/**
 * The rewarded-video helper of one rewarded action (CacheHolder). A loaded video is kept for
 * validHours and used by the next show; without one, a video is loaded and shown when it comes.
 * The callback hears onRewarded once the video was watched, and onRewardFailed when no video can
 * be had (ads not ready, or none served) - the caller then refuses the action.
 */
public final class CacheStore {
    public final long validMs;
    public RewardedAd cachedAd;
    public long loadedAt;
    public boolean loading;

    public CacheStore(int validHours) {
        this.validMs = validHours * 3600_000L;
    }

    public final void show(Activity activity, RewardedAdCallback callback) {
        if (!PrivacyPolicyHelper.adsReady) {
            callback.onRewardFailed();
            return;
        }
        RewardedAd ad = takeValid();
        if (ad != null) {
            showAd(activity, ad, callback);
            return;
        }
        if (loading) {
            // One request at a time: a second tap while loading is refused rather than queued.
            callback.onRewardFailed();
            return;
        }
        loading = true;
        RewardedAd.load(activity, activity.getPackageName() + ".rewarded", new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd loaded) {
                        loading = false;
                        if (activity.isFinishing()) {
                            cachedAd = loaded;
                            loadedAt = SystemClock.elapsedRealtime();
                            callback.onRewardFailed();
                        } else {
                            showAd(activity, loaded, callback);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        loading = false;
                        callback.onRewardFailed();
                    }
                });
    }

    private RewardedAd takeValid() {
        RewardedAd ad = cachedAd;
        cachedAd = null;
        if (ad != null && SystemClock.elapsedRealtime() - loadedAt < validMs) {
            return ad;
        }
        return null;
    }

    private static void showAd(Activity activity, RewardedAd ad, RewardedAdCallback callback) {
        ad.show(activity, amount -> callback.onRewarded());
    }
}
