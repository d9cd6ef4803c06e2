package recycler;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's simple list adapters: it keeps the list of items and reports its size.
 * Subclasses create and bind the rows.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int mode;
    public final ArrayList items = new ArrayList();

    public ItemAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the items and redraws the whole list. null empties it.
     */
    @SuppressLint("NotifyDataSetChanged")
    @SuppressWarnings("unchecked")
    public void setItems(List list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Same as setItems. The flag is accepted for callers that pass one; the list is always redrawn.
     */
    public void setItems(List list, boolean flag) {
        setItems(list);
    }

    public final void submitList(List list) {
        setItems(list);
    }

    public final void setList(List list) {
        setItems(list);
    }
}
