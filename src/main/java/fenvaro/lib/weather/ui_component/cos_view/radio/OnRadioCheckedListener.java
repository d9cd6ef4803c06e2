package fenvaro.lib.weather.ui_component.cos_view.radio;

import android.util.SparseArray;
import android.view.View;

/**
 * Keeps a group of radio buttons on one selected value. A click on a button's click view selects
 * its value and reports the change through onSelectionChanged.
 */
public abstract class OnRadioCheckedListener {
    public final SparseArray<TickRadioButtonTickVer> buttons = new SparseArray<>();
    public int selectedValue = Integer.MIN_VALUE;

    public abstract void onSelectionChanged(int value);

    public final void addButton(final int value, TickRadioButtonTickVer button, View clickView) {
        buttons.put(value, button);
        button.setChecked(value == selectedValue);
        View target = clickView != null ? clickView : button;
        target.setOnClickListener(v -> {
            if (selectedValue != value) {
                select(value);
                onSelectionChanged(value);
            }
        });
    }

    /** Selects value without reporting it. */
    public final void select(int value) {
        selectedValue = value;
        for (int i = 0; i < buttons.size(); i++) {
            buttons.valueAt(i).setChecked(buttons.keyAt(i) == value);
        }
    }
}
