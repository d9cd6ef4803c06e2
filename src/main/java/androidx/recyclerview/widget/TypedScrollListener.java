package androidx.recyclerview.widget;

import app.weather.curve.HourlyDetailsFragment;
import recycler.ItemHolder;
import scroll.sync.RecyclerScrollLink;

/**
 * The app's scroll listener (not a RecyclerView class; it only sits in this package). kind picks
 * the target: 1 HourlyDetailsFragment, whose tab cursors follow the strip; 2 RecyclerScrollLink,
 * which reports the list position to its scroll group; 3 CitySearchActivity, whose keyboard goes
 * away when the result list is dragged.
 */
public final class TypedScrollListener extends RecyclerView.OnScrollListener {
    public final Object target;
    public final int kind;

    public TypedScrollListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 1: {
                HourlyDetailsFragment fragment = (HourlyDetailsFragment) target;
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(recyclerView.getChildAt(i));
                    if (holder instanceof ItemHolder) {
                        fragment.updateCursor((ItemHolder) holder);
                    }
                }
                break;
            }
            case 2:
                ((RecyclerScrollLink) target).syncProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (kind == 3 && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ((fenvaro.lib.weather.base.base_activity.CitySearchActivityBase) target).hideKeyboard();
        }
        if (kind == 2) {
            // A locked link ignores this, so a strip that only follows never takes the lead.
            ((RecyclerScrollLink) target).setActive(newState != RecyclerView.SCROLL_STATE_IDLE);
        }
    }
}
