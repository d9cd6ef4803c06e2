package app.weather.adapter;

import android.view.View;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import app.raldatra.LocationWizardFragment;
import app.widget.WeatherFormatter;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final LocationWizardFragment owner;

    public ClickHandler(LocationWizardFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        LocationWizardFragment fragment = owner;
        // Action 0 shows the main screen; any other value opens city search. Both are ignored
        // while WeatherFormatter.isBusy() is true.
        switch (action) {
            case 0:
                if (!WeatherFormatter.isBusy()) {
                    int debugFlag = BaseCityFragment.DEFAULT_FLAG;
                    ((WeatherActivityBase) fragment.activity).showMain(true, false);
                }
                return;
            default:
                if (!WeatherFormatter.isBusy()) {
                    int debugFlag = BaseCityFragment.DEFAULT_FLAG;
                    fragment.openCitySearch();
                }
                return;
        }
    }
}
