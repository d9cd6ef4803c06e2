package mapper;

import app.res.DrawableIds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Provider weather codes to the app's weather codes (0 unknown, 1 sunny day, 2 clear night,
 * 3 partly cloudy day, 4 partly cloudy night, 5 overcast, 6 rainy, 7 thundery rainy, 8 snowy,
 * 9 thundery snowy, 10 hail/sleet, 11 foggy, 12 hot, 13 cold, 14 windy), their icon drawables
 * (ic_weather_code_NN, numbered in the same order), and the date helpers the mappers share.
 */
public final class WeatherCodes {
    private WeatherCodes() {
    }

    /** The ic_weather_code_NN drawable of an app weather code. */
    public static int iconRes(int code) {
        return DrawableIds.ic_weather_code_00_unknown + Math.max(0, Math.min(14, code));
    }

    private static int sky(int day, boolean isDay) {
        return isDay ? day : day + 1;
    }

    /** AccuWeather icon numbers 1..44. */
    public static int fromAccuIcon(int icon) {
        switch (icon) {
            case 1: case 2: return 1;
            case 33: case 34: return 2;
            case 3: case 4: return 3;
            case 35: case 36: case 38: return 4;
            case 6: case 7: case 8: return 5;
            case 5: case 11: case 37: return 11;
            case 12: case 13: case 14: case 18: case 39: case 40: return 6;
            case 15: case 16: case 17: case 41: case 42: return 7;
            case 19: case 20: case 21: case 22: case 23: case 43: case 44: return 8;
            case 24: case 25: case 26: case 29: return 10;
            case 30: return 12;
            case 31: return 13;
            case 32: return 14;
            default: return 0;
        }
    }

    /** World Weather Online codes (113 sunny ... 395 snow with thunder). */
    public static int fromWwoCode(int code, boolean isDay) {
        switch (code) {
            case 113: return sky(1, isDay);
            case 116: return sky(3, isDay);
            case 119: case 122: return 5;
            case 143: case 248: case 260: return 11;
            case 200: case 386: case 389: return 7;
            case 392: case 395: return 9;
            case 182: case 185: case 281: case 284: case 311: case 314: case 317: case 320: case 350: case 362: case 365:
            case 374: case 377: return 10;
            case 179: case 227: case 230: case 323: case 326: case 329: case 332: case 335: case 338: case 368: case 371:
                return 8;
            case 176: case 263: case 266: case 293: case 296: case 299: case 302: case 305: case 308: case 353: case 356:
            case 359: return 6;
            default: return 0;
        }
    }

    /** Weather Bit codes (2xx thunder ... 800 clear, 804 overcast). */
    public static int fromWeatherBitCode(int code, boolean isDay) {
        if (code >= 200 && code < 300) return 7;
        if (code >= 300 && code < 600) return code == 511 ? 10 : 6;
        if (code >= 610 && code <= 612) return 10;
        if (code >= 600 && code < 700) return 8;
        if (code >= 700 && code < 800) return 11;
        if (code == 800) return sky(1, isDay);
        if (code == 801 || code == 802) return sky(3, isDay);
        if (code == 803 || code == 804) return 5;
        return 0;
    }

    /** OpenWeather condition ids (2xx thunder ... 800 clear, 804 overcast). */
    public static int fromOpenWeatherId(int id, boolean isDay) {
        if (id >= 200 && id < 300) return 7;
        if (id >= 300 && id < 600) return id == 511 ? 10 : 6;
        if (id >= 611 && id <= 616) return 10;
        if (id >= 600 && id < 700) return 8;
        if (id == 771 || id == 781) return 14;
        if (id >= 700 && id < 800) return 11;
        if (id == 800) return sky(1, isDay);
        if (id == 801 || id == 802) return sky(3, isDay);
        if (id == 803 || id == 804) return 5;
        return 0;
    }

    /** Start of the day (00:00) that holds the instant, in the zone. */
    public static long startOfDay(long millis, TimeZone zone) {
        Calendar calendar = Calendar.getInstance(zone != null ? zone : TimeZone.getDefault());
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** "yyyy-MM-dd" plus minutes into the day, in the zone; 0 when the date does not parse. */
    public static long localTime(String date, int minutes, TimeZone zone) {
        if (date == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(zone != null ? zone : TimeZone.getDefault());
        try {
            return format.parse(date).getTime() + minutes * 60000L;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** "05:12 AM" on the date, in the zone; 0 for "No sunrise" and the like. */
    public static long clockTime(String date, String clock, TimeZone zone) {
        if (date == null || clock == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US);
        format.setTimeZone(zone != null ? zone : TimeZone.getDefault());
        try {
            return format.parse(date + " " + clock.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static double number(String text) {
        if (text == null || text.trim().isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double number(Double value) {
        return value == null ? 0 : value;
    }

    public static int integer(Integer value) {
        return value == null ? 0 : value;
    }

    /** A number as detail text: "12" or "12.5". */
    public static String text(double value) {
        double rounded = Math.round(value * 10) / 10.0;
        return rounded == Math.rint(rounded) ? String.valueOf((long) rounded) : String.valueOf(rounded);
    }
}
