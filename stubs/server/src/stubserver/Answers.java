// STAND-IN server (stubs/server) for the weather hosts, which can't be had here: its answer bodies.
package stubserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.Json.arr;
import static stubserver.Json.obj;
import static stubserver.Json.r1;

/**
 * The JSON bodies of the server, one method per answer shape, in the field names the app's beans
 * read (AccuWeather, World Weather Online, Weather Bit, OpenWeather). All are built from a Sky and
 * the request time.
 */
final class Answers {
    private static final DateTimeFormatter ISO_OFFSET = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
    private static final DateTimeFormatter LOCAL_MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US);
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    private static final DateTimeFormatter LOCAL_SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    private Answers() {
    }

    private static String iso(ZonedDateTime t) {
        return t.truncatedTo(ChronoUnit.SECONDS).format(ISO_OFFSET);
    }

    private static String compass(int degrees) {
        String[] points = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
        return points[(int) Math.round(degrees / 22.5) % 16];
    }

    private static boolean ja(String lang) {
        return lang != null && lang.toLowerCase(Locale.ROOT).startsWith("ja");
    }

    // ---------------------------------------------------------------- AccuWeather shapes

    private static Map<String, Object> accuValue(double value, String unit, int unitType) {
        return obj("Value", r1(value), "Unit", unit, "UnitType", unitType);
    }

    private static Map<String, Object> accuWind(double metersPerSecond, int degrees) {
        return obj("Speed", accuValue(metersPerSecond * 3.6, "km/h", 7),
                "Direction", obj("Degrees", degrees, "Localized", compass(degrees), "English", compass(degrees)));
    }

    static Map<String, Object> accuCity(City city, String lang) {
        int offsetSeconds = Instant.now().atZone(city.zoneId()).getOffset().getTotalSeconds();
        return obj("Version", 1, "Key", city.key, "Type", "City", "Rank", 10,
                "LocalizedName", city.localizedName(lang), "EnglishName", city.name, "PrimaryPostalCode", "",
                "Region", obj("ID", city.region, "LocalizedName", city.region, "EnglishName", city.region),
                "Country", obj("ID", city.countryCode, "LocalizedName", city.country, "EnglishName", city.country),
                "AdministrativeArea", obj("ID", city.admin, "LocalizedName", city.admin, "EnglishName", city.admin,
                        "Level", 1, "LocalizedType", "Prefecture", "EnglishType", "Prefecture", "CountryID", city.countryCode),
                "TimeZone", obj("Code", city.zoneId().getRules().isDaylightSavings(Instant.now()) ? "DST" : "STD",
                        "Name", city.zone, "GmtOffset", r1(offsetSeconds / 3600.0),
                        "IsDaylightSaving", city.zoneId().getRules().isDaylightSavings(Instant.now())),
                "GeoPosition", obj("Latitude", city.latitude, "Longitude", city.longitude,
                        "Elevation", accuValue(40, "m", 5)));
    }

    static List<Object> accuSearch(String query, String lang) {
        List<Object> list = new ArrayList<>();
        for (City city : City.search(query)) {
            list.add(accuCity(city, lang));
        }
        return list;
    }

    static Map<String, Object> accuDaily(City city, Sky sky, Instant now, String lang, int days) {
        LocalDate today = sky.local(now).toLocalDate();
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            LocalDate date = today.plusDays(i);
            ZonedDateTime start = date.atTime(7, 0).atZone(sky.zone);
            ZonedDateTime day = date.atTime(13, 0).atZone(sky.zone);
            ZonedDateTime night = date.atTime(23, 0).atZone(sky.zone);
            ZonedDateTime[] sun = sky.sun(date);
            Map<String, Object> sunObj = sun == null ? obj("Rise", null, "EpochRise", null, "Set", null, "EpochSet", null)
                    : obj("Rise", iso(sun[0]), "EpochRise", sun[0].toEpochSecond(), "Set", iso(sun[1]), "EpochSet", sun[1].toEpochSecond());
            double max = sky.maxTemperature(date);
            double min = sky.minTemperature(date);
            // In this stub the moon's rise and set are always null and its phase is always
            // WaxingCrescent, with Age the day of year modulo 29. AccuWeather reports the date's
            // own moon times and phase.
            list.add(obj("Date", iso(start), "EpochDate", start.toEpochSecond(), "Sun", sunObj,
                    "Moon", obj("Rise", null, "EpochRise", null, "Set", null, "EpochSet", null, "Phase", "WaxingCrescent", "Age", (date.getDayOfYear() % 29)),
                    "Temperature", obj("Minimum", accuValue(min, "C", 17), "Maximum", accuValue(max, "C", 17)),
                    "RealFeelTemperature", obj("Minimum", accuValue(sky.feelsLike(date.atTime(5, 0).atZone(sky.zone)), "C", 17),
                            "Maximum", accuValue(sky.feelsLike(date.atTime(15, 0).atZone(sky.zone)), "C", 17)),
                    "HoursOfSun", r1(sun == null ? 0 : (sun[1].toEpochSecond() - sun[0].toEpochSecond()) / 3600.0 * (1 - sky.cloudCover(day) / 100.0)),
                    "AirAndPollen", arr(
                            obj("Name", "AirQuality", "Value", sky.aqi(day), "Category", aqiCategory(sky.aqi(day)), "CategoryValue", sky.epaIndex(day), "Type", "Ozone"),
                            obj("Name", "UVIndex", "Value", (int) Math.round(sky.uvMax(date)), "Category", uvCategory(sky.uvMax(date)), "CategoryValue", uvLevel(sky.uvMax(date)))),
                    "Day", accuHalf(sky, day, lang, false),
                    "Night", accuHalf(sky, night, lang, true)));
        }
        return obj("Headline", obj("EffectiveDate", iso(today.atStartOfDay(sky.zone)), "EffectiveEpochDate", today.atStartOfDay(sky.zone).toEpochSecond(),
                "Severity", 4, "Text", Sky.conditionText(sky.condition(today.atTime(13, 0).atZone(sky.zone)), lang, false), "Category", ""),
                "DailyForecasts", list);
    }

    private static Map<String, Object> accuHalf(Sky sky, ZonedDateTime t, String lang, boolean night) {
        int condition = sky.condition(t);
        double rain = 0;
        for (int h = 0; h < 12; h++) {
            rain += sky.precipitation(t.minusHours(6).plusHours(h));
        }
        return obj("Icon", Sky.accuIcon(condition, night), "IconPhrase", Sky.conditionText(condition, lang, night),
                "ShortPhrase", Sky.conditionText(condition, lang, night), "LongPhrase", Sky.conditionText(condition, lang, night),
                "PrecipitationProbability", sky.precipProbability(t), "RainProbability", condition == 4 ? 0 : sky.precipProbability(t),
                "SnowProbability", condition == 4 ? sky.precipProbability(t) : 0,
                "Wind", accuWind(sky.windSpeed(t), sky.windDirection(t)), "WindGust", accuWind(sky.windSpeed(t) * 1.5, sky.windDirection(t)),
                "TotalLiquid", accuValue(rain, "mm", 3), "Rain", accuValue(condition == 4 ? 0 : rain, "mm", 3),
                "Snow", accuValue(condition == 4 ? rain : 0, "cm", 4), "CloudCover", sky.cloudCover(t), "RelativeHumidity", sky.humidity(t));
    }

    static List<Object> accuHourly(Sky sky, Instant now, String lang, int hours) {
        ZonedDateTime first = sky.local(now).truncatedTo(ChronoUnit.HOURS).plusHours(1);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < hours; i++) {
            ZonedDateTime t = first.plusHours(i);
            int condition = sky.condition(t);
            boolean night = sky.isNight(t);
            double uv = sky.uv(t);
            list.add(obj("DateTime", iso(t), "EpochDateTime", t.toEpochSecond(), "WeatherIcon", Sky.accuIcon(condition, night),
                    "IconPhrase", Sky.conditionText(condition, lang, night), "IsDaylight", !night,
                    "Temperature", accuValue(sky.temperature(t), "C", 17), "RealFeelTemperature", accuValue(sky.feelsLike(t), "C", 17),
                    "DewPoint", accuValue(sky.dewPoint(t), "C", 17), "Wind", accuWind(sky.windSpeed(t), sky.windDirection(t)),
                    "WindGust", accuWind(sky.windSpeed(t) * 1.5, sky.windDirection(t)), "RelativeHumidity", sky.humidity(t),
                    "Visibility", accuValue(sky.visibility(t), "km", 6), "Ceiling", accuValue(3000 - sky.cloudCover(t) * 25, "m", 5),
                    "UVIndex", (int) Math.round(uv), "UVIndexText", uvCategory(uv), "PrecipitationProbability", sky.precipProbability(t),
                    "TotalLiquid", accuValue(sky.precipitation(t), "mm", 3), "Rain", accuValue(condition == 4 ? 0 : sky.precipitation(t), "mm", 3),
                    "Snow", accuValue(condition == 4 ? sky.precipitation(t) : 0, "cm", 4), "CloudCover", sky.cloudCover(t),
                    "Pressure", accuValue(sky.pressure(t), "mb", 14)));
        }
        return list;
    }

    /** Life indices by id: name and how the value is computed (0..10 scale). */
    private static final String[][] INDICES = {
            {"1", "Running Forecast", "ランニング指数"}, {"4", "Umbrella Forecast", "傘指数"}, {"9", "Outdoor Activity Forecast", "外出指数"},
            {"10", "Flu Forecast", "インフルエンザ指数"}, {"15", "Mosquito Activity Forecast", "蚊指数"}, {"25", "Laundry Drying Forecast", "洗濯指数"},
            {"36", "Driving Travel Index", "運転指数"}, {"37", "Air Conditioning Forecast", "エアコン指数"}, {"-2", "Sun Protection Index", "UV指数"},
    };

    static List<Object> accuLifeIndex(Sky sky, Instant now, String lang, int days) {
        LocalDate today = sky.local(now).toLocalDate();
        List<Object> list = new ArrayList<>();
        for (int d = 0; d < days; d++) {
            LocalDate date = today.plusDays(d);
            ZonedDateTime noon = date.atTime(13, 0).atZone(sky.zone);
            ZonedDateTime start = date.atStartOfDay(sky.zone);
            double temp = sky.maxTemperature(date);
            int pop = sky.precipProbability(noon);
            double wind = sky.windSpeed(noon);
            for (String[] index : INDICES) {
                double value;
                switch (index[0]) {
                    case "1": value = 10 - Math.abs(temp - 14) / 2.5 - pop / 25.0; break;
                    case "4": value = pop / 10.0; break;
                    case "9": value = 10 - pop / 12.0 - Math.abs(temp - 22) / 4.0; break;
                    case "10": value = Math.max(0, (12 - temp) / 2.5) + (100 - sky.humidity(noon)) / 30.0; break;
                    case "15": value = temp > 15 ? (temp - 15) / 1.5 + sky.humidity(noon) / 50.0 : 0; break;
                    case "25": value = 10 - pop / 10.0 + wind / 4.0 - sky.humidity(noon) / 40.0; break;
                    case "36": value = 10 - pop / 12.0 - sky.windSpeed(noon) / 4.0 - (20 - sky.visibility(noon)) / 4.0; break;
                    case "37": value = Math.abs(temp - 22) / 1.8; break;
                    default: value = sky.uvMax(date); break;
                }
                value = Math.max(0, Math.min(10, value));
                list.add(obj("Name", ja(lang) ? index[2] : index[1], "ID", Integer.parseInt(index[0]), "Ascending", !"4".equals(index[0]),
                        "LocalDateTime", iso(start), "EpochDateTime", start.toEpochSecond(), "Value", r1(value),
                        "Category", indexCategory(value), "CategoryValue", (int) Math.min(5, Math.floor(value / 2) + 1),
                        "Text", "", "MobileLink", "", "Link", ""));
            }
        }
        return list;
    }

    /**
     * Alerts in force: heat when the day's high reaches 33 °C, wind when the speed reaches 11 m/s,
     * heavy rain when an hour has 3 mm or more; each for the rest of its local day. Empty list when
     * none applies.
     */
    static List<Object> accuAlerts(City city, Sky sky, Instant now, String lang) {
        List<Object> list = new ArrayList<>();
        ZonedDateTime t = sky.local(now);
        LocalDate date = t.toLocalDate();
        ZonedDateTime start = date.atStartOfDay(sky.zone);
        ZonedDateTime end = start.plusDays(1);
        double max = sky.maxTemperature(date);
        double maxWind = 0;
        double maxRain = 0;
        for (int h = 0; h < 24; h++) {
            maxWind = Math.max(maxWind, sky.windSpeed(start.plusHours(h)));
            maxRain = Math.max(maxRain, sky.precipitation(start.plusHours(h)));
        }
        String area = city.localizedName(lang);
        if (max >= 33) {
            list.add(alert(city, 1, ja(lang) ? "高温注意情報" : "Heat Advisory", "Heat", "Yellow", 255, 200, 0, area, start, end,
                    String.format(Locale.US, "High near %.0f C.", max)));
        }
        if (maxWind >= 11) {
            list.add(alert(city, 2, ja(lang) ? "強風注意報" : "Wind Advisory", "Wind", "Yellow", 255, 200, 0, area, start, end,
                    String.format(Locale.US, "Winds up to %.0f m/s.", maxWind)));
        }
        if (maxRain >= 3) {
            list.add(alert(city, 3, ja(lang) ? "大雨注意報" : "Heavy Rain Advisory", "Rain", "Orange", 255, 128, 0, area, start, end,
                    String.format(Locale.US, "Up to %.1f mm per hour.", maxRain)));
        }
        return list;
    }

    /** The alert StubServer.setAlert adds: from the start of the current hour for a day, its id from the title. */
    static Map<String, Object> alertNow(City city, Sky sky, Instant now, String lang, String title, String text) {
        ZonedDateTime start = sky.local(now).truncatedTo(java.time.temporal.ChronoUnit.HOURS);
        Map<String, Object> alert = alert(city, 9, title, "Storm", "Red", 255, 0, 0, city.localizedName(lang), start, start.plusDays(1), text);
        // another title is another alert
        alert.put("AlertID", (Long) alert.get("AlertID") + 1000000000000L * (1 + (title.hashCode() & 0xff)));
        return alert;
    }

    private static Map<String, Object> alert(City city, int kind, String title, String category, String colorName, int r, int g, int b,
                                             String area, ZonedDateTime start, ZonedDateTime end, String text) {
        long id = Long.parseLong(city.key) * 100000L + start.getDayOfYear() * 10L + kind;
        return obj("AlertID", id, "Description", obj("Localized", title, "English", title), "Category", category,
                "Priority", kind, "Type", category, "TypeID", category.substring(0, 1), "Class", "Advisory", "Level", "Minor",
                "Color", obj("Name", colorName, "Red", r, "Green", g, "Blue", b, "Hex", String.format("#%02X%02X%02X", r, g, b)),
                "Source", "Local weather service", "SourceId", 1, "Disclaimer", null,
                "Area", arr(obj("Name", area, "StartTime", iso(start), "EpochStartTime", start.toEpochSecond(), "EndTime", iso(end),
                        "EpochEndTime", end.toEpochSecond(), "LastAction", "New", "Text", text, "Summary", title + ". " + text)),
                "MobileLink", "", "Link", "");
    }

    private static String aqiCategory(int aqi) {
        return aqi <= 50 ? "Good" : aqi <= 100 ? "Moderate" : aqi <= 150 ? "Unhealthy (Sensitive)" : aqi <= 200 ? "Unhealthy" : aqi <= 300 ? "Very Unhealthy" : "Hazardous";
    }

    private static int uvLevel(double uv) {
        return uv < 3 ? 1 : uv < 6 ? 2 : uv < 8 ? 3 : uv < 11 ? 4 : 5;
    }

    private static String uvCategory(double uv) {
        String[] names = {"Low", "Moderate", "High", "Very High", "Extreme"};
        return names[uvLevel(uv) - 1];
    }

    private static String indexCategory(double value) {
        return value < 2 ? "Poor" : value < 4 ? "Fair" : value < 6 ? "Good" : value < 8 ? "Very Good" : "Excellent";
    }

    // ---------------------------------------------------------------- World Weather Online shapes

    private static List<Object> wwoValue(String value) {
        return arr(obj("value", value));
    }

    private static String s(double value) {
        return String.valueOf(Math.round(value));
    }

    private static String s1(double value) {
        return String.valueOf(r1(value));
    }

    private static Map<String, Object> wwoAir(Sky sky, ZonedDateTime t) {
        return obj("co", s1(sky.co(t)), "no2", s1(sky.no2(t)), "o3", s1(sky.o3(t)), "so2", s1(sky.so2(t)),
                "pm2_5", s1(sky.pm25(t)), "pm10", s1(sky.pm10(t)), "us-epa-index", String.valueOf(sky.epaIndex(t)),
                "gb-defra-index", String.valueOf(Math.min(10, (int) Math.ceil(sky.pm25(t) / 11.7))));
    }

    static Map<String, Object> wwoWeather(City city, Sky sky, double lat, double lon, Instant now, String lang, int days) {
        ZonedDateTime t = sky.local(now);
        LocalDate today = t.toLocalDate();
        int condition = sky.condition(t);
        boolean night = sky.isNight(t);
        Map<String, Object> current = obj("observation_time", now.atZone(java.time.ZoneOffset.UTC).format(CLOCK),
                "localObsDateTime", t.format(LOCAL_MINUTE), "temp_C", s(sky.temperature(t)), "temp_F", s(sky.temperature(t) * 1.8 + 32),
                "FeelsLikeC", s(sky.feelsLike(t)), "FeelsLikeF", s(sky.feelsLike(t) * 1.8 + 32), "weatherCode", String.valueOf(Sky.wwoCode(condition)),
                "weatherIconUrl", wwoValue(""), "weatherDesc", wwoValue(Sky.conditionText(condition, lang, night)),
                "windspeedMiles", s(sky.windSpeed(t) * 2.237), "windspeedKmph", s(sky.windSpeed(t) * 3.6),
                "winddirDegree", String.valueOf(sky.windDirection(t)), "winddir16Point", compass(sky.windDirection(t)),
                "precipMM", s1(sky.precipitation(t)), "precipInches", s1(sky.precipitation(t) / 25.4), "humidity", String.valueOf(sky.humidity(t)),
                "visibility", s(sky.visibility(t)), "visibilityMiles", s(sky.visibility(t) / 1.609), "pressure", s(sky.pressure(t)),
                "pressureInches", s(sky.pressure(t) / 33.864), "cloudcover", String.valueOf(sky.cloudCover(t)), "uvIndex", s(sky.uv(t)),
                "air_quality", wwoAir(sky, t));
        List<Object> weather = new ArrayList<>();
        for (int d = 0; d < days; d++) {
            LocalDate date = today.plusDays(d);
            ZonedDateTime[] sun = sky.sun(date);
            List<Object> hourly = new ArrayList<>();
            double snow = 0;
            for (int h = 0; h < 24; h++) {
                ZonedDateTime ht = date.atTime(h, 0).atZone(sky.zone);
                int c = sky.condition(ht);
                boolean n = sky.isNight(ht);
                if (c == 4) {
                    snow += sky.precipitation(ht);
                }
                hourly.add(obj("time", String.valueOf(h * 100), "tempC", s(sky.temperature(ht)), "tempF", s(sky.temperature(ht) * 1.8 + 32),
                        "FeelsLikeC", s(sky.feelsLike(ht)), "FeelsLikeF", s(sky.feelsLike(ht) * 1.8 + 32), "HeatIndexC", s(Math.max(sky.temperature(ht), sky.feelsLike(ht))),
                        "WindChillC", s(Math.min(sky.temperature(ht), sky.feelsLike(ht))), "DewPointC", s(sky.dewPoint(ht)),
                        "windspeedMiles", s(sky.windSpeed(ht) * 2.237), "windspeedKmph", s(sky.windSpeed(ht) * 3.6), "WindGustKmph", s(sky.windSpeed(ht) * 5.4),
                        "winddirDegree", String.valueOf(sky.windDirection(ht)), "winddir16Point", compass(sky.windDirection(ht)),
                        "weatherCode", String.valueOf(Sky.wwoCode(c)), "weatherIconUrl", wwoValue(""), "weatherDesc", wwoValue(Sky.conditionText(c, lang, n)),
                        "precipMM", s1(sky.precipitation(ht)), "precipInches", s1(sky.precipitation(ht) / 25.4), "humidity", String.valueOf(sky.humidity(ht)),
                        "visibility", s(sky.visibility(ht)), "visibilityMiles", s(sky.visibility(ht) / 1.609), "pressure", s(sky.pressure(ht)),
                        "pressureInches", s(sky.pressure(ht) / 33.864), "cloudcover", String.valueOf(sky.cloudCover(ht)),
                        "chanceofrain", String.valueOf(c == 4 ? 0 : sky.precipProbability(ht)), "chanceofsnow", String.valueOf(c == 4 ? sky.precipProbability(ht) : 0),
                        "chanceofthunder", String.valueOf(c == 5 ? sky.precipProbability(ht) : 0), "uvIndex", s(sky.uv(ht))));
            }
            ZonedDateTime noon = date.atTime(13, 0).atZone(sky.zone);
            // Here moonrise, moonset and moon_phase are fixed text, and moon_illumination is the
            // day of year times 7 modulo 100. World Weather Online gives each date's real moon
            // times, phase and illumination.
            weather.add(obj("date", date.format(DATE),
                    "astronomy", arr(obj("sunrise", sun == null ? "No sunrise" : sun[0].format(CLOCK), "sunset", sun == null ? "No sunset" : sun[1].format(CLOCK),
                            "moonrise", "No moonrise", "moonset", "No moonset", "moon_phase", "Waxing Crescent",
                            "moon_illumination", String.valueOf(date.getDayOfYear() * 7 % 100))),
                    "maxtempC", s(sky.maxTemperature(date)), "maxtempF", s(sky.maxTemperature(date) * 1.8 + 32),
                    "mintempC", s(sky.minTemperature(date)), "mintempF", s(sky.minTemperature(date) * 1.8 + 32),
                    "avgtempC", s((sky.maxTemperature(date) + sky.minTemperature(date)) / 2),
                    "avgtempF", s((sky.maxTemperature(date) + sky.minTemperature(date)) / 2 * 1.8 + 32),
                    "totalSnow_cm", s1(snow), "sunHour", s1(sun == null ? 0 : (sun[1].toEpochSecond() - sun[0].toEpochSecond()) / 3600.0 * (1 - sky.cloudCover(noon) / 100.0)),
                    "uvIndex", s(sky.uvMax(date)), "air_quality", wwoAir(sky, noon), "hourly", hourly));
        }
        int offsetSeconds = t.getOffset().getTotalSeconds();
        List<Object> alerts = new ArrayList<>();
        if (city != null) {
            for (Object o : accuAlerts(city, sky, now, lang)) {
                Map<?, ?> a = (Map<?, ?>) o;
                Map<?, ?> area = (Map<?, ?>) ((List<?>) a.get("Area")).get(0);
                alerts.add(obj("headline", ((Map<?, ?>) a.get("Description")).get("Localized"), "severity", "Moderate", "event", a.get("Category"),
                        "effective", area.get("StartTime"), "expires", area.get("EndTime"), "desc", area.get("Text")));
            }
        }
        String areaName = city != null ? city.localizedName(lang) : "";
        return obj("data", obj(
                "request", arr(obj("type", "LatLon", "query", String.format(Locale.US, "Lat %.2f and Lon %.2f", lat, lon))),
                "nearest_area", arr(obj("areaName", wwoValue(areaName), "country", wwoValue(city != null ? city.country : ""),
                        "region", wwoValue(city != null ? city.admin : ""), "latitude", String.format(Locale.US, "%.3f", lat),
                        "longitude", String.format(Locale.US, "%.3f", lon))),
                "current_condition", arr(current), "weather", weather,
                "time_zone", arr(obj("localtime", t.format(LOCAL_MINUTE), "utcOffset", String.valueOf(r1(offsetSeconds / 3600.0)), "zone", sky.zone.getId())),
                "alerts", alerts));
    }

    static Map<String, Object> wwoSearchResult(List<City> cities, String lang) {
        List<Object> result = new ArrayList<>();
        for (City city : cities) {
            int offsetSeconds = Instant.now().atZone(city.zoneId()).getOffset().getTotalSeconds();
            result.add(obj("areaName", wwoValue(city.localizedName(lang)), "country", wwoValue(city.country), "region", wwoValue(city.admin),
                    "latitude", String.format(Locale.US, "%.3f", city.latitude), "longitude", String.format(Locale.US, "%.3f", city.longitude),
                    "population", String.valueOf(city.population), "weatherUrl", wwoValue(""),
                    "timezone", obj("offset", String.valueOf(r1(offsetSeconds / 3600.0)), "zone", city.zone), "citykey", city.key,
                    "countrycode", city.countryCode));
        }
        if (result.isEmpty()) {
            return obj("data", obj("error", arr(obj("msg", "Unable to find any matching weather location to the query submitted!"))));
        }
        return obj("search_api", obj("result", result));
    }

    // ---------------------------------------------------------------- Weather Bit shapes

    private static Map<String, Object> weatherBitHeader(City city, Sky sky, double lat, double lon) {
        return obj("city_name", city != null ? city.name : "", "country_code", city != null ? city.countryCode : "",
                "state_code", city != null ? city.admin : "", "lat", lat, "lon", lon, "timezone", sky.zone.getId());
    }

    static Map<String, Object> weatherBitHourly(City city, Sky sky, double lat, double lon, Instant now, String lang, int hours) {
        ZonedDateTime first = sky.local(now).truncatedTo(ChronoUnit.HOURS).plusHours(1);
        List<Object> data = new ArrayList<>();
        for (int i = 0; i < hours; i++) {
            ZonedDateTime t = first.plusHours(i);
            int c = sky.condition(t);
            boolean n = sky.isNight(t);
            data.add(obj("timestamp_local", t.format(LOCAL_SECOND), "timestamp_utc", t.withZoneSameInstant(java.time.ZoneOffset.UTC).format(LOCAL_SECOND),
                    "ts", t.toEpochSecond(), "temp", r1(sky.temperature(t)), "app_temp", r1(sky.feelsLike(t)), "dewpt", r1(sky.dewPoint(t)),
                    "rh", sky.humidity(t), "wind_spd", r1(sky.windSpeed(t)), "wind_gust_spd", r1(sky.windSpeed(t) * 1.5),
                    "wind_dir", sky.windDirection(t), "wind_cdir", compass(sky.windDirection(t)), "pop", sky.precipProbability(t),
                    "precip", sky.precipitation(t), "snow", c == 4 ? sky.precipitation(t) : 0.0, "pres", r1(sky.pressure(t)), "slp", r1(sky.pressure(t) + 2),
                    "vis", r1(sky.visibility(t)), "clouds", sky.cloudCover(t), "uv", sky.uv(t), "ozone", r1(280 + sky.o3(t)),
                    "pod", n ? "n" : "d", "weather", obj("icon", Sky.weatherBitIcon(c, n), "code", Sky.weatherBitCode(c), "description", Sky.conditionText(c, lang, n))));
        }
        Map<String, Object> answer = weatherBitHeader(city, sky, lat, lon);
        answer.put("data", data);
        return answer;
    }

    static Map<String, Object> weatherBitDaily(City city, Sky sky, double lat, double lon, Instant now, String lang, int days) {
        LocalDate today = sky.local(now).toLocalDate();
        List<Object> data = new ArrayList<>();
        for (int d = 0; d < days; d++) {
            LocalDate date = today.plusDays(d);
            ZonedDateTime noon = date.atTime(13, 0).atZone(sky.zone);
            ZonedDateTime[] sun = sky.sun(date);
            double rain = 0;
            for (int h = 0; h < 24; h++) {
                rain += sky.precipitation(date.atTime(h, 0).atZone(sky.zone));
            }
            int c = sky.condition(noon);
            data.add(obj("valid_date", date.format(DATE), "ts", date.atStartOfDay(sky.zone).toEpochSecond(),
                    "temp", r1((sky.maxTemperature(date) + sky.minTemperature(date)) / 2), "max_temp", r1(sky.maxTemperature(date)),
                    "min_temp", r1(sky.minTemperature(date)), "high_temp", r1(sky.maxTemperature(date)), "low_temp", r1(sky.minTemperature(date)),
                    "app_max_temp", r1(sky.feelsLike(date.atTime(15, 0).atZone(sky.zone))), "app_min_temp", r1(sky.feelsLike(date.atTime(5, 0).atZone(sky.zone))),
                    "rh", sky.humidity(noon), "dewpt", r1(sky.dewPoint(noon)), "wind_spd", r1(sky.windSpeed(noon)),
                    "wind_gust_spd", r1(sky.windSpeed(noon) * 1.5), "wind_dir", sky.windDirection(noon), "wind_cdir", compass(sky.windDirection(noon)),
                    "pop", sky.precipProbability(noon), "precip", r1(rain), "snow", c == 4 ? r1(rain * 10) : 0.0, "pres", r1(sky.pressure(noon)),
                    "vis", r1(sky.visibility(noon)), "clouds", sky.cloudCover(noon), "uv", r1(sky.uvMax(date)),
                    "sunrise_ts", sun == null ? null : sun[0].toEpochSecond(), "sunset_ts", sun == null ? null : sun[1].toEpochSecond(),
                    "moonrise_ts", null, "moonset_ts", null, "moon_phase", r1((date.getDayOfYear() % 29) / 29.0),
                    "weather", obj("icon", Sky.weatherBitIcon(c, false), "code", Sky.weatherBitCode(c), "description", Sky.conditionText(c, lang, false))));
        }
        Map<String, Object> answer = weatherBitHeader(city, sky, lat, lon);
        answer.put("data", data);
        return answer;
    }

    // ---------------------------------------------------------------- OpenWeather shapes

    private static List<Object> owWeather(int c, String lang, boolean night) {
        return arr(obj("id", Sky.openWeatherId(c), "main", Sky.openWeatherMain(c), "description", Sky.conditionText(c, lang, night),
                "icon", Sky.openWeatherIcon(c, night)));
    }

    private static Map<String, Object> owHour(Sky sky, ZonedDateTime t, String lang, boolean current) {
        int c = sky.condition(t);
        boolean n = sky.isNight(t);
        Map<String, Object> hour = obj("dt", t.toEpochSecond());
        if (current) {
            ZonedDateTime[] sun = sky.sun(t.toLocalDate());
            hour.put("sunrise", sun == null ? null : sun[0].toEpochSecond());
            hour.put("sunset", sun == null ? null : sun[1].toEpochSecond());
        }
        hour.putAll(obj("temp", r1(sky.temperature(t)), "feels_like", r1(sky.feelsLike(t)), "pressure", (int) Math.round(sky.pressure(t)),
                "humidity", sky.humidity(t), "dew_point", r1(sky.dewPoint(t)), "uvi", sky.uv(t), "clouds", sky.cloudCover(t),
                "visibility", (int) Math.round(sky.visibility(t) * 1000), "wind_speed", r1(sky.windSpeed(t)), "wind_gust", r1(sky.windSpeed(t) * 1.5),
                "wind_deg", sky.windDirection(t), "pop", r1(sky.precipProbability(t) / 100.0)));
        if (sky.precipitation(t) > 0) {
            hour.put(c == 4 ? "snow" : "rain", obj("1h", sky.precipitation(t)));
        }
        hour.put("weather", owWeather(c, lang, n));
        return hour;
    }

    /** parts: bit 1 current+hourly (48 h), bit 2 daily (8 days). */
    static Map<String, Object> openWeather(City city, Sky sky, double lat, double lon, Instant now, String lang, int parts) {
        ZonedDateTime t = sky.local(now);
        Map<String, Object> answer = obj("lat", lat, "lon", lon, "timezone", sky.zone.getId(), "timezone_offset", t.getOffset().getTotalSeconds());
        if ((parts & 1) != 0) {
            answer.put("current", owHour(sky, t.truncatedTo(ChronoUnit.MINUTES), lang, true));
            List<Object> hourly = new ArrayList<>();
            ZonedDateTime first = t.truncatedTo(ChronoUnit.HOURS).plusHours(1);
            for (int i = 0; i < 48; i++) {
                hourly.add(owHour(sky, first.plusHours(i), lang, false));
            }
            answer.put("hourly", hourly);
        }
        if ((parts & 2) != 0) {
            List<Object> daily = new ArrayList<>();
            LocalDate today = t.toLocalDate();
            for (int d = 0; d < 8; d++) {
                LocalDate date = today.plusDays(d);
                ZonedDateTime noon = date.atTime(12, 0).atZone(sky.zone);
                ZonedDateTime[] sun = sky.sun(date);
                int c = sky.condition(noon);
                double rain = 0;
                for (int h = 0; h < 24; h++) {
                    rain += sky.precipitation(date.atTime(h, 0).atZone(sky.zone));
                }
                // moonrise and moonset are always null in this stub, and moon_phase is the day of
                // year modulo 29 over 29. OpenWeather gives moon times as Unix seconds and the
                // date's real phase from 0 to 1.
                Map<String, Object> day = obj("dt", noon.toEpochSecond(), "sunrise", sun == null ? null : sun[0].toEpochSecond(),
                        "sunset", sun == null ? null : sun[1].toEpochSecond(), "moonrise", null, "moonset", null,
                        "moon_phase", r1((date.getDayOfYear() % 29) / 29.0), "summary", Sky.conditionText(c, lang, false),
                        "temp", obj("day", r1(sky.temperature(noon)), "min", r1(sky.minTemperature(date)), "max", r1(sky.maxTemperature(date)),
                                "night", r1(sky.temperature(date.atTime(22, 0).atZone(sky.zone))), "eve", r1(sky.temperature(date.atTime(18, 0).atZone(sky.zone))),
                                "morn", r1(sky.temperature(date.atTime(7, 0).atZone(sky.zone)))),
                        "feels_like", obj("day", r1(sky.feelsLike(noon)), "night", r1(sky.feelsLike(date.atTime(22, 0).atZone(sky.zone))),
                                "eve", r1(sky.feelsLike(date.atTime(18, 0).atZone(sky.zone))), "morn", r1(sky.feelsLike(date.atTime(7, 0).atZone(sky.zone)))),
                        "pressure", (int) Math.round(sky.pressure(noon)), "humidity", sky.humidity(noon), "dew_point", r1(sky.dewPoint(noon)),
                        "wind_speed", r1(sky.windSpeed(noon)), "wind_gust", r1(sky.windSpeed(noon) * 1.5), "wind_deg", sky.windDirection(noon),
                        "clouds", sky.cloudCover(noon), "pop", r1(sky.precipProbability(noon) / 100.0));
                if (rain > 0) {
                    day.put(c == 4 ? "snow" : "rain", r1(rain));
                }
                day.put("uvi", r1(sky.uvMax(date)));
                day.put("weather", owWeather(c, lang, false));
                daily.add(day);
            }
            answer.put("daily", daily);
        }
        return answer;
    }
}
