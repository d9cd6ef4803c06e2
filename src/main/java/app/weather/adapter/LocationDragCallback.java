/*
 * Lets the user reorder saved locations by dragging rows of the city-management list. During a
 * drag, rows move only in the adapter's list. When the drag ends, clearView copies each row's
 * index into the matching repository entry, re-sorts the repository and publishes a LocationEvent.
 * dragging and draggedPosition follow the current drag from selection to release.
 */
package app.weather.adapter;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.city.data.CityWeather;
import citydata.LocationEvent;
import app.city.data.LocationRepository;
import app.raldatra.CityManagementAdapter;

public final class LocationDragCallback extends ItemTouchHelper.Callback {
    public boolean dragging;
    public int draggedPosition;

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        CityManagementAdapter adapter = (CityManagementAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            ArrayList list = adapter.items;
            if (list.size() > 1) {
                // Dragging needs two or more rows. It is never allowed for the first row when that
                // row holds the located city, which stays pinned at the top.
                if (viewHolder.getAbsoluteAdapterPosition() != 0 || !((CityWeather) list.get(0)).city.current) {
                    // drag up and down, no swipe
                    return 196611;
                }
            }
        }
        return 0;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        dragging = false;
        // -1 means no row is being dragged.
        draggedPosition = -1;

        CityManagementAdapter adapter = (CityManagementAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        ArrayList list = adapter.items;
        // Positions are written while holding the repository's list lock, and rows not found in
        // the repository keep their old position. The sort and the event that follow let observers
        // reload in the new order.
        synchronized (LocationRepository.locations) {
            for (int i = 0, len = list.size(); i < len; i++) {
                CityWeather location = (CityWeather) list.get(i);
                if (LocationRepository.locations.contains(location)) {
                    location.setPosition(i);
                }
            }
        }
        LocationRepository.sortLocations();
        LocationRepository.progressState.setValue(new LocationEvent(5));
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            dragging = true;
            draggedPosition = viewHolder.getAbsoluteAdapterPosition();
        }
    }

    /**
     * Moves the row in the adapter's list only; the new order is written to the repository when
     * the drag ends (clearView). A located city at the top keeps its place.
     */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        CityManagementAdapter adapter = (CityManagementAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            return false;
        }
        int from = viewHolder.getAbsoluteAdapterPosition();
        int to = target.getAbsoluteAdapterPosition();
        ArrayList list = adapter.items;
        // Adapter positions can be -1 (NO_POSITION) while a layout is pending, so moves outside
        // the list are refused rather than indexing out of range.
        if (from < 0 || to < 0 || from >= list.size() || to >= list.size()) {
            return false;
        }
        // Refusing a drop on slot 0 keeps a located city first even when another row is dragged
        // over it.
        if (to == 0 && ((CityWeather) list.get(0)).city.current) {
            return false;
        }
        // The row is removed and then inserted: for [A, B, C], moving from 2 to 0 gives [C, A, B],
        // and draggedPosition then follows the moved row.
        list.add(to, list.remove(from));
        adapter.notifyItemMoved(from, to);
        draggedPosition = to;
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The movement flags allow no swipe.
    }
}
