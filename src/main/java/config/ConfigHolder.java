package config;

import session.AppSession;

/**
 * Holder set up at start, one class for several roles chosen by kind: 0 the app session (start
 * time), 1 the UI helper settings, 2 the app configuration, 3 a forecast card's ad listener.
 */
public final class ConfigHolder implements AppSession, Runnable {
    public final int kind;
    public final long createdAt;
    /**
     * Kind 3: run() counts the ads loaded for the card since it was bound.
     */
    public int loadedCount;

    public ConfigHolder(int kind) {
        this.kind = kind;
        this.createdAt = System.currentTimeMillis();
    }

    @Override
    public long getStartTime() {
        return createdAt;
    }

    @Override
    public void run() {
        if (kind == 3) {
            loadedCount++;
        }
    }
}
