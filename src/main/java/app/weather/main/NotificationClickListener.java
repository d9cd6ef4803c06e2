package app.weather.main;

import android.view.View;

import androidx.core.app.ActivityCompat;

import animation.AnimationBase;
import app.weather.view.WeatherAppState;
import app.settings.DateFormats;
import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.lib.weather.ui_component.activity.BaseFragmentActivity;

/**
 * Handles the wizard buttons. Action 0 closes the dialog and may request notification
 * permission. Action 2 applies the English units (°F, mph, inch); any other action applies the
 * metric defaults.
 */
public final class NotificationClickListener implements View.OnClickListener {
    public final int action;
    public final WizardSettingsDialog host;

    public NotificationClickListener(WizardSettingsDialog host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                if (!WeatherAppState.isRapidCall()) {
                    WizardSettingsDialog host = this.host;
                    host.hide();
                    // "noti.weather?" counts as true when unset, so the permission is asked for on
                    // a fresh install. Code 102 identifies the result in the activity's permission
                    // callback.
                    if (AnimationBase.getPreferences().getBoolean("noti.weather?", true)) {
                        BaseFragmentActivity activity = (MainActivity) host.activity;
                        if (!activity.hasNotificationPermission() && !activity.hasNotificationPermission()) {
                            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 102);
                        }
                    }
                }
                return;
            case 2:
                if (!WeatherAppState.isRapidCall()) {
                    // Picks Fahrenheit, mph and inch, then calls ensureItems on the dialog.
                    DateFormats.setTemperatureCelsius(false);
                    DateFormats.setWindUnit(1);
                    DateFormats.setPrecipUnit(1);
                    this.host.ensureItems();
                }
                return;
            default:
                if (!WeatherAppState.isRapidCall()) {
                    // Picks Celsius and sets wind and precipitation units to 0, then
                    // calls ensureItems on the dialog.
                    DateFormats.setTemperatureCelsius(true);
                    DateFormats.setWindUnit(0);
                    DateFormats.setPrecipUnit(0);
                    this.host.ensureItems();
                }
                return;
        }
    }
}
