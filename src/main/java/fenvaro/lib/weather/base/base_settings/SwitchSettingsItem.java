/*
 * Adds a switch to the settings row. The switch starts in the stored state, and the subclass fills
 * the text for that state. After that, each change of the switch posts applyTask, which reaches
 * onApplySettings on a later frame.
 */
package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import app.res.IdRes;
import app.res.LayoutIds;
import app.task.runner.TaskRunnable;
import app.weather.curve.SwitchCheckedListener;
import settings.dialog.SettingsClickListener;

/**
 * A settings row with an on/off switch. A click on the row toggles the switch; a change of the
 * switch is applied (TaskRunnable kind 16) on the next frame.
 */
public abstract class SwitchSettingsItem extends EntranceSettingsItem {
    public final SwitchCompat mSwitch;
    /**
     * A single instance is kept so that removeCallbacks can find the copy that is already queued.
     */
    public final TaskRunnable applyTask = new TaskRunnable(this, 16);

    public SwitchSettingsItem(Context context) {
        this(context, null);
    }

    public SwitchSettingsItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SwitchSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The switch layout must still hold the title and value ids that EntranceSettingsItem
        // looks up, besides the switch id.
        super(context, attrs, defStyleAttr, defStyleRes, LayoutIds._base_view_settings_switch);
        mSwitch = findViewById(IdRes.base_settings_item_switch);
        // The switch is checked before its listener is attached at the setOnCheckedChangeListener
        // call. So loading the stored state does not fire the listener, and the stored value is
        // not applied back.
        boolean checked = getCurrentSettings();
        mSwitch.setChecked(checked);
        onLoadSettingsInfo(mTvTitle, mTvValue, checked);
        mSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this, -1));
        setOnClickListener(new SettingsClickListener(this, 1));
    }

    public abstract boolean getCurrentSettings();

    public abstract void onLoadSettingsInfo(AppCompatTextView tvTitle, AppCompatTextView tvSummary, boolean checked);

    public abstract void onApplySettings(boolean checked);

    public final void onSwitchCheckedChanged() {
        // Several changes before the next frame, such as two quick toggles, leave one queued
        // applyTask, so the setting is applied once.
        removeCallbacks(applyTask);
        post(applyTask);
    }
}
