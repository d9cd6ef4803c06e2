/*
 * Maps the hourly forecast answer onto public fields named as its JSON keys: location and zone
 * once, then one _OData per hour in data. Each hour holds a nested _OWeather, which the daily
 * answer's class also uses.
 */
package fenvaro.lib.weather.weather_data_api.bean.weather_bit;

import java.util.List;

/**
 * Weather Bit hourly forecast answer ({"city_name":...,"timezone":...,"data":[...]}), served by
 * /weatherbit/hourly and the provider's hourly API.
 */
public class _JsonHourly {
    public String city_name;
    public String country_code;
    public String state_code;
    public Double lat;
    public Double lon;
    /** Zone id, e.g. "Asia/Tokyo". */
    public String timezone;
    /**
     * Hours come in answer order; any value an hour leaves out stays null, because every number is
     * boxed.
     */
    public List<_OData> data;

    public static class _OData {
        /** "2024-05-01T14:00:00" */
        public String timestamp_local;
        /**
         * The UTC counterpart of timestamp_local, kept as text; ts gives the same instant as a
         * number.
         */
        public String timestamp_utc;
        /** Seconds since the epoch. */
        public Long ts;
        public Double temp;
        public Double app_temp;
        public Double dewpt;
        public Integer rh;
        public Double wind_spd;
        public Double wind_gust_spd;
        public Integer wind_dir;
        public String wind_cdir;
        public Integer pop;
        public Double precip;
        public Double snow;
        public Double pres;
        public Double slp;
        public Double vis;
        public Integer clouds;
        public Double uv;
        public Double ozone;
        /** "d" or "n" */
        public String pod;
        public _OWeather weather;
    }

    /**
     * Icon, numeric code and text of the condition. Because the daily answer shares this class,
     * its fields have to suit both answers.
     */
    public static class _OWeather {
        public String icon;
        public Integer code;
        public String description;
    }
}
