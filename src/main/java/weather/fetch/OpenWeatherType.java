package weather.fetch;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonOneCall;

/**
 * Subclassing keeps the _JsonOneCall type readable at run time for Gson.
 */
class OpenWeatherType extends TypeToken<_JsonOneCall> {
    public OpenWeatherType() {
    }
}
