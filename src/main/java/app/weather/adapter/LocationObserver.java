/*
 * Reacts to two live values for a LocationsFragment. Type 0 follows the locate status and updates
 * the locate icon, the progress view and the refresh task. Any other type follows repository
 * events and reloads the fragment's list and title. Both branches run on the main thread, where
 * LiveData delivers values, and touch the fragment's fields directly, so its adapter and list view
 * must exist before these observers are registered.
 */
package app.weather.adapter;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.city.data.CityWeather;
import citydata.LocateStatus;
import citydata.LocationEvent;
import app.city.data.LocationRepository;
import app.res.StringResources;

public final class LocationObserver<T> implements Observer<T> {
    public final int type;
    public final LocationsFragment fragment;

    public LocationObserver(LocationsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T t) {
        LocationsFragment fragment = this.fragment;
        switch (type) {
            case 0: // state
                Integer statusValue = (Integer) LocateStatus.status.getValue();
                // A missing status counts as 0, the idle case.
                int current = statusValue == null ? 0 : statusValue;

                if (fragment.locateIcon == null || fragment.locateProgress == null) {
                    return;
                }
                if (current == 1 || current == 2) {
                    fragment.locateIcon.setVisibility(View.INVISIBLE);
                    fragment.locateProgress.setVisibility(View.VISIBLE);
                    // Removing before posting keeps at most one refreshTask queued on handler2,
                    // however often the status changes.
                    fragment.handler2.removeCallbacks(fragment.refreshTask);
                    fragment.handler2.post(fragment.refreshTask);
                } else {
                    fragment.locateIcon.setVisibility(View.VISIBLE);
                    fragment.locateProgress.setVisibility(View.INVISIBLE);
                    fragment.handler2.removeCallbacks(fragment.refreshTask);
                    fragment.handler2.post(fragment.refreshTask);
                    switch (current) {
                        case 0:
                            fragment.locateIcon.setImageResource(fragment.idleIcon);
                            break;

                        case 4:
                            fragment.locateIcon.setImageResource(fragment.failedIcon);
                            Toast.makeText(fragment.activity, StringResources.w_Manager_locate_failed, Toast.LENGTH_SHORT).show();
                            break;

                        case 3:
                            fragment.locateIcon.setImageResource(fragment.fixedIcon);
                            // The flag is cleared first, so each request opens at most one menu,
                            // for the first located city only. That dialog still stays hidden when
                            // the city has one item or none.
                            if (fragment.pendingLocate) {
                                fragment.pendingLocate = false;
                                for (CityWeather location : LocationRepository.snapshotLocations()) {
                                    if (location.city.current) {
                                        new LocationMenuDialog(fragment.activity, location).show();
                                        break;
                                    }
                                }
                            }
                            break;
                    }
                }
                break;

            default: // list
                LocationEvent event = (LocationEvent) t;
                // The same event object delivered again is ignored; a new event object always
                // reloads, even with the same content.
                if (fragment.lastState == event) {
                    return;
                }
                fragment.lastState = event;
                ArrayList<CityWeather> list = LocationRepository.snapshotLocations();
                fragment.adapter.setItems(list, list.size() > 1);
                fragment.updateTitle(list);
                // Jumps to the top only when the list is already there, so a user who has scrolled
                // down keeps their place.
                if (fragment.recyclerView.computeVerticalScrollOffset() == 0) {
                    fragment.recyclerView.scrollToPosition(0);
                }
                break;
        }
    }
}
