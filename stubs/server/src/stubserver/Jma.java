// STAND-IN server (stubs/server) for the weather hosts, which can't be had here: the two JMA feeds.
package stubserver;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.Json.obj;

/**
 * The two JMA feeds as data made from the time: the press-release list (press_list.js, a JSON array
 * newest first) and the earthquake/volcano Atom feed (eqvol.xml). Entries fall on fixed steps of
 * the clock (a press release every 5 hours, a quake report every 3 hours), so a list is the same
 * within a step and moves on as time goes.
 */
final class Jma {
    private static final ZoneId JST = ZoneId.of("Asia/Tokyo");

    private static final String[] PRESS_TOPICS = {
            "大雨と雷及び突風に関する全般気象情報", "高温に関する全般気象情報", "低温と大雪に関する全般気象情報",
            "台風に関する全般気象情報", "季節予報（1か月予報）", "梅雨の時期に関する気象情報", "黄砂に関する全般気象情報",
    };

    /** Places with their coordinates, for the quake reports. */
    private static final Object[][] QUAKE_PLACES = {
            {"千葉県北西部", 35.6, 140.1}, {"茨城県南部", 36.1, 140.0}, {"岩手県沖", 39.7, 142.4}, {"福島県沖", 37.4, 141.6},
            {"熊本県熊本地方", 32.7, 130.8}, {"宮城県沖", 38.3, 141.9}, {"能登半島沖", 37.5, 137.3}, {"日向灘", 31.9, 131.9},
    };

    private static final String[] VOLCANOES = {"桜島", "阿蘇山", "浅間山", "霧島山（新燃岳）", "諏訪之瀬島"};

    private Jma() {
    }

    private static int mix(long step) {
        long x = step * 0x9E3779B97F4A7C15L;
        x ^= (x >>> 29);
        return (int) (x & 0x7fffffff);
    }

    /** The latest `count` press releases, newest first. */
    static List<Object> pressList(Instant now, String baseUrl, int count) {
        List<Object> list = new ArrayList<>();
        long step = now.getEpochSecond() / (5 * 3600);
        DateTimeFormatter iso = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        for (int i = 0; i < count; i++) {
            long s = step - i;
            ZonedDateTime time = Instant.ofEpochSecond(s * 5 * 3600).atZone(JST);
            int m = mix(s);
            String topic = PRESS_TOPICS[m % PRESS_TOPICS.length];
            int number = m % 97 + 1;
            Map<String, Object> item = obj("title", String.format(Locale.JAPAN, "%s 第%d号", topic, number % 9 + 1),
                    "date", time.format(iso),
                    "url", baseUrl + "/jma/press/" + time.format(DateTimeFormatter.ofPattern("yyMM", Locale.US)) + "/"
                            + time.format(DateTimeFormatter.ofPattern("ddHH", Locale.US)) + "_" + number + ".html",
                    "summary", topic + "を発表しました。");
            list.add(item);
        }
        return list;
    }

    /** The page of the press release at this path (/jma/press/yyMM/ddHH_N.html) of the last 60 days; null if none. */
    static String pressPage(Instant now, String baseUrl, String path) {
        for (Object entry : pressList(now, baseUrl, 60 * 24 / 5)) {
            Map<?, ?> item = (Map<?, ?>) entry;
            if (((String) item.get("url")).endsWith(path)) {
                String title = xml((String) item.get("title"));
                return "<!DOCTYPE html>\n<html lang=\"ja\"><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n<body><h1>"
                        + title + "</h1>\n<p>" + xml((String) item.get("date")) + "</p>\n<p>" + xml((String) item.get("summary")) + "</p></body></html>\n";
            }
        }
        return null;
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The latest `count` earthquake and volcano reports as an Atom feed, newest first. */
    static String eqvolFeed(Instant now, String baseUrl, int count) {
        DateTimeFormatter iso = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        long step = now.getEpochSecond() / (3 * 3600);
        ZonedDateTime updated = Instant.ofEpochSecond(step * 3 * 3600).atZone(JST);
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        sb.append("<feed xmlns=\"http://www.w3.org/2005/Atom\" lang=\"ja\">\n");
        sb.append("<title>高頻度（地震火山）</title>\n");
        sb.append("<subtitle>JMAXML publishing feed</subtitle>\n");
        sb.append("<updated>").append(updated.format(iso)).append("</updated>\n");
        sb.append("<id>").append(xml(baseUrl)).append("/developer/xml/feed/eqvol.xml</id>\n");
        sb.append("<link href=\"").append(xml(baseUrl)).append("/developer/xml/feed/eqvol.xml\" rel=\"self\"/>\n");
        sb.append("<rights type=\"html\">気象庁</rights>\n");
        for (int i = 0; i < count; i++) {
            long s = step - i;
            ZonedDateTime time = Instant.ofEpochSecond(s * 3 * 3600).atZone(JST).minusMinutes(mix(s) % 170);
            int m = mix(s);
            String title;
            String content;
            if (m % 5 == 4) {
                String volcano = VOLCANOES[(m / 5) % VOLCANOES.length];
                title = "噴火に関する火山観測報";
                content = String.format(Locale.JAPAN, "%d日%d時%d分 %s で噴火が発生しました。", time.getDayOfMonth(), time.getHour(), time.getMinute(), volcano);
            } else {
                Object[] place = QUAKE_PLACES[m % QUAKE_PLACES.length];
                double magnitude = 2.5 + (m % 40) / 10.0;
                // The intensity here comes from the magnitude, clamped to plain integers 1 to 6.
                // The real JMA scale is observed at each site and runs 0 to 7, with lower and
                // upper grades at 5 and 6, so this feed never reports 5弱, 5強, 6弱, 6強 or 7.
                int intensity = Math.max(1, Math.min(6, (int) Math.round(magnitude - 2)));
                title = "震源・震度に関する情報";
                content = String.format(Locale.JAPAN, "%d日%d時%d分ころ、地震がありました。震源地は%s（北緯%.1f度、東経%.1f度）、マグニチュードは%.1f、最大震度は%dです。",
                        time.getDayOfMonth(), time.getHour(), time.getMinute(), place[0], (Double) place[1], (Double) place[2], magnitude, intensity);
            }
            String id = baseUrl + "/developer/xml/data/" + time.truncatedTo(ChronoUnit.MINUTES).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss", Locale.US)) + "_0_VXSE53_" + (m % 900000 + 100000) + ".xml";
            sb.append("<entry>\n");
            sb.append("<title>").append(xml(title)).append("</title>\n");
            sb.append("<id>").append(xml(id)).append("</id>\n");
            sb.append("<updated>").append(time.truncatedTo(ChronoUnit.SECONDS).format(iso)).append("</updated>\n");
            sb.append("<author><name>気象庁</name></author>\n");
            sb.append("<link type=\"application/xml\" href=\"").append(xml(id)).append("\"/>\n");
            sb.append("<content type=\"text\">").append(xml(content)).append("</content>\n");
            sb.append("</entry>\n");
        }
        sb.append("</feed>\n");
        return sb.toString();
    }
}
