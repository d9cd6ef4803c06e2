/*
 * Holds the root and the two wheels of the temperature-reminder picker, colder and warmer, and
 * returns the root as the binding's view.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fenvaro.lib.weather.ui_component.cos_view.WheelRvView;

/**
 * Views of _base_view_settings_dialog_temp_remind: the colder and warmer wheels.
 */
public final class WheelPickerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final WheelRvView colder;
    public final WheelRvView warmer;

    public WheelPickerBinding(ConstraintLayout root, WheelRvView colder, WheelRvView warmer) {
        this.root = root;
        this.colder = colder;
        this.warmer = warmer;
    }

    /**
     * Returns the ConstraintLayout root given to the constructor; callers attach this view.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
