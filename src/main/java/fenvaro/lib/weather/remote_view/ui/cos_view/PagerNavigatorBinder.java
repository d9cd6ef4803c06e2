/*
 * Ties a _ViewPagerNavigatorViewCopy to a first-generation ViewPager. It listens for page changes
 * on the pager and, through a DataSetObserverProxy, for data changes on the pager's adapter. On
 * each event it copies the adapter's count and the pager's current item into the view, then
 * redraws it. setupWithViewPager attaches a pager or swaps one pager for another.
 */
package fenvaro.lib.weather.remote_view.ui.cos_view;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Keeps a _ViewPagerNavigatorViewCopy's count and position in step with a (first-generation)
 * ViewPager and its adapter's data (DataSetObserverProxy kind 0); ViewPagerNavigatorBinder does
 * the same for a ViewPager2.
 */
public final class PagerNavigatorBinder extends ViewPager.SimpleOnPageChangeListener {
    public final _ViewPagerNavigatorViewCopy navigatorView;
    public final DataSetObserverProxy observer = new DataSetObserverProxy(this, 0);
    public ViewPager viewPager;
    public PagerAdapter adapter;

    public PagerNavigatorBinder(_ViewPagerNavigatorViewCopy navigatorView) {
        this.navigatorView = navigatorView;
    }

    public static void setupWithViewPager(PagerNavigatorBinder binder, ViewPager pager) {
        // Attaching the same pager again returns early, so the listener and observer are never
        // registered twice.
        if (pager == binder.viewPager) return;
        if (binder.viewPager != null) binder.viewPager.removeOnPageChangeListener(binder);
        if (binder.adapter != null) binder.adapter.unregisterDataSetObserver(binder.observer);
        binder.viewPager = pager;
        binder.adapter = pager == null ? null : pager.getAdapter();
        if (pager != null) pager.addOnPageChangeListener(binder);
        if (binder.adapter != null) binder.adapter.registerDataSetObserver(binder.observer);
        // Pushes the state at once, so the view need not wait for a first page or data event.
        binder.updateNavigator();
    }

    public void updateNavigator() {
        // A null pager or adapter counts as zero pages at position 0.
        this.navigatorView.mCount = this.adapter == null ? 0 : this.adapter.getCount();
        this.navigatorView.mPosition = this.viewPager == null ? 0 : this.viewPager.getCurrentItem();
        this.navigatorView.invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        updateNavigator();
    }
}
