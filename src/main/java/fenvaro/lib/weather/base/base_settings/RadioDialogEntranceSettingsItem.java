package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import settings.dialog.RadioOption;
import settings.dialog.RadioSettingsDialog;

/**
 * A settings row whose value is one of a list of options, chosen in a RadioSettingsDialog. A
 * subclass may give the dialog a second scene (a confirm step) with getDialogSubScene.
 */
public abstract class RadioDialogEntranceSettingsItem extends EntranceSettingsItem {
    public final ArrayList<RadioOption> mSettingsItemList;
    public RadioOption currentItem;
    public RadioSettingsDialog mRadioDialog;

    public RadioDialogEntranceSettingsItem(Context context) {
        this(context, null);
    }

    public RadioDialogEntranceSettingsItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioDialogEntranceSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RadioDialogEntranceSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mSettingsItemList = onCreateSettingsItems();
        onLoadSettingsInfo();
        setOnClickListener(v -> showRadioDialog());
    }

    public abstract ArrayList<RadioOption> onCreateSettingsItems();

    public abstract RadioOption getCurrentSettings(ArrayList<RadioOption> options);

    public abstract void onLoadSettingsInfo(AppCompatTextView tvTitle, AppCompatTextView tvValue, RadioOption value);

    public abstract void onApplySettings(RadioOption applyValue);

    public View getDialogSubScene(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * Reads the stored value again and shows it. Called after an option is applied: the dialog
     * then closes, unless the option opened the sub scene.
     */
    public final void onLoadSettingsInfo() {
        currentItem = getCurrentSettings(mSettingsItemList);
        onLoadSettingsInfo(mTvTitle, mTvValue, currentItem);
        final RadioSettingsDialog dialog = mRadioDialog;
        if (dialog != null && dialog.shown && (dialog.subScene == null || dialog.subScene.getVisibility() != View.VISIBLE)) {
            post(this::requestDismissDialog);
        }
    }

    public final void showRadioDialog() {
        if (mActivity == null || mActivity.isFinishing()) return;
        if (mRadioDialog != null) mRadioDialog.hide();
        mRadioDialog = new RadioSettingsDialog(this);
        mRadioDialog.show();
    }

    public final void requestDismissDialog() {
        if (mRadioDialog != null) {
            RadioSettingsDialog dialog = mRadioDialog;
            mRadioDialog = null;
            dialog.hide();
        }
    }

    /** Shows the dialog's sub scene in place of its option list. */
    public final void showDialogSubScene() {
        RadioSettingsDialog dialog = mRadioDialog;
        if (dialog != null && dialog.subScene != null) {
            dialog.rootLayout.setVisibility(View.GONE);
            dialog.subScene.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the option list again, with the current value checked. */
    public final void showDialogRadioScene() {
        RadioSettingsDialog dialog = mRadioDialog;
        if (dialog != null) {
            if (dialog.subScene != null) dialog.subScene.setVisibility(View.GONE);
            dialog.rootLayout.setVisibility(View.VISIBLE);
        }
        notifyDialogCheckItem();
    }

    /** Checks the stored option in an open dialog. */
    public final void notifyDialogCheckItem() {
        currentItem = getCurrentSettings(mSettingsItemList);
        onLoadSettingsInfo(mTvTitle, mTvValue, currentItem);
        if (mRadioDialog != null) mRadioDialog.itemBinder.select(currentItem.id);
    }

    @Override
    protected void onDetachedFromWindow() {
        requestDismissDialog();
        super.onDetachedFromWindow();
    }
}
