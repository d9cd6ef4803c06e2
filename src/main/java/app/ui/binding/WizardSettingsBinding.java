/*
 * Holds the units wizard's views as typed final fields: three button texts and five setting rows,
 * each row kept as its own MergedBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.MergedBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * The units wizard (dialog_wizard_settings): the English, Metric and OK buttons and its five
 * setting rows (each a dialog_wizard_settings_item bound by MergedBinding.c).
 */
public final class WizardSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * btnEnglish and btnMetric are FontScaleTextView texts acting as buttons rather than Button
     * widgets.
     */
    public final FontScaleTextView btnEnglish;
    public final FontScaleTextView btnMetric;
    public final FontScaleTextView btnOk;
    /**
     * Each row binding can be handed to a SettingItem subclass, whose constructor takes binding.b
     * as the row view, fills in the icon, title and labels, and wires up the tap toggle.
     */
    public final MergedBinding radioNotification;
    public final MergedBinding radioPrec;
    public final MergedBinding radioTempUnit;
    public final MergedBinding radioTimeFormat;
    public final MergedBinding radioWind;

    public WizardSettingsBinding(ConstraintLayout root, FontScaleTextView btnEnglish, FontScaleTextView btnMetric,
                                 FontScaleTextView btnOk, MergedBinding radioNotification, MergedBinding radioPrec, MergedBinding radioTempUnit,
                                 MergedBinding radioTimeFormat, MergedBinding radioWind) {
        // Stores the arguments in order without checks.
        this.root = root;
        this.btnEnglish = btnEnglish;
        this.btnMetric = btnMetric;
        this.btnOk = btnOk;
        this.radioNotification = radioNotification;
        this.radioPrec = radioPrec;
        this.radioTempUnit = radioTempUnit;
        this.radioTimeFormat = radioTimeFormat;
        this.radioWind = radioWind;
    }

    @Override
    public View getRoot() {
        // Returns the dialog's ConstraintLayout root.
        return root;
    }
}
