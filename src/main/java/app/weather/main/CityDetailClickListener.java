/*
 * Handles clicks on a DashboardHolder by opening a CurveFragment for the holder's bound city. Both
 * action branches do the same thing. When WeatherAppState.isRapidCall() returns true the click is
 * dropped. Otherwise the fragment gets a Bundle holding the city id under "cityId", is initialised
 * with the holder's activity, and is shown through showFragmentWithInterstitial.
 */
package app.weather.main;

import android.os.Bundle;
import android.view.View;

import app.weather.curve.CurveFragment;
import app.weather.fragment.BaseWeatherFragment;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

import app.weather.view.WeatherAppState;

public final class CityDetailClickListener implements View.OnClickListener {
    public final int action;
    public final DashboardHolder holder;

    public CityDetailClickListener(DashboardHolder owner, int action) {
        this.action = action;
        this.holder = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                if (!WeatherAppState.isRapidCall()) {
                    BaseWeatherFragment<WeatherActivityBase> baseWeatherFragment = new CurveFragment();
                    Bundle arguments = new Bundle();
                    // Requires the holder to have bound weather data. The id is read at click
                    // time, so it follows the latest bindWeather.
                    arguments.putInt("cityId", this.holder.boundData.city.id);
                    WeatherActivityBase activity = this.holder.activity;
                    baseWeatherFragment.init(activity, arguments);
                    activity.showFragmentWithInterstitial(baseWeatherFragment);
                }
                break;
            default:
                if (!WeatherAppState.isRapidCall()) {
                    BaseWeatherFragment<WeatherActivityBase> baseWeatherFragment = new CurveFragment();
                    Bundle arguments = new Bundle();
                    arguments.putInt("cityId", this.holder.boundData.city.id);
                    WeatherActivityBase activity = this.holder.activity;
                    baseWeatherFragment.init(activity, arguments);
                    activity.showFragmentWithInterstitial(baseWeatherFragment);
                }
                break;
        }
    }
}
