package fenvaro.lib.weather.ui_helper.base_view.background;

/**
 * How the background picture is toned under the screens' white text: a colour laid over the
 * picture (ARGB).
 */
public final class BackgroundTheme {
    public static final BackgroundTheme DEFAULT = new BackgroundTheme(0x26000000);
    public static final BackgroundTheme NONE = new BackgroundTheme(0);

    public final int overlayColor;

    public BackgroundTheme(int overlayColor) {
        this.overlayColor = overlayColor;
    }
}
