package app.weather.main;

import android.view.View;

import animation.AnimationBase;
import app.click.ClickGuard;
import app.permission.PermissionRequester;
import app.settings.DateFormats;
import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.lib.weather.ui_component.activity.BaseFragmentActivity;

/**
 * Handles the two wizard buttons. Action 0 closes the dialog and may request notification
 * permission. Any other action applies default settings.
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
                if (!ClickGuard.isBlocked()) {
                    WizardSettingsDialog host = this.host;
                    host.dismiss();
                    // "noti.weather?" counts as true when unset, so the permission is asked for on
                    // a fresh install. Code 102 identifies the result in the activity's permission
                    // callback.
                    if (AnimationBase.getPreferences().getBoolean("noti.weather?", true)) {
                        BaseFragmentActivity activity = (MainActivity) host.activity;
                        if (!activity.hasNotificationPermission() && !activity.hasNotificationPermission()) {
                            PermissionRequester.request(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 102);
                        }
                    }
                }
                return;
            default:
                if (!ClickGuard.isBlocked()) {
                    // Turns notifications on and sets wind and precipitation units to 0, then
                    // calls ensureItems on the dialog.
                    DateFormats.setNotifyEnabled(true);
                    DateFormats.setWindUnit(0);
                    DateFormats.setPrecipUnit(0);
                    this.host.ensureItems();
                }
                return;
        }
    }
}
