package weather.fetch;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonAlertBean;

import java.util.ArrayList;

/**
 * Subclassing keeps the ArrayList<_JsonAlertBean> type readable at run time for Gson.
 */
class AccuAlertsType extends TypeToken<ArrayList<_JsonAlertBean>> {
    public AccuAlertsType() {
    }
}
