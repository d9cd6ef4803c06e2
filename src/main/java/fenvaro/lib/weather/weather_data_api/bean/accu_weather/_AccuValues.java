/*
 * Holds the small nested JSON shapes that the AccuWeather-shaped beans reuse. The fields are
 * filled from keys of the same name, so renaming a field breaks its mapping.
 */
package fenvaro.lib.weather.weather_data_api.bean.accu_weather;

/**
 * Value objects that the AccuWeather-shaped beans share ({"Value":21.5,"Unit":"C","UnitType":17}).
 */
public final class _AccuValues {
    private _AccuValues() {
    }

    public static class OValue {
        /**
         * Boxed, so a missing key leaves null rather than 0.
         */
        public Double Value;
        public String Unit;
        public Integer UnitType;
    }

    /** {"Minimum":{...},"Maximum":{...}} */
    public static class ORange {
        public OValue Minimum;
        public OValue Maximum;
    }

    /** {"Degrees":225,"Localized":"SW","English":"SW"} */
    public static class ODirection {
        public Integer Degrees;
        public String Localized;
        public String English;
    }

    /** {"Speed":{...},"Direction":{...}} */
    public static class OWind {
        public OValue Speed;
        public ODirection Direction;
    }

    /** {"ID":"JPN","LocalizedName":"Japan","EnglishName":"Japan"} */
    public static class OName {
        public String ID;
        public String LocalizedName;
        public String EnglishName;
    }
}
