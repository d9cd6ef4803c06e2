/*
 * Connects a ViewPager2 to a ScrollSyncGroup, turning its current page and page offset into a
 * shared progress and reacting to other nodes' progress. syncProgress publishes the pager's
 * position. onProgress converts incoming progress to a page index and then runs or delays
 * scrollRunnable. setViewPager moves the page callback and adapter observer between pagers.
 */
package scroll.sync;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.task.runner.TaskRunnable;
import fenvaro.lib.weather.remote_view.ui.cos_view.AdapterDataObserverProxy;
import pager.PageChangeCallback;

public final class ViewPagerScrollLink extends ScrollLinkNode {
    public int pageCount;
    public int scrollPosition;
    public final PageChangeCallback pageChangeCallback = new PageChangeCallback(this, 2);
    public final AdapterDataObserverProxy adapterObserver = new AdapterDataObserverProxy(this, 5);
    /**
     * Bound to the main looper, so delayed runs happen on the UI thread whatever thread posts
     * them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskRunnable scrollRunnable = new TaskRunnable(this, 4);
    public long lastScrollTime;
    public float pageOffset;
    @Nullable
    public ViewPager2 viewPager;
    @Nullable
    public RecyclerView.Adapter adapter;

    public ViewPagerScrollLink(@NonNull ScrollSyncGroup scrollSyncGroup, @NonNull ViewPager2 viewPager) {
        super(scrollSyncGroup);
        setViewPager(viewPager);
    }

    /**
     * The index is progress times pageCount, truncated: 4 pages and 0.6 give 2, and with 0 pages
     * the division yields 0. A call within 100 ms after lastScrollTime cancels any pending run and
     * reposts it, so only the latest one runs; a clock reading earlier than lastScrollTime runs at
     * once.
     */
    @Override
    public final void onProgress(float f) {
        if (viewPager != null) {
            scrollPosition = (int) (f / (1f / (float) pageCount));
            long currentTimeMillis = System.currentTimeMillis();
            // Calls arriving within 100 ms of the last scroll are deferred
            if (currentTimeMillis >= lastScrollTime && currentTimeMillis <= lastScrollTime + 100) {
                handler.removeCallbacks(scrollRunnable);
                handler.postDelayed(scrollRunnable, 100);
                return;
            }
            scrollRunnable.run();
        }
    }

    @Override
    public final void detach() {
        setViewPager(null);
    }

    public final void syncProgress() {
        int currentItem;
        RecyclerView.Adapter currentAdapter = adapter;
        pageCount = currentAdapter == null ? 0 : currentAdapter.getItemCount();
        ViewPager2 pager = viewPager;
        if (pager == null) {
            currentItem = 0;
        } else {
            currentItem = pager.getCurrentItem();
        }
        int count = pageCount;
        // One step is 1 / (count - 1); 5 pages, page 2 and offset 0.5 give 0.5 + 0.125 = 0.625.
        // With 0 or 1 pages nothing is published.
        if (count > 1) {
            float f;
            f = 1 / ((float) (count - 1));
            setProgress(((float) currentItem) * f + f * pageOffset);
        }
    }

    /**
     * The pager must already have an adapter, or IllegalStateException is thrown after the page
     * callback is registered.
     */
    public final void setViewPager(ViewPager2 pager) {
        ViewPager2 oldPager = viewPager;
        if (pager != oldPager) {
            ViewPager2.OnPageChangeCallback onPageChangeCallback = pageChangeCallback;
            if (oldPager != null) {
                oldPager.unregisterOnPageChangeCallback(onPageChangeCallback);
            }
            RecyclerView.Adapter oldAdapter = adapter;
            AdapterDataObserverProxy adapterDataObserverProxy = adapterObserver;
            if (oldAdapter != null) {
                oldAdapter.unregisterAdapterDataObserver(adapterDataObserverProxy);
            }
            if (pager != null) {
                viewPager = pager;
                pager.registerOnPageChangeCallback(onPageChangeCallback);
                RecyclerView.Adapter newAdapter = viewPager.getAdapter();
                if (newAdapter == null) {
                    throw new IllegalStateException("ViewPager2需要先设置Adapter");
                } else {
                    adapter = newAdapter;
                    newAdapter.registerAdapterDataObserver(adapterDataObserverProxy);
                    syncProgress();
                }
            } else {
                viewPager = null;
                adapter = null;
            }
        }
    }
}
