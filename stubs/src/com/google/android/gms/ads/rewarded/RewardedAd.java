// STAND-IN for Google Mobile Ads (AdMob), which can't be had here. A rewarded video never loads:
// load tells the callback, on the main thread, that no ad came.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError()));
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    public interface OnUserEarnedRewardListener {
        void onUserEarnedReward(int amount);
    }
}
