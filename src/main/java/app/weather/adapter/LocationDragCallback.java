package app.weather.adapter;

import android.view.View;

import androidx.core.view.r0;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i0_2;

import java.util.ArrayList;

import app.city.data.CityWeather;
import citydata.LocationEvent;
import app.city.data.LocationRepository;
import app.raldatra.CityManagementAdapter;

public final class LocationDragCallback extends i0_2 {
    public boolean dragging;

    @Override
    public final int d(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        CityManagementAdapter adapter = (CityManagementAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            ArrayList list = adapter.items;
            if (list.size() > 1) {
                if (viewHolder.getAbsoluteAdapterPosition() != 0 || !((CityWeather) list.get(0)).location.current) {
                    // drag up and down, no swipe
                    return 196611;
                }
            }
        }
        return 0;
    }

    @Override
    public final void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        Object tag = view.getTag(m1.c_2.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            r0.s(view, (Float) tag);
        }
        view.setTag(m1.c_2.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0);
        view.setTranslationY(0);
        dragging = false;

        CityManagementAdapter adapter = (CityManagementAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        ArrayList list = adapter.items;
        synchronized (LocationRepository.locations) {
            for (int i = 0, len = list.size(); i < len; i++) {
                CityWeather location = (CityWeather) list.get(i);
                if (LocationRepository.locations.contains(location)) {
                    location.record.setPosition(i);
                }
            }
        }
        LocationRepository.sortLocations();
        LocationRepository.progressState.setValue(new LocationEvent(5));
    }
}
