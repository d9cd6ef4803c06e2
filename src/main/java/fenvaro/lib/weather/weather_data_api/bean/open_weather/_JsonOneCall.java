/*
 * Maps the one-call forecast JSON onto public fields named like its keys. The current condition
 * and every hourly entry share the _Hour shape, while daily entries use _Day, whose temperatures
 * are split by part of the day. Numbers are boxed, so a part or key the answer leaves out stays
 * null, and every reader has to check for null.
 */
package fenvaro.lib.weather.weather_data_api.bean.open_weather;

import java.util.List;

/**
 * OpenWeather forecast answer in its "one call" shape, served by /openweather/hourly
 * (current + hourly), /openweather/daily (daily) and /openweather/aio (all parts).
 * Times are seconds since the epoch, temperatures °C, wind m/s.
 */
public class _JsonOneCall {
    public Double lat;
    public Double lon;
    /** Zone id, e.g. "Asia/Tokyo". */
    public String timezone;
    /** Seconds from UTC. */
    public Integer timezone_offset;
    /**
     * The current condition reuses the hour shape, so sunrise and sunset sit in the same class as
     * the hourly precipitation probability.
     */
    public _Hour current;
    public List<_Hour> hourly;
    public List<_Day> daily;
    public List<_Alert> alerts;

    public static class _Weather {
        public Integer id;
        public String main;
        public String description;
        public String icon;
    }

    public static class _Hour {
        public Long dt;
        public Long sunrise;
        public Long sunset;
        public Double temp;
        public Double feels_like;
        public Integer pressure;
        public Integer humidity;
        public Double dew_point;
        public Double uvi;
        public Integer clouds;
        public Integer visibility;
        public Double wind_speed;
        public Double wind_gust;
        public Integer wind_deg;
        public Double pop;
        /**
         * Here rain and snow are objects keyed by "1h", whereas in _Day they are plain numbers.
         */
        public _Precip rain;
        public _Precip snow;
        public List<_Weather> weather;
    }

    /** {"1h": mm} */
    public static class _Precip {
        /**
         * The JSON key "1h" cannot be a Java name, so SerializedName binds it to oneHour; without
         * the annotation, oneHour would stay null.
         */
        @com.google.gson.annotations.SerializedName("1h")
        public Double oneHour;
    }

    /**
     * One day's temperatures by part of the day, plus its minimum and maximum, in °C.
     */
    public static class _Temp {
        public Double day;
        public Double min;
        public Double max;
        public Double night;
        public Double eve;
        public Double morn;
    }

    /**
     * Unlike _Temp, it has no min or max, only the four parts of the day.
     */
    public static class _FeelsLike {
        public Double day;
        public Double night;
        public Double eve;
        public Double morn;
    }

    public static class _Day {
        public Long dt;
        public Long sunrise;
        public Long sunset;
        public Long moonrise;
        public Long moonset;
        public Double moon_phase;
        public String summary;
        public _Temp temp;
        public _FeelsLike feels_like;
        public Integer pressure;
        public Integer humidity;
        public Double dew_point;
        public Double wind_speed;
        public Double wind_gust;
        public Integer wind_deg;
        public Integer clouds;
        public Double pop;
        public Double rain;
        public Double snow;
        public Double uvi;
        public List<_Weather> weather;
    }

    public static class _Alert {
        public String sender_name;
        public String event;
        public Long start;
        public Long end;
        public String description;
    }
}
