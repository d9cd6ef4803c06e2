/*
 * Drives a TrackNavigatorView from a ViewPager2. setup moves the page callback and the adapter
 * observer (a proxy built with this binder and kind 1) from the old pager and adapter to the new
 * ones, then pushes the count and current item. Each scroll step pushes a fractional position. The
 * adapter read at setup stays the observed one until setup is called with a different pager.
 */
package fenvaro.lib.weather.ui_component.cos_view.navigator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import fenvaro.lib.weather.remote_view.ui.cos_view.AdapterDataObserverProxy;

/**
 * Keeps a TrackNavigatorView's count and position in step with a ViewPager2, its scroll and its
 * adapter's data (AdapterDataObserverProxy kind 1).
 */
public final class NavigatorViewPager2Binder extends ViewPager2.OnPageChangeCallback {
    public final TrackNavigatorView navigatorView;
    public final AdapterDataObserverProxy adapterObserver = new AdapterDataObserverProxy(this, 1);
    public ViewPager2 viewPager;
    public RecyclerView.Adapter adapter;

    public NavigatorViewPager2Binder(TrackNavigatorView navigatorView) {
        this.navigatorView = navigatorView;
    }

    /** The pager must have its adapter set first. */
    public void setup(ViewPager2 pager) {
        // Passing the same pager again, null included, does nothing, so repeated setup calls never
        // register twice.
        if (pager == this.viewPager) return;
        if (this.viewPager != null) this.viewPager.unregisterOnPageChangeCallback(this);
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(this.adapterObserver);
        this.viewPager = pager;
        this.adapter = pager == null ? null : pager.getAdapter();
        if (pager != null) pager.registerOnPageChangeCallback(this);
        if (this.adapter != null) this.adapter.registerAdapterDataObserver(this.adapterObserver);
        updateNavigator();
    }

    public void updateNavigator() {
        int count = this.adapter == null ? 0 : this.adapter.getItemCount();
        int current = this.viewPager == null ? 0 : this.viewPager.getCurrentItem();
        this.navigatorView.update(count, current);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The position is the page plus its offset; for example, page 2 scrolled 40% toward page 3
        // gives 2.4. The count is re-read on every step.
        this.navigatorView.update(this.adapter == null ? 0 : this.adapter.getItemCount(), position + positionOffset);
    }
}
