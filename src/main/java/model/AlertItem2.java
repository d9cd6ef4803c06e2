/*
 * Plain data holder for one weather alert. Text fields start as "", so an unfilled alert shows no
 * null text.
 */
package model;

/** One weather alert issued for a city. */
public class AlertItem2 {
    public int id;
    public int cityId;
    public String title = "";
    public String description = "";
    public String fallbackDescription = "";
    public String area = "";
    public String source = "";
    public String summary = "";
    public String text = "";
    public long startTime;
    public long endTime;
}
