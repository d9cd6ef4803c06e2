/*
 * Reacts to a view's layout change in one of three ways chosen by kind, each with its own target
 * type. Kind 0 derives system-bar heights from the laid-out view and pushes them to the status-bar
 * and navigation-bar views. Kind 1 records a view's bottom edge for a PicBackgroundLomoView. Any
 * other kind reapplies a stored expand distance to a management item's layout.
 */
package app.view;

import android.view.View;
import android.view.ViewParent;

import fenvaro.app.weather.weather_26.cos_view.FitsNavigationBarView;
import fenvaro.app.weather.weather_26.cos_view.FitsStatusBarView;
import fenvaro.app.weather.weather_26.cos_view.FitsSystemHelperView;
import fenvaro.app.weather.weather_26.cos_view.PicBackgroundLomoView;

import app.raldatra.ManagementItemViewHolder;

public final class LayoutChangeListener
        implements View.OnLayoutChangeListener {

    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                FitsSystemHelperView fitsSystemHelperView = (FitsSystemHelperView) this.target;
                // The view's top becomes the status-bar height, and the space below its bottom
                // becomes the navigation-bar height: a 2400-high helper with the view's bottom at
                // 2280 gives 120.
                FitsSystemHelperView.statusHeight = top;
                FitsSystemHelperView.navHeight = fitsSystemHelperView.getHeight() - bottom;
                String str = FitsSystemHelperView.TAG;
                String str2 = FitsSystemHelperView.TAG;
                FitsStatusBarView.notifyStatusBarHeightUpdate(FitsSystemHelperView.statusHeight);
                FitsNavigationBarView.notifyStatusBarHeightUpdate(FitsSystemHelperView.navHeight);
                return;
            case 1:
                PicBackgroundLomoView lomoView = (PicBackgroundLomoView) this.target;
                lomoView.lomoTop = view.getBottom();
                // Adds each ancestor's top, turning the bottom into a position relative to the
                // outermost view: a bottom of 200 inside a parent at top 50 gives 250.
                for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                    lomoView.lomoTop += ((View) parent).getTop();
                }
                // Resets the gradient and requests a redraw after lomoTop has changed.
                lomoView.gradient = null;
                lomoView.invalidate();
                return;
            default:
                ManagementItemViewHolder managementItemViewHolder = (ManagementItemViewHolder) this.target;
                managementItemViewHolder.binding.expandLayout.setExpandSch(managementItemViewHolder.expandDistance);
                return;
        }
    }
}
