package app.menu;

import android.view.View;

/**
 * One entry of the main screen's popup menu: either a plain row (id, title, icon) or a ready-made
 * row view (customView) that handles its own taps.
 */
public final class MenuEntry {
    public final int id;
    public final String title;
    public final int iconRes;
    public final View customView;

    public MenuEntry(int id, String title, int iconRes) {
        this.id = id;
        this.title = title;
        this.iconRes = iconRes;
        this.customView = null;
    }

    public MenuEntry(View customView) {
        this.id = -1;
        this.title = null;
        this.iconRes = 0;
        this.customView = customView;
    }
}
