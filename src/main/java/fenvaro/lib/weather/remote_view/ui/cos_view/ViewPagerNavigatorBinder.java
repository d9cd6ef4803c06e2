/*
 * Keeps a page navigator view in step with a ViewPager2. It hears page changes through its own
 * callback and data changes through an AdapterDataObserverProxy of type 0. Both paths end in
 * updateNavigator, which copies the item count and current page into the view.
 */
package fenvaro.lib.weather.remote_view.ui.cos_view;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerNavigatorBinder {

    public final _ViewPagerNavigatorViewCopy navigatorView;
    public RecyclerView.Adapter adapter;
    public ViewPager2 viewPager;

    public final NavigatorPageCallback pageChangeListener =
            new NavigatorPageCallback(this);

    public final AdapterDataObserverProxy adapterObserver =
            new AdapterDataObserverProxy(this, 0);

    public ViewPagerNavigatorBinder(_ViewPagerNavigatorViewCopy view){
        navigatorView = view;
    }

    public final void updateNavigator(){
        // A missing adapter or pager gives 0, so an unbound binder draws count 0 at position 0;
        // invalidate then schedules a redraw.
        navigatorView.mCount = adapter == null ? 0 : adapter.getItemCount();
        navigatorView.mPosition = viewPager == null ? 0 : viewPager.getCurrentItem();
        navigatorView.invalidate();
    }

    public static void setupWithViewPager2(ViewPagerNavigatorBinder binder, ViewPager2 viewPager2){
        // Rebinding the same pager, or null when already unbound, does nothing, so the callback
        // and observer are never registered twice.
        if (viewPager2 == binder.viewPager){
            return;
        }
        ViewPager2 oldViewPager = binder.viewPager;
        NavigatorPageCallback pageChangeListener = binder.pageChangeListener;
        if (oldViewPager != null){
            oldViewPager.unregisterOnPageChangeCallback(pageChangeListener);
        }
        RecyclerView.Adapter adapter = binder.adapter;
        AdapterDataObserverProxy adapterObserver = binder.adapterObserver;
        if (adapter != null){
            // The observer leaves the old adapter before the new one is attached, so a binder
            // follows at most one adapter.
            adapter.unregisterAdapterDataObserver(adapterObserver);
        }
        if (viewPager2 != null){
            binder.viewPager = viewPager2;
            viewPager2.registerOnPageChangeCallback(pageChangeListener);
            RecyclerView.Adapter adapter2 = binder.viewPager.getAdapter();
            if (adapter2 != null){
                binder.adapter = adapter2;
                adapter2.registerAdapterDataObserver(adapterObserver);
                binder.updateNavigator();
            } else {
                // Precondition: the pager needs its adapter before this call; by this point the
                // new pager is already stored and its page callback registered.
                throw new IllegalStateException("setupWithViewPager(ViewPager2 viewPager2) 之前需要确保设置Adapter");
            }
        } else {
            binder.viewPager = null;
            binder.adapter = null;
        }
    }
}
