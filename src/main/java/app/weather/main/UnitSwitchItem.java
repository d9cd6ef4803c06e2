/*
 * Setting rows for one wind unit (mode 0) or precipitation unit (any other mode). A row reads as
 * selected when the stored unit equals its unitValue. The label is "inch" for mode 1 and "mph" for
 * every other mode.
 */
package app.weather.main;

import androidx.appcompat.widget.MergedBinding;

import app.settings.DateFormats;
import app.setting.SettingItem;

public final class UnitSwitchItem extends SettingItem {
    public final int mode;
    public final int unitValue;

    public UnitSwitchItem(MergedBinding owner, int labelId, int iconId, String description, int unitValue, int mode) {
        // The label is chosen from mode alone, before any field is set.
        super(owner, labelId, iconId, mode == 1 ? "inch" : "mph", description);
        this.mode = mode;
        this.unitValue = unitValue;
    }

    @Override
    public final int getState() {
        boolean selected;
        switch (mode) {
            case 0:
                selected = DateFormats.getWindUnit() == unitValue;
                break;
            default:
                selected = DateFormats.getPrecipUnit() == unitValue;
                break;
        }

        return selected ? 1 : 0;
    }

    // Choosing the unit that is already active switches back to unit 1.
    @Override
    public final void toggle() {
        switch (this.mode) {
            case 0:
                int currentWind = DateFormats.getWindUnit();
                int windUnit = this.unitValue;
                // Example: with unitValue 0, a stored wind unit of 0 becomes 1, and a stored 1
                // becomes 0. A row with unitValue 1 always stores 1.
                if (currentWind == windUnit) {
                    windUnit = 1;
                }

                DateFormats.setWindUnit(windUnit);
                break;
            default:
                int currentPrecip = DateFormats.getPrecipUnit();
                int precipUnit = this.unitValue;
                // The same rule for precipitation: choosing the active unit falls back to unit 1.
                if (currentPrecip == precipUnit) {
                    precipUnit = 1;
                }

                DateFormats.setPrecipUnit(precipUnit);
                break;
        }
    }
}
