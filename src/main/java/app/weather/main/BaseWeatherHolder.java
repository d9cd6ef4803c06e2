/*
 * Base for weather card holders: it wraps the binding's root view as the item view, keeps the
 * activity and the parent fragment, and declares the binding hooks. onUpdate forwards to
 * handleFlags unless a subclass overrides it.
 */
package app.weather.main;

import app.city.data.CityWeather;

import fenvaro.app.weather.weather_26.MainActivity;

import recycler.ItemHolder;

import app.settings.DateFormats;

import androidx.viewbinding.ViewBinding;

public abstract class BaseWeatherHolder extends ItemHolder {
    /**
     * Starts at the stamp current at creation, so a new holder reports no change until the shared
     * stamp moves again.
     */
    public long lastUpdateStamp = DateFormats.changeStamp;
    public final MainActivity activity;
    public final MainFragment parentCallback;

    public BaseWeatherHolder(ViewBinding binding, MainActivity activity, MainFragment callback) {
        super(binding.getRoot());
        this.activity = activity;
        this.parentCallback = callback;
    }

    public abstract int getRequiredFlags();

    public abstract void handleFlags(int flags);

    public abstract void bindWeather(CityWeather data);

    public abstract void setExpanded(boolean value);

    public void onUpdate(int flags) {
        handleFlags(flags);
    }

    // Returns true once after the shared change stamp has moved on.
    public final boolean updateIfChanged() {
        long stamp = this.lastUpdateStamp;
        long current = DateFormats.changeStamp;
        // Example: stored 5 and shared 6 gives true and stores 6; the next call, with shared still
        // 6, gives false.
        if (stamp == current) return false;
        this.lastUpdateStamp = current;
        return true;
    }
}
