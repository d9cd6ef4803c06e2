package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import app.binding.ToolbarBinding;
import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;

/**
 * Binding of the two details screens, fragment_daily_details (kind 0) and fragment_hourly_details
 * (kind 1): the tab area in a collapsing AppBarLayout, the tab strip, the page pager and the
 * toolbar. The daily screen names its fields root/appBar/pager, the hourly one
 * rootView/appBarLayout/viewPager; both pairs hold the same views.
 */
public final class DailyDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootView;
    public final ConstraintLayout divTab;
    public final AppBarLayout appBar;
    public final AppBarLayout appBarLayout;
    public final TabRecyclerView tabRecyclerView;
    public final ViewPager2 pager;
    public final ViewPager2 viewPager;
    public final ToolbarBinding toolbar;
    public final int kind;

    public DailyDetailsBinding(ConstraintLayout root, ConstraintLayout divTab, AppBarLayout appBar,
                               TabRecyclerView tabRecyclerView, ViewPager2 pager, ToolbarBinding toolbar, int kind) {
        this.root = root;
        this.rootView = root;
        this.divTab = divTab;
        this.appBar = appBar;
        this.appBarLayout = appBar;
        this.tabRecyclerView = tabRecyclerView;
        this.pager = pager;
        this.viewPager = pager;
        this.toolbar = toolbar;
        this.kind = kind;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
