package app.city.data;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_LocationSearch;

/** Gson type of a World Weather Online location search answer. */
class PageHost extends TypeToken<_ApiResult_LocationSearch> {
    public PageHost() {
    }
}
