/*
 * Shows the daily push time stored under "push.daily", formatted in the user's time pattern. It
 * shows the off text instead when no time is stored, when overlays cannot be drawn, or when the
 * value fails to parse. The value is reloaded each time the window becomes visible. A
 * unit-settings listener is registered with DateFormats while the view is attached and removed on
 * detach, and detaching also dismisses and clears any open SettingsDialog.
 */
package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.TypedClickListener;

import app.raldatra.UnitSettingsListener;

import animation.AnimationBase;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;

import res.R;

import settings.ActivityRegistry;
import app.settings.DateFormats;
import app.settings.OnUnitSettingsChangeListener;

import format.WeatherFormatter;

import dialog.SettingsDialog;

public class DailyPushTimeSettingsItem extends EntranceSettingsItem {
    /**
     * Stored times use a fixed 24-hour HH:mm form with the US locale, so parsing does not depend
     * on the device locale.
     */
    private final SimpleDateFormat xmlFormat = new SimpleDateFormat("HH:mm", Locale.US);
    private final OnUnitSettingsChangeListener onUnitSettingsChangeListener = new UnitSettingsListener(this, 4);
    public SettingsDialog mDialog;

    public DailyPushTimeSettingsItem(Context context) {
        super(context);
        init();
    }

    public DailyPushTimeSettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DailyPushTimeSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DailyPushTimeSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mTvTitle.setText(R.string.w_Settings_daily_push);
        setOnClickListener(new TypedClickListener(this, 24));
    }

    public final void onLoadSettingsInfo() {
        HashSet listeners = ActivityRegistry.listeners;
        String xmlTime = AnimationBase.getPreferences().getString("push.daily", null);
        // Without overlay permission the stored time is cleared through ActivityRegistry as well
        // as shown as off.
        if (xmlTime == null || !mActivity.canDrawOverlays()) {
            mTvValue.setText(R.string.w_common_off);
            ActivityRegistry.setDailyPushTime(null);
            return;
        }
        DateFormat displayFormat = new SimpleDateFormat(DateFormats.timePattern(), WeatherFormatter.getLocale());
        // Both formats share one time zone, so parsing "07:30" and formatting it back gives 07:30
        // rather than a time shifted by a zone offset.
        displayFormat.setTimeZone(xmlFormat.getTimeZone());
        try {
            Date date = xmlFormat.parse(xmlTime);
            Objects.requireNonNull(date);
            mTvValue.setText(displayFormat.format(date));
        } catch (Throwable e) {
            mTvValue.setText(R.string.w_common_off);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        DateFormats.addListener(onUnitSettingsChangeListener);
    }

    @Override
    public void onDetachedFromWindow() {
        // This undoes the registration made in onAttachedToWindow, so DateFormats keeps no
        // listener for a detached view.
        DateFormats.removeListener(onUnitSettingsChangeListener);
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Reloading on visibility picks up changes made while the screen was hidden, such as a new
        // time or a revoked overlay permission.
        if (visibility == VISIBLE) {
            onLoadSettingsInfo();
        }
    }
}
