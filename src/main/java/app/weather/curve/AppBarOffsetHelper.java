/*
 * Turns app bar collapse offsets into a 0-to-1 scroll progress and pushes it into the tab strip of
 * a daily or hourly details fragment. The fragment stores the progress first, and each currently
 * attached tab item is then refreshed from it.
 */
package app.weather.curve;

import android.view.View;

import recycler.ItemHolder;
import app.weather.adapter.CityPageFragment;
import app.res.IdRes;
import scroll.sync.ScrollOffsetListener;

public final class AppBarOffsetHelper extends ScrollOffsetListener {
    /**
     * Selects the target: 0 casts the fragment to DailyDetailsFragment, any other value to
     * HourlyDetailsFragment; a mismatch throws ClassCastException.
     */
    public final int kind;
    public final CityPageFragment fragment;

    public AppBarOffsetHelper(CityPageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onAppBarOffset(int verticalOffset, int range) {
        switch (kind) {
            case 0:
                // The offset runs from 0 to -range, so progress runs from 0 to 1; an offset of
                // -150 over a range of 300 gives 0.5. A zero range yields 0 instead of a
                // non-finite value.
                float progress = range == 0 ? 0.0f : -1.0f * verticalOffset / range;
                DailyDetailsFragment ddf = (DailyDetailsFragment) fragment;
                ddf.scrollProgress = progress;
                for (int i = 0; i < ddf.binding.tabRecyclerView.getChildCount(); i++) {
                    ItemHolder holder = (ItemHolder) ddf.binding.tabRecyclerView.findContainingViewHolder(ddf.binding.tabRecyclerView.getChildAt(i));
                    if (holder != null) {
                        DailyDetailsFragment.applyScrollOffset(ddf, holder);
                    }
                }
                break;
            default:
                float progress2 = range == 0 ? 0.0f : -1.0f * verticalOffset / range;
                HourlyDetailsFragment hdf = (HourlyDetailsFragment) fragment;
                hdf.scrollProgress = progress2;
                for (int i2 = 0; i2 < hdf.binding.tabRecyclerView.getChildCount(); i2++) {
                    ItemHolder holder2 = (ItemHolder) hdf.binding.tabRecyclerView.findContainingViewHolder(hdf.binding.tabRecyclerView.getChildAt(i2));
                    if (holder2 != null) {
                        View view = holder2.findView(IdRes.fg_hourly_tab_CurveItemView);
                        // Quadratic fade: progress 0.5 gives alpha 0.25.
                        float scale = 1.0f - hdf.scrollProgress;
                        view.setAlpha(scale * scale);
                        hdf.updateCursor(holder2);
                    }
                }
                break;
        }
    }
}
