// STAND-IN server (stubs/server) for the weather hosts, which can't be had here: its weather.
package stubserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;

/**
 * The server's weather: every value is a formula of the coordinates, a seed taken from the city
 * key (or the coordinates) and the time, so the same request at the same hour gets the same
 * answer and nearby hours change smoothly.
 */
final class Sky {
    final double lat;
    final double lon;
    final ZoneId zone;
    final double seed;
    /** Degrees added to every temperature from the local day shiftFrom on (StubServer.setTemperatureShift). */
    double shift;
    LocalDate shiftFrom;

    Sky(double lat, double lon, ZoneId zone, String key) {
        this.lat = lat;
        this.lon = lon;
        this.zone = zone;
        String basis = key != null && !key.isEmpty() ? key : String.format(java.util.Locale.US, "%.2f,%.2f", lat, lon);
        this.seed = ((basis.hashCode() * 0x9E3779B9) >>> 16) / 6553.6; // 0..10, spread over the keys
    }

    /** Day of year with fractions, in local time. */
    private double dayOf(ZonedDateTime t) {
        return t.getDayOfYear() + (t.getHour() + t.getMinute() / 60.0) / 24.0;
    }

    /** Seasonal mean temperature °C of the day (warmest near day 200 north, day 20 south). */
    private double seasonalMean(double day) {
        double peak = lat >= 0 ? 200 : 20;
        double amplitude = 0.2 * Math.abs(lat);
        return 30 - 0.4 * Math.abs(lat) + amplitude * Math.cos(2 * Math.PI * (day - peak) / 365.0);
    }

    /** Day-to-day swing of a few degrees. */
    private double swing(double day) {
        return 3.0 * Math.sin(day * 0.71 + seed) + 1.5 * Math.sin(day * 0.23 + 2 * seed);
    }

    double temperature(ZonedDateTime t) {
        double day = dayOf(t);
        double hour = t.getHour() + t.getMinute() / 60.0;
        double diurnal = 4.5 * Math.cos(2 * Math.PI * (hour - 15) / 24.0);
        double shifted = shiftFrom != null && !t.toLocalDate().isBefore(shiftFrom) ? shift : 0;
        return seasonalMean(day) + swing(day) + diurnal + shifted;
    }

    double maxTemperature(LocalDate date) {
        return temperature(date.atTime(15, 0).atZone(zone));
    }

    double minTemperature(LocalDate date) {
        return temperature(date.atTime(5, 0).atZone(zone));
    }

    /** Relative humidity %, higher at night and on wet days. */
    int humidity(ZonedDateTime t) {
        double hour = t.getHour();
        double h = 62 + 14 * Math.cos(2 * Math.PI * (hour - 4) / 24.0) + 0.2 * precipProbability(t) - 10;
        return (int) Math.max(15, Math.min(100, Math.round(h)));
    }

    /** Precipitation probability 0..100. */
    int precipProbability(ZonedDateTime t) {
        double day = dayOf(t);
        double p = 35 + 45 * Math.sin(day * 1.31 + seed) + 15 * Math.sin(day * 6.1 + seed * 3);
        return (int) Math.max(0, Math.min(100, Math.round(p)));
    }

    /** Precipitation in mm for one hour. */
    double precipitation(ZonedDateTime t) {
        int pop = precipProbability(t);
        return pop > 60 ? Json.r1((pop - 60) / 12.0) : 0.0;
    }

    /** Cloud cover 0..100. */
    int cloudCover(ZonedDateTime t) {
        double c = precipProbability(t) + 20 * Math.sin(dayOf(t) * 2.3 + seed);
        return (int) Math.max(0, Math.min(100, Math.round(c)));
    }

    double dewPoint(ZonedDateTime t) {
        return temperature(t) - (100 - humidity(t)) / 5.0;
    }

    /** Wind speed in m/s. */
    double windSpeed(ZonedDateTime t) {
        double day = dayOf(t);
        return 1.5 + 7.0 * Math.abs(Math.sin(day * 0.93 + seed)) + 1.5 * Math.sin(2 * Math.PI * (t.getHour() - 14) / 24.0 + 1);
    }

    int windDirection(ZonedDateTime t) {
        double day = dayOf(t);
        return (int) (((seed * 36 + day * 23 + 40 * Math.sin(day)) % 360 + 360) % 360);
    }

    double pressure(ZonedDateTime t) {
        return 1013 + 9 * Math.sin(dayOf(t) * 0.5 + seed) - 0.08 * precipProbability(t);
    }

    /** Visibility in km. */
    double visibility(ZonedDateTime t) {
        return Math.max(1, 20 - precipProbability(t) / 7.0);
    }

    double feelsLike(ZonedDateTime t) {
        double temp = temperature(t);
        double wind = windSpeed(t) * 3.6;
        if (temp <= 10 && wind > 4.8) {
            double v = Math.pow(wind, 0.16);
            return 13.12 + 0.6215 * temp - 11.37 * v + 0.3965 * temp * v;
        }
        if (temp >= 27) {
            return temp + (humidity(t) - 40) / 10.0;
        }
        return temp;
    }

    /** Solar declination in degrees for a day of year. */
    private static double declination(int dayOfYear) {
        return 23.44 * Math.sin(2 * Math.PI * (284 + dayOfYear) / 365.0);
    }

    /** Local sunrise (index 0) and sunset (index 1) of the day; null in polar day or night. */
    ZonedDateTime[] sun(LocalDate date) {
        double phi = Math.toRadians(lat);
        double delta = Math.toRadians(declination(date.getDayOfYear()));
        double cosOmega = -Math.tan(phi) * Math.tan(delta);
        if (cosOmega <= -1 || cosOmega >= 1) {
            return null;
        }
        double omega = Math.toDegrees(Math.acos(cosOmega));
        int offsetSeconds = date.atStartOfDay(zone).getOffset().getTotalSeconds();
        double solarNoon = 12 - lon / 15.0 + offsetSeconds / 3600.0;
        double rise = solarNoon - omega / 15.0;
        double set = solarNoon + omega / 15.0;
        return new ZonedDateTime[]{at(date, rise), at(date, set)};
    }

    private ZonedDateTime at(LocalDate date, double hours) {
        long seconds = Math.round(hours * 3600);
        return date.atStartOfDay(zone).plusSeconds(seconds);
    }

    /** UV index at the time: zero at night, highest at solar noon, less under clouds. */
    double uv(ZonedDateTime t) {
        ZonedDateTime[] sun = sun(t.toLocalDate());
        if (sun == null) {
            return 0;
        }
        long rise = sun[0].toEpochSecond();
        long set = sun[1].toEpochSecond();
        long now = t.toEpochSecond();
        if (now <= rise || now >= set) {
            return 0;
        }
        double elevation = 90 - Math.abs(lat - declination(t.getDayOfYear()));
        double peak = 12.5 * Math.pow(Math.sin(Math.toRadians(Math.max(0, elevation))), 2.5);
        double shape = Math.sin(Math.PI * (now - rise) / (double) (set - rise));
        return Json.r1(peak * shape * (1 - cloudCover(t) / 160.0));
    }

    double uvMax(LocalDate date) {
        ZonedDateTime[] sun = sun(date);
        if (sun == null) {
            return 0;
        }
        ZonedDateTime noon = sun[0].plusSeconds((sun[1].toEpochSecond() - sun[0].toEpochSecond()) / 2);
        return uv(noon);
    }

    /** PM2.5 in µg/m³ from place and time. */
    double pm25(ZonedDateTime t) {
        double base = 6 + 18 * Math.abs(Math.sin(Math.toRadians(lat * 3 + lon)));
        double day = dayOf(t);
        return Json.r1(Math.max(1, base * (1 + 0.6 * Math.sin(day * 0.9 + seed)) * (1 - precipProbability(t) / 250.0)));
    }

    double pm10(ZonedDateTime t) {
        return Json.r1(pm25(t) * 1.7 + 4);
    }

    double o3(ZonedDateTime t) {
        return Json.r1(40 + 30 * Math.sin(Math.PI * t.getHour() / 24.0) + 10 * Math.sin(dayOf(t) + seed));
    }

    double no2(ZonedDateTime t) {
        return Json.r1(8 + pm25(t) * 0.8);
    }

    double so2(ZonedDateTime t) {
        return Json.r1(2 + pm25(t) * 0.15);
    }

    double co(ZonedDateTime t) {
        return Json.r1(200 + pm25(t) * 9);
    }

    /** US EPA index 1..6 from PM2.5. */
    int epaIndex(ZonedDateTime t) {
        double pm = pm25(t);
        return pm <= 12 ? 1 : pm <= 35.4 ? 2 : pm <= 55.4 ? 3 : pm <= 150.4 ? 4 : pm <= 250.4 ? 5 : 6;
    }

    /** US AQI number from PM2.5 (piecewise linear). */
    int aqi(ZonedDateTime t) {
        double pm = pm25(t);
        double[][] bands = {{0, 12, 0, 50}, {12.1, 35.4, 51, 100}, {35.5, 55.4, 101, 150}, {55.5, 150.4, 151, 200}, {150.5, 250.4, 201, 300}, {250.5, 500, 301, 500}};
        for (double[] b : bands) {
            if (pm <= b[1]) {
                return (int) Math.round((b[3] - b[2]) / (b[1] - b[0]) * (Math.max(pm, b[0]) - b[0]) + b[2]);
            }
        }
        return 500;
    }

    /**
     * A condition from temperature, cloud and precipitation: 0 clear, 1 partly cloudy, 2 cloudy,
     * 3 rain, 4 snow, 5 thunderstorm.
     */
    int condition(ZonedDateTime t) {
        int pop = precipProbability(t);
        double temp = temperature(t);
        if (pop > 60) {
            if (temp <= 0.5) {
                return 4;
            }
            return pop > 90 && temp > 20 ? 5 : 3;
        }
        int cloud = cloudCover(t);
        return cloud < 25 ? 0 : cloud < 60 ? 1 : 2;
    }

    static final String[] CONDITION_EN = {"Sunny", "Partly cloudy", "Cloudy", "Rain", "Snow", "Thunderstorms"};
    static final String[] CONDITION_JA = {"晴れ", "晴れ時々曇り", "曇り", "雨", "雪", "雷雨"};

    static String conditionText(int condition, String lang, boolean night) {
        if (lang != null && lang.toLowerCase(java.util.Locale.ROOT).startsWith("ja")) {
            return condition == 0 && night ? "快晴" : CONDITION_JA[condition];
        }
        return condition == 0 && night ? "Clear" : CONDITION_EN[condition];
    }

    /** AccuWeather icon numbers (day, night) for the conditions. */
    static int accuIcon(int condition, boolean night) {
        int[] day = {1, 3, 7, 12, 22, 15};
        int[] nightIcons = {33, 35, 38, 12, 22, 15};
        return night ? nightIcons[condition] : day[condition];
    }

    /** World Weather Online weather codes. */
    static int wwoCode(int condition) {
        int[] codes = {113, 116, 119, 296, 332, 389};
        return codes[condition];
    }

    /** Weather Bit codes and icons. */
    static int weatherBitCode(int condition) {
        int[] codes = {800, 802, 804, 500, 601, 201};
        return codes[condition];
    }

    static String weatherBitIcon(int condition, boolean night) {
        String[] icons = {"c01", "c02", "c04", "r01", "s02", "t02"};
        return icons[condition] + (night ? "n" : "d");
    }

    /** OpenWeather ids, mains and icons. */
    static int openWeatherId(int condition) {
        int[] ids = {800, 802, 804, 500, 601, 211};
        return ids[condition];
    }

    static String openWeatherMain(int condition) {
        String[] mains = {"Clear", "Clouds", "Clouds", "Rain", "Snow", "Thunderstorm"};
        return mains[condition];
    }

    static String openWeatherIcon(int condition, boolean night) {
        String[] icons = {"01", "03", "04", "10", "13", "11"};
        return icons[condition] + (night ? "n" : "d");
    }

    boolean isNight(ZonedDateTime t) {
        ZonedDateTime[] sun = sun(t.toLocalDate());
        if (sun == null) {
            return Math.signum(lat) != Math.signum(declination(t.getDayOfYear()));
        }
        return t.isBefore(sun[0]) || !t.isBefore(sun[1]);
    }

    ZonedDateTime local(Instant instant) {
        return instant.atZone(zone);
    }
}
