package model;

/** One life-index entry (e.g. "Running: good") valid from startTime. */
public class AlertTime {
    public int cityId;
    public long startTime;
    public long fetchTime;
    public int iconRes;
    public String title = "";
    public String value = "";
    public String text = "";
}
