/*
 * Handles clicks on the city search screen; the action code fixed at construction picks the
 * behaviour. Code 0 goes back, 1 shows the keyboard, and any other value empties the search field.
 * Actions 0 and 1 are skipped while WeatherAppState.isRapidCall() returns true, but clearing the
 * field is not gated that way.
 */
package app.raldatra;

import android.view.View;

import app.city.data.CityNode;
import app.weather.view.WeatherAppState;

import fenvaro.app.weather.weather_26.fragment.city_management.CitySearchActivity;
import fenvaro.lib.weather.base.base_activity.CitySearchActivityBase;

public final class CitySearchClickListener implements View.OnClickListener {

    public final int action;
    public final CitySearchActivity activity;

    public CitySearchClickListener(CitySearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                if (!WeatherAppState.isRapidCall()) {
                    // Return.
                    activity.onBackPressed();
                }
            }
            case 1 -> {
                if (!WeatherAppState.isRapidCall()) {
                    CityNode city = CitySearchActivityBase.currentCity;
                    activity.showKeyboard();
                }
            }
            default -> {
                // getText() is called twice; the null check stops clear() from running on a field
                // that has no editable text.
                if (activity.searchEditText.getText() != null) {
                    activity.searchEditText.getText().clear();
                }
            }
        }
    }
}
