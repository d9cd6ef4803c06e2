package app.city.data;

/** Loads one part of a city's weather on the calling (background) thread. */
public final class ForecastPartUpdater {
    private ForecastPartUpdater() {
    }

    /**
     * Has the part's city load it: download set refreshes from the network first (pull to
     * refresh); otherwise the cache is read and only stale or missing data is downloaded.
     */
    public static void update(ForecastPart part, boolean download) {
        if (part != null) {
            part.owner.loadPart(part.kind, download);
        }
    }
}
