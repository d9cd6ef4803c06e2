/*
 * Click listener that forwards taps to a LocationWizardFragment, choosing its response by the
 * action code fixed at construction.
 */
package app.weather.adapter;

import android.view.View;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import app.raldatra.LocationWizardFragment;
import app.weather.view.WeatherAppState;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final LocationWizardFragment owner;

    /**
     * One owner can have several handlers, one per action; the action never changes after
     * construction.
     */
    public ClickHandler(LocationWizardFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        LocationWizardFragment fragment = owner;
        // Action 0 shows the main screen; any other value opens city search. Both are ignored
        // while WeatherAppState.isRapidCall() is true.
        switch (action) {
            case 0:
                if (!WeatherAppState.isRapidCall()) {
                    int debugFlag = BaseCityFragment.DEFAULT_FLAG;
                    ((WeatherActivityBase) fragment.activity).showMain(true, false);
                }
                return;
            default:
                if (!WeatherAppState.isRapidCall()) {
                    int debugFlag = BaseCityFragment.DEFAULT_FLAG;
                    // Calls openCitySearch on the owner fragment itself rather than through its
                    // activity.
                    fragment.openCitySearch();
                }
                return;
        }
    }
}
