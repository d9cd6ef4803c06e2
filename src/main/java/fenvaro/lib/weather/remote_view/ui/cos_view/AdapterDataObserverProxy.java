/*
 * RecyclerView adapter observer that forwards change notifications to one target object. The int
 * type picks which cast and method run. Owners create it with themselves as target, as
 * ViewPagerNavigatorBinder does with type 0. The payload-free callbacks share one routing, so a
 * type-2 city page reruns onChanged on every insert, removal, move or range change, while the
 * other targets refresh directly.
 */
package fenvaro.lib.weather.remote_view.ui.cos_view;

import android.view.View;

import androidx.appcompat.widget.MergedBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.weather.ui_component.cos_view.navigator.NavigatorViewPager2Binder;
import fenvaro.lib.weather.ui_component.cos_view.nest_scroll.SwipeRefreshConstrainLayout;
import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;

import app.weather.main.ForecastCardHolder;

import scroll.sync.RecyclerScrollLink;
import scroll.sync.ViewPagerScrollLink;

/**
 * One observer class for several targets. The type picks the cast: 0 ViewPagerNavigatorBinder, 1
 * NavigatorViewPager2Binder, 2 ForecastCardHolder (a city page), 3 TabRecyclerView, 4 RecyclerScrollLink, any other
 * value ViewPagerScrollLink. A target of the wrong class throws ClassCastException on the first
 * notification.
 */
public final class AdapterDataObserverProxy extends RecyclerView.AdapterDataObserver {

    /**
     * Fixed at construction, so one observer instance keeps the same routing for its whole life.
     */
    public final int type;
    /**
     * Held as a strong reference, so the target stays reachable for as long as an adapter keeps
     * this observer registered.
     */
    public final Object target;

    public AdapterDataObserverProxy(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        switch (type) {
            case 0:
                ((ViewPagerNavigatorBinder) target).updateNavigator();
                break;
            case 1:
                ((NavigatorViewPager2Binder) target).updateNavigator();
                break;
            case 2: {
                // 只有一项时允许上拉并显示空布局
                ForecastCardHolder pageView = (ForecastCardHolder) target;
                // Example: 1 item enables drag-up and shows the empty layout; 0 or 4 items disable
                // drag-up and hide the layout with GONE, so it takes no space.
                int itemCount = ((RecyclerView) pageView.binding.d_3).getAdapter().getItemCount();
                boolean singleItem = itemCount == 1;
                MergedBinding binding = pageView.binding;
                ((SwipeRefreshConstrainLayout) binding.b).setDragUpEnable(singleItem);
                ((ConstraintLayout) binding.c).setVisibility(singleItem ? View.VISIBLE : View.GONE);
                break;
            }
            case 3:
                ((TabRecyclerView) target).popupDataFromAdapter();
                break;
            case 4:
                ((RecyclerScrollLink) target).syncProgress();
                break;
            default:
                ((ViewPagerScrollLink) target).syncProgress();
                break;
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // Types 0, 1, 3, 4 and 5 are handled directly. Type 2 and any other value go to the base
        // method, which RecyclerView implements by calling the two-argument onItemRangeChanged
        // below, so they land in the same branches as a payload-free change.
        switch (type) {
            case 0:
                ((ViewPagerNavigatorBinder) target).updateNavigator();
                break;
            case 1:
                ((NavigatorViewPager2Binder) target).updateNavigator();
                break;
            case 3:
                ((TabRecyclerView) target).popupDataFromAdapter();
                break;
            case 4:
                ((RecyclerScrollLink) target).syncProgress();
                break;
            case 5:
                ((ViewPagerScrollLink) target).syncProgress();
                break;
            default:
                // The payload is dropped on this path; only the position and count reach the
                // overload below.
                super.onItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        switch (type) {
            case 0:
                ((ViewPagerNavigatorBinder) target).updateNavigator();
                break;
            case 1:
                ((NavigatorViewPager2Binder) target).updateNavigator();
                break;
            case 2:
                // Type 2 ignores the range and reruns the full item-count check in onChanged.
                onChanged();
                break;
            case 3:
                ((TabRecyclerView) target).popupDataFromAdapter();
                break;
            case 4:
                ((RecyclerScrollLink) target).syncProgress();
                break;
            default:
                ((ViewPagerScrollLink) target).syncProgress();
                break;
        }
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        switch (type) {
            case 0:
                ((ViewPagerNavigatorBinder) target).updateNavigator();
                break;
            case 1:
                ((NavigatorViewPager2Binder) target).updateNavigator();
                break;
            case 2:
                // Example: inserting 2 items into a 1-item list gives a count of 3, so onChanged
                // disables drag-up and hides the empty layout.
                onChanged();
                break;
            case 3:
                ((TabRecyclerView) target).popupDataFromAdapter();
                break;
            case 4:
                ((RecyclerScrollLink) target).syncProgress();
                break;
            default:
                ((ViewPagerScrollLink) target).syncProgress();
                break;
        }
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        switch (type) {
            case 0:
                ((ViewPagerNavigatorBinder) target).updateNavigator();
                break;
            case 1:
                ((NavigatorViewPager2Binder) target).updateNavigator();
                break;
            case 2:
                // A move leaves the count unchanged, but the page still reruns onChanged like
                // every other notification.
                onChanged();
                break;
            case 3:
                ((TabRecyclerView) target).popupDataFromAdapter();
                break;
            case 4:
                ((RecyclerScrollLink) target).syncProgress();
                break;
            default:
                ((ViewPagerScrollLink) target).syncProgress();
                break;
        }
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        switch (type) {
            case 0:
                ((ViewPagerNavigatorBinder) target).updateNavigator();
                break;
            case 1:
                ((NavigatorViewPager2Binder) target).updateNavigator();
                break;
            case 2:
                // Removing items down to a count of 1 makes onChanged enable drag-up and show the
                // empty layout again.
                onChanged();
                break;
            case 3:
                ((TabRecyclerView) target).popupDataFromAdapter();
                break;
            case 4:
                ((RecyclerScrollLink) target).syncProgress();
                break;
            default:
                ((ViewPagerScrollLink) target).syncProgress();
                break;
        }
    }
}
