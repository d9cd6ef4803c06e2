/*
 * Forwards the app bar's scroll offset and total scroll range to a TabRecyclerView, caching both
 * on the view and passing them to each registered ScrollOffsetListener before redrawing the item
 * decorations.
 */
package scroll.sync;

import com.google.android.material.appbar.AppBarLayout;

import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;

import java.util.Iterator;

/**
 * 滚动监听，分发AppBarLayout偏移量到子项
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        public final TabRecyclerView tabRecyclerView;

        public AppBarOffsetListener(TabRecyclerView tabRecyclerView) {
            this.tabRecyclerView = tabRecyclerView;
        }

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            TabRecyclerView view = tabRecyclerView;
            // Only a change in offset or range does work, so repeated identical callbacks neither
            // notify listeners nor redraw; the values are stored first so listeners and
            // decorations read the new ones.
            if (view.mAppBarLayoutOffset != i || view.mAppBarLayoutRange != totalScrollRange) {
                view.mAppBarLayoutOffset = i;
                view.mAppBarLayoutRange = totalScrollRange;
                Iterator it = view.mAppBarScrollHelperList.iterator();
                while (it.hasNext()) {
                    ScrollOffsetListener scrollOffsetListener = (ScrollOffsetListener) it.next();
                    TabRecyclerView source = view;
                    scrollOffsetListener.onAppBarOffset(source.mAppBarLayoutOffset, source.mAppBarLayoutRange);
                }
                view.invalidateItemDecorations();
            }
        }
    }
