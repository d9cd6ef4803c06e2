package dialog;

import android.view.View;

import fenvaro.lib.weather.base.base_settings.DatasourceSettingsItem;

/**
 * Buttons of the data-source confirm sub scene: kind 0 asks for the rewarded video (its callback
 * applies or refuses the switch); any other kind goes back to the option list.
 */
public final class DatasourceClickListener implements View.OnClickListener {
    public final DatasourceSettingsItem item;
    public final int kind;

    public DatasourceClickListener(DatasourceSettingsItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0 && item.mActivity != null) {
            item.mShowRewardAdHelper.cache.show(item.mActivity, item.mShowRewardedAdCallback);
        } else {
            item.showDialogRadioScene();
        }
    }
}
