package app.drawable2;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.resources3.AppContextHolder;

/**
 * Loads drawables by resource id with the application's context, for code that has no context of
 * its own (curve charts, custom views).
 */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable load(int resId) {
        return ContextCompat.getDrawable(AppContextHolder.app, resId);
    }

    public static Drawable getDrawable(int resId) {
        return load(resId);
    }
}
