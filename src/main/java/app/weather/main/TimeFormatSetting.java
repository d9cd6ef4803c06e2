/*
 * Switch item that drives the time format in DateFormats. getState reports 1 when the format is 0,
 * and 0 otherwise. toggle sets 0 to 2 when the owning dialog saw a 24-hour system clock and to 1
 * otherwise, and sets any other value back to 0. For example, on a 24-hour system, 0 becomes 2 and
 * then 0 again.
 */
package app.weather.main;

import androidx.appcompat.widget.MergedBinding;

import app.settings.DateFormats;

import app.setting.SettingItem;

public final class TimeFormatSetting extends SettingItem {
    public final WizardSettingsDialog owner12;

    public TimeFormatSetting(WizardSettingsDialog wsd, MergedBinding binding, int iconRes, int nameRes, String valueOff, String valueOn) {
        super(binding, iconRes, nameRes, valueOff, valueOn);
        this.owner12 = wsd;
    }

    @Override
    public final int getState() {
        return DateFormats.getTimeFormat() == 0 ? 1 : 0;
    }

    // Switches between the automatic time format and a fixed one opposite to the system setting.
    @Override
    public final void toggle() {
        int prev = DateFormats.getTimeFormat();
        if (prev == 0) {
            prev = owner12.is24HourFormat ? 2 : 1;
        } else {
            prev = 0;
        }
        DateFormats.setTimeFormat(prev);
    }
}
