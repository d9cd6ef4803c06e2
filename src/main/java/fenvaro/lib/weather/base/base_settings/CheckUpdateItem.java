/*
 * Settings row with a fixed check-for-update title whose taps go to a TypedClickListener; each of
 * the four constructors runs init, so the row is set up the same way however the view is created.
 */
package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.TypedClickListener;

import res.R;

public class CheckUpdateItem extends EntranceSettingsItem {
    public CheckUpdateItem(Context context) {
        super(context);
        init();
    }

    public CheckUpdateItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckUpdateItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CheckUpdateItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs after the superclass constructor, so the base row exists before its title and click
     * listener are set.
     */
    private void init() {
        setText(R.string.w_Settings_CheckForUpdate, null);
        setOnClickListener(new TypedClickListener(this, 23));
    }
}
