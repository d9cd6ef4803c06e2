/*
 * Converts a World Weather Online location-search answer into a list of CityInfo2, one city per
 * result entry. toCityList walks the results and fills each city through three static helpers:
 * first takes the first value of a provider value list, parse turns numeric text into a double,
 * and offsetZone builds a GMT offset id when an entry has no zone name. None of them keep state,
 * so calls can come in any order.
 */
package mapper;

import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_LocationSearch;
import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_WeatherUpdate;
import model.CityInfo2;

import java.util.ArrayList;
import java.util.List;

/** World Weather Online location search -> CityInfo2 list. */
public final class SearchResultMapper {
    private SearchResultMapper() {
    }

    /** null for a null or empty answer. */
    public static ArrayList<CityInfo2> toCityList(_ApiResult_LocationSearch result) {
        // A missing answer at any level gives null, not an empty list; an empty result list gives
        // an empty list.
        if (result == null || result.search_api == null || result.search_api.result == null) {
            return null;
        }
        ArrayList<CityInfo2> cities = new ArrayList<CityInfo2>();
        for (_ApiResult_LocationSearch._Result item : result.search_api.result) {
            CityInfo2 city = new CityInfo2();
            city.name = first(item.areaName);
            city.fallbackName = city.name;
            city.country = first(item.country);
            city.countryCode = item.countrycode == null ? "" : item.countrycode;
            city.region = first(item.region);
            city.province = city.region;
            city.key = item.citykey == null ? "" : item.citykey;
            city.latitude = parse(item.latitude);
            city.longitude = parse(item.longitude);
            // Population is parsed as a double and then truncated, so "12345.0" becomes 12345.
            city.population = (int) parse(item.population);
            // A zone name wins over a numeric offset; with neither, timeZoneId keeps CityInfo2's
            // default "".
            if (item.timezone != null && item.timezone.zone != null) {
                city.timeZoneId = item.timezone.zone;
            } else if (item.timezone != null && item.timezone.offset != null) {
                city.timeZoneId = offsetZone(item.timezone.offset);
            }
            cities.add(city);
        }
        return cities;
    }

    /** "5.5" -> "GMT+05:30". */
    static String offsetZone(String hours) {
        double offset = parse(hours);
        // Example: "-3.5" gives an offset of -3.5, 210 minutes, then 3 hours and 30 minutes, so
        // "GMT-03:30".
        int minutes = (int) Math.round(Math.abs(offset) * 60);
        return String.format(java.util.Locale.US, "GMT%s%02d:%02d", offset < 0 ? "-" : "+", minutes / 60, minutes % 60);
    }

    static String first(List<_ApiResult_WeatherUpdate._Value> values) {
        // Returns "" for a null list, an empty list or a null first value, so callers never get
        // null.
        if (values == null || values.isEmpty() || values.get(0).value == null) {
            return "";
        }
        return values.get(0).value;
    }

    static double parse(String text) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
