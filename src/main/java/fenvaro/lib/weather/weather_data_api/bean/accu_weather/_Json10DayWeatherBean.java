/*
 * Mirrors the daily forecast answer as plain public fields. It has one headline and a list of day
 * items. Each day holds sun and moon times, temperature ranges from _AccuValues, air and pollen
 * entries, and a day half and a night half. All numeric fields are boxed, so a key absent from the
 * JSON leaves null instead of zero; readers must check before unboxing.
 */
package fenvaro.lib.weather.weather_data_api.bean.accu_weather;

import java.util.List;

/**
 * AccuWeather daily forecast answer (/accuweather/daily): {"Headline":{...},"DailyForecasts":[...]}.
 * Field names are the JSON keys (read by Gson without a naming policy).
 */
public class _Json10DayWeatherBean {
    public OHeadline Headline;
    /**
     * Null when the answer has no DailyForecasts key. One item per forecast day, in the answer's
     * order.
     */
    public List<ODailyForecastsItem> DailyForecasts;

    public static class OHeadline {
        public String EffectiveDate;
        public Long EffectiveEpochDate;
        public Integer Severity;
        public String Text;
        public String Category;
    }

    public static class ODailyForecastsItem {
        /** ISO local date-time with offset, e.g. "2024-05-01T07:00:00+09:00". */
        public String Date;
        /** Seconds since the epoch. */
        public Long EpochDate;
        public OSun Sun;
        public OMoon Moon;
        public _AccuValues.ORange Temperature;
        public _AccuValues.ORange RealFeelTemperature;
        public Double HoursOfSun;
        public List<OAirAndPollen> AirAndPollen;
        /**
         * Day and Night share one shape; each holds the icon, phrases, chances, wind and amounts
         * of its half of the date.
         */
        public ODayNight Day;
        public ODayNight Night;
    }

    public static class OSun {
        public String Rise;
        public Long EpochRise;
        public String Set;
        public Long EpochSet;
    }

    public static class OMoon {
        public String Rise;
        public Long EpochRise;
        public String Set;
        public Long EpochSet;
        public String Phase;
        public Integer Age;
    }

    /** Air quality and UV ("Name":"AirQuality" / "UVIndex"). */
    public static class OAirAndPollen {
        /**
         * Tells which measure this entry is. Value and Category belong to that measure, so entries
         * are found by Name, not by position.
         */
        public String Name;
        public Integer Value;
        public String Category;
        public Integer CategoryValue;
        public String Type;
    }

    public static class ODayNight {
        public Integer Icon;
        public String IconPhrase;
        public String ShortPhrase;
        public String LongPhrase;
        public Integer PrecipitationProbability;
        public Integer RainProbability;
        public Integer SnowProbability;
        /**
         * Wind and WindGust reuse OWind: each has a speed with its unit and a direction in degrees
         * and as a name.
         */
        public _AccuValues.OWind Wind;
        public _AccuValues.OWind WindGust;
        public _AccuValues.OValue TotalLiquid;
        public _AccuValues.OValue Rain;
        public _AccuValues.OValue Snow;
        public Integer CloudCover;
        public Integer RelativeHumidity;
    }
}
