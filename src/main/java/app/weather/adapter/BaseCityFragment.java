/*
 * Decides, each time a city screen becomes active, whether to show the main view or go to city
 * search, based on the saved-location count and the value in LocateStatus.status. While active it
 * keeps adsHelper registered on that status and removes it when inactive. Subclasses supply the
 * view-state callbacks and may react in onCityAdded.
 */
package app.weather.adapter;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatTextView;

import app.city.data.CityRepository;
import app.city.data.LocationRepository;
import citydata.LocateStatus;
import app.weather.fragment.BaseWeatherFragment;
import fenvaro.app.weather.weather_26.fragment.city_management.CitySearchActivity;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.base_view.ads.DispatchingObserver;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

public abstract class BaseCityFragment extends BaseWeatherFragment<WeatherActivityBase> {
    public static final int DEFAULT_FLAG;

    @SuppressWarnings("unchecked")
    public final DispatchingObserver adsHelper = new DispatchingObserver(this, 2);
    public FontScaleTextView weatherView;
    public AppCompatTextView titleView;

    public boolean loading = false;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void onActive() {
        boolean show = false;
        if (LocationRepository.countLocations() > 0) {
            Integer cityId = (Integer) LocateStatus.status.getValue();
            // A missing status value counts as 0, so with saved locations a null reading also
            // leads to city search. With no saved locations, show stays false and the main view is
            // shown.
            show = (cityId == null ? 0 : cityId) == 0;
        }
        if (show) {
            openCitySearch();
        } else {
            activity.showMain(false, false);
            LocateStatus.status.observeForever(adsHelper);
        }
    }

    @Override
    public final void onInactive() {
        // Pairs with the observeForever call in onActive; without it adsHelper would stay attached
        // after the fragment goes inactive.
        LocateStatus.status.removeObserver(adsHelper);
    }

    public final void openCitySearch() {
        // With no saved location, the management fragment replaces the current one and city search
        // is started over it. Otherwise the main fragment is shown and the onCityAdded hook runs.
        if (LocationRepository.countLocations() == 0) {
            WeatherActivityBase activity = (WeatherActivityBase) this.activity;
            activity.replaceFragment(activity.createManagementFragment());
            startActivity(new Intent(this.activity, CitySearchActivity.class));
        } else {
            ((WeatherActivityBase) activity).showMainFragment();
            onCityAdded();
        }
    }

    /**
     * Called after the main fragment is shown.
     */
    public void onCityAdded() {
    }

    public abstract void updateView();

    public abstract void refreshData();

    public abstract void showLoading();

    public abstract void showContent();

    public abstract void showError();
}
