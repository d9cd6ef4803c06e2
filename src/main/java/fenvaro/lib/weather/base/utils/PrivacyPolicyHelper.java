/*
 * Static helpers that gate advertising on app-wide flags. markAdsAllowed and showInterstitialAd do
 * nothing ad-related until adsReady is set. shouldShowPrivacy combines a stored agreement flag
 * with the saved-location count. showInterstitialAd either hands the caller's callback, wrapped,
 * to the AdsHelper singleton or, when no ad is shown, moves the data-source settings screen on to
 * its main fragment itself.
 */
package fenvaro.lib.weather.base.utils;

import android.app.Activity;

import com.fenvaro.promotion.ads.helper.AdsHelper;

import app.city.data.LocationRepository;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.base_settings.DatasourceSettingsItem;

import animation.AnimationBase;
import holders.DatasourceHolder;
import promotion.PromotionCallback;
import settings.ActivityRegistry;

import java.util.HashSet;

public abstract class PrivacyPolicyHelper {
    public static final String TAG = "PrivacyPolicyHelper";
    public static String privacyPolicyUrl = "https://privacy.example/policy";
    /**
     * Shared gate read by markAdsAllowed and showInterstitialAd; while it is false, neither
     * touches AdsHelper.
     */
    public static boolean adsReady;
    public static final HashSet loadedAdSet = new HashSet();
    public static final HashSet shownAdSet = new HashSet();

    //启用广告时，设置广告管理器的允许标记
    public static void markAdsAllowed() {
        // A call made before adsReady is set changes nothing, so it has to be repeated once the
        // flag is raised.
        if (!PrivacyPolicyHelper.adsReady) {
            return;
        }
        AdsHelper.Companion helperContext = AdsHelper.Companion;
        AdsHelper.getInstance(WeatherAppBase.instance).adsAllowed = true;
    }

    //检查隐私政策已同意、已有城市等条件
    public static boolean shouldShowPrivacy() {
        HashSet registeredEntries = ActivityRegistry.entries;
        // True only when all three hold: the "privacy.agreed?" preference is true (false when
        // absent), at least one location is stored, and c_2.w returns false for the application.
        return AnimationBase.getPreferences().getBoolean("privacy.agreed?", false)
                && LocationRepository.countLocations() > 0
                && !com.bumptech.glide.c_2.w(WeatherAppBase.instance);
    }

    /**
     * 给WeatherActivityBase注册一个生命周期观察者
     *
     * @param weatherActivityBase WeatherActivityBase
     */
    public static void addLifecycleObserver(WeatherActivityBase weatherActivityBase) {
        // A new observer is built on each call, so calling this twice for one activity attaches
        // two observers.
        PromotionFunctionManager.LocalLifecycleEventObserver observer = new PromotionFunctionManager.LocalLifecycleEventObserver(0);
        weatherActivityBase.getLifecycle().addObserver(observer);
    }

    /**
     * 展示广告，未展示时跳转到主页面
     *
     * @param activity activity
     * @param promotionCallback promotionCallback
     * @param ignoreFirstContentOpenAds 选择使用的广告展示方法
     */
    public static void showInterstitialAd(Activity activity, PromotionCallback promotionCallback, boolean ignoreFirstContentOpenAds) {
        String str = WeatherAppBase.playStoreUrlPrefix;
        boolean canShowAds = false;
        // All three conditions must hold before any ad call; if one fails, isShowAds stays false
        // and the fallback below runs.
        if (adsReady && !com.bumptech.glide.c_2.w(WeatherAppBase.instance)
                && !((Boolean) com.bumptech.glide.d_2.i(WeatherAppBase.instance, "is_remove_ads", Boolean.FALSE)).booleanValue()) {
            canShowAds = true;
        }
        boolean isShowAds = false;
        if (canShowAds) {
            AdCallbackWrapper callbackWrapper = new AdCallbackWrapper(promotionCallback);
            // True routes through showAdIgnoringFirst and false through showAd; either result says
            // whether an ad was shown.
            if (ignoreFirstContentOpenAds) {
                WeatherAppBase app = WeatherAppBase.instance;
                AdsHelper.Companion helperContext = AdsHelper.Companion;
                isShowAds = AdsHelper.getInstance(app).showAdIgnoringFirst(activity, false, callbackWrapper);
            } else {
                WeatherAppBase app = WeatherAppBase.instance;
                AdsHelper.Companion helperContext = AdsHelper.Companion;
                isShowAds = AdsHelper.getInstance(app).showAd(activity, false, callbackWrapper);
            }
        }
        // Covers both a blocked ad and a helper that returned false, so the caller still reaches
        // the main fragment. The cast needs the callback's target to be a DatasourceHolder whose
        // settingsItem is a DatasourceSettingsItem, or it throws ClassCastException; a null
        // callback skips the jump.
        if (!isShowAds) {
            if (promotionCallback != null) {
                DatasourceSettingsItem item = (DatasourceSettingsItem) ((DatasourceHolder) promotionCallback.target).settingsItem;
                item.jumpMainFragment();
            }
            return;
        }
        System.currentTimeMillis();
    }
}
