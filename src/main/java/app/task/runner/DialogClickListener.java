/*
 * Handles clicks for a LoadingDialog. Kind 0 hides the dialog and requests the activity's
 * permissions, and any other kind only hides it. Both paths act only when the dialog's messageView
 * is set and WeatherAppState.isRapidCall() returns false.
 */
package app.task.runner;

import android.view.View;

import app.wrap.ExpandChangeHandler;

import fenvaro.lib.weather.ui_component.activity.BaseFragmentActivity;

import androidx.core.app.ActivityCompat;

import app.weather.view.WeatherAppState;

public final class DialogClickListener implements View.OnClickListener{

    public final int kind;
    public final LoadingDialog dialog;

    public DialogClickListener(LoadingDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // messageView must be null or an ExpandChangeHandler whose activity is a
                // BaseFragmentActivity; otherwise these casts throw ClassCastException.
                if ((ExpandChangeHandler) dialog.messageView != null && !WeatherAppState.isRapidCall()) {
                    dialog.hide();
                    ExpandChangeHandler handler = (ExpandChangeHandler) dialog.messageView;
                    BaseFragmentActivity activity = (BaseFragmentActivity) handler.activity;
                    // The request time is recorded first. The result comes back to the activity's
                    // onRequestPermissionsResult with request code 101.
                    activity.permissionRequestTime = System.currentTimeMillis();
                    ActivityCompat.requestPermissions(activity, BaseFragmentActivity.PERMISSIONS, 101);
                }
                return;
            }
            default: {
                if ((ExpandChangeHandler) dialog.messageView != null && !WeatherAppState.isRapidCall()) {
                    dialog.hide();
                }
            }
        }
    }
}
