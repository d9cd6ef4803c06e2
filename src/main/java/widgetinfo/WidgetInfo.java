package widgetinfo;

import app.resources3.WidgetRegistryItem;

/**
 * A widget kind whose theme each widget chooses: kind 0 the 5x2 styles, 1 the auto-sized widget.
 */
public class WidgetInfo extends WidgetManager {
    public final int kind;

    public WidgetInfo(Class providerClass, int kind) {
        super(providerClass);
        this.kind = kind;
    }

    @Override
    public int themeCategory() {
        return kind == 0 ? WidgetRegistryItem.CATEGORY_5X2 : WidgetRegistryItem.CATEGORY_AUTO;
    }

    @Override
    public WidgetRegistryItem defaultTheme() {
        return WidgetRegistryItem.firstOfCategory(themeCategory());
    }
}
