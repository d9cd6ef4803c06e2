/*
 * Maps the local weather answer onto nested public classes. data holds lists for the request, the
 * nearest area, the current condition, the days, the time zone, alerts and errors. Each day in
 * weather carries its own astronomy list and its hours in hourly. Short texts such as descriptions
 * and icon links come wrapped in lists of _Value objects rather than as plain strings.
 */
package fenvaro.lib.weather.weather_data_api.bean.world_weather_online;

import java.util.List;

/**
 * World Weather Online local weather answer ("all in one": current condition, days with their
 * hours, time zone), as served by /worldweatheronline/aio and the provider's weather API.
 * Numbers come as strings, as the provider writes them. Field names are the JSON keys.
 */
public class _ApiResult_WeatherUpdate {
    public _Data data;

    /**
     * Every part is a list, so even the current condition is read as an element of
     * current_condition. A part the answer leaves out stays null, not empty.
     */
    public static class _Data {
        public List<_Request> request;
        public List<_NearestArea> nearest_area;
        public List<_CurrentCondition> current_condition;
        public List<_Weather> weather;
        public List<_TimeZone> time_zone;
        public List<_Alert> alerts;
        public List<_Error> error;
    }

    /**
     * The wrapper the provider uses for plain texts. The location search answer reuses it, so any
     * change applies to both answers.
     */
    public static class _Value {
        public String value;
    }

    public static class _Request {
        public String type;
        public String query;
    }

    public static class _NearestArea {
        public List<_Value> areaName;
        public List<_Value> country;
        public List<_Value> region;
        public String latitude;
        public String longitude;
    }

    /**
     * Both unit systems come side by side (temp_C and temp_F, windspeedKmph and windspeedMiles,
     * precipMM and precipInches), so a reader chooses one set of fields instead of converting.
     */
    public static class _CurrentCondition {
        /** "02:00 PM" (UTC) */
        public String observation_time;
        /** "2024-05-01 23:00" (local) */
        public String localObsDateTime;
        public String temp_C;
        public String temp_F;
        public String FeelsLikeC;
        public String FeelsLikeF;
        public String weatherCode;
        public List<_Value> weatherIconUrl;
        public List<_Value> weatherDesc;
        public String windspeedMiles;
        public String windspeedKmph;
        public String winddirDegree;
        public String winddir16Point;
        public String precipMM;
        public String precipInches;
        public String humidity;
        public String visibility;
        public String visibilityMiles;
        public String pressure;
        public String pressureInches;
        public String cloudcover;
        public String uvIndex;
        /**
         * Left null when the answer holds no air quality block.
         */
        public _AirQuality air_quality;
    }

    /**
     * One local day. astronomy and hourly are nested inside it, so an hour's calendar date comes
     * only from the enclosing day's date.
     */
    public static class _Weather {
        /** "2024-05-01" (local) */
        public String date;
        public List<_Astronomy> astronomy;
        public String maxtempC;
        public String maxtempF;
        public String mintempC;
        public String mintempF;
        public String avgtempC;
        public String avgtempF;
        public String totalSnow_cm;
        public String sunHour;
        public String uvIndex;
        public _AirQuality air_quality;
        public List<_Hourly> hourly;
    }

    public static class _Astronomy {
        /** "05:12 AM" */
        public String sunrise;
        public String sunset;
        public String moonrise;
        public String moonset;
        public String moon_phase;
        public String moon_illumination;
    }

    /**
     * An hour entry holds only the time of day. For example, 14:00 is 840 minutes, and 840 × 100 /
     * 60 gives "1400"; dividing that by 100 gives hour 14.
     */
    public static class _Hourly {
        /** Minutes of the day times 100 / 60, as the provider writes it: "0", "100", ... "2300". */
        public String time;
        public String tempC;
        public String tempF;
        public String FeelsLikeC;
        public String FeelsLikeF;
        /**
         * HeatIndexC, WindChillC, DewPointC and WindGustKmph come in one unit only, unlike the
         * paired fields around them.
         */
        public String HeatIndexC;
        public String WindChillC;
        public String DewPointC;
        public String windspeedMiles;
        public String windspeedKmph;
        public String WindGustKmph;
        public String winddirDegree;
        public String winddir16Point;
        public String weatherCode;
        public List<_Value> weatherIconUrl;
        public List<_Value> weatherDesc;
        public String precipMM;
        public String precipInches;
        public String humidity;
        public String visibility;
        public String visibilityMiles;
        public String pressure;
        public String pressureInches;
        public String cloudcover;
        public String chanceofrain;
        public String chanceofsnow;
        public String chanceofthunder;
        public String uvIndex;
    }

    /** Concentrations in µg/m³ and the US EPA index 1..6. */
    public static class _AirQuality {
        public String co;
        public String no2;
        public String o3;
        public String so2;
        public String pm2_5;
        public String pm10;
        /**
         * These keys contain hyphens, which Java names cannot, so SerializedName binds them to the
         * underscore fields; without it they would stay null.
         */
        @com.google.gson.annotations.SerializedName("us-epa-index")
        public String us_epa_index;
        @com.google.gson.annotations.SerializedName("gb-defra-index")
        public String gb_defra_index;
    }

    /**
     * utcOffset is hours written as decimal text, so a reader parses it as a number: "9.0" is 9 ×
     * 3600 = 32400 seconds, and a zone such as "5.5" needs its decimals kept.
     */
    public static class _TimeZone {
        /** "2024-05-01 23:04" */
        public String localtime;
        /** Hours from UTC, e.g. "9.0" */
        public String utcOffset;
        /** Zone id, e.g. "Asia/Tokyo" */
        public String zone;
    }

    public static class _Alert {
        public String headline;
        public String severity;
        public String event;
        public String effective;
        public String expires;
        public String desc;
    }

    public static class _Error {
        public String msg;
    }
}
