package app.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.MergedBinding;

/**
 * One two-choice row of the units wizard (toggle.ToggleItem stands for this class): an icon, a
 * title, and an "off" and an "on" label; getState() 1 highlights the "on" label. A tap toggles
 * the stored setting and refreshes the row.
 */
public abstract class SettingItem {
    public final MergedBinding binding;
    public final View root;
    public final TextView offView;
    public final TextView onView;

    public SettingItem(MergedBinding binding, int iconRes, int titleRes, String offLabel, String onLabel) {
        this.binding = binding;
        this.root = (View) binding.b;
        ImageView icon = root.findViewById(app.res.IdRes.wizard_item_iv_icon);
        TextView title = root.findViewById(app.res.IdRes.wizard_item_tv_title);
        offView = root.findViewById(app.res.IdRes.wizard_item_tv_off);
        onView = root.findViewById(app.res.IdRes.wizard_item_tv_on);
        if (icon != null) icon.setImageResource(iconRes);
        if (title != null) title.setText(titleRes);
        if (offView != null) offView.setText(offLabel);
        if (onView != null) onView.setText(onLabel);
        root.setOnClickListener(v -> {
            toggle();
            refresh(this);
        });
        refresh(this);
    }

    public abstract int getState();

    public abstract void toggle();

    /** Highlights the label of the item's current state; a null item is skipped. */
    public static void refresh(SettingItem item) {
        if (item == null) return;
        boolean on = item.getState() == 1;
        if (item.onView != null) {
            item.onView.setSelected(on);
            item.onView.setAlpha(on ? 1f : 0.45f);
        }
        if (item.offView != null) {
            item.offView.setSelected(!on);
            item.offView.setAlpha(on ? 0.45f : 1f);
        }
    }
}
