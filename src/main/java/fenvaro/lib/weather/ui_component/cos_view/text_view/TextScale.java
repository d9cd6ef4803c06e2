package fenvaro.lib.weather.ui_component.cos_view.text_view;

/**
 * The app-wide text scale applied by FontScaleTextView (1 = as laid out).
 */
public final class TextScale {
    private static float scale = 1.0F;

    private TextScale() {
    }

    public static float getScale() {
        return scale;
    }

    public static void setScale(float value) {
        scale = value > 0.0F ? value : 1.0F;
    }
}
