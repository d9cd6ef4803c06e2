package app.wrap;

import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.city.data.CityNode;
import app.raldatra.CityFolderAdapter;
import app.raldatra.ManagementItemViewHolder;
import model.CityInfo2;
import recycler.ItemHolder;

import fenvaro.lib.weather.ui_component.cos_view.swipe_expand_view.ExpandChangeListener;

import java.util.ArrayList;

/**
 * One listener class for several owners, chosen by kind. 24: a row of the region folder list was
 * tapped (CityFolderAdapter). 25: a management row's swipe distance changed
 * (ManagementItemViewHolder). The fragment lifecycle callbacks serve MainActivity's kind.
 */
public final class ExpandChangeHandler extends FragmentManager.FragmentLifecycleCallbacks
        implements ExpandChangeListener, View.OnClickListener {

    public final Object target;
    public final int kind;
    /** The owner when it is an activity (MainActivity's kind; LoadingDialog's permission button reads it). */
    public final android.app.Activity activity;

    public ExpandChangeHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.activity = target instanceof android.app.Activity ? (android.app.Activity) target : null;
    }

    /**
     * Kind 25: keeps the holder's open fraction, slides the row's main part aside by the distance
     * (to the start side), and lets the adapter close the other rows when this one opens.
     */
    @Override
    public void onExpandChange(float currentDistance, float maxDistance) {
        if (kind != 25) {
            return;
        }
        ManagementItemViewHolder holder = (ManagementItemViewHolder) target;
        holder.expandDistance = maxDistance == 0 ? 0f : currentDistance / maxDistance;
        View main = holder.binding.mainLayout;
        boolean rtl = main.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        main.setTranslationX(rtl ? currentDistance : -currentDistance);
        if (currentDistance > 0) {
            holder.manager.expandItem(holder);
        } else if (holder.manager.expandedHolder == holder) {
            holder.manager.expandedHolder = null;
        }
    }

    /**
     * Kind 24: a city row picks the city; a folder row opens or closes its cities below it.
     */
    @Override
    public void onClick(View view) {
        if (kind != 24) {
            return;
        }
        ViewParent parent = view.getParent();
        if (!(parent instanceof RecyclerView)) {
            return;
        }
        ItemHolder holder = (ItemHolder) ((RecyclerView) parent).getChildViewHolder(view);
        CityFolderAdapter adapter = (CityFolderAdapter) target;
        Object item = holder.item;
        if (item instanceof CityInfo2) {
            adapter.activity.selectCity((CityInfo2) item);
            return;
        }
        if (!(item instanceof CityNode)) {
            return;
        }
        int position = holder.getAbsoluteAdapterPosition();
        if (position < 0) {
            return;
        }
        CityNode folder = (CityNode) item;
        ArrayList items = new ArrayList(adapter.items);
        // The rows right below the folder that are deeper than it are its open contents.
        int end = position + 1;
        while (end < items.size() && !(items.get(end) instanceof CityNode
                && ((CityNode) items.get(end)).level <= folder.level)) {
            end++;
        }
        if (end > position + 1) {
            items.subList(position + 1, end).clear();
        } else {
            // A folder shows its sub-folders; the deepest folders show their cities.
            ArrayList content = folder.children();
            items.addAll(position + 1, content.isEmpty() ? folder.cities : content);
        }
        adapter.setItems(items);
    }
}
