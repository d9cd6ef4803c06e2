package fenvaro.lib.weather.weather_data_api;

import android.content.Context;
import android.net.Uri;

import app.weather.request.HostOverride;
import app.weather.request.WeatherApiUrls;

import java.io.InputStream;
import java.util.Locale;

/**
 * Direct calls to the weather providers' own APIs (used beside the proxy paths of WeatherApiUrls),
 * and the id that QueryParams signs proxy queries with. Every call returns the response body as a
 * stream, or null when there was no response. The hosts are placeholders that the "weather.host"
 * setting (HostOverride) can point at a local server; the provider key comes from the
 * "weather.api.key" system property.
 */
public final class Api {
    /** Host of the World Weather Online API used outside mainland China (keyword mode 1). */
    public static final String WWO_HOST = "https://wwo-api.example";
    /** Host of the World Weather Online API used inside mainland China (keyword mode 0). */
    public static final String WWO_HOST_CN = "https://wwo-api-cn.example";
    public static final String WEATHER_BIT_HOST = "https://weatherbit-api.example";
    /** Id mixed into the ktid hash when no "weather.ktid" system property is set. */
    public static final String DEFAULT_KT_ID = "weather-kt-local";

    private Api() {
    }

    /**
     * The shared id that ktid hashes: md5(id + query up to "&ktid").
     */
    public static String getKtId(Context context) {
        return System.getProperty("weather.ktid", DEFAULT_KT_ID);
    }

    private static String key() {
        return Uri.encode(System.getProperty("weather.api.key", ""));
    }

    private static InputStream get(String url) {
        return WeatherApiUrls.fetchResponse(HostOverride.rewrite(url));
    }

    /**
     * Searches cities by keyword (a name, or "lat,lon" for the nearest city). Mode 1 uses the
     * global host, mode 0 the mainland-China one. Answer: _ApiResult_LocationSearch.
     */
    public static InputStream getWorldWeatherOnlineKeywordCity(String keyword, int mode) {
        String host = mode == 0 ? WWO_HOST_CN : WWO_HOST;
        String url = host + "/premium/v1/search.ashx?query=" + Uri.encode(keyword)
                + "&num_of_results=3&timezone=yes&format=json&key=" + key();
        return get(url);
    }

    /**
     * Local weather for the coordinates: current condition, days days with hourly steps, time
     * zone, air quality and alerts. Answer: _ApiResult_WeatherUpdate.
     */
    public static InputStream getWorldWeatherOnlineWeatherData(double latitude, double longitude, String language, int days) {
        String query = String.format(Locale.US, "%.7f,%.7f", latitude, longitude);
        String url = WWO_HOST + "/premium/v1/weather.ashx?q=" + Uri.encode(query) + "&num_of_days=" + days
                + "&tp=1&format=json&showlocaltime=yes&aqi=yes&alerts=yes&lang=" + Uri.encode(language) + "&key=" + key();
        return get(url);
    }

    /**
     * The next 120 hours for the coordinates. Answer: _JsonHourly.
     */
    public static InputStream getWeatherBitHourly(double latitude, double longitude, String language) {
        String url = WEATHER_BIT_HOST + "/v2.0/forecast/hourly?lat=" + String.format(Locale.US, "%.7f", latitude)
                + "&lon=" + String.format(Locale.US, "%.7f", longitude) + "&hours=120&lang=" + Uri.encode(language)
                + "&key=" + key();
        return get(url);
    }
}
