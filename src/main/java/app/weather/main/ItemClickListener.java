/*
 * Handles clicks on a SunriseUvHolder. Action 0 opens the daily detail screen for the holder's
 * forecastData, using its city id and time. Any other action opens a CurveFragment for the bound
 * city. Either way, nothing happens while WeatherAppState.isRapidCall() returns true.
 */
package app.weather.main;

import android.os.Bundle;
import android.view.View;

import app.weather.curve.CurveFragment;
import app.weather.fragment.BaseWeatherFragment;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

import model.DailyForecast;

import app.weather.view.WeatherAppState;

public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    public final SunriseUvHolder holder;

    public ItemClickListener(SunriseUvHolder owner, int action) {
        this.action = action;
        this.holder = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                if (!WeatherAppState.isRapidCall()) {
                    DailyForecast tempDaily = this.holder.forecastData;
                    // Before forecastData is set, the click does nothing.
                    if (tempDaily != null) {
                        long targetMillis = tempDaily.time;
                        this.holder.activity.showFragmentWithInterstitial(this.holder.activity.createDailyFragment(tempDaily.cityId, targetMillis));
                    }
                }
                break;
            default:
                if (!WeatherAppState.isRapidCall()) {
                    BaseWeatherFragment<WeatherActivityBase> baseWeatherFragment = new CurveFragment();
                    Bundle arguments = new Bundle();
                    // Unlike action 0, this path reads the city from boundData, which must be set
                    // before the click.
                    arguments.putInt("cityId", this.holder.boundData.city.id);
                    WeatherActivityBase activity = this.holder.activity;
                    baseWeatherFragment.init(activity, arguments);
                    activity.showFragmentWithInterstitial(baseWeatherFragment);
                }
                break;
        }
    }
}
