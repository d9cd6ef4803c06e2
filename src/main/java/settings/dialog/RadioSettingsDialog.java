/*
 * Builds a dialog listing a settings item's radio options, one inflated row per option, with each
 * row's radio button registered in itemBinder and the item's current choice selected. Rows for
 * options marked checked get an icon, and a timeline animation is created only when at least one
 * such row exists; show() starts it and hide() ends it. An optional extra view from the settings
 * item is added hidden below the list. hide() also clears the settings item's mRadioDialog when it
 * still points to this dialog.
 */
package settings.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MergedCardBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.task.runner.BaseDialog;
import app.task.runner.TaskRunnable;
import app.ui.SelectionCallback;
import fenvaro.lib.weather.base.base_settings.RadioDialogEntranceSettingsItem;
import fenvaro.lib.weather.ui_component.cos_view.curve.CurveAnimator;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.radio.TickRadioButtonTickVer;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;
import fenvaro.lib.weather.ui_helper.utils.TimelineAnimator;
import app.res.IdRes;
import app.res.LayoutIds;
import views.ViewFinder;

import java.util.ArrayList;

/**
 * 来自 RadioDialogEntranceSettingsItem
 * <br/>
 * 附带推荐图标动画
 */
public final class RadioSettingsDialog extends BaseDialog {

    public final RadioDialogEntranceSettingsItem settingsItem;
    public final ConstraintLayout rootLayout;
    public final View subScene;

    /**
     * Icons of the checked options; whether it is empty decides if animator2 is created.
     */
    public final ArrayList<CachedImageView> recommendViews = new ArrayList<>();
    public final TaskRunnable dismissTask2 = new TaskRunnable(this, 15);
    /**
     * Null when no option is checked, so show() and hide() test it before use.
     */
    public final TimelineAnimator animator2;
    public boolean shown = false;

    public RadioSettingsDialog(RadioDialogEntranceSettingsItem settingsItem) {
        super(settingsItem.mActivity);
        this.settingsItem = settingsItem;

        MergedCardBinding binding = MergedCardBinding.y(this.inflater, card);

        rootLayout = (ConstraintLayout) binding.b;
        card.addView(rootLayout, MATCH_PARENT, WRAP_CONTENT);

        CharSequence title = settingsItem.mTvTitle.getText();
        ((FontScaleTextView) binding.f).setText(title);
        ((FontScaleTextView) binding.d).setOnClickListener(v -> hide());
        ((FontScaleTextView) binding.c).setVisibility(View.GONE);

        // itemBinder is declared below the constructor, but field initializers run before the
        // constructor body, so it is already assigned here.
        itemBinder.select(settingsItem.currentItem.id);

        // region 添加 items
        for (RadioOption item : settingsItem.mSettingsItemList) {
            // Inflated without attaching so the row can be added below with MATCH_PARENT width and
            // WRAP_CONTENT height.
            View itemView = inflater.inflate(LayoutIds._base_view_settings_dialog_radio_item, (ViewGroup) binding.e_3, false);

            // Holds the id of the latest lookup, so the exception below names the missing view;
            // e.g. a row whose icon is found but whose radio button is not reports the radio
            // button id.
            int viewId;
            CachedImageView iv_recommend = (CachedImageView) ViewFinder.find(viewId = IdRes.base_settings_dialog_iv_recommend, itemView);
            TickRadioButtonTickVer radioButton;
            if (iv_recommend != null && (radioButton = (TickRadioButtonTickVer) ViewFinder.find(viewId = IdRes.base_settings_dialog_TickRadioButtonTickVer, itemView)) != null) {
                TextView tv_title;
                if ((tv_title = (MarqueeTextView) ViewFinder.find(viewId = IdRes.base_settings_dialog_tv_radio_title, itemView)) != null) {
                    ((LinearLayout) binding.e_3).addView(itemView, MATCH_PARENT, WRAP_CONTENT);
                    tv_title.setText(item.label);
                    itemBinder.addButton(item.id, radioButton, (ConstraintLayout) itemView);

                    if (item.checked) {
                        iv_recommend.setImageResource(item.iconRes);
                        recommendViews.add(iv_recommend);
                    }
                    continue;
                }
            }
            // Reached only when one of the three required views is missing, before that row is
            // added.
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
        }
        // endregion

        // region subScene
        subScene = this.settingsItem.getDialogSubScene(inflater, card);
        // The settings item may supply no extra view; then nothing is added and no layout
        // transition is set.
        if (null != subScene) {
            subScene.setVisibility(View.GONE);
            card.addView(subScene, MATCH_PARENT, WRAP_CONTENT);
            // Set after the hidden view is added, so later visibility changes of subScene animate
            // inside the card.
            card.setLayoutTransition(new LayoutTransition());
        }
        // endregion

        // region 动画
        if (!recommendViews.isEmpty()) {
            // One step, using a CurveAnimator bound to this dialog and a linear interpolator.
            animator2 = new TimelineAnimator(1);
            animator2.addStep(
                    new CurveAnimator(this, 2),
                    350,
                    700,
                    new LinearInterpolator()
            );
        } else {
            animator2 = null;
        }
        // endregion

    }

    // region hide show callbacks

    public final SelectionCallback itemBinder = new SelectionCallback(this, 3);

    @Override
    public final void show() {
        super.show();
        if (null != animator2) animator2.animatorSet.start();
    }

    @Override
    public final void hide() {
        super.hide();
        // Any pending run of dismissTask2 is cancelled and the task is run at once, so it runs now
        // instead of from the queue. mRadioDialog is cleared only if it has not been replaced by
        // another dialog.
        if (shown) {
            settingsItem.removeCallbacks(dismissTask2);
            dismissTask2.run();
            if (settingsItem.mRadioDialog == this) settingsItem.mRadioDialog = null;
        }
        // end() rather than cancel(), so the animation jumps to its final values when the dialog
        // closes.
        if (null != animator2) animator2.animatorSet.end();
    }


    // endregion


    /** Shows the dialog again (TaskRunnable kind 14). */
    public static void showRadioDialog(RadioSettingsDialog dialog) {
        dialog.show();
    }
}
