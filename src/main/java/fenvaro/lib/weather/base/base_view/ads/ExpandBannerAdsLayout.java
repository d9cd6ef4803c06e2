package fenvaro.lib.weather.base.base_view.ads;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.AdSize;

/**
 * The banner slot in the screens' layouts (id BannerAdsLayout). showTime is when a banner was last
 * shown in this session (0: none yet); WeatherActivityBase resets it when the main screen starts.
 */
public class ExpandBannerAdsLayout extends _LifecycleAdsView {
    public static long showTime;

    public ExpandBannerAdsLayout(Context context) {
        super(context);
    }

    public ExpandBannerAdsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandBannerAdsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public AdSize getBannerSize() {
        return AdSize.BANNER;
    }

    @Override
    protected void onBannerLoaded() {
        showTime = System.currentTimeMillis();
    }
}
