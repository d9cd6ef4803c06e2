package recycler;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The one view holder of the app's lists. Besides the item view it carries a few free slots that
 * each adapter uses for its own purpose (the bound item, a binding, a cursor view ...), a cached
 * child lookup and one click listener for the whole row.
 */
public class ItemHolder extends RecyclerView.ViewHolder {
    /** The bound data item. */
    public Object item;
    /** Free slots, each owner decides what it keeps there. */
    public Object data;
    public Object value;
    public Object extra;
    public Object binding;
    public Object boundItem;
    public Object tag;
    public Object payload;
    /** The row's click listener, see setListener. */
    public Object listener;

    private final SparseArray<View> views = new SparseArray<>();

    public ItemHolder(@NonNull View itemView) {
        super(itemView);
        this.lifecycleOwner = findLifecycleOwner(itemView.getContext());
    }

    /**
     * Also looks the given child views up at once, so later findView calls hit the cache.
     */
    public ItemHolder(@NonNull View itemView, int... ids) {
        this(itemView);
        for (int id : ids) {
            findView(id);
        }
    }

    /** The screen (activity) the row lives in, found from the view's context; null if none. */
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;

    private static androidx.lifecycle.LifecycleOwner findLifecycleOwner(android.content.Context context) {
        while (context != null) {
            if (context instanceof androidx.lifecycle.LifecycleOwner) return (androidx.lifecycle.LifecycleOwner) context;
            if (!(context instanceof android.content.ContextWrapper)) return null;
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Looks a child up by id once and keeps it, so later binds skip the tree walk. A missing child
     * gives null.
     */
    @SuppressWarnings("unchecked")
    public final <T extends View> T findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return (T) view;
    }

    public final String getString(int resId) {
        return itemView.getContext().getString(resId);
    }

    /**
     * Sets the row's click listener. A View.OnClickListener is called with the row view; null
     * removes the click handling.
     */
    public void setListener(Object listener) {
        this.listener = listener;
        if (listener instanceof View.OnClickListener) {
            itemView.setOnClickListener((View.OnClickListener) listener);
        } else if (listener instanceof fenvaro.lib.weather.ui_helper.utils.HelperCallback) {
            // A HelperCallback is handed this holder on every tap of the row.
            itemView.setOnClickListener(v -> ((fenvaro.lib.weather.ui_helper.utils.HelperCallback) listener).onAction(this));
        } else {
            itemView.setOnClickListener(null);
        }
    }

    public final void setClickHandler(Object listener) {
        setListener(listener);
    }

    public final void setClickListener(Object listener) {
        setListener(listener);
    }
}
