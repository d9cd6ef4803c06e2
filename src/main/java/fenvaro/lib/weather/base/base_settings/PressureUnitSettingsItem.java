/*
 * Lets the user pick one of four pressure units, "mB", "kPa", "mmHg" and "inchHg" with ids 0 to 3,
 * and stores the id through DateFormats.
 */
package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import res.R;

import app.settings.DateFormats;

import settings.dialog.RadioOption;

public class PressureUnitSettingsItem extends RadioDialogEntranceSettingsItem {
    public PressureUnitSettingsItem(Context context) {
        super(context);
    }

    public PressureUnitSettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressureUnitSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PressureUnitSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public ArrayList<RadioOption> onCreateSettingsItems() {
        ArrayList<RadioOption> options = new ArrayList<>();
        // Ids must equal list positions, because getCurrentSettings indexes the list by the stored
        // id.
        options.add(new RadioOption(0, "mB"));
        options.add(new RadioOption(1, "kPa"));
        options.add(new RadioOption(2, "mmHg"));
        options.add(new RadioOption(3, "inchHg"));
        return options;
    }

    @Override
    public RadioOption getCurrentSettings(ArrayList<RadioOption> options) {
        int curUnitType = DateFormats.getPressureUnit();
        // A stored 2 selects index 2, "mmHg"; a value outside 0 to 3 throws
        // IndexOutOfBoundsException.
        return options.get(curUnitType);
    }

    @Override
    public void onLoadSettingsInfo(AppCompatTextView tvTitle, AppCompatTextView tvValue, RadioOption value) {
        tvTitle.setText(R.string.w_Settings_Pressure);
        tvValue.setText(value.label);
    }

    @Override
    public void onApplySettings(RadioOption applyValue) {
        // Saving the id keeps it consistent with the index lookup above; picking "inchHg" stores
        // 3.
        DateFormats.setPressureUnit(applyValue.id);
    }
}
