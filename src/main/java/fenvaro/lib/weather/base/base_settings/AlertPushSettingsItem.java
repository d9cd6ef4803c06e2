/*
 * Offers a two-choice setting for how alerts are pushed: as a notification (id 0) or as a dialog
 * (id 1). The option shown comes from the stored "noti.alert.dialog?" flag. If the activity cannot
 * draw overlays, it falls back to notification and also turns the stored setting off. Choosing the
 * dialog applies it at once when overlays are allowed. Otherwise it opens a sub-scene asking for
 * overlay permission, and that sub-scene's yes and no buttons go to AlertPushClickListener.
 */
package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.task.runner.TaskRunnable;

import app.ui.binding.DialogRequestConfirmBinding;

import animation.AnimationBase;

import res.R;

import settings.ActivityRegistry;

import dialog.AlertPushClickListener;
import settings.dialog.RadioOption;

import java.util.ArrayList;
import java.util.HashSet;

public class AlertPushSettingsItem extends RadioDialogEntranceSettingsItem {
    public final Runnable mOverlayPermissionCallback = new TaskRunnable(this, 13);

    public AlertPushSettingsItem(Context context) {
        super(context);
    }

    public AlertPushSettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlertPushSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AlertPushSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public ArrayList<RadioOption> onCreateSettingsItems() {
        ArrayList<RadioOption> options = new ArrayList<>();
        // getCurrentSettings returns options by index, so the notification option must stay first
        // and the dialog option second; onApplySettings checks the id instead.
        options.add(new RadioOption(0, getResources().getString(R.string.w_Settings_alert_with_notification)));
        options.add(new RadioOption(1, getResources().getString(R.string.w_Settings_alert_with_dialog)));
        return options;
    }

    @Override
    public RadioOption getCurrentSettings(ArrayList<RadioOption> options) {
        HashSet listeners = ActivityRegistry.listeners;
        // A missing key reads as true, so a fresh install reports dialog mode unless the overlay
        // check below fails.
        boolean isDialog = AnimationBase.getPreferences().getBoolean("noti.alert.dialog?", true);
        if (!isDialog) {
            return options.get(0);
        } else if (!mActivity.canDrawOverlays()) {
            ActivityRegistry.setAlertDialogEnabled(false);
            return options.get(0);
        }
        return options.get(1);
    }

    @Override
    public void onLoadSettingsInfo(AppCompatTextView tvTitle, AppCompatTextView tvValue, RadioOption value) {
        tvTitle.setText(R.string.w_Settings_alert_push);
        tvValue.setText(value.label);
    }

    @Override
    public void onApplySettings(RadioOption applyValue) {
        // When overlays are not allowed, this branch stores nothing and leaves the outcome to the
        // sub-scene's buttons.
        if (applyValue.id == 1) {
            if (mActivity.canDrawOverlays()) {
                ActivityRegistry.setAlertDialogEnabled(true);
            } else {
                showDialogSubScene();
            }
        } else {
            ActivityRegistry.setAlertDialogEnabled(false);
        }
    }

    @Override
    public View getDialogSubScene(LayoutInflater inflater, ViewGroup container) {
        // Both buttons get the same listener class, told apart only by the 0 or 1 passed with this
        // item.
        DialogRequestConfirmBinding subSceneBinding = DialogRequestConfirmBinding.inflate(inflater, container);
        subSceneBinding.tvMsg.setText(R.string.app_base_permission_msg_allow_overlay);
        subSceneBinding.btnYes.setOnClickListener(new AlertPushClickListener(this, 0));
        subSceneBinding.btnNo.setOnClickListener(new AlertPushClickListener(this, 1));
        return subSceneBinding.root;
    }
}
