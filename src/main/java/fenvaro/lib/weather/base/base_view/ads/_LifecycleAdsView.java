package fenvaro.lib.weather.base.base_view.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.utils.PrivacyPolicyHelper;

/**
 * A banner slot bound to a screen's lifecycle. It observes removeAdsState (DispatchingObserver kind
 * 0): false creates the banner, true removes it. The slot stays GONE until a banner has loaded, so
 * with no ad the screen looks as if it had no slot.
 */
public abstract class _LifecycleAdsView extends FrameLayout {
    public static final String TAG = "_LifecycleAdsView";
    /** true while ads are removed; set from the ad gates when a slot binds. */
    public static final MutableLiveData<Boolean> removeAdsState = new MutableLiveData<>();

    public AdView adView;

    public _LifecycleAdsView(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public _LifecycleAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public _LifecycleAdsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(View.GONE);
    }

    /** The banner size of this slot. */
    public abstract AdSize getBannerSize();

    /** The same gate as PrivacyPolicyHelper.showInterstitialAd: ads ready, not premium, not removed. */
    public static boolean adsRemoved() {
        WeatherAppBase app = WeatherAppBase.instance;
        return !PrivacyPolicyHelper.adsReady || app == null
                || com.bumptech.glide.c_2.w(app)
                || ((Boolean) com.bumptech.glide.d_2.i(app, "is_remove_ads", Boolean.FALSE)).booleanValue();
    }

    public void bindLifecycle(Lifecycle lifecycle) {
        LifecycleOwner owner = () -> lifecycle;
        removeAdsState.setValue(adsRemoved());
        removeAdsState.observe(owner, new DispatchingObserver(this, 0));
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (adView == null) {
                return;
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                adView.pause();
            } else if (event == Lifecycle.Event.ON_RESUME) {
                adView.resume();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                destroyAdsInternal();
            }
        });
    }

    public void createAdsInternal() {
        if (adView != null || adsRemoved()) {
            return;
        }
        AdView view = new AdView(getContext());
        view.setAdSize(getBannerSize());
        view.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                onBannerLoaded();
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // No ad: the slot stays hidden and holds nothing.
                destroyAdsInternal();
            }
        });
        adView = view;
        addView(view, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        view.loadAd(new AdRequest.Builder().build());
    }

    public void destroyAdsInternal() {
        AdView view = adView;
        adView = null;
        if (view != null) {
            view.destroy();
            removeView(view);
        }
        setVisibility(View.GONE);
    }

    /** Called when a banner has loaded and is about to show. */
    protected void onBannerLoaded() {
    }
}
