/*
 * Runs one of three city jobs as a Callable, chosen by kind. Kind 0 searches remotely with a cache
 * and a chain of fallbacks, kind 1 filters the bundled top-city list locally, and any other kind
 * wraps a CityInfo in a new CityWeather. Search results go into CityRepository.cache beside the
 * top-city list.
 */
package app.city.data;

import fenvaro.lib.weather.weather_data_api.Api;
import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_LocationSearch;

import app.support.MultiRoleHolder;
import mapper.SearchResultMapper;
import util.BoundaryReflection;
import language.LanguageProvider;
import model.CityInfo;
import model.CityInfo2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class CityTask implements Callable {
    /**
     * Selects the branch in call: 0 for remote search, 1 for the local top-city filter, and any
     * other value for the weather loader.
     */
    public final int kind;
    /**
     * Must be a String for kinds 0 and 1 and a CityInfo otherwise; a mismatch fails with
     * ClassCastException in call.
     */
    public final Object payload;

    public CityTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                String payload = (String) this.payload;
                // The raw payload forms the key, before whitespace is replaced, so "New York" and
                // "New  York" are cached separately; the "search:" prefix keeps these keys apart
                // from "TopCityList".
                String cacheKey = "search:" + payload;
                HashMap<String, Object> cache = CityRepository.cache;
                synchronized (cache) {
                    Object cached = cache.get(cacheKey);
                    if (cached != null) {
                        return (ArrayList<CityInfo2>) cached;
                    }
                }

                ArrayList<CityInfo2> cities = null;
                // Each whitespace character becomes '+', so "New York" becomes "New+York" and two
                // spaces become "++".
                String normalized = payload.replaceAll("\\s", "+");
                String language = new LanguageProvider(0).getLanguage();
                // The China host is tried only when the first call returns null (no response or
                // unparseable body), not when it returns an empty list.
                cities = CityRepository.searchCities(normalized, language, false);
                if (cities == null) {
                    cities = CityRepository.searchCities(normalized, language, true);
                }

                // Retry in English for Latin-only queries that found nothing
                if ((cities == null || cities.isEmpty()) && !"en".equals(language) && normalized.matches("[a-zA-Z+]+")) {
                    cities = CityRepository.searchCities(normalized, "en", false);
                    if (cities == null) {
                        cities = CityRepository.searchCities(normalized, "en", true);
                    }

                    if (cities == null || cities.isEmpty()) {
                        // Mode is 1 outside mainland China and 0 inside, the same value
                        // nearestCity tries first.
                        int keywordMode = (!BoundaryReflection.isMainlandChina()) ? 1 : 0;
                        InputStream stream = Api.getWorldWeatherOnlineKeywordCity(normalized, keywordMode);
                        if (stream != null) {
                            _ApiResult_LocationSearch geoData = (_ApiResult_LocationSearch)
                                    new MultiRoleHolder(new KeywordSearchParser()).parseJsonStream(stream);
                            AppHelper.ensureInitialized();
                            cities = SearchResultMapper.toCityList(geoData);
                        } else {
                            cities = null;
                        }
                    }
                }

                // Empty lists are cached but null is not, so a failed search is retried on the
                // next call, while a search with no matches is answered from the cache.
                if (cities != null) {
                    synchronized (cache) {
                        cache.put(cacheKey, cities);
                    }
                }

                // Wait before returning an empty or failed result
                if (cities == null || cities.isEmpty()) {
                    try {
                        // An interruption ends the wait early, and the interrupt status is
                        // restored.
                        Thread.sleep(5000L);
                    } catch (InterruptedException ignored) {
                        Thread.currentThread().interrupt();
                    }
                }

                return cities;
            case 1:
                // Queries of length 0 or 1 return an empty list without reading the top-city list.
                ArrayList<CityInfo2> filtered = new ArrayList<CityInfo2>();
                String query = (String) this.payload;
                if (query.length() > 1) {
                    ArrayList<CityInfo2> allCities = CityRepository.topCities();
                    // Matching ignores whitespace and case on both sides: "new y" becomes "newy",
                    // which is contained in "newyork" from "New York"; the result keeps the sorted
                    // order of topCities.
                    String normalizedQuery = query.replaceAll("\\s", "").toLowerCase();

                    for (int i = 0; i < allCities.size(); i++) {
                        CityInfo2 city = (CityInfo2) allCities.get(i);
                        if (city.name.replaceAll("\\s", "").toLowerCase().contains(normalizedQuery)) {
                            filtered.add(city);
                        }
                    }
                }
                return filtered;
            default:
                CityInfo city = (CityInfo) this.payload;
                String cityName = city.name;
                System.nanoTime();
                CityWeather loader;
                // Returns the loader object itself, built on LocationRepository's shared database
                // and sourceCache, not any data loaded by it.
                loader = new CityWeather(city, app.city.data.LocationRepository.database, app.city.data.LocationRepository.sourceCache, false);

                System.nanoTime();
                return loader;
        }
    }
}
