package dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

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
            requestOverlayPermission(item.mActivity, item.mOverlayPermissionCallback);
        } else {
            item.showDialogRadioScene();
        }
    }

    /** Opens the overlay permission screen; callback runs at the activity's next resume. */
    public static void requestOverlayPermission(androidx.appcompat.app.AppCompatActivity activity, Runnable callback) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            callback.run();
            return;
        }
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    source.getLifecycle().removeObserver(this);
                    callback.run();
                }
            }
        });
    }
}
