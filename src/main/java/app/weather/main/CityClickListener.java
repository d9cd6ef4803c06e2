package app.weather.main;

import android.os.Bundle;
import android.view.View;

import app.weather.curve.CurveFragment;
import app.weather.fragment.BaseWeatherFragment;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import app.weather.view.WeatherAppState;

/**
 * Opens the detail page for the owner's city.
 */
public final class CityClickListener implements View.OnClickListener {

    /**
     * Both branches of onClick do the same thing, so every action value opens the day detail page.
     */
    public final int action;
    public final DashboardHolder owner;

    public CityClickListener(DashboardHolder owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Taps that WeatherFormatter reports as fast clicks are dropped, so repeated taps
                // do not stack several detail pages.
                if (!WeatherAppState.isRapidCall()) {
                    BaseWeatherFragment<WeatherActivityBase> fragment = new CurveFragment();
                    Bundle bundle = new Bundle();

                    // Pass the city ID to the fragment
                    bundle.putInt("cityId", owner.boundData.city.id);

                    // Initialize the fragment with the bundle and our activity, then show it
                    WeatherActivityBase activity = owner.activity;
                    // The fragment gets its bundle before it is shown. owner.boundData must
                    // already be set or reading the city id throws.
                    fragment.init(activity, bundle);
                    activity.showFragmentWithInterstitial(fragment);
                }
                break;
            }

            default: {
                if (!WeatherAppState.isRapidCall()) {
                    BaseWeatherFragment<WeatherActivityBase> fragment = new CurveFragment();
                    Bundle bundle = new Bundle();

                    // Pass the city ID to the fragment
                    bundle.putInt("cityId", owner.boundData.city.id);

                    // Initialize the fragment with the bundle and our activity, then show it
                    WeatherActivityBase activity = owner.activity;
                    fragment.init(activity, bundle);
                    activity.showFragmentWithInterstitial(fragment);
                }
                break;
            }
        }
    }
}
