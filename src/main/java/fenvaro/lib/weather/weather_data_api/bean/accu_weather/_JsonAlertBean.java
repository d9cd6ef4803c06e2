/*
 * Holds one alert exactly as the provider's JSON gives it, with nested classes for the
 * description, the colour and each affected area. Field names, capitals included, are the JSON
 * keys, so renaming a field unbinds it. Boxed types let a key the answer leaves out stay null
 * instead of zero.
 */
package fenvaro.lib.weather.weather_data_api.bean.accu_weather;

import java.util.List;

/**
 * One weather alert of the AccuWeather answer (/accuweather/alert returns a JSON array of these,
 * empty when none is in force).
 */
public class _JsonAlertBean {
    public Long AlertID;
    public ODescription Description;
    public String Category;
    public Integer Priority;
    public String Type;
    public String TypeID;
    public String Class;
    public String Level;
    public OColor Color;
    public String Source;
    public Integer SourceId;
    public String Disclaimer;
    /**
     * Each area carries its own validity window, both as text and as an epoch number, so one alert
     * can cover areas with different times.
     */
    public List<OArea> Area;
    public String MobileLink;
    public String Link;

    public static class ODescription {
        public String Localized;
        public String English;
    }

    public static class OColor {
        public String Name;
        public Integer Red;
        public Integer Green;
        public Integer Blue;
        public String Hex;
    }

    public static class OArea {
        public String Name;
        public String StartTime;
        public Long EpochStartTime;
        public String EndTime;
        public Long EpochEndTime;
        public String LastAction;
        public String Text;
        public String Summary;
    }
}
