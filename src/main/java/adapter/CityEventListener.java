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
        // Kind 0 (dismissListener) takes a search result (androidx.work.b0_2 kind 6): the loading
        // dialog goes, the list shows the found cities, and no city gives the no-result toast.
        if (kind == 0 && !activity.isFinishing() && activity.query != null) {
            activity.releaseResources();
            activity.results.clear();
            if (result instanceof Collection) {
                activity.results.addAll((Collection) result);
            }
            if (activity.resultAdapter != null) {
                activity.resultAdapter.setItems(activity.results);
            }
            if (activity.results.isEmpty()) {
                activity.showNoResultToast();
            }
            return;
        }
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
