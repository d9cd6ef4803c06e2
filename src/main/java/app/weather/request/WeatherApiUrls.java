/*
 * Builds weather request URLs from a chosen host, a fixed path and a signed query, and keeps the
 * proxy host in shared preferences current. Each endpoint method formats its arguments, asks
 * baseHost for the host and passes the host, the path and the output of QueryParams.build to
 * a_2.i. baseHost either returns the fixed resource host or first lets refreshProxyHost fetch a
 * new proxy host from the config endpoint, at most once per 72 hours, under a shared lock.
 * refreshProxyHost uses fetchResponse for a blocking OkHttp call and stores the host, its name and
 * a server clock offset that QueryParams.build adds to kxts.
 */
package app.weather.request;

import app.support.MultiRoleHolder;

import android.text.TextUtils;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.weather_data_api.bean.fenvaro.ProxyHostUpdate;

import app.city.data.AppHelper;

import java.io.Closeable;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class WeatherApiUrls {
    /**
     * Makes refreshProxyHost run on one thread at a time, so only one thread fetches a new host.
     */
    public static final ReentrantLock lock = new ReentrantLock();

    public static String baseHost(boolean z) {
        // The resource host needs no refresh, so the lock and the config request are skipped.
        if (z) {
            return HostOverride.host("https://res-host.example");
        }
        // With no stored host, callers block on the lock so that they read the host the refresh
        // has just stored; if the refresh fails, the default below is used.
        if (TextUtils.isEmpty(AppHelper.getPreferences().getString("ProxyUpdateHost", null))) {
            ReentrantLock reentrantLock = lock;
            reentrantLock.lock();
            try {
                refreshProxyHost();
            } finally {
                reentrantLock.unlock();
            }
        } else {
            ReentrantLock reentrantLock2 = lock;
            // With a stored host, a refresh already running on another thread is not waited for;
            // the current host is returned at once.
            if (reentrantLock2.tryLock()) {
                try {
                    refreshProxyHost();
                } finally {
                    reentrantLock2.unlock();
                }
            }
        }
        // apply() updates the in-memory preferences at once, so a host written by the refresh
        // above is read here even before it reaches disk.
        return HostOverride.host(AppHelper.getPreferences().getString("ProxyUpdateHost", "https://proxy-host.example"));
    }

    public static HttpResponse worldWeatherAioUrl(boolean bUseResHost, String serviceCityKey, double bLatitude, double bLongitude, String bLanguage) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale is; 51.5 and
        // -0.12 give 51.5000000,-0.1200000, and Uri.encode turns the comma into %2C.
        String bCoordinates = String.format(Locale.US, "%.7f,%.7f", bLatitude, bLongitude);
        String bBaseUrl = baseHost(bUseResHost);
        QueryParams bQueryParams = new QueryParams(0);
        // Parameter order is part of the signed text, because ktid hashes the query as it is
        // built, so reordering changes ktid.
        QueryParams.add(bQueryParams, "lang", bLanguage);
        QueryParams.add(bQueryParams, "citykey", serviceCityKey);
        QueryParams.add(bQueryParams, "latlon", bCoordinates);
        String bUrl = "/worldweatheronline/aio?";
        HttpResponse bResponse = com.bytedance.sdk.openadsdk.core.a_2.i(bBaseUrl, bUrl, QueryParams.build(bQueryParams));
        return bResponse;
    }

    /**
     * The same request without a city key; the _nc paths take coordinates only.
     */
    public static HttpResponse worldWeatherAioNcUrl(boolean bUseResHost, double bLatitude, double bLongitude, String bLanguage) {
        String bCoordinates = String.format(Locale.US, "%.7f,%.7f", bLatitude, bLongitude);
        String bBaseUrl = baseHost(bUseResHost);
        QueryParams bQueryParams = new QueryParams(0);
        QueryParams.add(bQueryParams, "lang", bLanguage);
        QueryParams.add(bQueryParams, "latlon", bCoordinates);
        String bUrl = "/worldweatheronline/aio_nc?";
        HttpResponse bResponse = com.bytedance.sdk.openadsdk.core.a_2.i(bBaseUrl, bUrl, QueryParams.build(bQueryParams));
        return bResponse;
    }

    /**
     * Takes the key and language before the host flag, unlike the coordinate-based methods, and
     * sends no coordinates.
     */
    public static HttpResponse accuWeatherAlertUrl(String AlertCityKey, String AlertLanguage, boolean bUseResHost) {
        String bBaseUrl = baseHost(bUseResHost);
        QueryParams bQueryParams = new QueryParams(0);
        QueryParams.add(bQueryParams, "lang", AlertLanguage);
        QueryParams.add(bQueryParams, "citykey", AlertCityKey);
        String bUrl = "/accuweather/alert?";
        HttpResponse bResponse = com.bytedance.sdk.openadsdk.core.a_2.i(bBaseUrl, bUrl, QueryParams.build(bQueryParams));
        return bResponse;
    }

    public static HttpResponse openWeatherAioUrl(boolean bUseResHost, String serviceCityKey, double bLatitude, double bLongitude, String bLanguage) {
        // These paths take latitude and longitude as separate lat and lon keys with seven decimals
        // each, instead of one latlon value.
        String bLatLat = String.format(Locale.US, "%.7f", bLatitude);
        String bLatLon = String.format(Locale.US, "%.7f", bLongitude);
        String bBaseUrl = baseHost(bUseResHost);
        QueryParams bQueryParams = new QueryParams(0);
        QueryParams.add(bQueryParams, "lang", bLanguage);
        QueryParams.add(bQueryParams, "citykey", serviceCityKey);
        QueryParams.add(bQueryParams, "lat", bLatLat);
        QueryParams.add(bQueryParams, "lon", bLatLon);
        String bUrl = "/openweather/aio?";
        HttpResponse bResponse = com.bytedance.sdk.openadsdk.core.a_2.i(bBaseUrl, bUrl, QueryParams.build(bQueryParams));
        return bResponse;
    }

    public static HttpResponse openWeatherAioNcUrl(boolean bUseResHost, double bLatitude, double bLongitude, String bLanguage) {
        String bLatLat = String.format(Locale.US, "%.7f", bLatitude);
        String bLatLon = String.format(Locale.US, "%.7f", bLongitude);
        String bBaseUrl = baseHost(bUseResHost);
        QueryParams bQueryParams = new QueryParams(0);
        QueryParams.add(bQueryParams, "lang", bLanguage);
        QueryParams.add(bQueryParams, "lat", bLatLat);
        QueryParams.add(bQueryParams, "lon", bLatLon);
        String bUrl = "/openweather/aio_nc?";
        HttpResponse bResponse = com.bytedance.sdk.openadsdk.core.a_2.i(bBaseUrl, bUrl, QueryParams.build(bQueryParams));
        return bResponse;
    }

    public static HttpResponse accuWeatherLifeIndexUrl(String LifeIndexCityKey, String LifeIndexLanguage, boolean bUseResHost) {
        String bBaseUrl = baseHost(bUseResHost);
        QueryParams bQueryParams = new QueryParams(0);
        QueryParams.add(bQueryParams, "lang", LifeIndexLanguage);
        QueryParams.add(bQueryParams, "citykey", LifeIndexCityKey);
        String bUrl = "/accuweather/lifeindex?";
        HttpResponse bResponse = com.bytedance.sdk.openadsdk.core.a_2.i(bBaseUrl, bUrl, QueryParams.build(bQueryParams));
        return bResponse;
    }

    public static HttpResponse accuWeatherDailyUrl(String DailyCityKey, String DailyLanguage, boolean bUseResHost) {
        String bBaseUrl = baseHost(bUseResHost);
        QueryParams bQueryParams = new QueryParams(0);
        QueryParams.add(bQueryParams, "lang", DailyLanguage);
        QueryParams.add(bQueryParams, "citykey", DailyCityKey);
        String bUrl = "/accuweather/daily?";
        HttpResponse bResponse = com.bytedance.sdk.openadsdk.core.a_2.i(bBaseUrl, bUrl, QueryParams.build(bQueryParams));
        return bResponse;
    }

    /**
     * Same parameters and order as openWeatherAioUrl; only the path differs.
     */
    public static HttpResponse openWeatherDailyUrl(boolean bUseResHost, String serviceCityKey, double bLatitude, double bLongitude, String bLanguage) {
        String bLatLat = String.format(Locale.US, "%.7f", bLatitude);
        String bLatLon = String.format(Locale.US, "%.7f", bLongitude);
        String bBaseUrl = baseHost(bUseResHost);
        QueryParams bQueryParams = new QueryParams(0);
        QueryParams.add(bQueryParams, "lang", bLanguage);
        QueryParams.add(bQueryParams, "citykey", serviceCityKey);
        QueryParams.add(bQueryParams, "lat", bLatLat);
        QueryParams.add(bQueryParams, "lon", bLatLon);
        String bUrl = "/openweather/daily?";
        HttpResponse bResponse = com.bytedance.sdk.openadsdk.core.a_2.i(bBaseUrl, bUrl, QueryParams.build(bQueryParams));
        return bResponse;
    }

    public static HttpResponse openWeatherDailyNcUrl(boolean bUseResHost, double bLatitude, double bLongitude, String bLanguage) {
        String bLatLat = String.format(Locale.US, "%.7f", bLatitude);
        String bLatLon = String.format(Locale.US, "%.7f", bLongitude);
        String bBaseUrl = baseHost(bUseResHost);
        QueryParams bQueryParams = new QueryParams(0);
        QueryParams.add(bQueryParams, "lang", bLanguage);
        QueryParams.add(bQueryParams, "lat", bLatLat);
        QueryParams.add(bQueryParams, "lon", bLatLon);
        String bUrl = "/openweather/daily_nc?";
        HttpResponse bResponse = com.bytedance.sdk.openadsdk.core.a_2.i(bBaseUrl, bUrl, QueryParams.build(bQueryParams));
        return bResponse;
    }

    /**
     * Same four parameters in the same order as openWeatherDailyUrl, under its own path.
     */
    public static HttpResponse weatherbitDailyUrl(boolean bUseResHost, String cityKey, double bLatitude, double bLongitude, String bLanguage) {
        String bLatLat = String.format(Locale.US, "%.7f", bLatitude);
        String bLatLon = String.format(Locale.US, "%.7f", bLongitude);
        String bBaseUrl = baseHost(bUseResHost);
        QueryParams bQueryParams = new QueryParams(0);
        QueryParams.add(bQueryParams, "lang", bLanguage);
        QueryParams.add(bQueryParams, "citykey", cityKey);
        QueryParams.add(bQueryParams, "lat", bLatLat);
        QueryParams.add(bQueryParams, "lon", bLatLon);
        String bUrl = "/weatherbit/daily?";
        HttpResponse bResponse = com.bytedance.sdk.openadsdk.core.a_2.i(bBaseUrl, bUrl, QueryParams.build(bQueryParams));
        return bResponse;
    }

    public static HttpResponse weatherbitDailyNcUrl(boolean bUseResHost, double bLatitude, double bLongitude, String bLanguage) {
        String bLatLat = String.format(Locale.US, "%.7f", bLatitude);
        String bLatLon = String.format(Locale.US, "%.7f", bLongitude);
        String bBaseUrl = baseHost(bUseResHost);
        QueryParams bQueryParams = new QueryParams(0);
        QueryParams.add(bQueryParams, "lang", bLanguage);
        QueryParams.add(bQueryParams, "lat", bLatLat);
        QueryParams.add(bQueryParams, "lon", bLatLon);
        String bUrl = "/weatherbit/daily_nc?";
        HttpResponse bResponse = com.bytedance.sdk.openadsdk.core.a_2.i(bBaseUrl, bUrl, QueryParams.build(bQueryParams));
        return bResponse;
    }

    /**
     * Same shape as the other requests that use only a city key: lang, then citykey, no
     * coordinates.
     */
    public static HttpResponse accuWeatherHourlyUrl(String HourlyCityKey, String HourlyLanguage, boolean bUseResHost) {
        String bBaseUrl = baseHost(bUseResHost);
        QueryParams bQueryParams = new QueryParams(0);
        QueryParams.add(bQueryParams, "lang", HourlyLanguage);
        QueryParams.add(bQueryParams, "citykey", HourlyCityKey);
        String bUrl = "/accuweather/hourly?";
        HttpResponse bResponse = com.bytedance.sdk.openadsdk.core.a_2.i(bBaseUrl, bUrl, QueryParams.build(bQueryParams));
        return bResponse;
    }

    public static HttpResponse openWeatherHourlyUrl(boolean bUseResHost, String serviceCityKey, double bLatitude, double bLongitude, String bLanguage) {
        String bLatLat = String.format(Locale.US, "%.7f", bLatitude);
        String bLatLon = String.format(Locale.US, "%.7f", bLongitude);
        String bBaseUrl = baseHost(bUseResHost);
        QueryParams bQueryParams = new QueryParams(0);
        QueryParams.add(bQueryParams, "lang", bLanguage);
        QueryParams.add(bQueryParams, "citykey", serviceCityKey);
        QueryParams.add(bQueryParams, "lat", bLatLat);
        QueryParams.add(bQueryParams, "lon", bLatLon);
        String bUrl = "/openweather/hourly?";
        HttpResponse bResponse = com.bytedance.sdk.openadsdk.core.a_2.i(bBaseUrl, bUrl, QueryParams.build(bQueryParams));
        return bResponse;
    }

    public static HttpResponse openWeatherHourlyNcUrl(boolean bUseResHost, double bLatitude, double bLongitude, String bLanguage) {
        String bLatLat = String.format(Locale.US, "%.7f", bLatitude);
        String bLatLon = String.format(Locale.US, "%.7f", bLongitude);
        String bBaseUrl = baseHost(bUseResHost);
        QueryParams bQueryParams = new QueryParams(0);
        QueryParams.add(bQueryParams, "lang", bLanguage);
        QueryParams.add(bQueryParams, "lat", bLatLat);
        QueryParams.add(bQueryParams, "lon", bLatLon);
        String bUrl = "/openweather/hourly_nc?";
        HttpResponse bResponse = com.bytedance.sdk.openadsdk.core.a_2.i(bBaseUrl, bUrl, QueryParams.build(bQueryParams));
        return bResponse;
    }

    /**
     * Same parameters and order as openWeatherHourlyUrl; only the path differs.
     */
    public static HttpResponse weatherbitHourlyUrl(boolean bUseResHost, String hourlyCityKey, double bLatitude, double bLongitude, String bLanguage) {
        String bLatLat = String.format(Locale.US, "%.7f", bLatitude);
        String bLatLon = String.format(Locale.US, "%.7f", bLongitude);
        String bBaseUrl = baseHost(bUseResHost);
        QueryParams bQueryParams = new QueryParams(0);
        QueryParams.add(bQueryParams, "lang", bLanguage);
        QueryParams.add(bQueryParams, "citykey", hourlyCityKey);
        QueryParams.add(bQueryParams, "lat", bLatLat);
        QueryParams.add(bQueryParams, "lon", bLatLon);
        String bUrl = "/weatherbit/hourly?";
        HttpResponse bResponse = com.bytedance.sdk.openadsdk.core.a_2.i(bBaseUrl, bUrl, QueryParams.build(bQueryParams));
        return bResponse;
    }

    public static HttpResponse weatherbitHourlyNcUrl(boolean bUseResHost, double bLatitude, double bLongitude, String bLanguage) {
        String bLatLat = String.format(Locale.US, "%.7f", bLatitude);
        String bLatLon = String.format(Locale.US, "%.7f", bLongitude);
        String bBaseUrl = baseHost(bUseResHost);
        QueryParams bQueryParams = new QueryParams(0);
        QueryParams.add(bQueryParams, "lang", bLanguage);
        QueryParams.add(bQueryParams, "lat", bLatLat);
        QueryParams.add(bQueryParams, "lon", bLatLon);
        String bUrl = "/weatherbit/hourly_nc?";
        HttpResponse bResponse = com.bytedance.sdk.openadsdk.core.a_2.i(bBaseUrl, bUrl, QueryParams.build(bQueryParams));
        return bResponse;
    }

    /**
     * Same parameters as accuWeatherHourlyUrl, with the satellite path.
     */
    public static HttpResponse accuWeatherSatelliteUrl(String SatelliteCityKey, String SatelliteLanguage, boolean bUseResHost) {
        String bBaseUrl = baseHost(bUseResHost);
        QueryParams bQueryParams = new QueryParams(0);
        QueryParams.add(bQueryParams, "lang", SatelliteLanguage);
        QueryParams.add(bQueryParams, "citykey", SatelliteCityKey);
        String bUrl = "/accuweather/satellite?";
        HttpResponse bResponse = com.bytedance.sdk.openadsdk.core.a_2.i(bBaseUrl, bUrl, QueryParams.build(bQueryParams));
        return bResponse;
    }

    /**
     * Returns 32 lowercase hex characters for the 16-byte digest; if MD5 is unavailable the input
     * comes back unchanged, so the signing fields then carry the raw text.
     */
    public static String md5(String str) {
        MessageDigest instance;
        try {
            instance = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException unused) {
            WeatherAppBase weatherApp = AppHelper.app;
            return str;
        }
        // getBytes() uses the platform default charset, which on Android is UTF-8.
        instance.update(str.getBytes());
        byte[] digest = instance.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // %02x prints a negative byte as its unsigned value, for example -1 as ff, so every
            // byte gives exactly two characters.
            sb.append(String.format("%02x", Byte.valueOf(b)));
        }
        return sb.toString();
    }

    /**
     * Runs a blocking GET through AppHelper.weatherService, so it must not be called on the main
     * thread; an invalid URL makes Request.Builder.url throw IllegalArgumentException, which is
     * not caught here.
     */
    public static HttpResponse fetchResponse(String url) {
        WeatherAppBase weatherApp = AppHelper.app;
        // A URL containing =null, such as one with a parameter whose text is null, is refused
        // without a request.
        if (!url.contains("=null")) {
            try {
                if (false) {
                    throw new IOException();
                }
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                Request request = requestBuilder.build();
                Call call = AppHelper.weatherService.newCall(request);
                Response weatherQueryResponse = call.execute();
                ResponseBody body = weatherQueryResponse.body();
                // Without a body the response is closed here, since nothing else holds it.
                if (body == null) {
                    weatherQueryResponse.close();
                    return null;
                }
                // The body is left open and handed to HttpResponse, both as its stream and as a
                // Closeable.
                return new HttpResponse(body.byteStream(), new Closeable[]{body}, 0);
            } catch (IOException | AssertionError unused) {
                WeatherAppBase weatherApp2 = AppHelper.app;
            }
        }
        return null;
    }

    /**
     * Fetches a new proxy host from the config endpoint unless a recent one is stored; it runs
     * under lock when called from baseHost.
     */
    public static void refreshProxyHost() {
        long preferredProxyHostRefreshTimeSpan = AppHelper.getPreferences().getLong("ProxyUpdateHostLast", 0);
        long DEFAULT_REFRESH_TIME_SPAN = System.currentTimeMillis();
        // Skips the fetch when the last refresh is recorded, at most 72 hours (259,200,000 ms) ago
        // and not in the future; a zero value, a time 80 hours back or a clock set backwards all
        // lead to a fetch. DEFAULT_REFRESH_TIME_SPAN holds the current time.
        if (preferredProxyHostRefreshTimeSpan != 0 && DEFAULT_REFRESH_TIME_SPAN - preferredProxyHostRefreshTimeSpan <= 72 * 60 * 60 * 1000 && preferredProxyHostRefreshTimeSpan <= DEFAULT_REFRESH_TIME_SPAN
        ) {
            return;
        }
        // The config query carries no pairs, so it holds only kxts, ktpm and ktid, signed with the
        // offset stored before this refresh.
        String bServerUrl = HostOverride.host("https://config-host.example") + "/weather/url?";
        QueryParams bQueryParams = new QueryParams(0);
        String bServerParams = QueryParams.build(bQueryParams);
        String bPullUrl = bServerUrl + bServerParams;
        HttpResponse bHttpResponse = fetchResponse(bPullUrl);
        // If the request fails nothing is written, so ProxyUpdateHostLast keeps its old value and
        // the next baseHost call tries again.
        if (bHttpResponse != null) {
            ProxyHostUpdate bProxyHostUpdate = (ProxyHostUpdate) new MultiRoleHolder(new JsonFactory()).parseJsonStream(bHttpResponse);
            AppHelper.checkLatency(DEFAULT_REFRESH_TIME_SPAN);
            // A reply without a url also leaves the preferences untouched, after
            // checkNetwork(false).
            if (bProxyHostUpdate == null || bProxyHostUpdate.data == null || TextUtils.isEmpty(bProxyHostUpdate.data.url)) {
                AppHelper.checkNetwork(false);
                return;
            }
            // Stores the host, its name, the offset between the reply's timestamp and the local
            // time taken before the request, and that local time as the new last-refresh mark; a
            // timestamp 5,000 ms ahead gives an offset of 5000, which QueryParams.build adds to
            // every kxts.
            AppHelper.getPreferences().edit().putString("ProxyUpdateHost", bProxyHostUpdate.data.url).putString("ProxyUpdateHostName", bProxyHostUpdate.data.name).putLong("ProxyUpdateHostOffset", bProxyHostUpdate.data.timestamp - DEFAULT_REFRESH_TIME_SPAN).putLong("ProxyUpdateHostLast", DEFAULT_REFRESH_TIME_SPAN).apply();
            AppHelper.ensureInitialized();
            String url = bProxyHostUpdate.data.url;
        }
    }
}
