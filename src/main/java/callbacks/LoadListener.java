package callbacks;

import app.city.data.CityLoadHandle;
import app.city.data.CityWeather;

/** Told on the main thread when a city load ends; weather is null when it failed. */
public interface LoadListener {
    void onLoadFinished(CityLoadHandle handle, CityWeather weather);
}
