/*
 * Looks up cities three ways: a remote text search, a top-city list read from a bundled raw
 * resource, and a nearest-city search by coordinates. Each remote path builds a query string,
 * parses the JSON body through MultiRoleHolder with a parser object chosen for that response
 * shape, and maps the beans to CityInfo2 with a mapper class. The static cache map is shared with
 * CityTask, which stores search results under "search:" keys beside the "TopCityList" entry kept
 * here, and both files lock the map itself around every get and put. nearestCity chains
 * keywordCity and latLonCity as successive fallbacks.
 */
package app.city.data;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.weather_data_api.Api;
import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonCityBean;
import fenvaro.lib.weather.weather_data_api.bean.top_city._JsonLocalTopCityBean;
import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_LocationSearch;

import app.support.MultiRoleHolder;
import app.weather.request.HttpResponse;
import app.weather.request.QueryParams;
import app.weather.request.WeatherApiUrls;
import language.LanguageProvider;
import mapper.CityMapper;
import mapper.SearchResultMapper;
import mapper.TopCityMapper;
import model.CityInfo2;
import util.BoundaryReflection;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.locks.ReentrantLock;

public abstract class CityRepository {

    /**
     * Shared cache keyed by string; readers and writers synchronize on this map object, so any new
     * access must do the same to stay consistent with topCities and CityTask.
     */
    public static final HashMap cache = new HashMap();

    /**
     * Returns null when no response arrives or the body does not parse, otherwise one CityInfo2
     * per parsed bean in response order, which may be an empty list; CityTask relies on this to
     * tell a failed request (null, try the other host) from a search with no matches (empty).
     */
    public static ArrayList searchCities(String query, String language, boolean isChina) {
        long t1 = System.currentTimeMillis();

        // isChina only selects which host is queried; the path and parameters are the same for
        // both.
        String baseUrl = WeatherApiUrls.baseHost(isChina);
        QueryParams cbl = new QueryParams(0);
        QueryParams.add(cbl, "lang", language);
        QueryParams.add(cbl, "query", query);
        String req = QueryParams.build(cbl);

        ArrayList<_JsonCityBean> cities = null;
        HttpResponse str = com.bytedance.sdk.openadsdk.core.a_2.i(baseUrl, "/accuweather/search?", req);
        if (str != null) {
            cities = (ArrayList<_JsonCityBean>) new MultiRoleHolder(new CityListToken())
                    .parseJsonStream(str);

            AppHelper.checkLatency(t1);
            AppHelper.checkNetwork(cities != null);

            if (cities != null) {
                ArrayList<CityInfo2> result = new ArrayList<CityInfo2>();
                for (_JsonCityBean jsonCityBean : cities) {
                    result.add(CityMapper.toCity(jsonCityBean));
                }
                return result;
            }
        }

        return null;
    }

    /**
     * Parses the bundled list once and then serves the "TopCityList" cache entry; the cached list
     * instance itself is returned, so a caller that modifies it changes what every later call
     * sees. When parsing yields null, nothing is cached and an empty list is returned, so the next
     * call reads the resource again.
     */
    public static ArrayList topCities() {
        WeatherAppBase app = AppHelper.app;
        // The lock is released before the resource is read, so two threads that both miss may each
        // parse the file, and the later put replaces the earlier list.
        synchronized (cache) {
            ArrayList cached = (ArrayList) cache.get("TopCityList");
            if (cached != null) {
                return cached;
            }
        }

        WeatherAppBase app1 = AppHelper.app;
        InputStream str = app1.getResources().openRawResource(RawIds.top_city_list);
        ArrayList beans = (ArrayList) new MultiRoleHolder(new TopCityParser()).parseJsonStream(str);
        ArrayList<CityInfo2> result = null;
        if (beans != null) {
            result = new ArrayList<CityInfo2>();
            for (Object beanObj : beans) {
                _JsonLocalTopCityBean jsonTopCityBean = (_JsonLocalTopCityBean) beanObj;
                CityInfo2 cityInfo = TopCityMapper.toCity(jsonTopCityBean);
                result.add(cityInfo);
            }
        }

        if (result != null) {
            // Sorting happens before the list is cached, so every reader, including CityTask's
            // name filter, sees the comparator's order.
            Collections.sort(result, new TopCityComparator());
            synchronized (cache) {
                cache.put("TopCityList", result);
            }
        }

        return result != null ? result : new ArrayList<CityInfo2>(0);
    }

    /**
     * Tries four lookups in order and keeps the first non-null city; if all of them fail it builds
     * a placeholder rather than returning null. The only null result is for exactly (0, 0), which
     * is treated as no position.
     */
    public static CityInfo2 nearestCity(double lat, double lon) {
        WeatherAppBase app = AppHelper.app;
        if (lat == 0 && lon == 0) {
            return null;
        }

        // The first keywordMode is the inverse of the mainland flag: on the mainland isChina is 1,
        // so mode 0 is tried first and mode 1 second; elsewhere the order is 1 then 0.
        int isChina = BoundaryReflection.isMainlandChina() ? 1 : 0;
        CityInfo2 cityInfo = keywordCity(isChina ^ 1, lat, lon);
        if (cityInfo == null) {
            cityInfo = keywordCity(isChina, lat, lon);
        }

        if (cityInfo == null) {
            // The coordinate search runs against the non-China host first, then the China host.
            cityInfo = latLonCity(lat, lon, false);
        }

        if (cityInfo == null) {
            cityInfo = latLonCity(lat, lon, true);
        }

        // Fall back to a placeholder city at the given coordinates
        if (cityInfo == null) {
            CityInfo2 fakeCityInfo = new CityInfo2();
            // The key embeds the coordinates with seven decimals under Locale.US, so lat 31.2 and
            // lon 121.5 give FAKE-31.2000000,121.5000000 with dot separators on every device
            // locale; the name fields are empty strings rather than null and the time zone is the
            // device default, not one derived from the position.
            fakeCityInfo.key = "FAKE-".concat(String.format(Locale.US, "%.7f,%.7f", lat, lon));
            fakeCityInfo.country = "";
            fakeCityInfo.countryCode = "";
            fakeCityInfo.province = "";
            fakeCityInfo.district = "";
            fakeCityInfo.name = "";
            fakeCityInfo.timeZoneId = TimeZone.getDefault().getID();
            fakeCityInfo.latitude = lat;
            fakeCityInfo.longitude = lon;
            return fakeCityInfo;
        }

        return cityInfo;
    }

    /**
     * Returns the first city mapped from the coordinate search response, or null when there is no
     * response or the mapped list is null or empty; any further matches are dropped.
     */
    public static CityInfo2 latLonCity(double lat, double lon, boolean isChina) {
        int languageType = 3;
        String language = new LanguageProvider(languageType).getLanguage();
        ReentrantLock lock = WeatherApiUrls.lock;
        Locale usLocale = Locale.US;
        Object[] args = new Object[]{Double.valueOf(lat), Double.valueOf(lon)};
        // Coordinates are sent as lat,lon with seven decimals, e.g. 48.8566 and 2.3522 become
        // 48.8566000,2.3522000; Locale.US keeps the decimal separator a dot.
        String latLon = String.format(usLocale, "%.7f,%.7f", args);
        String host = WeatherApiUrls.baseHost(isChina);
        QueryParams params = new QueryParams(0);
        QueryParams.add(params, "lang", language);
        QueryParams.add(params, "latlon", latLon);
        String query = QueryParams.build(params);
        String latlonPath = "/worldweatheronline/latlon?";
        HttpResponse str = com.bytedance.sdk.openadsdk.core.a_2.i(host, latlonPath, query);
        if (str != null) {
            MultiRoleHolder mrh = new MultiRoleHolder(new PageHost());
            _ApiResult_LocationSearch locationSearchData =
                    (_ApiResult_LocationSearch) mrh.parseJsonStream(str);
            boolean success = locationSearchData != null;
            AppHelper.checkNetwork(success);

            ArrayList cities = SearchResultMapper.toCityList(locationSearchData);
            if (cities != null && !cities.isEmpty()) {
                CityInfo2 city = (CityInfo2) cities.get(0);
                return city;
            }
        }

        return null;
    }

    /**
     * Same flow as latLonCity, except that the coordinate string and keywordMode go to the
     * keyword-city call of Api and a NearestSearchParser reads the body; the result is the first
     * mapped city or null.
     */
    public static CityInfo2 keywordCity(int keywordMode, double lat, double lon) {
        Locale usLocale = Locale.US;
        Object[] args = new Object[]{Double.valueOf(lat), Double.valueOf(lon)};
        String latLon = String.format(usLocale, "%.7f,%.7f", args);
        InputStream str = Api.getWorldWeatherOnlineKeywordCity(latLon, keywordMode);
        if (str != null) {
            MultiRoleHolder mrh = new MultiRoleHolder(new NearestSearchParser());
            _ApiResult_LocationSearch locationSearchData =
                    (_ApiResult_LocationSearch) mrh.parseJsonStream(str);
            AppHelper.ensureInitialized();
            ArrayList cities = SearchResultMapper.toCityList(locationSearchData);
            if (cities != null && !cities.isEmpty()) {
                CityInfo2 city = (CityInfo2) cities.get(0);
                return city;
            }
        }

        return null;
    }
}
