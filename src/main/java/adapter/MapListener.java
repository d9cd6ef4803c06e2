package adapter;

import android.widget.Toast;

import app.city.data.CityWeather;
import app.res.StringResources;
import app.weather.adapter.CityLookupHost;

import fenvaro.lib.weather.base.base_activity.MapSearchActivity;

/**
 * The map screen's lookup host: a found city was added, so the screen closes; without a city the
 * loading dialog goes and a short message says nothing was found.
 */
public final class MapListener implements CityLookupHost {
    public final MapSearchActivity activity;

    public MapListener(MapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCityFound(CityWeather weather) {
        if (activity.isFinishing()) {
            return;
        }
        activity.mapHelper.hide();
        if (weather != null) {
            activity.finish();
        } else {
            onCityNotFound();
        }
    }

    @Override
    public void onCityNotFound() {
        if (activity.isFinishing()) {
            return;
        }
        activity.mapHelper.hide();
        Toast.makeText(activity, StringResources.w_Manager_search_no_result, Toast.LENGTH_SHORT).show();
    }
}
