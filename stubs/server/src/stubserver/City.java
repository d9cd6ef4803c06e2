// STAND-IN server (stubs/server) for the weather hosts, which can't be had here: its city table.
package stubserver;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * One city of the server's table, and the table itself: real names, coordinates and time zones.
 * The key is the server's own city key (what the app sends back as "citykey").
 */
final class City {
    final String key;
    final String name;
    /** Name in Japanese where one is commonly used, else the English name. */
    final String nameJa;
    final String admin;
    final String countryCode;
    final String country;
    final String region;
    final double latitude;
    final double longitude;
    final String zone;
    final int population;

    City(String key, String name, String nameJa, String admin, String countryCode, String country, String region,
         double latitude, double longitude, String zone, int population) {
        this.key = key;
        this.name = name;
        this.nameJa = nameJa;
        this.admin = admin;
        this.countryCode = countryCode;
        this.country = country;
        this.region = region;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zone = zone;
        this.population = population;
    }

    static final List<City> TABLE = Collections.unmodifiableList(new ArrayList<City>() {{
        add(new City("100001", "Tokyo", "東京", "Tokyo", "JP", "Japan", "Asia", 35.6895, 139.6917, "Asia/Tokyo", 13960000));
        add(new City("100002", "Osaka", "大阪", "Osaka", "JP", "Japan", "Asia", 34.6937, 135.5023, "Asia/Tokyo", 2750000));
        add(new City("100003", "Sapporo", "札幌", "Hokkaido", "JP", "Japan", "Asia", 43.0618, 141.3545, "Asia/Tokyo", 1970000));
        add(new City("100004", "Naha", "那覇", "Okinawa", "JP", "Japan", "Asia", 26.2124, 127.6809, "Asia/Tokyo", 317000));
        add(new City("100005", "Fukuoka", "福岡", "Fukuoka", "JP", "Japan", "Asia", 33.5902, 130.4017, "Asia/Tokyo", 1610000));
        add(new City("100006", "London", "ロンドン", "England", "GB", "United Kingdom", "Europe", 51.5074, -0.1278, "Europe/London", 8980000));
        add(new City("100007", "Paris", "パリ", "Ile-de-France", "FR", "France", "Europe", 48.8566, 2.3522, "Europe/Paris", 2160000));
        add(new City("100008", "Berlin", "ベルリン", "Berlin", "DE", "Germany", "Europe", 52.5200, 13.4050, "Europe/Berlin", 3650000));
        add(new City("100009", "New York", "ニューヨーク", "New York", "US", "United States", "North America", 40.7128, -74.0060, "America/New_York", 8340000));
        add(new City("100010", "Los Angeles", "ロサンゼルス", "California", "US", "United States", "North America", 34.0522, -118.2437, "America/Los_Angeles", 3900000));
        add(new City("100011", "Sydney", "シドニー", "New South Wales", "AU", "Australia", "Oceania", -33.8688, 151.2093, "Australia/Sydney", 5310000));
        add(new City("100012", "Sao Paulo", "サンパウロ", "Sao Paulo", "BR", "Brazil", "South America", -23.5505, -46.6333, "America/Sao_Paulo", 12330000));
        add(new City("100013", "Cairo", "カイロ", "Cairo", "EG", "Egypt", "Africa", 30.0444, 31.2357, "Africa/Cairo", 9540000));
        add(new City("100014", "Mumbai", "ムンバイ", "Maharashtra", "IN", "India", "Asia", 19.0760, 72.8777, "Asia/Kolkata", 12440000));
        add(new City("100015", "Beijing", "北京", "Beijing", "CN", "China", "Asia", 39.9042, 116.4074, "Asia/Shanghai", 21540000));
        add(new City("100016", "Singapore", "シンガポール", "Singapore", "SG", "Singapore", "Asia", 1.3521, 103.8198, "Asia/Singapore", 5690000));
    }});

    /** The localized name for an AccuWeather/WWO style language ("ja", "ja-jp" give Japanese). */
    String localizedName(String lang) {
        // Any language not starting with "ja" gets the English name here, so this stub offers only
        // two name forms, while the real weather services return localized names in many more
        // languages.
        return lang != null && lang.toLowerCase(Locale.ROOT).startsWith("ja") ? nameJa : name;
    }

    ZoneId zoneId() {
        return ZoneId.of(zone);
    }

    static City byKey(String key) {
        if (key == null) {
            return null;
        }
        for (City city : TABLE) {
            if (city.key.equals(key)) {
                return city;
            }
        }
        return null;
    }

    /** Cities whose English or Japanese name, or whose key, contains the query (case and spaces ignored). */
    static List<City> search(String query) {
        List<City> result = new ArrayList<>();
        String q = normalize(query);
        if (q.isEmpty()) {
            return result;
        }
        for (City city : TABLE) {
            if (normalize(city.name).contains(q) || normalize(city.nameJa).contains(q) || city.key.equals(q)) {
                result.add(city);
            }
        }
        return result;
    }

    private static String normalize(String s) {
        return s == null ? "" : s.replace('+', ' ').replaceAll("\\s", "").toLowerCase(Locale.ROOT);
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static City nearest(double lat, double lon) {
        City best = null;
        double bestKm = Double.MAX_VALUE;
        for (City city : TABLE) {
            double km = distanceKm(lat, lon, city.latitude, city.longitude);
            if (km < bestKm) {
                bestKm = km;
                best = city;
            }
        }
        return best;
    }

    /**
     * The time zone for coordinates: the nearest city's within 1000 km, else whole hours from the
     * longitude ("Etc/GMT-9" is UTC+9).
     */
    static ZoneId zoneFor(double lat, double lon) {
        City city = nearest(lat, lon);
        if (city != null && distanceKm(lat, lon, city.latitude, city.longitude) <= 1000) {
            return city.zoneId();
        }
        // Away from the table's cities the zone is a fixed whole-hour offset with no daylight
        // saving, unlike the real services, which report the place's actual zone. For example,
        // Delhi at about 28.6, 77.2 lies more than 1000 km from Mumbai, so 77.2 / 15 rounds to 5
        // and gives Etc/GMT-5, which is UTC+5 rather than India's UTC+5:30.
        int hours = (int) Math.round(lon / 15.0);
        if (hours == 0) {
            return ZoneId.of("UTC");
        }
        return ZoneId.of("Etc/GMT" + (hours > 0 ? "-" : "+") + Math.abs(hours));
    }
}
