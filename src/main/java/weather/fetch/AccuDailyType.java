package weather.fetch;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.accu_weather._Json10DayWeatherBean;

/**
 * Subclassing keeps the _Json10DayWeatherBean type readable at run time for Gson.
 */
class AccuDailyType extends TypeToken<_Json10DayWeatherBean> {
    public AccuDailyType() {
    }
}
