/*
 * Shows the temperature-reminder thresholds as the row's value line.
 * ActivityRegistry.getTempRemind supplies the two numbers, and the wheel dialog opens on a click.
 * onLoadSettingsInfo rebuilds the text from the stored values, so calling it again refreshes the
 * row.
 */
package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;

import res.R;
import settings.ActivityRegistry;
import settings.dialog.SettingsClickListener;
import settings.dialog.TempRemindDialog;

/**
 * The temperature-change reminder row: shows the warmer / colder thresholds and opens the wheel
 * dialog (SettingsClickListener kind 2).
 */
public class TempRemindSettingsItem extends EntranceSettingsItem {
    public TempRemindDialog mDialog;

    public TempRemindSettingsItem(Context context) {
        this(context, null);
    }

    public TempRemindSettingsItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TempRemindSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TempRemindSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The title is set on the view directly, not through setText, which would need a value;
        // the value line is filled just below.
        mTvTitle.setText(R.string.w_Settings_temp_remind);
        setOnClickListener(new SettingsClickListener(this, 2));
        onLoadSettingsInfo();
    }

    public final void onLoadSettingsInfo() {
        // Index 0 is the warmer threshold and index 1 the colder one; 0 turns that side off. For
        // example, {3, 0} shows "+3° / --", and {0, 0} shows the off string.
        int[] remind = ActivityRegistry.getTempRemind();
        if (remind[0] == 0 && remind[1] == 0) {
            mTvValue.setText(R.string.w_common_off);
            return;
        }
        String warmer = remind[0] == 0 ? "--" : "+" + remind[0] + "°";
        String colder = remind[1] == 0 ? "--" : "-" + remind[1] + "°";
        mTvValue.setText(warmer + " / " + colder);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The dialog is hidden here so it does not outlive the row's window.
        if (mDialog != null) mDialog.hide();
        super.onDetachedFromWindow();
    }
}
