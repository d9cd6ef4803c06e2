package fenvaro.lib.weather.weather_data_api.bean.accu_weather;

/**
 * One hour of the AccuWeather hourly answer (/accuweather/hourly returns a JSON array of these).
 */
public class _JsonHourWeatherBean {
    /** ISO local date-time with offset, e.g. "2024-05-01T14:00:00+09:00". */
    public String DateTime;
    /** Seconds since the epoch. */
    public Long EpochDateTime;
    public Integer WeatherIcon;
    public String IconPhrase;
    public Boolean IsDaylight;
    public _AccuValues.OValue Temperature;
    public _AccuValues.OValue RealFeelTemperature;
    public _AccuValues.OValue DewPoint;
    public _AccuValues.OWind Wind;
    public _AccuValues.OWind WindGust;
    public Integer RelativeHumidity;
    public _AccuValues.OValue Visibility;
    public _AccuValues.OValue Ceiling;
    public Integer UVIndex;
    public String UVIndexText;
    public Integer PrecipitationProbability;
    public _AccuValues.OValue TotalLiquid;
    public _AccuValues.OValue Rain;
    public _AccuValues.OValue Snow;
    public Integer CloudCover;
    public _AccuValues.OValue Pressure;
}
