/*
 * Switch row that turns the weather notification on or off. Its state is read from the
 * "noti.weather?" preference, which counts as on when missing. Changes are passed to
 * ActivityRegistry.setWeatherNotification.
 */
package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import animation.AnimationBase;

import java.util.HashSet;

import res.R;

import settings.ActivityRegistry;

public class NotificationWeatherSettingsItem extends SwitchSettingsItem {
    public NotificationWeatherSettingsItem(Context context) {
        super(context);
    }

    public NotificationWeatherSettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationWeatherSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NotificationWeatherSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean getCurrentSettings() {
        HashSet listeners = ActivityRegistry.listeners;
        // Because the default is true, a fresh install shows the switch on.
        return AnimationBase.getPreferences().getBoolean("noti.weather?", true);
    }

    @Override
    public void onLoadSettingsInfo(AppCompatTextView tvTitle, AppCompatTextView tvSummary, boolean checked) {
        tvTitle.setText(R.string.w_Settings_notification_weather);
        // The summary line is hidden, so the row shows only its title and switch.
        tvSummary.setVisibility(View.GONE);
    }

    @Override
    public void onApplySettings(boolean checked) {
        ActivityRegistry.setWeatherNotification(checked);
    }
}
