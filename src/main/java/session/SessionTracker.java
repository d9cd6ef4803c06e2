package session;

/**
 * Marks the start of a user session (privacy agreed, main activity up) and its end.
 */
public abstract class SessionTracker {
    public static long sessionStart;
    public static boolean active;

    public static synchronized void init() {
        if (!active) {
            active = true;
            sessionStart = System.currentTimeMillis();
        }
    }

    public static synchronized void clear() {
        active = false;
        sessionStart = 0L;
    }
}
