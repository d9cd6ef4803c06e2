package model;

/** The forecast for one hour. Temperatures are in degrees Celsius. */
public class HourlyForecast extends ForecastItem {
    public double temperature;
    public double feelsLike;
    public int iconRes;
    public int weatherCode;
    public boolean isDay = true;
    public String description = "";
    public int precipProbability;
    public double precipitation;
}
