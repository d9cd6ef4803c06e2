package session;

/**
 * The app's running session: when it started.
 */
public interface AppSession {
    long getStartTime();
}
