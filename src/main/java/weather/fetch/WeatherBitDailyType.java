package weather.fetch;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonDaily;

/**
 * Subclassing keeps the _JsonDaily type readable at run time for Gson.
 */
class WeatherBitDailyType extends TypeToken<_JsonDaily> {
    public WeatherBitDailyType() {
    }
}
