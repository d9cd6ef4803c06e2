package app.drawable;

/**
 * Small shared helpers.
 */
public final class FloatLerp {
    private FloatLerp() {
    }

    /**
     * Blends from base towards a by fraction, measured against b: (a - b) * fraction + base.
     * Called as lerp(end, start, fraction, start), it moves from start to end.
     */
    public static float lerp(float a, float b, float fraction, float base) {
        return (a - b) * fraction + base;
    }

    /**
     * A builder holding a then b: builderOf("lang", "=") holds "lang=".
     */
    public static StringBuilder builderOf(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb;
    }

    /** A builder holding prefix, value, suffix: build(3, "pos=", ", ") holds "pos=3, " (text.StringHelper). */
    public static StringBuilder build(int value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    /** The n-th element counted from the end: getFromEnd(1, list) is the last one. */
    public static Object getFromEnd(int n, java.util.List list) {
        return list.get(list.size() - n);
    }
}
