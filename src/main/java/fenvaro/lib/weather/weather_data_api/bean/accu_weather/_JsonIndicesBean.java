package fenvaro.lib.weather.weather_data_api.bean.accu_weather;

/**
 * One life index of the AccuWeather answer (/accuweather/lifeindex returns a JSON array of these).
 */
public class _JsonIndicesBean {
    public String Name;
    public Integer ID;
    public Boolean Ascending;
    /** ISO local date-time with offset of the day the index is for. */
    public String LocalDateTime;
    /** Seconds since the epoch. */
    public Long EpochDateTime;
    public Double Value;
    public String Category;
    public Integer CategoryValue;
    public String Text;
    public String MobileLink;
    public String Link;
}
