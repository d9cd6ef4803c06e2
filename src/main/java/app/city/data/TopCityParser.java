package app.city.data;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.top_city._JsonLocalTopCityBean;

import java.util.ArrayList;

/** Gson type of the bundled top-city list. */
class TopCityParser extends TypeToken<ArrayList<_JsonLocalTopCityBean>> {
    public TopCityParser() {
    }
}
