/*
 * Holder that needs no flags and reacts to nothing. bindWeather only stores the data in callback,
 * and onUpdate is overridden as empty, so handleFlags is never reached through it.
 */
package app.weather.main;

import app.city.data.CityWeather;

import fenvaro.app.weather.weather_26.MainActivity;

import androidx.viewbinding.ViewBinding;

public final class SimpleWeatherHolder extends BaseWeatherHolder {
    /** The card index HolderFactory builds this holder for. */
    public static final int VIEW_TYPE = -1;
    public static final int DEFAULT_FLAGS = 0;
    public CityWeather callback;

    public SimpleWeatherHolder(ViewBinding binding, MainActivity activity, MainFragment callback) {
        super(binding, activity, callback);
    }

    @Override
    public final int getRequiredFlags() {
        return DEFAULT_FLAGS;
    }

    @Override
    public final void bindWeather(CityWeather data) {
        // No view is touched; the data is only kept for later reads.
        this.callback = data;
    }

    @Override
    public final void setExpanded(boolean value) {
    }

    @Override
    public final void handleFlags(int mask) {
    }

    @Override
    public final void onUpdate(int fields) {
    }
}
