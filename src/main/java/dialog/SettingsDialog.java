/*
 * Builds the daily push time dialog inside the base dialog's card: it fills two zero-padded wheels
 * and points them at the stored time. Clear stores null and OK stores the picked time. Both
 * buttons refresh the settings item and dismiss, which also drops the item's reference to this
 * dialog.
 */
package dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MergedCardBinding;

import java.util.ArrayList;
import java.util.Locale;

import animation.AnimationBase;
import app.res.IdRes;
import app.res.LayoutIds;
import app.task.runner.BaseDialog;
import fenvaro.lib.weather.base.base_settings.DailyPushTimeSettingsItem;
import fenvaro.lib.weather.ui_component.cos_view.WheelRvView;
import settings.ActivityRegistry;

/**
 * The daily push time dialog: hour and minute wheels, Clear turns the push off, OK stores the time
 * as "HH:mm" (the push card needs the overlay permission, asked for first when missing).
 */
public final class SettingsDialog extends BaseDialog {
    public final DailyPushTimeSettingsItem item;
    public final WheelRvView hourWheel;
    public final WheelRvView minuteWheel;

    public SettingsDialog(DailyPushTimeSettingsItem item) {
        super(item.mActivity);
        this.item = item;
        // Inflates the shared card layout into the card given by BaseDialog; its title, content
        // area and two buttons are reached by the binding's fields.
        MergedCardBinding binding = MergedCardBinding.y(inflater, card);
        card.addView((View) binding.b, MATCH_PARENT, WRAP_CONTENT);
        ((TextView) binding.f).setText(item.mTvTitle.getText());
        View content = inflater.inflate(LayoutIds._base_view_settings_dialog_daily_push, (LinearLayout) binding.e_3, false);
        ((LinearLayout) binding.e_3).addView(content);
        hourWheel = content.findViewById(IdRes.base_settings_daily_push_WheelRvView_hour);
        minuteWheel = content.findViewById(IdRes.base_settings_daily_push_WheelRvView_minute);
        ArrayList<String> hours = new ArrayList<>();
        // Each entry's index equals its number, so a parsed hour or minute can be passed straight
        // to setCurrentItem, and getCurrentItem gives the value back.
        for (int i = 0; i < 24; i++) hours.add(String.format(Locale.US, "%02d", i));
        ArrayList<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) minutes.add(String.format(Locale.US, "%02d", i));
        hourWheel.setNewData(hours);
        minuteWheel.setNewData(minutes);
        // The stored value is read as "HH:mm": "18:05" gives hour 18 from the first two characters
        // and minute 5 from characters three to five.
        String stored = AnimationBase.getPreferences().getString("push.daily", "07:30");
        try {
            hourWheel.setCurrentItem(Integer.parseInt(stored.substring(0, 2)));
            minuteWheel.setCurrentItem(Integer.parseInt(stored.substring(3, 5)));
        } catch (RuntimeException e) {
            hourWheel.setCurrentItem(7);
            minuteWheel.setCurrentItem(30);
        }
        ((TextView) binding.c).setOnClickListener(v -> {
            ActivityRegistry.setDailyPushTime(null);
            item.onLoadSettingsInfo();
            dismiss();
        });
        ((TextView) binding.d).setOnClickListener(v -> {
            // Formatted before dismiss so the closure keeps the picked value: hour 7 and minute 5
            // give "07:05".
            final String time = String.format(Locale.US, "%02d:%02d", hourWheel.getCurrentItem(), minuteWheel.getCurrentItem());
            Runnable store = () -> {
                ActivityRegistry.setDailyPushTime(time);
                item.onLoadSettingsInfo();
            };
            dismiss();
            // With the overlay permission the time is stored at once; otherwise store is handed to
            // requestOverlayPermission as its callback.
            if (item.mActivity.canDrawOverlays()) {
                store.run();
            } else {
                item.mActivity.requestOverlayPermission(store);
            }
        });
    }

    public final void dismiss() {
        hide();
        // Clears the item's reference only while it still points at this dialog, so a newer dialog
        // held by the item is kept.
        if (item.mDialog == this) item.mDialog = null;
    }
}
