/*
 * Thin static wrappers that set window cutout modes, read a stream's minimum volume and create
 * typefaces by weight. Every method is independent and keeps no state.
 */
package app.support;

import android.graphics.Typeface;
import android.media.AudioManager;
import android.view.WindowManager;

public abstract class DisplayCompat {
    public static void setCutoutModeAlways(WindowManager.LayoutParams layoutParams) {
        // 3 is WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
    public static int getMinVolume(AudioManager audioManager) {
        // 3 is AudioManager.STREAM_MUSIC.
        return audioManager.getStreamMinVolume(3);
    }
    public static Typeface createDefaultTypeface(int style) {
        return Typeface.create(Typeface.DEFAULT, style, false);
    }
    public static Typeface createDefaultTypefaceStyled(int style, boolean italic) {
        return Typeface.create(Typeface.DEFAULT, style, italic);
    }
    public static Typeface createMediumTypeface(Typeface base) {
        // Weight 500 is the medium weight and 400 is regular, both non-italic.
        return Typeface.create(base, 500, false);
    }
    public static void setCutoutModeShortEdges(WindowManager.LayoutParams layoutParams) {
        // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
    public static Typeface createRegularTypeface(Typeface base) {
        return Typeface.create(base, 400, false);
    }
}
