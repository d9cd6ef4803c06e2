package app.weather.scene;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Objects;

import model.AlertTime;

/**
 * Compares the life-index page's shown entries (SceneHelper.items) with a new list: the same entry
 * is the same index title; its contents are the same when icon, value and text agree.
 */
public final class ItemDiffCallback extends DiffUtil.Callback {
    public final SceneHelper page;
    public final ArrayList newItems;

    public ItemDiffCallback(SceneHelper page, ArrayList newItems) {
        this.page = page;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return page.items.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        AlertTime oldItem = (AlertTime) page.items.get(oldItemPosition);
        AlertTime newItem = (AlertTime) newItems.get(newItemPosition);
        return Objects.equals(oldItem.title, newItem.title);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        AlertTime oldItem = (AlertTime) page.items.get(oldItemPosition);
        AlertTime newItem = (AlertTime) newItems.get(newItemPosition);
        return oldItem.iconRes == newItem.iconRes && Objects.equals(oldItem.value, newItem.value)
                && Objects.equals(oldItem.text, newItem.text);
    }
}
