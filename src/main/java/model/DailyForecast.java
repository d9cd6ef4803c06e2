package model;

/**
 * The forecast for one day. time is the start of the day in the city's zone; high and low are in
 * degrees Celsius; sunrise and sunset are ms since the epoch (0 when unknown).
 */
public class DailyForecast extends ForecastItem {
    public double high;
    public double low;
    public int dayIcon;
    public int nightIcon;
    public String description = "";
    public String longDesc = "";
    public int dayPrecipitation;
    public int nightPrecipitation;
    public double precipitation;
    public long sunrise;
    public long sunset;
}
