/*
 * Sets up a settings row that has only a title and hands its clicks to the shared
 * SettingsClickListener. Every constructor ends in the four-argument one, which does the setup.
 */
package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;

import res.R;
import settings.dialog.SettingsClickListener;

/**
 * Settings row with a fixed title. Clicking it opens the rate flow (SettingsClickListener kind 0).
 */
public class RateForUsItem extends EntranceSettingsItem {
    public RateForUsItem(Context context) {
        this(context, null);
    }

    public RateForUsItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RateForUsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RateForUsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // A null value hides the value line, so the row shows its title alone.
        setText(R.string.w_Settings_RateThisApp, null);
        setOnClickListener(new SettingsClickListener(this, 0));
    }
}
