package adapter;

import java.util.ArrayList;
import java.util.Collection;

import fenvaro.lib.weather.base.base_activity.CitySearchActivityBase;

/**
 * Kind 1 takes the popular-city table: it becomes the result list while no search has been made
 * (query null), so the search screen opens on the popular cities.
 */
public final class CityEventListener implements TopCityCallback {
    public final CitySearchActivityBase activity;
    public final int kind;

    public CityEventListener(CitySearchActivityBase activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onLoaded(Object result) {
        if (kind != 1 || activity.isFinishing() || !(result instanceof Collection)) {
            return;
        }
        if (activity.query != null) {
            return;
        }
        ArrayList results = activity.results;
        results.clear();
        results.addAll((Collection) result);
        if (activity.resultAdapter != null) {
            activity.resultAdapter.setItems(results);
        }
    }
}
