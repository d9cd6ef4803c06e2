package callbacks;

/**
 * A party of WidgetRegistry.listeners: run after a widget or notification theme changed.
 */
public interface ThemeChangeListener extends Runnable {
}
