/*
 * Drives a TrackNavigatorView from a ViewPager. setup moves the page and adapter-change listeners
 * to the new pager. attach moves the data observer (a proxy built with this binder and kind 1) to
 * the pager's adapter and pushes the count and current item. A later adapter swap on the pager is
 * followed through onAdapterChanged. Scroll steps push a fractional position.
 */
package fenvaro.lib.weather.ui_component.cos_view.navigator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import fenvaro.lib.weather.remote_view.ui.cos_view.DataSetObserverProxy;

/**
 * Keeps a TrackNavigatorView's count and position in step with a ViewPager, its scroll and its
 * adapter's data (DataSetObserverProxy kind 1).
 */
public final class NavigatorViewPagerBinder extends ViewPager.SimpleOnPageChangeListener
        implements ViewPager.OnAdapterChangeListener {
    public final TrackNavigatorView navigatorView;
    public final DataSetObserverProxy observer = new DataSetObserverProxy(this, 1);
    public ViewPager viewPager;
    public PagerAdapter adapter;

    public NavigatorViewPagerBinder(TrackNavigatorView navigatorView) {
        this.navigatorView = navigatorView;
    }

    public void setup(ViewPager pager) {
        if (pager == this.viewPager) return;
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
            this.viewPager.removeOnAdapterChangeListener(this);
        }
        this.viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            pager.addOnAdapterChangeListener(this);
        }
        attach(pager == null ? null : pager.getAdapter());
    }

    private void attach(PagerAdapter newAdapter) {
        // Unregistering the previous adapter first keeps only one adapter observed, so a replaced
        // adapter's changes no longer reach the navigator.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(this.observer);
        this.adapter = newAdapter;
        if (newAdapter != null) newAdapter.registerDataSetObserver(this.observer);
        updateNavigator();
    }

    public void updateNavigator() {
        int count = this.adapter == null ? 0 : this.adapter.getCount();
        int current = this.viewPager == null ? 0 : this.viewPager.getCurrentItem();
        this.navigatorView.update(count, current);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position 1 with offset 0.25 gives 1.25, which the dots use to place the highlight
        // between two pages.
        this.navigatorView.update(this.adapter == null ? 0 : this.adapter.getCount(), position + positionOffset);
    }

    @Override
    public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        // The old adapter argument is not needed, because attach unregisters the one it already
        // holds.
        attach(newAdapter);
    }
}
