package format;

import android.content.Context;
import android.os.LocaleList;

import app.city.data.AppHelper;
import app.settings.DateFormats;
import uicomponent.UiComponentSettings;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the model's metric values (°C, mm, km, km/h) into the texts the screens show, in the units
 * chosen in DateFormats. Numbers are written with Locale.US digits so that splitValue and the
 * in-tree parsers read them back; the unit suffixes are the ones the curve titles use
 * (mm/in/cm, km/mi/nl, kmh/mph/ms/kt).
 */
public abstract class WeatherFormatter {

    /**
     * Beaufort scale upper limits of levels 0 to 11 (level i covers windLevels[i-1] up to
     * windLevels[i], level 12 everything from windLevels[11]), per unit, as the WMO table gives them.
     */
    public static final float[] windLevelsKmh = {1f, 6f, 12f, 20f, 29f, 39f, 50f, 62f, 75f, 89f, 103f, 118f};
    public static final float[] windLevelsMph = {1f, 4f, 8f, 13f, 19f, 25f, 32f, 39f, 47f, 55f, 64f, 73f};
    public static final float[] windLevelsMs = {0.3f, 1.6f, 3.4f, 5.5f, 8.0f, 10.8f, 13.9f, 17.2f, 20.8f, 24.5f, 28.5f, 32.7f};
    public static final float[] windLevelsKt = {1f, 4f, 7f, 11f, 17f, 22f, 28f, 34f, 41f, 48f, 56f, 64f};

    private static final double MM_PER_INCH = 25.4;
    private static final double KM_PER_MILE = 1.609344;
    private static final double KM_PER_NAUTICAL_MILE = 1.852;
    private static final Pattern LEADING_NUMBER = Pattern.compile("^[-+]?\\d+(?:[.,]\\d+)?");

    /** The language the app shows: the application's configured locale, else the default. */
    public static Locale getLocale() {
        Context context = UiComponentSettings.app != null ? UiComponentSettings.app : AppHelper.app;
        if (context != null) {
            LocaleList locales = context.getResources().getConfiguration().getLocales();
            if (!locales.isEmpty()) {
                return locales.get(0);
            }
        }
        return Locale.getDefault();
    }

    // ---- temperature

    /** °C to the chosen unit: °F = °C × 9/5 + 32. */
    public static double convertTemperature(double celsius) {
        return DateFormats.isCelsius() ? celsius : celsius * 9.0 / 5.0 + 32.0;
    }

    /** A whole-degree temperature: "21°", or with the unit "21°C" / "70°F". NaN gives "--". */
    public static String formatTemperature(double celsius, boolean withUnit) {
        if (Double.isNaN(celsius)) {
            return "--";
        }
        long degrees = Math.round(convertTemperature(celsius));
        if (!withUnit) {
            return degrees + "°";
        }
        return degrees + (DateFormats.isCelsius() ? "°C" : "°F");
    }

    public static String formatTemperature(double celsius) {
        return formatTemperature(celsius, false);
    }

    /** An already converted whole temperature, without a sign of unit. */
    public static String formatTemperatureValue(int degrees) {
        return String.valueOf(degrees);
    }

    /** A day's range, highest first: "25°/12°". */
    public static String formatTempRange(double low, double high, boolean withUnit) {
        return formatTemperature(high, withUnit) + "/" + formatTemperature(low, withUnit);
    }

    // ---- precipitation, distance

    /** mm to the chosen unit: 0 mm, 1 inch (25.4 mm), 2 cm. */
    public static double convertPrecipitation(double mm) {
        switch (DateFormats.getPrecipUnit()) {
            case 1:
                return mm / MM_PER_INCH;
            case 2:
                return mm / 10.0;
            default:
                return mm;
        }
    }

    /** "1.2mm", "0.05in" or "0.12cm". */
    public static String formatPrecipitation(double mm) {
        double value = convertPrecipitation(mm);
        switch (DateFormats.getPrecipUnit()) {
            case 1:
                return formatDigits(value, 2) + "in";
            case 2:
                return formatDigits(value, 2) + "cm";
            default:
                return formatDigits(value, 1) + "mm";
        }
    }

    /** km to the chosen unit: 0 km, 1 mile (1.609344 km), 2 nautical mile (1.852 km). */
    public static double convertDistance(double km) {
        switch (DateFormats.getVisibilityUnit()) {
            case 1:
                return km / KM_PER_MILE;
            case 2:
                return km / KM_PER_NAUTICAL_MILE;
            default:
                return km;
        }
    }

    /** "10km", "6.2mi" or "5.4nl". */
    public static String formatVisibility(double km) {
        String number = formatNumber(convertDistance(km));
        switch (DateFormats.getVisibilityUnit()) {
            case 1:
                return number + "mi";
            case 2:
                return number + "nl";
            default:
                return number + "km";
        }
    }

    // ---- plain numbers

    /** A whole percentage: 64.6 gives "65%". */
    public static String formatPercent(double percent) {
        return Math.round(percent) + "%";
    }

    /** At most one decimal, trailing zero dropped: 62.137 gives "62.1", 10.0 gives "10". */
    public static String formatNumber(double value) {
        return formatDigits(value, 1);
    }

    /** Always one decimal: "3.0". */
    public static String formatDecimal(double value) {
        return String.format(Locale.US, "%.1f", value);
    }

    /** A whole number: 21.6 gives "22". */
    public static String formatValue(double value) {
        return String.valueOf(Math.round(value));
    }

    /**
     * Splits a formatted value into its number and its unit: "12.5kmh" gives {"12.5", "kmh"},
     * "21°" gives {"21", "°"}. A text not starting with a number comes back whole with an empty unit.
     */
    public static String[] splitValue(String text) {
        if (text == null) {
            return new String[]{"--", ""};
        }
        Matcher matcher = LEADING_NUMBER.matcher(text);
        if (!matcher.find()) {
            return new String[]{text, ""};
        }
        return new String[]{text.substring(0, matcher.end()), text.substring(matcher.end()).trim()};
    }

    /** Rounds half up to at most the given decimals and drops trailing zeros; never "-0". */
    private static String formatDigits(double value, int decimals) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "--";
        }
        BigDecimal rounded = BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP);
        if (rounded.signum() == 0) {
            return "0";
        }
        return rounded.stripTrailingZeros().toPlainString();
    }
}
