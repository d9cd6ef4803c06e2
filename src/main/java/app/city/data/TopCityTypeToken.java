/*
 * Gson TypeToken subclass that keeps the full ArrayList<_JsonLocalTopCityBean> type at runtime.
 */
package app.city.data;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.top_city._JsonLocalTopCityBean;

import java.util.ArrayList;

class TopCityTypeToken extends TypeToken<ArrayList<_JsonLocalTopCityBean>> {
    public TopCityTypeToken() {}
}
