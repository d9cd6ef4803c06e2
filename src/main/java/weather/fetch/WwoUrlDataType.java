package weather.fetch;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_WeatherUpdate;

/**
 * Subclassing keeps the _ApiResult_WeatherUpdate type readable at run time for Gson.
 */
class WwoUrlDataType extends TypeToken<_ApiResult_WeatherUpdate> {
    public WwoUrlDataType() {
    }
}
