package app.resources3;

import java.util.HashSet;

/**
 * The widget themes in use and the parties told when a theme or a widget's settings change.
 * entries holds every theme, ids the app widget ids drawn in this process, listeners the
 * Runnables (callbacks.ThemeChangeListener) run after a change (an activity's LifecycleListener
 * then redraws every widget).
 */
public abstract class WidgetRegistry {
    public static final HashSet entries = new HashSet();
    public static final HashSet ids = new HashSet();
    public static final HashSet listeners = new HashSet();

    static {
        synchronized (WidgetRegistryItem.items) {
            entries.addAll(WidgetRegistryItem.items.values());
        }
    }

    public static void unregister(Object listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public static void notifyChanged() {
        notifyChanged(listeners);
    }

    /** Runs every listener of the set that is a Runnable (outside the lock). */
    public static void notifyChanged(HashSet listeners) {
        Object[] copy;
        synchronized (listeners) {
            copy = listeners.toArray();
        }
        for (Object listener : copy) {
            if (listener instanceof Runnable) {
                ((Runnable) listener).run();
            }
        }
    }
}
