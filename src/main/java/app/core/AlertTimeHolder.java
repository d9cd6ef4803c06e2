package app.core;

import java.util.ArrayList;

/**
 * Mapped weather alerts of one city with the time they were downloaded (the cache file's
 * modification time), which decides how long they stay valid.
 */
public final class AlertTimeHolder {
    public final ArrayList alerts;
    public final long time;

    public AlertTimeHolder(ArrayList alerts, long time) {
        this.alerts = alerts;
        this.time = time;
    }
}
