package util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;

/**
 * A pool of item views inflated ahead of use. The constructor builds count items with createItem;
 * obtain hands them out one by one and builds a new one once the pool is empty. Views are inflated
 * with the parent for their layout params but are not attached to it.
 */
public class PlaceholderItems {
    public final int layoutId;
    public final ViewGroup parent;
    public final LayoutInflater inflater;
    public final ArrayDeque<Object> pool = new ArrayDeque<>();

    public PlaceholderItems(int layoutId, ViewGroup parent, int count) {
        this.layoutId = layoutId;
        this.parent = parent;
        this.inflater = LayoutInflater.from(parent.getContext());
        for (int i = 0; i < count; i++) {
            pool.add(createItem());
        }
    }

    /**
     * Builds one pooled item. Subclasses that pre-fill their rows override this or createView.
     */
    public Object createItem() {
        return createView();
    }

    /**
     * Inflates one item view of layoutId, not attached to the parent.
     */
    public View createView() {
        return inflater.inflate(layoutId, parent, false);
    }

    /**
     * Takes a prepared item from the pool, or builds one when the pool is used up.
     */
    public Object obtain() {
        Object item = pool.poll();
        return item != null ? item : createItem();
    }

    public final Object obtainView() {
        return obtain();
    }

    public final Object createItemView() {
        return obtain();
    }

    public final Object create() {
        return obtain();
    }
}
