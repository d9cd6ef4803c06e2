package fenvaro.lib.weather.base.base_view.ads;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.AdSize;

/**
 * A banner slot added in code to a container (the air-quality map): it asks for a banner when
 * attached to the window and drops it when detached, without a lifecycle binding.
 */
public class BannerAdsLayout extends _LifecycleAdsView {
    public BannerAdsLayout(Context context) {
        super(context);
    }

    public BannerAdsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public AdSize getBannerSize() {
        return AdSize.BANNER;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        createAdsInternal();
    }

    @Override
    protected void onDetachedFromWindow() {
        destroyAdsInternal();
        super.onDetachedFromWindow();
    }
}
