package app.weather.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.IdRes;
import app.task.runner.BaseDialog;

/**
 * The UV level legend dialog of the trend screen. The caller inflates the legend into the card and
 * binds its rows with bindLevelItem; the OK button calls perform, which closes the dialog.
 */
public final class ActionHandler extends BaseDialog {

    public ActionHandler(@NonNull Activity activity) {
        super(activity);
    }

    /**
     * Closes the dialog with its hide animation.
     */
    public final void perform() {
        hide();
    }

    /**
     * Fills one legend row: its colour swatch and its message.
     */
    public static void bindLevelItem(View item, int colorRes, int stringRes) {
        View swatch = item.findViewById(IdRes.dialog_uv_level_info_item_iv_color);
        swatch.setBackgroundColor(item.getResources().getColor(colorRes));
        TextView message = item.findViewById(IdRes.dialog_uv_level_info_item_tv_msg);
        message.setText(stringRes);
    }
}
