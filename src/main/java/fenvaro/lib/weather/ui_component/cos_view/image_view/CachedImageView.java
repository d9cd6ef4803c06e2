/*
 * Skips setImageResource when the same non-zero id is already shown and a drawable is present, by
 * remembering the last id set through it. Setting a drawable directly forgets that id, so the next
 * resource call reloads.
 */
package fenvaro.lib.weather.ui_component.cos_view.image_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that skips reloading when it is asked for the resource it already shows.
 */
public class CachedImageView extends AppCompatImageView {
    private int currentResId = 0;

    public CachedImageView(Context context) {
        super(context);
    }

    public CachedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CachedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageResource(int resId) {
        // Id 0 never short-circuits, and a missing drawable forces a reload even for the same id.
        if (resId != 0 && resId == currentResId && getDrawable() != null) return;
        super.setImageResource(resId);
        // Stored after the super call, so any clearing by setImageDrawable during that call cannot
        // undo it.
        currentResId = resId;
    }

    @Override
    public void setImageDrawable(android.graphics.drawable.Drawable drawable) {
        currentResId = 0;
        super.setImageDrawable(drawable);
    }
}
