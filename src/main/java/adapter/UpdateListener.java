package adapter;

import app.city.data.CityNode;

import fenvaro.lib.weather.base.base_activity.CitySearchActivityBase;

/**
 * Takes the region tree (only built for languages with a bundled list): it becomes the folder the
 * search screen's folder button opens, and the button shows its name.
 */
public final class UpdateListener implements TopCityCallback {
    public final CitySearchActivityBase activity;

    public UpdateListener(CitySearchActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(Object result) {
        if (activity.isFinishing()) {
            return;
        }
        CitySearchActivityBase.currentCity = (CityNode) result;
        activity.updateCurrentCityView();
    }
}
