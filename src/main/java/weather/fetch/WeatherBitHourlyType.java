package weather.fetch;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonHourly;

/**
 * Subclassing keeps the _JsonHourly type readable at run time for Gson.
 */
class WeatherBitHourlyType extends TypeToken<_JsonHourly> {
    public WeatherBitHourlyType() {
    }
}
