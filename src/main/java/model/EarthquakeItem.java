package model;

/**
 * One entry of the JMA earthquake and volcano feed: title, its text, the time it was issued (ms)
 * and the link to the full report.
 */
public class EarthquakeItem {
    public String title = "";
    public String summary = "";
    public long time;
    public String url = "";
}
