/*
 * Handles taps on one city management row; actionType sets the role. Code 0 opens the city and
 * leaves the screen. Code 1 opens the row, or makes its city the selected one. Any other code
 * opens the row, or deletes its city. Each branch first ignores the tap when WeatherAppState
 * reports a rapid call. Actions that need the adapter go through the row's expandCallback and are
 * skipped when it is null.
 */
package app.raldatra;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;


import citydata.LocationEvent;
import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.weather.view.WeatherAppState;
import app.settings.AppSettings;
import app.support.MultiRoleHolder;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {

    public final ManagementItemViewHolder holder;
    public final int actionType;
    public ItemClickListener(ManagementItemViewHolder itemViewHolder, int actionType) {
        this.actionType = actionType;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch(actionType) {
            case 0 :
                // A tap that arrives too soon after another is dropped before anything changes.
                if (WeatherAppState.isRapidCall()) {
                    return;
                }

                ManagementItemViewHolder itemHolder = this.holder;
                MultiRoleHolder callback = itemHolder.expandCallback;
                if (callback != null) {
                    CityWeather city = itemHolder.weatherItem;
                    Fragment fragment = ((CityManagementAdapter) callback.holder).fragment;
                    // Hand the chosen city id to the parent as a fragment result, then pop back
                    Bundle bundle = new Bundle();
                    // The city id goes both into the result bundle and into
                    // WeatherUtils.cachedIndex. The back stack is then popped to leave this
                    // screen.
                    bundle.putInt("cityId", city.city.id);
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    // The bundle is delivered at once only when a result listener exists for the
                    // key and its lifecycle is at least STARTED; otherwise it is stored under the
                    // key.
                    parentFragmentManager.setFragmentResult("city_management_jump", bundle);
                    fenvaro.lib.weather.base.utils.WeatherUtils.cachedIndex = city.city.id;
                    FragmentManager manager = fragment.getParentFragmentManager();
                    manager.popBackStack();
                }
                return;
            case 1 :
                if (WeatherAppState.isRapidCall()) {
                    return;
                }

                // Only a fully closed row (distance 0) opens: expandItem first closes the other
                // open rows, then this row's layout expands. Any nonzero distance, even a row that
                // is still opening, counts as open.
                if (this.holder.expandDistance == 0.0F) {
                    if (this.holder.expandDistance != 1.0F) {
                        ManagementItemViewHolder expanding = this.holder;
                        expanding.manager.expandItem(expanding);
                        this.holder.binding.expandLayout.setDoExpandOrCollapse(true);
                    }
                } else {
                    ManagementItemViewHolder selected = this.holder;
                    MultiRoleHolder selectCallback = this.holder.expandCallback;
                    if (selectCallback != null) {
                        CityWeather selectedCity = selected.weatherItem;
                        CityManagementAdapter adapter = (CityManagementAdapter) selectCallback.holder;
                        // Selecting a city stores its id and closes every row.
                        AppSettings.setSelectedCityId(selectedCity.city.id);
                        adapter.collapseAll();
                    }
                }
                return;
            default:
                if (WeatherAppState.isRapidCall()) {
                    return;
                }

                // Same opening rule as code 1, so only a row that is already open can delete its
                // city.
                if (this.holder.expandDistance == 0.0F) {
                    if (this.holder.expandDistance != 1.0F) {
                        ManagementItemViewHolder expanding = this.holder;
                        expanding.manager.expandItem(expanding);
                        this.holder.binding.expandLayout.setDoExpandOrCollapse(true);
                    }
                } else {
                    ManagementItemViewHolder removing = this.holder;
                    MultiRoleHolder removeCallback = this.holder.expandCallback;
                    if (removeCallback != null) {
                        CityWeather removedCity = removing.weatherItem;
                        // A row that has never been bound has no city, so nothing is deleted.
                        if (removedCity != null) {
                            // Looks up the stored instance by id, because the row's object may not
                            // be the one in the list. Release and the LocationEvent(4) notice happen
                            // only if the removal actually took an entry out.
                            CityWeather stored = LocationRepository.findLocationById(removedCity.city.id);
                            if (stored != null) {
                                ArrayList locations = LocationRepository.locations;
                                boolean removed;
                                synchronized(locations) {
                                    removed = locations.remove(stored);
                                }

                                if (removed) {
                                    stored.release();
                                    LocationRepository.progressState.postValue(new LocationEvent(4));
                                }
                            }

                            // The refresh is queued, and a selection pointing at this city is
                            // reset to -1, even when no stored entry was found.
                            LocationRepository.queueRefresh(removedCity.city);
                            if (AppSettings.getSelectedCityId() == removedCity.city.id) {
                                AppSettings.setSelectedCityId(-1);
                            }
                        }
                    }
                }
        }
    }
}
