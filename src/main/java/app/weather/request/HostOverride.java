package app.weather.request;

/**
 * Points the app's service hosts at another server (a local stand-in) when the system property
 * "weather.host" is set, e.g. "http://127.0.0.1:8080". Unset, every host stays as the code writes it.
 */
public final class HostOverride {
    public static final String PROPERTY = "weather.host";

    private HostOverride() {
    }

    /** The override host without a trailing "/", or null when none is set. */
    public static String override() {
        String host = System.getProperty(PROPERTY);
        if (host == null || host.trim().isEmpty()) {
            return null;
        }
        host = host.trim();
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    /** Returns the override when set, else defaultHost. */
    public static String host(String defaultHost) {
        String host = override();
        return host == null ? defaultHost : host;
    }

    /**
     * Replaces scheme and authority of url with the override, keeping path and query:
     * "https://www.jma.go.jp/jma/press_list.js" becomes "http://127.0.0.1:8080/jma/press_list.js".
     */
    public static String rewrite(String url) {
        String host = override();
        if (host == null || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int path = url.indexOf('/', scheme + 3);
        return path < 0 ? host : host + url.substring(path);
    }
}
