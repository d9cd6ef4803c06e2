package fenvaro.lib.weather.weather_data_api.bean.top_city;

import java.util.List;

/**
 * One city of a bundled city list (res/raw/top_city_list, japan_city_list). index holds the
 * folder path of the city (e.g. prefecture, city, area) for the region browser.
 */
public class _JsonLocalTopCityBean {
    public String key;
    public String name;
    public String country;
    public String countryCode;
    public String region;
    public String timeZone;
    public double lat;
    public double lon;
    public List<String> index;
}
