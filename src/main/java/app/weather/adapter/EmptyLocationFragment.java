/*
 * Fills the weather fragment's active and inactive callbacks with final no-ops, so subclasses
 * cannot override them.
 */
package app.weather.adapter;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

import app.weather.fragment.BaseWeatherFragment;

public abstract class EmptyLocationFragment extends BaseWeatherFragment<WeatherActivityBase> {
    @Override
    public final void onActive() {
    }

    @Override
    public final void onInactive() {
    }
}
