package util;

/** Small text helper of the loading screen (DispatchingObserver kind 3). */
public final class ListUtils {
    private ListUtils() {
    }

    /** The text with the suffix after it, e.g. appendWith("Loading", " ") gives "Loading ". */
    public static String appendWith(String text, String suffix) {
        return text + suffix;
    }
}
