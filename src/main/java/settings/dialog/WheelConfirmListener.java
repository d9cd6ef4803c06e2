/*
 * Handles the temperature-reminder dialog's buttons: action 0 stores 0 for both wheels, and any
 * other action stores the warmer and colder wheel positions. Both paths return early when
 * WeatherAppState.isRapidCall() is true, refresh the settings item, then hide the dialog.
 */
package settings.dialog;

import android.view.View;

import settings.ActivityRegistry;
import fenvaro.lib.weather.ui_component.cos_view.WheelRvView;
import app.weather.view.WeatherAppState;

public final class WheelConfirmListener implements View.OnClickListener {

    public final int action;
    public final TempRemindDialog dialog;

    public WheelConfirmListener(TempRemindDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                if (WeatherAppState.isRapidCall()) return;
                ActivityRegistry.setTempRemind(0, 0);
                dialog.settingsItem.onLoadSettingsInfo();
                dialog.hide();
                break;
            default:
                if (WeatherAppState.isRapidCall()) return;
                // The argument order, warmer then colder, must match the [0] and [1] reads in
                // TempRemindDialog.
                ActivityRegistry.setTempRemind(
                        ((WheelRvView) dialog.wheelBinding.warmer).getCurrentItem(),
                        ((WheelRvView) dialog.wheelBinding.colder).getCurrentItem()
                );
                dialog.settingsItem.onLoadSettingsInfo();
                dialog.hide();
                break;
        }
    }
}
