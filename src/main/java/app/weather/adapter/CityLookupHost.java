package app.weather.adapter;

import app.city.data.CityWeather;

/**
 * Receives the end of a CityLookupTask on the main thread: the added city, or no city near the
 * point.
 */
public interface CityLookupHost {
    void onCityFound(CityWeather weather);

    void onCityNotFound();
}
