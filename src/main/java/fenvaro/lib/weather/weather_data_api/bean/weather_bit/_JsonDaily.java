/*
 * Maps the daily forecast answer onto public fields named as its JSON keys: the city and its zone
 * once, then one _OData per day in data. Each day's weather object reuses the hourly answer's
 * _OWeather class, so a change to that class affects both answers.
 */
package fenvaro.lib.weather.weather_data_api.bean.weather_bit;

import java.util.List;

/**
 * Weather Bit daily forecast answer, served by /weatherbit/daily.
 */
public class _JsonDaily {
    public String city_name;
    public String country_code;
    public String state_code;
    public Double lat;
    public Double lon;
    /** Zone id, e.g. "Asia/Tokyo". */
    public String timezone;
    /**
     * Days come in answer order; a key the answer leaves out leaves its boxed field null.
     */
    public List<_OData> data;

    public static class _OData {
        /** "2024-05-01" (local) */
        public String valid_date;
        /** Seconds since the epoch at local midnight. */
        public Long ts;
        public Double temp;
        public Double max_temp;
        public Double min_temp;
        /**
         * high_temp and low_temp are separate keys from max_temp and min_temp, and each one binds
         * only to its own key.
         */
        public Double high_temp;
        public Double low_temp;
        public Double app_max_temp;
        public Double app_min_temp;
        public Integer rh;
        public Double dewpt;
        public Double wind_spd;
        public Double wind_gust_spd;
        public Integer wind_dir;
        public String wind_cdir;
        public Integer pop;
        public Double precip;
        public Double snow;
        public Double pres;
        public Double vis;
        public Integer clouds;
        public Double uv;
        public Long sunrise_ts;
        public Long sunset_ts;
        public Long moonrise_ts;
        public Long moonset_ts;
        public Double moon_phase;
        public _JsonHourly._OWeather weather;
    }
}
