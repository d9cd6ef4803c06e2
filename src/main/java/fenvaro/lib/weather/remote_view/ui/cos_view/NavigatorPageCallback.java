/*
 * A ViewPager2 page callback that asks its binder to refresh the navigator whenever a page is
 * selected; the position argument itself is not used.
 */
package fenvaro.lib.weather.remote_view.ui.cos_view;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Moves a navigator's position with its pager.
 */
public final class NavigatorPageCallback extends ViewPager2.OnPageChangeCallback {
    public final ViewPagerNavigatorBinder binder;

    public NavigatorPageCallback(ViewPagerNavigatorBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onPageSelected(int position) {
        binder.updateNavigator();
    }
}
