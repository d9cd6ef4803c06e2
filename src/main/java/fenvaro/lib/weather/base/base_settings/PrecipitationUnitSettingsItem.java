/*
 * Lets the user pick the precipitation unit among "mm", "inch" and "cm", with ids 0, 1 and 2, and
 * stores the id through DateFormats.
 */
package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import res.R;

import app.settings.DateFormats;

import settings.dialog.RadioOption;

public class PrecipitationUnitSettingsItem extends RadioDialogEntranceSettingsItem {
    public PrecipitationUnitSettingsItem(Context context) {
        super(context);
    }

    public PrecipitationUnitSettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrecipitationUnitSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PrecipitationUnitSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public ArrayList<RadioOption> onCreateSettingsItems() {
        ArrayList<RadioOption> options = new ArrayList<>();
        // Ids match list positions, but the lookup below goes by id, so a different list order
        // would still find the right option.
        options.add(new RadioOption(0, "mm"));
        options.add(new RadioOption(1, "inch"));
        options.add(new RadioOption(2, "cm"));
        return options;
    }

    @Override
    public RadioOption getCurrentSettings(ArrayList<RadioOption> options) {
        // The stored id is matched rather than used as an index, so an unknown value shows the
        // first option, "mm", instead of throwing.
        int cur = DateFormats.getPrecipUnit();
        for (RadioOption option : options) {
            if (option.id == cur) {
                return option;
            }
        }
        return options.get(0);
    }

    @Override
    public void onLoadSettingsInfo(AppCompatTextView tvTitle, AppCompatTextView tvValue, RadioOption value) {
        tvTitle.setText(R.string.w_Settings_Precipitation);
        tvValue.setText(value.label);
    }

    @Override
    public void onApplySettings(RadioOption applyValue) {
        // Stores the id, not the label; picking "cm" saves 2.
        DateFormats.setPrecipUnit(applyValue.id);
    }
}
