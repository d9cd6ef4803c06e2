/*
 * Lets the user pick the altitude unit, "m" or "ft", from a radio dialog and stores the chosen id
 * through DateFormats.
 */
package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import res.R;

import app.settings.DateFormats;

import settings.dialog.RadioOption;

public class AltitudeUnitSettingsItem extends RadioDialogEntranceSettingsItem {
    public AltitudeUnitSettingsItem(Context context) {
        super(context);
    }

    public AltitudeUnitSettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AltitudeUnitSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AltitudeUnitSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public ArrayList<RadioOption> onCreateSettingsItems() {
        ArrayList<RadioOption> options = new ArrayList<>();
        // Ids equal list positions here, and getCurrentSettings relies on that when it indexes the
        // list by the stored unit.
        options.add(new RadioOption(0, "m"));
        options.add(new RadioOption(1, "ft"));
        return options;
    }

    @Override
    public RadioOption getCurrentSettings(ArrayList<RadioOption> options) {
        // The stored unit is used directly as a list index, so any value other than 0 or 1 throws
        // IndexOutOfBoundsException.
        int curUnitType = DateFormats.getAltitudeUnit();
        return options.get(curUnitType);
    }

    @Override
    public void onLoadSettingsInfo(AppCompatTextView tvTitle, AppCompatTextView tvValue, RadioOption value) {
        tvTitle.setText(R.string.w_Settings_Altitude);
        tvValue.setText(value.label);
    }

    @Override
    public void onApplySettings(RadioOption applyValue) {
        // The id is stored as-is; picking "ft" stores 1, which the next getCurrentSettings call
        // maps back to index 1.
        DateFormats.setAltitudeUnit(applyValue.id);
    }
}
