/*
 * Receives the OkHttp answer to one feed request and turns it into a list for its owner.
 * onResponse reads the body and parses it by kind, then finish either publishes the list or
 * schedules a retry. finish casts owner according to kind, so the kind passed to the constructor
 * must match the loader passed with it, or the cast throws ClassCastException. A parse exception
 * becomes a null list, taking the same path as a network failure.
 */
package handlers;

import android.util.Xml;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.StringReader;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.city.data.CityWeather;
import app.city.data.LocationRepository;

import jma.ui.EarthquakeFeedLoader;
import jma.ui.PressListLoader;
import model.AlertItem;
import model.EarthquakeItem;
import model.WeatherReport;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Answer of a JMA feed request, chosen by kind: 2 parses the press list (press_list.js, a JSON array
 * of releases newest first) for PressListLoader, 3 the earthquake and volcano Atom feed (eqvol.xml)
 * for EarthquakeFeedLoader (its entries naming an epicentre become every saved city's earthquakes).
 * A parsed list is published and the loader counts as fetched now; a
 * failure leaves the old list and lets the loader try again after a minute. Either way the loader
 * is no longer loading. Kind 0 belongs to AirQualityMapActivity, which sends no request through it.
 */
public final class MenuClickHandler implements Callback {
    /** Retry delay after a failed fetch (ms). */
    public static final long RETRY_DELAY = 60000L;

    /**
     * Chooses both the parser and the owner's cast. finish acts only on 2 and 3; any other kind is
     * still parsed as the feed and then ends without effect.
     */
    public final int kind;
    /**
     * The loader whose fields finish writes; its type has to fit kind.
     */
    public final Object owner;

    public MenuClickHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        // A network failure takes the same null path as a bad answer, so the owner gets a retry.
        finish(null);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // Stays null unless a successful answer with a body parses.
        ArrayList items = null;
        // try-with-resources closes the body on every path, including when reading or parsing
        // throws.
        try (ResponseBody body = response.body()) {
            if (response.isSuccessful() && body != null) {
                String text = body.string();
                // Every kind other than 2 is read as the Atom feed.
                items = kind == 2 ? parsePressList(text) : parseFeed(text);
            }
        } catch (Exception e) {
            // Malformed JSON or XML, or a read error, ends as a null list and so as a retry,
            // instead of an exception escaping the callback.
            items = null;
        }
        finish(items);
    }

    /**
     * Updates the owner's fetch state. loading is cleared on both outcomes, after the list is
     * posted or the retry is scheduled.
     */
    private void finish(ArrayList items) {
        switch (kind) {
            case 2: {
                PressListLoader loader = (PressListLoader) owner;
                if (items != null) {
                    // Stamped only on success, so a failed attempt does not move the last fetch
                    // time.
                    loader.lastFetchTime = System.currentTimeMillis();
                    loader.pressList.postValue(items);
                } else {
                    // The retry reuses the loader's own timeoutTask on its handler, posted
                    // RETRY_DELAY (60 s) later.
                    loader.handler.postDelayed(loader.timeoutTask, RETRY_DELAY);
                }
                loader.loading = false;
                break;
            }
            case 3: {
                EarthquakeFeedLoader loader = (EarthquakeFeedLoader) owner;
                if (items != null) {
                    loader.lastFetchTime = System.currentTimeMillis();
                    loader.feed.postValue(items);
                    // Epicentres are extracted once. Each city then gets its own list copy; the
                    // AlertItem objects inside are shared.
                    ArrayList<AlertItem> quakes = epicentres(items);
                    for (CityWeather city : LocationRepository.snapshotLocations()) {
                        city.setEarthquakes(new ArrayList<AlertItem>(quakes));
                    }
                } else {
                    loader.handler.postDelayed(loader.timeoutTask, RETRY_DELAY);
                }
                loader.loading = false;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Matches the summary sentence that names the epicentre, then its north latitude and east
     * longitude in degrees, then the magnitude. Group 1 is the place, groups 2 and 3 the
     * coordinates, group 4 the magnitude. Only north and east coordinates fit the pattern.
     */
    private static final Pattern EPICENTRE = Pattern.compile("震源地は(.+?)（北緯([0-9.]+)度、東経([0-9.]+)度.*?マグニチュードは([0-9.]+)");

    /** The feed entries that name an epicentre (place, latitude, longitude, magnitude) as earthquakes. */
    static ArrayList<AlertItem> epicentres(ArrayList<EarthquakeItem> entries) {
        ArrayList<AlertItem> quakes = new ArrayList<>();
        for (EarthquakeItem entry : entries) {
            // find searches anywhere in the summary, so text around the sentence is allowed; an
            // entry without a match is skipped and adds no quake.
            Matcher m = EPICENTRE.matcher(entry.summary);
            if (m.find()) {
                AlertItem quake = new AlertItem();
                quake.title = m.group(1);
                quake.description = entry.summary;
                quake.latitude = Double.parseDouble(m.group(2));
                quake.longitude = Double.parseDouble(m.group(3));
                quake.magnitude = Double.parseDouble(m.group(4));
                // Takes the entry's updated time, which is 0 when that value was unreadable.
                quake.time = entry.time;
                quakes.add(quake);
            }
        }
        return quakes;
    }

    /** ISO-8601 time with offset ("2024-05-01T14:00:00+09:00") in ms; 0 when unreadable. */
    static long parseTime(String text) {
        // With a null input, parsing is skipped and the result is 0.
        if (text == null) {
            return 0L;
        }
        try {
            // trim removes whitespace around the value. The offset sets the instant, so
            // 14:00+09:00 becomes 05:00 UTC. A text without an offset fails to parse and returns
            // 0.
            return OffsetDateTime.parse(text.trim()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        // A missing key or JSON null becomes "" instead of null, so the report fields are never
        // null. An object value makes getAsString throw, which fails the whole list.
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /** The press list: [{"title","date","url","summary"}, ...], newest first. */
    static ArrayList<WeatherReport> parsePressList(String text) {
        // getAsJsonArray throws when the top level is not an array, and onResponse turns that into
        // a null list.
        JsonArray array = JsonParser.parseString(text).getAsJsonArray();
        ArrayList<WeatherReport> list = new ArrayList<>(array.size());
        for (JsonElement element : array) {
            // Non-object elements are skipped, so the list can be shorter than the array; the
            // initial capacity is only a size hint.
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject object = element.getAsJsonObject();
            WeatherReport report = new WeatherReport();
            report.title = string(object, "title");
            // An unreadable date gives publishTime 0; the report is kept, not dropped.
            report.publishTime = parseTime(string(object, "date"));
            report.detail = string(object, "summary");
            report.url = string(object, "url");
            list.add(report);
        }
        return list;
    }

    /** The Atom feed: one item per entry (title, updated, link href, content), in feed order. */
    static ArrayList<EarthquakeItem> parseFeed(String text) throws Exception {
        // Keeps the currently open tag in tag and the entry being built in item. Text counts only
        // while an entry is open, so the feed's own title and updated values are ignored.
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(text));
        ArrayList<EarthquakeItem> list = new ArrayList<>();
        EarthquakeItem item = null;
        String tag = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            switch (event) {
                case XmlPullParser.START_TAG:
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        item = new EarthquakeItem();
                    } else if (item != null && "link".equals(tag)) {
                        String href = parser.getAttributeValue(null, "href");
                        if (href != null) {
                            // Only link elements inside an entry set url; if an entry has several,
                            // the last one with an href wins.
                            item.url = href;
                        }
                    }
                    break;
                case XmlPullParser.TEXT:
                    // Text between elements, such as whitespace after a closing tag, is dropped
                    // because tag is null there.
                    if (item != null && tag != null) {
                        String value = parser.getText();
                        switch (tag) {
                            case "title":
                                // The text of one element can arrive over several TEXT events, so
                                // title and summary are appended rather than replaced.
                                item.title += value;
                                break;
                            case "content":
                                item.summary += value;
                                break;
                            case "updated":
                                // An unreadable updated value gives time 0.
                                item.time = parseTime(value);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if ("entry".equals(parser.getName()) && item != null) {
                        // Trimming here removes the whitespace gathered around the element text.
                        item.title = item.title.trim();
                        item.summary = item.summary.trim();
                        list.add(item);
                        item = null;
                    }
                    // Cleared at every end tag, so only the element that is currently open
                    // receives text.
                    tag = null;
                    break;
                default:
                    break;
            }
        }
        return list;
    }
}
