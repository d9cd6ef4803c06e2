/*
 * Shared click listener whose kind, fixed at construction, selects the action run on the target
 * object, so each kind needs a target of the matching type or the cast throws ClassCastException.
 * Kinds 0, 2, 3 and the default return early when WeatherAppState.isRapidCall() is true; kinds 1
 * and 4 act on every click.
 */
package settings.dialog;

import android.app.Activity;
import android.view.View;

import app.weather.dialog.ActionHandler;
import app.task.runner.MessageDialog;
import app.weather.view.WeatherAppState;
import com.bumptech.glide.c_2;
import fenvaro.lib.weather.base.base_settings.RateForUsItem;
import fenvaro.lib.weather.base.base_settings.SwitchSettingsItem;
import fenvaro.lib.weather.base.base_settings.TempRemindSettingsItem;
import fenvaro.lib.weather.base.utils.PrivacyPolicyHelper;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;

public final class SettingsClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public SettingsClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private static void rateForUs(RateForUsItem item) {
        // The item's context must be an Activity, or this cast throws.
        Activity activity = (Activity) item.getContext();
        String url = PrivacyPolicyHelper.privacyPolicyUrl;
        c_2.z(activity);
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                if (WeatherAppState.isRapidCall()) return;
                rateForUs((RateForUsItem) target);
                break;
            case 1:
                ((SwitchSettingsItem) target).mSwitch.toggle();
                break;
            case 2:
                if (WeatherAppState.isRapidCall()) return;
                // An open dialog is hidden before it is replaced: its hide() clears mDialog
                // because mDialog still points to it, and then the new dialog is stored and shown.
                TempRemindSettingsItem item = (TempRemindSettingsItem) target;
                if (null != item.mDialog) item.mDialog.hide();
                item.mDialog = new TempRemindDialog(item);
                item.mDialog.show();
                break;
            case 3:
                if (WeatherAppState.isRapidCall()) return;
                ((MessageDialog) target).hide();
                break;
            case 4:
                ((ActionHandler) target).perform();
                break;
            // Every kind outside 0 to 4 treats the target as a _JmaReportWebView and reloads it.
            default:
                if (!WeatherAppState.isRapidCall())
                    ((_JmaReportWebView) target).reload();
                break;
        }
    }
}
