/*
 * Captures the generic type ArrayList of _JsonCityBean as a Gson TypeToken, so a JSON array of
 * city beans can be parsed with its element type.
 */
package app.city.data;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonCityBean;

import java.util.ArrayList;

class CityListToken extends TypeToken<ArrayList<_JsonCityBean>> {
    public CityListToken() {
    }
}
