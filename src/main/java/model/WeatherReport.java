package model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.settings.DateFormats;

/**
 * One press release of the JMA press list: title, publish time (ms), its short text and the page
 * with the whole release.
 */
public class WeatherReport {
    public String title = "";
    public long publishTime;
    public String detail = "";
    public String url = "";

    /**
     * The publish time as date and time in Japan time, in the chosen date and time formats, e.g.
     * "2024/05/01 14:00". 0 gives an empty text.
     */
    public static String formatTime(long publishTime) {
        if (publishTime <= 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(DateFormats.datePattern() + " " + DateFormats.timePattern(), Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        return format.format(new Date(publishTime));
    }
}
