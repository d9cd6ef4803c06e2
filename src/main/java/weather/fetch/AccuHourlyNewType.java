package weather.fetch;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonHourWeatherBean;

import java.util.ArrayList;

/**
 * Subclassing keeps the ArrayList<_JsonHourWeatherBean> type readable at run time for Gson.
 */
class AccuHourlyNewType extends TypeToken<ArrayList<_JsonHourWeatherBean>> {
    public AccuHourlyNewType() {
    }
}
