/*
 * Forwards location updates and changes to the management adapter by posting them to the
 * fragment's handler2. That way collapseCityItem runs on the handler's thread, not on the thread
 * that sent the notice. Both events are handled the same way.
 */
package app.raldatra;

import app.city.data.CityWeather;
import app.city.data.CityWeatherListener;

public final class CityForecastCallback implements CityWeatherListener {

    public final CityManagementFragment owner;

    public CityForecastCallback(CityManagementFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onCityUpdated(CityWeather city, int state) {
        owner.handler2.post(() -> owner.adapter2.collapseCityItem(city, state));
    }

    @Override
    public final void onCityChanged(CityWeather city, int state) {
        owner.handler2.post(() -> owner.adapter2.collapseCityItem(city, state));
    }
}
