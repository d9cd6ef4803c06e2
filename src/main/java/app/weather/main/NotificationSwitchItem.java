/*
 * Setting rows whose state and toggle act directly on stored preferences, with mode choosing which
 * preference. getState reports 1 for on and 0 for off. toggle flips the same value getState reads,
 * so after a toggle getState returns the other number.
 */
package app.weather.main;

import androidx.appcompat.widget.MergedBinding;

import animation.AnimationBase;
import settings.ActivityRegistry;
import app.settings.DateFormats;
import app.setting.SettingItem;

import java.util.HashSet;

/**
 * A settings switch. Mode 0 maps to the Celsius flag, mode 1 to time format (value 1 counts as on),
 * and any other mode to "noti.weather?" with a default of true.
 */
public final class NotificationSwitchItem extends SettingItem {
    public final int mode;

    public NotificationSwitchItem(MergedBinding owner, int labelId, int iconId, String label, String description, int mode) {
        super(owner, labelId, iconId, label, description);
        this.mode = mode;
    }

    @Override
    public final int getState() {
        boolean enabled;
        switch (this.mode) {
            case 0:
                enabled = DateFormats.isCelsius();
                break;
            case 1:
                // Only time format 1 counts as on. Any other stored value reads as off.
                enabled = DateFormats.getTimeFormat() == 1;
                break;
            default:
                HashSet activities = ActivityRegistry.activities;
                enabled = AnimationBase.getPreferences().getBoolean("noti.weather?", true);
                break;
        }

        return enabled ? 1 : 0;
    }

    @Override
    public final void toggle() {
        switch (this.mode) {
            case 0:
                DateFormats.setTemperatureCelsius(!DateFormats.isCelsius());
                break;
            case 1:
                // Switches between formats 1 and 2. A stored value other than 1 becomes 1.
                DateFormats.setTimeFormat(DateFormats.getTimeFormat() == 1 ? 2 : 1);
                break;
            default:
                HashSet activities = ActivityRegistry.activities;
                // Writes the inverse of the current flag. The read defaults to true, so a flag
                // that was never set becomes false.
                ActivityRegistry.setNotificationFlag(!AnimationBase.getPreferences()
                        .getBoolean("noti.weather?", true));
                break;
        }
    }
}
