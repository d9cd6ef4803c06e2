/*
 * Settings row whose value text names the current notification theme, read from MathUtils each
 * time the view is attached; taps go to a TypedClickListener set up in init.
 */
package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.TypedClickListener;

import app.resources3.WidgetRegistry;

import prefs.MathUtils;

import java.util.HashSet;

import res.R;

public class NotificationThemeSettingsItem extends EntranceSettingsItem {
    public NotificationThemeSettingsItem(Context context) {
        super(context);
        init();
    }

    public NotificationThemeSettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NotificationThemeSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NotificationThemeSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOnClickListener(new TypedClickListener(this, 26));
    }

    @Override
    public void onAttachedToWindow() {
        HashSet entries = WidgetRegistry.entries;
        int curId = MathUtils.getNotificationTheme().titleRes;
        // Setting the text here, before super, makes the row show the current theme's title each
        // time it re-enters the window, for example after another theme is chosen.
        setText(R.string.w_Settings_notification_style, curId);
        super.onAttachedToWindow();
    }
}
