package fenvaro.lib.weather.weather_data_api.bean.world_weather_online;

import java.util.List;

/**
 * World Weather Online location search answer ({"search_api":{"result":[...]}}), served by
 * /worldweatheronline/latlon and the provider's search API (keyword or "lat,lon").
 */
public class _ApiResult_LocationSearch {
    public _SearchApi search_api;
    public _ApiResult_WeatherUpdate._Data data;

    public static class _SearchApi {
        public List<_Result> result;
    }

    public static class _Result {
        public List<_ApiResult_WeatherUpdate._Value> areaName;
        public List<_ApiResult_WeatherUpdate._Value> country;
        public List<_ApiResult_WeatherUpdate._Value> region;
        public String latitude;
        public String longitude;
        public String population;
        public List<_ApiResult_WeatherUpdate._Value> weatherUrl;
        public _TimeZone timezone;
        /** The proxy's city key for the result (sent back as "citykey"). */
        public String citykey;
        /** The result's country code ("JP"), given by the proxy as "countrycode". */
        public String countrycode;
    }

    public static class _TimeZone {
        /** Hours from UTC, e.g. "9.0" */
        public String offset;
        /** Zone id, e.g. "Asia/Tokyo" */
        public String zone;
    }
}
