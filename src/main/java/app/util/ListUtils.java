package app.util;

import java.util.List;

/**
 * Small list helpers.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * The n-th entry counted from the end: getFromEnd(list, 1) is the last one.
     */
    public static Object getFromEnd(List list, int n) {
        return list.get(list.size() - n);
    }

    /**
     * The three parts in a row, e.g. join("06:10", "/", "18:30") gives "06:10/18:30".
     */
    public static String join(String a, String b, String c) {
        return a + b + c;
    }
}
