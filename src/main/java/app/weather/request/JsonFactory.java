package app.weather.request;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.fenvaro.ProxyHostUpdate;

/**
 * Subclassing keeps the ProxyHostUpdate type readable at run time for Gson.
 */
class JsonFactory extends TypeToken<ProxyHostUpdate> {
    public JsonFactory() {
    }
}
