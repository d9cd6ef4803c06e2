// STAND-IN server (stubs/server) for the weather hosts, which can't be had here: the HTTP server.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A stand-in, on this machine, for the hosts the app talks to: the weather proxy (and its fixed
 * resource host), the config host that names the proxy, the providers' own APIs that
 * fenvaro.lib.weather.weather_data_api.Api calls, and the two JMA feeds. Every answer is computed
 * from the request (city table, coordinates, city key, the time); proxy paths must carry the
 * kxts/ktpm/ktid signature that app.weather.request.QueryParams makes, else 403.
 *
 * Point the app at it with the system property weather.host=http://127.0.0.1:PORT (read by
 * app.weather.request.HostOverride). Run alone: java stubserver.StubServer [port].
 */
public final class StubServer {
    /** The id QueryParams signs with unless the "weather.ktid" property says otherwise (Api.DEFAULT_KT_ID). */
    public static final String DEFAULT_KT_ID = "weather-kt-local";
    /** How far kxts may be from the server clock. */
    public static final long MAX_CLOCK_SKEW_MS = 24L * 3600 * 1000;

    private final String ktId;
    private HttpServer server;
    private ExecutorService executor;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private volatile boolean failing;
    private volatile double temperatureShift;
    private volatile String[] extraAlert;

    public StubServer() {
        this(System.getProperty("weather.ktid", DEFAULT_KT_ID));
    }

    public StubServer(String ktId) {
        this.ktId = ktId;
    }

    /** Starts on 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** "http://127.0.0.1:PORT", the value for the weather.host property. */
    public synchronized String baseUrl() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Path and query of every request so far, oldest first. */
    public List<String> requests() {
        return Collections.unmodifiableList(new ArrayList<>(requests));
    }

    public void clearRequests() {
        requests.clear();
    }

    /** While set, every request gets 503 with no usable body (to see the app's fallbacks). */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    /**
     * From now on every temperature of the days after today (each place's local day) is this many
     * degrees higher (negative: lower); 0 gives the plain formulas again.
     */
    public void setTemperatureShift(double degrees) {
        this.temperatureShift = degrees;
    }

    /** From now on every city's alert list starts with this alert (from this hour for a day); null removes it. */
    public void setAlert(String title, String text) {
        this.extraAlert = title == null ? null : new String[]{title, text};
    }

    // ---------------------------------------------------------------- request handling

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        requests.add(path + (rawQuery == null ? "" : "?" + rawQuery));
        try {
            if (failing) {
                send(exchange, 503, "text/plain", "unavailable");
                return;
            }
            Map<String, String> q = parse(rawQuery);
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
            Instant now = Instant.now();
            if (path.startsWith("/weather/") || path.startsWith("/accuweather/") || path.startsWith("/worldweatheronline/")
                    || path.startsWith("/openweather/") || path.startsWith("/weatherbit/")) {
                String problem = checkSignature(rawQuery, now);
                if (problem != null) {
                    sendJson(exchange, 403, Json.obj("code", 403, "msg", problem));
                    return;
                }
            }
            Object answer = route(path, q, base, now);
            if (answer == null) {
                sendJson(exchange, 404, Json.obj("code", 404, "msg", "no such path or city: " + path));
            } else if (answer instanceof String) {
                send(exchange, 200, (path.endsWith(".html") ? "text/html" : "application/xml") + "; charset=utf-8", (String) answer);
            } else {
                sendJson(exchange, 200, answer);
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 400, Json.obj("code", 400, "msg", String.valueOf(e.getMessage())));
        }
    }

    private Object route(String path, Map<String, String> q, String base, Instant now) {
        String lang = q.getOrDefault("lang", "en");
        switch (path) {
            // config host: names the proxy (this server) and gives the server clock
            case "/weather/url":
                return Json.obj("code", 0, "data", Json.obj("url", base, "name", "local", "timestamp", now.toEpochMilli()));
            // proxy: AccuWeather paths, keyed by city key
            case "/accuweather/search":
                return Answers.accuSearch(require(q, "query"), lang);
            case "/accuweather/daily": {
                City city = City.byKey(require(q, "citykey"));
                return city == null ? null : Answers.accuDaily(city, sky(city), now, lang, 10);
            }
            case "/accuweather/hourly": {
                City city = City.byKey(require(q, "citykey"));
                return city == null ? null : Answers.accuHourly(sky(city), now, lang, 72);
            }
            case "/accuweather/lifeindex": {
                City city = City.byKey(require(q, "citykey"));
                return city == null ? null : Answers.accuLifeIndex(sky(city), now, lang, 5);
            }
            case "/accuweather/alert": {
                City city = City.byKey(require(q, "citykey"));
                if (city == null) {
                    return null;
                }
                List<Object> alerts = Answers.accuAlerts(city, sky(city), now, lang);
                String[] extra = extraAlert;
                if (extra != null) {
                    alerts.add(0, Answers.alertNow(city, sky(city), now, lang, extra[0], extra[1]));
                }
                return alerts;
            }
            // proxy: World Weather Online paths, keyed by coordinates
            case "/worldweatheronline/aio":
            case "/worldweatheronline/aio_nc": {
                double[] ll = latLon(require(q, "latlon"));
                City city = cityFor(q.get("citykey"), ll);
                return Answers.wwoWeather(city, sky(ll, q.get("citykey")), ll[0], ll[1], now, lang, 14);
            }
            case "/worldweatheronline/latlon": {
                double[] ll = latLon(require(q, "latlon"));
                return Answers.wwoSearchResult(Collections.singletonList(City.nearest(ll[0], ll[1])), lang);
            }
            // proxy: Weather Bit and OpenWeather paths, keyed by coordinates (and city key when known)
            case "/weatherbit/hourly":
            case "/weatherbit/hourly_nc": {
                double[] ll = coordinates(q);
                return Answers.weatherBitHourly(cityFor(q.get("citykey"), ll), sky(ll, q.get("citykey")), ll[0], ll[1], now, lang, 120);
            }
            case "/weatherbit/daily":
            case "/weatherbit/daily_nc": {
                double[] ll = coordinates(q);
                return Answers.weatherBitDaily(cityFor(q.get("citykey"), ll), sky(ll, q.get("citykey")), ll[0], ll[1], now, lang, 16);
            }
            case "/openweather/hourly":
            case "/openweather/hourly_nc":
            case "/openweather/daily":
            case "/openweather/daily_nc":
            case "/openweather/aio":
            case "/openweather/aio_nc": {
                double[] ll = coordinates(q);
                int parts = path.contains("hourly") ? 1 : path.contains("daily") ? 2 : 3;
                return Answers.openWeather(cityFor(q.get("citykey"), ll), sky(ll, q.get("citykey")), ll[0], ll[1], now, lang, parts);
            }
            // providers' own APIs (Api)
            case "/premium/v1/search.ashx": {
                String query = require(q, "query");
                double[] ll = tryLatLon(query);
                int max = Integer.parseInt(q.getOrDefault("num_of_results", "3"));
                List<City> cities = ll != null ? Collections.singletonList(City.nearest(ll[0], ll[1])) : City.search(query);
                return Answers.wwoSearchResult(cities.subList(0, Math.min(max, cities.size())), lang);
            }
            case "/premium/v1/weather.ashx": {
                double[] ll = latLon(require(q, "q"));
                int days = Math.max(1, Math.min(14, Integer.parseInt(q.getOrDefault("num_of_days", "7"))));
                return Answers.wwoWeather(cityFor(null, ll), sky(ll, null), ll[0], ll[1], now, lang, days);
            }
            case "/v2.0/forecast/hourly": {
                double[] ll = coordinates(q);
                int hours = Math.max(1, Math.min(240, Integer.parseInt(q.getOrDefault("hours", "48"))));
                return Answers.weatherBitHourly(cityFor(null, ll), sky(ll, null), ll[0], ll[1], now, lang, hours);
            }
            // JMA feeds
            case "/jma/press_list.js":
                return Jma.pressList(now, base, 20);
            case "/developer/xml/feed/eqvol.xml":
                return Jma.eqvolFeed(now, base, 20);
            default:
                return path.startsWith("/jma/press/") ? Jma.pressPage(now, base, path) : null;
        }
    }

    private Sky sky(City city) {
        return shifted(new Sky(city.latitude, city.longitude, city.zoneId(), city.key));
    }

    private Sky sky(double[] ll, String key) {
        ZoneId zone = City.zoneFor(ll[0], ll[1]);
        return shifted(new Sky(ll[0], ll[1], zone, key));
    }

    private Sky shifted(Sky sky) {
        sky.shift = temperatureShift;
        sky.shiftFrom = java.time.LocalDate.now(sky.zone).plusDays(1);
        return sky;
    }

    /** The city of the key, else the table's city within 50 km of the point, else none. */
    private static City cityFor(String key, double[] ll) {
        City city = City.byKey(key);
        if (city != null) {
            return city;
        }
        City nearest = City.nearest(ll[0], ll[1]);
        return City.distanceKm(ll[0], ll[1], nearest.latitude, nearest.longitude) <= 50 ? nearest : null;
    }

    private static double[] coordinates(Map<String, String> q) {
        return new double[]{Double.parseDouble(require(q, "lat")), Double.parseDouble(require(q, "lon"))};
    }

    private static double[] latLon(String value) {
        double[] ll = tryLatLon(value);
        if (ll == null) {
            throw new IllegalArgumentException("not lat,lon: " + value);
        }
        return ll;
    }

    private static double[] tryLatLon(String value) {
        String[] parts = value.trim().split("\\s*,\\s*");
        if (parts.length != 2) {
            return null;
        }
        try {
            double lat = Double.parseDouble(parts[0]);
            double lon = Double.parseDouble(parts[1]);
            return lat >= -90 && lat <= 90 && lon >= -180 && lon <= 180 ? new double[]{lat, lon} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String require(Map<String, String> q, String name) {
        String value = q.get(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("missing " + name);
        }
        return value;
    }

    private static Map<String, String> parse(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return map;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // %2B stays a '+' (decoded), a bare '+' is a space
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /**
     * Checks the query the way QueryParams.build signs it: "...&kxts=<ms>&ktpm=<md5>&ktid=<md5>"
     * where ktid = md5(id + everything before "&ktid"). Returns null when it holds, else the reason.
     * OkHttp writes an apostrophe in a query as %27 where Uri.encode left it plain, so that one
     * escape is undone before hashing.
     */
    String checkSignature(String rawQuery, Instant now) {
        if (rawQuery == null) {
            return "unsigned";
        }
        int at = rawQuery.lastIndexOf("&ktid=");
        if (at < 0) {
            return "no ktid";
        }
        String signed = rawQuery.substring(0, at);
        String ktid = rawQuery.substring(at + "&ktid=".length());
        Map<String, String> q = parse(signed);
        String kxts = q.get("kxts");
        String ktpm = q.get("ktpm");
        if (kxts == null || ktpm == null || !ktpm.matches("[0-9a-f]{32}")) {
            return "no kxts/ktpm";
        }
        long ts;
        try {
            ts = Long.parseLong(kxts);
        } catch (NumberFormatException e) {
            return "bad kxts";
        }
        if (Math.abs(ts - now.toEpochMilli()) > MAX_CLOCK_SKEW_MS) {
            return "kxts out of range";
        }
        if (!md5(ktId + signed).equals(ktid) && !md5(ktId + signed.replace("%27", "'")).equals(ktid)) {
            return "bad ktid";
        }
        return null;
    }

    static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", Json.write(body));
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs alone: java -cp stubs/server/classes stubserver.StubServer [port] (default 8080). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = new StubServer();
        int bound = server.start(port);
        System.out.println("stub server on http://127.0.0.1:" + bound + "  (app: -Dweather.host=http://127.0.0.1:" + bound + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }
}
