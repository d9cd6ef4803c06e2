package dialog;

import android.view.View;

import fenvaro.lib.weather.base.base_settings.AlertPushSettingsItem;

/**
 * Buttons of the alert-push overlay-permission sub scene: kind 0 opens the system's overlay
 * permission screen and runs the item's permission callback when the app is back; any other kind
 * goes back to the option list.
 */
public final class AlertPushClickListener implements View.OnClickListener {
    public final AlertPushSettingsItem item;
    public final int kind;

    public AlertPushClickListener(AlertPushSettingsItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0 && item.mActivity != null) {
            item.mActivity.requestOverlayPermission(item.mOverlayPermissionCallback);
        } else {
            item.showDialogRadioScene();
        }
    }
}
