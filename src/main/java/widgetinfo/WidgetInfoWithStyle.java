/*
 * Gives a widget kind a single theme: its category, its default and every widget's theme all come
 * from the style passed in.
 */
package widgetinfo;

import app.resources3.WidgetRegistryItem;

/**
 * A widget kind with one fixed theme (the 2x2 widgets).
 */
public class WidgetInfoWithStyle extends WidgetManager {
    public final WidgetRegistryItem style;

    public WidgetInfoWithStyle(Class providerClass, WidgetRegistryItem style) {
        super(providerClass);
        this.style = style;
    }

    @Override
    public int themeCategory() {
        return style.category;
    }

    @Override
    public WidgetRegistryItem defaultTheme() {
        return style;
    }

    /**
     * Overridden so that a stored "theme." preference for the widget is never read.
     */
    @Override
    public WidgetRegistryItem getTheme(int widgetId) {
        return style;
    }
}
