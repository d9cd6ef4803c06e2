/*
 * Shows one expandable row per CityWeather, using views made ahead of time by PlaceholderItems. It
 * tracks which holders are bound, so collapse, expand and rebind requests can reach every row on
 * screen. A holder joins boundHolders on bind and leaves it on recycle. expandedHolder remembers
 * the row that was opened, and expandItem closes the others. List updates are ignored while a drag
 * is in progress.
 */
package app.raldatra;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.city.data.CityWeather;
import util.PlaceholderItems;
import recycler.ItemHolder;
import app.res.LayoutIds;
import app.support.MultiRoleHolder;
import app.weather.adapter.LocationDragCallback;

import recycler.ItemAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class CityManagementAdapter extends ItemAdapter {

    public final CityManagementFragment fragment;
    public final LocationDragCallback state;
    public final PlaceholderItems itemViewFactory;
    public final boolean enabled;
    /**
     * Holders that are bound and not yet recycled; every bulk operation goes through this set.
     */
    public final HashSet boundHolders;

    public ManagementItemViewHolder expandedHolder;
    public final MultiRoleHolder itemClickListener;

    public CityManagementAdapter(CityManagementFragment fragment, RecyclerView recyclerView, int i) {
        super(1);
        state = new LocationDragCallback();
        state.draggedPosition = -1;
        state.dragging = false;
        enabled = true;
        boundHolders = new HashSet();
        expandedHolder = null;
        itemClickListener = new MultiRoleHolder(this, 23);

        // Construction is refused on the main thread, because PlaceholderItems builds the item
        // views up front, which the message calls slow.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalThreadStateException("不可以在主线程初始化CityManagementFragmentRvAdapter、此adapter会进行item缓存、这是耗时操作");
        }
        itemViewFactory = new PlaceholderItems(LayoutIds.fragment_city_management_item, recyclerView, i);
        this.fragment = fragment;
    }

    @Override
    public final void setItems(java.util.List arrayList, boolean z) {
        // During a drag the new list is dropped, not queued, so a later setItems call is needed to
        // show it.
        if (state.dragging) {
            return;
        }
        super.setItems(arrayList, z);
    }

    public final void collapseAll() {
        HashSet holders = boundHolders;
        Iterator iterator = holders.iterator();
        while (iterator.hasNext()) {
            ((ManagementItemViewHolder) iterator.next()).bindState(false);
        }
    }

    public final void collapseCityItem(CityWeather cityWeather, int currentOperation) {
        // Only operations with bit 8 set do anything: 9 (binary 1001) collapses the matching rows,
        // while 4 does nothing. A row matches by object identity with the given city, not by city
        // id.
        if ((currentOperation & 8) != 0) {
            HashSet holders = boundHolders;
            Iterator iterator = holders.iterator();
            while (iterator.hasNext()) {
                ManagementItemViewHolder nextViewHolder = (ManagementItemViewHolder)iterator.next();
                CityWeather cityWeather2 = nextViewHolder.weatherItem;
                if (cityWeather2 == cityWeather) {
                    nextViewHolder.bindState(false);
                }
            }
        }
    }

    /**
     * If no row is remembered, this one becomes the remembered row, and every other bound row that
     * is partly or fully open is closed. If the remembered row has been recycled, it is cleared
     * and the call repeats once. If it is still bound, nothing changes.
     */
    public final void expandItem(ManagementItemViewHolder itemViewHolder) {
        HashSet boundHolders = this.boundHolders;
        ManagementItemViewHolder nextViewHolder2 = this.expandedHolder;
        if (nextViewHolder2 == null) {
            expandedHolder = itemViewHolder;
            Iterator iterator = boundHolders.iterator();

            while(iterator.hasNext()) {
                ManagementItemViewHolder nextViewHolder = (ManagementItemViewHolder)iterator.next();
                if (nextViewHolder != itemViewHolder && nextViewHolder.expandDistance != 0.0F) {
                    nextViewHolder.binding.expandLayout.setDoExpandOrCollapse(false);
                }
            }

        } else if (!boundHolders.contains(nextViewHolder2)) {
            // The remembered holder was recycled, so start over
            expandedHolder = null;
            this.expandItem(itemViewHolder);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        ManagementItemViewHolder viewHolder = (ManagementItemViewHolder) itemHolder;
        // The adapter's items here are all CityWeather objects, one per row.
        CityWeather weather = (CityWeather) items.get(position);
        viewHolder.weatherItem = weather;
        // Each bind starts the row closed. Because boundHolders is a set, binding the same holder
        // again adds no duplicate.
        viewHolder.bindState(false);
        this.boundHolders.add(itemHolder);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The shared expandCallback lets row clicks reach this adapter and its fragment.
        ManagementItemViewHolder viewHolder = new ManagementItemViewHolder(this, (View) itemViewFactory.obtainView());
        viewHolder.expandCallback = itemClickListener;
        return viewHolder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ItemHolder itemHolder = (ItemHolder) holder;
        HashSet holders = this.boundHolders;
        // The row leaves the bulk operations as soon as its holder is recycled.
        holders.remove(itemHolder);
    }
}
