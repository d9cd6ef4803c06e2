package model;

/** The air quality index of one moment, with its level name and colour. */
public class AirQualityItem {
    public long timeMillis;
    public int value;
    public String valueText = "";
    public String levelName = "";
    public int color;
}
