/*
 * Connects one RecyclerView to a ScrollSyncGroup by mapping its horizontal scroll position to a
 * shared progress from 0 to 1 and back. syncProgress reads the current position and publishes it
 * through setProgress, while onProgress receives another node's progress and scrolls this list to
 * match. setRecyclerView moves the scroll listener and adapter observer from the old list to the
 * new one, and detach clears both.
 */
package scroll.sync;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.TypedScrollListener;

import fenvaro.lib.weather.remote_view.ui.cos_view.AdapterDataObserverProxy;

public final class RecyclerScrollLink extends ScrollLinkNode {

    public final TypedScrollListener scrollListener = new TypedScrollListener(this, 2);
    public final AdapterDataObserverProxy adapterObserver = new AdapterDataObserverProxy(this, 4);

    @Nullable
    public RecyclerView recyclerView;
    @Nullable
    public RecyclerView.Adapter adapter;

    public RecyclerScrollLink(@NonNull ScrollSyncGroup scrollSyncGroup, @NonNull RecyclerView recyclerView) {
        super(scrollSyncGroup);
        setRecyclerView(recyclerView);
    }

    /**
     * Scrolls by the gap between the target and current offset; for example, range 2000, extent
     * 1000, offset 200 and progress 0.5 give a target of 500 and scrollBy(300). Lists no wider
     * than their viewport are left alone.
     */
    @Override
    public final void onProgress(float pageWidth) {
        // 右向左的情况，progress要反过来设置滚动距离
        if (recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            pageWidth = 1 - pageWidth;
        }
        float scrollRange = recyclerView.computeHorizontalScrollRange();
        float scrollExtent = recyclerView.computeHorizontalScrollExtent();
        float offset = recyclerView.computeHorizontalScrollOffset();
        if (scrollRange > scrollExtent) {
            float dx = (scrollRange - scrollExtent) * pageWidth - offset;
            recyclerView.scrollBy((int) dx, 0);
        }
    }

    @Override
    public final void detach() {
        setRecyclerView(null);
    }

    public final void syncProgress() {
        float scrollRange = recyclerView.computeHorizontalScrollRange();
        float scrollExtent = recyclerView.computeHorizontalScrollExtent();
        float offset = recyclerView.computeHorizontalScrollOffset();
        if (scrollRange > scrollExtent) {
            // Inverse of onProgress: offset 250 with 1000 px of scrollable distance gives 0.25, or
            // 0.75 in a right-to-left layout.
            float progress = offset / (scrollRange - scrollExtent);
            // 右向左的情况，progress要反过来设置给scrollLink
            if (recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                progress = 1 - progress;
            }
            setProgress(progress);
        }
    }

    /**
     * Passing the current list does nothing. The adapter must already be set, otherwise
     * IllegalStateException is thrown after the scroll listener has been added.
     */
    public final void setRecyclerView(@Nullable RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) {
            return;
        }
        RecyclerView oldRecyclerView = this.recyclerView;
        if (oldRecyclerView != null) {
            oldRecyclerView.removeOnScrollListener(scrollListener);
        }
        RecyclerView.Adapter oldAdapter = this.adapter;
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        if (recyclerView != null) {
            this.recyclerView = recyclerView;
            recyclerView.addOnScrollListener(scrollListener);
            RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
            if (adapter == null) {
                throw new IllegalStateException("RecyclerView需要先设置Adapter");
            } else {
                this.adapter = adapter;
                adapter.registerAdapterDataObserver(adapterObserver);
                syncProgress();
            }
        } else {
            this.recyclerView = null;
            this.adapter = null;
        }
    }

}
