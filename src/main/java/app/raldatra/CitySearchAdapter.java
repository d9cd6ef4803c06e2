/*
 * Shows city search results in a RecyclerView. Each row view comes from a PlaceholderItems factory
 * built for the search-item layout and is wrapped in an ItemHolder that tracks the name and
 * subtitle text views. All rows share one click listener. Binding reads a CityInfo2 from the
 * inherited items list by position, stores it on the holder and then fills the two texts.
 */
package app.raldatra;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import model.CityInfo2;
import recycler.ItemAdapter;
import recycler.ItemHolder;
import app.res.IdRes;
import app.res.LayoutIds;
import app.support.MultiRoleHolder;
import util.PlaceholderItems;

import fenvaro.app.weather.weather_26.fragment.city_management.CitySearchActivity;

public final class CitySearchAdapter extends ItemAdapter {

    public final CitySearchActivity activity;
    /**
     * A single listener instance, created with the adapter, is attached to every holder made
     * below.
     */
    public final MultiRoleHolder itemClickListener = new MultiRoleHolder(this, 24);

    public CitySearchAdapter(CitySearchActivity activity, RecyclerView itemParent) {
        super(1);
        this.activity = activity;
        // viewFactory is assigned in the constructor after super(1), so it exists before
        // RecyclerView asks for the first holder.
        viewFactory = new PlaceholderItems(LayoutIds.fragment_city_search_item, itemParent, 10);
    }

    public final PlaceholderItems viewFactory;

    //
    // Create/binding.
    //

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var root = (View) viewFactory.createView();
        var holder = new ItemHolder(root, IdRes.ac_search_item_tv_name, IdRes.ac_search_item_tv_sub);
        holder.setListener(itemClickListener);
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        var model = (ItemHolder) holder;
        // The cast requires every entry in items to be a CityInfo2; any other type throws
        // ClassCastException here.
        var item = (CityInfo2) items.get(position);
        // Set before the texts so that, after a rebind, the holder refers to the row's current
        // city.
        model.item = item;
        ((AppCompatTextView) model.findView(IdRes.ac_search_item_tv_name)).setText(item.name);
        ((AppCompatTextView) model.findView(IdRes.ac_search_item_tv_sub)).setText(item.region + "," + item.country);
    }
}
