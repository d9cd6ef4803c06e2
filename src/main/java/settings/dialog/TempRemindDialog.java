/*
 * Builds a temperature-reminder dialog with two wheels, warmer and colder, each offering 26
 * entries from "--" up to 25 degrees. It inflates the wheel layout into the card's content
 * container, checks that the colon and both wheels exist, fills the wheels, then selects the
 * positions stored by ActivityRegistry. The clear and confirm buttons get WheelConfirmListener
 * instances that write back to ActivityRegistry and close the dialog.
 */
package settings.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.motion.widget.MergedCardBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.task.runner.BaseDialog;
import settings.ActivityRegistry;
import fenvaro.lib.weather.base.base_settings.TempRemindSettingsItem;
import fenvaro.lib.weather.ui_component.cos_view.WheelRvView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import databinding.WheelPickerBinding;
import app.res.IdRes;
import app.res.LayoutIds;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public final class TempRemindDialog extends BaseDialog {

    public final TempRemindSettingsItem settingsItem;
    public final WheelPickerBinding wheelBinding;

    public TempRemindDialog(TempRemindSettingsItem settingsItem) {
        super(settingsItem.mActivity);
        this.settingsItem = settingsItem;

        MergedCardBinding binding = MergedCardBinding.y(inflater, card);

        LayoutInflater inflater = this.inflater;
        int layoutId = LayoutIds._base_view_settings_dialog_temp_remind;
        LinearLayout mContentRoot = (LinearLayout) binding.e_3;
        View root = inflater.inflate(layoutId, mContentRoot, false);
        mContentRoot.addView(root);

        // Assigned inside the short-circuit chain, so after a failed lookup it holds that view's
        // id; e.g. a missing warmer wheel leaves viewId at the warmer id, and the exception names
        // it.
        int viewId;
        FontScaleTextView colon;
        WheelRvView colder;
        WheelRvView warmer;
        if ((colon = (FontScaleTextView) ViewFinder.find(viewId = IdRes.base_settings_temp_remind_colon, root)) != null
                && (colder = (WheelRvView) ViewFinder.find(viewId = IdRes.base_settings_temp_remind_WheelRvView_colder, root)) != null
                && (warmer = (WheelRvView) ViewFinder.find(viewId = IdRes.base_settings_temp_remind_WheelRvView_warmer, root)) != null) {
            // The colon is only checked for presence and is not kept in the binding.
            wheelBinding = new WheelPickerBinding((ConstraintLayout) root, colder, warmer);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }

        ConstraintLayout rootLayout = (ConstraintLayout) binding.b;
        card.addView(rootLayout, MATCH_PARENT, WRAP_CONTENT);

        CharSequence title = settingsItem.mTvTitle.getText();
        ((FontScaleTextView) binding.f).setText(title);

        List<String> posList = new ArrayList<>();
        // Each index equals its degree offset: index 0 shows "--" and index i shows "+i°", so
        // index 5 is "+5°".
        for (int i = 0; i <= 25; i++) {
            if (i == 0) {
                posList.add("--");
            } else {
                posList.add("+" + i + "°");
            }
        }
        wheelBinding.warmer.setNewData(posList);

        List<String> negList = new ArrayList<>();
        for (int i = 0; i <= 25; i++) {
            if (i == 0) {
                negList.add("--");
            } else {
                negList.add("-" + i + "°");
            }
        }
        wheelBinding.colder.setNewData(negList);

        // The stored pair is used directly as wheel positions, [0] for warmer and [1] for colder,
        // the same order WheelConfirmListener writes; a stored 0 selects "--".
        int[] plus_minus = ActivityRegistry.getTempRemind();
        wheelBinding.warmer.setCurrentItem(plus_minus[0]);
        wheelBinding.colder.setCurrentItem(plus_minus[1]);

        WheelConfirmListener event;
        // clear
        event = new WheelConfirmListener(this, 0);
        ((FontScaleTextView) binding.c).setOnClickListener(event);
        // sure
        event = new WheelConfirmListener(this, 1);
        ((FontScaleTextView) binding.d).setOnClickListener(event);
    }

    @Override
    public final void hide() {
        super.hide();
        // Cleared only while the settings item still refers to this dialog, so a newer dialog
        // stored there is kept.
        if (settingsItem.mDialog == this) settingsItem.mDialog = null;
    }
}
