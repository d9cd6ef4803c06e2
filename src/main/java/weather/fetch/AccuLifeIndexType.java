package weather.fetch;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonIndicesBean;

import java.util.ArrayList;

/**
 * Subclassing keeps the ArrayList<_JsonIndicesBean> type readable at run time for Gson.
 */
class AccuLifeIndexType extends TypeToken<ArrayList<_JsonIndicesBean>> {
    public AccuLifeIndexType() {
    }
}
