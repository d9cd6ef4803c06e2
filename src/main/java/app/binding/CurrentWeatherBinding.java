/*
 * Holds the main screen's views in final fields filled once by the constructor, and serves the
 * outer layout through the ViewBinding contract.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.navigator.TrackNavigatorView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

/**
 * The views of the main screen (fragment_main): toolbar icons, city name, page indicator, city
 * pager and banner slot.
 */
public final class CurrentWeatherBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ExpandBannerAdsLayout adsLayout;
    public final CachedImageView managementIcon;
    public final CachedImageView menuIcon;
    /**
     * Typed as a plain View rather than CachedImageView, so only View methods are available on it
     * without a cast.
     */
    public final View menuAnchor;
    public final CachedImageView widgetIcon;
    public final TrackNavigatorView navigatorView;
    public final ViewPager viewPager;
    public final CachedImageView locationIcon;
    public final MarqueeTextView cityNameView;

    /**
     * Stores each argument as given, with no null checks. Four parameters share the
     * CachedImageView type, so swapping managementIcon, menuIcon, widgetIcon or locationIcon at a
     * call site still compiles but binds the wrong icon.
     */
    public CurrentWeatherBinding(ConstraintLayout root, ExpandBannerAdsLayout adsLayout, CachedImageView managementIcon,
                                 CachedImageView menuIcon, View menuAnchor, CachedImageView widgetIcon,
                                 TrackNavigatorView navigatorView, ViewPager viewPager, CachedImageView locationIcon,
                                 MarqueeTextView cityNameView) {
        this.root = root;
        this.adsLayout = adsLayout;
        this.managementIcon = managementIcon;
        this.menuIcon = menuIcon;
        this.menuAnchor = menuAnchor;
        this.widgetIcon = widgetIcon;
        this.navigatorView = navigatorView;
        this.viewPager = viewPager;
        this.locationIcon = locationIcon;
        this.cityNameView = cityNameView;
    }

    /**
     * Satisfies ViewBinding by returning the ConstraintLayout passed as root, typed here as View.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
