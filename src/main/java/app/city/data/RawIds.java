package app.city.data;

/** Raw resource ids of the bundled city lists (from aapt's R). */
public final class RawIds {
    public static final int top_city_list = res.R.raw.top_city_list;
    public static final int japan_city_list = res.R.raw.japan_city_list;

    private RawIds() {
    }
}
