/*
 * Chooses the banner size for a lifecycle-bound slot. Loading, showing and hiding stay in
 * _LifecycleAdsView.
 */
package fenvaro.lib.weather.base.base_view.ads;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.AdSize;

/** The larger banner slot of the main pager. */
public class LargeBannerAdsView extends _LifecycleAdsView {
    public LargeBannerAdsView(Context context) {
        super(context);
    }

    public LargeBannerAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public AdSize getBannerSize() {
        return AdSize.MEDIUM_RECTANGLE;
    }
}
