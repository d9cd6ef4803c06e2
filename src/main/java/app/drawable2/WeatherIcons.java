package app.drawable2;

import android.graphics.drawable.Drawable;

/**
 * Weather icons drawn directly on a canvas: the icon resource of a forecast (its iconRes) as a
 * drawable.
 */
public final class WeatherIcons {
    private WeatherIcons() {
    }

    public static Drawable getIcon(int iconRes) {
        return DrawableLoader.load(iconRes);
    }
}
