package fenvaro.lib.weather.weather_data_api.bean.accu_weather;

/**
 * One city of the AccuWeather location search (/accuweather/search returns a JSON array of these).
 */
public class _JsonCityBean {
    public Integer Version;
    /** The provider's city key, sent back as "citykey". */
    public String Key;
    public String Type;
    public Integer Rank;
    public String LocalizedName;
    public String EnglishName;
    public String PrimaryPostalCode;
    public _AccuValues.OName Region;
    public _AccuValues.OName Country;
    public OAdministrativeArea AdministrativeArea;
    public OTimeZone TimeZone;
    public OGeoPosition GeoPosition;

    public static class OAdministrativeArea {
        public String ID;
        public String LocalizedName;
        public String EnglishName;
        public Integer Level;
        public String LocalizedType;
        public String EnglishType;
        public String CountryID;
    }

    public static class OTimeZone {
        /** Abbreviation, e.g. "JST". */
        public String Code;
        /** Zone id, e.g. "Asia/Tokyo". */
        public String Name;
        /** Hours from UTC. */
        public Double GmtOffset;
        public Boolean IsDaylightSaving;
    }

    public static class OGeoPosition {
        public Double Latitude;
        public Double Longitude;
        public _AccuValues.OValue Elevation;
    }
}
