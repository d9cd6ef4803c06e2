package app.city.data;

/** Repository listener: a city's data changed (flags), or a city left the list (position). */
public interface CityWeatherListener {
    void onCityUpdated(CityWeather city, int state);

    void onCityChanged(CityWeather city, int state);
}
