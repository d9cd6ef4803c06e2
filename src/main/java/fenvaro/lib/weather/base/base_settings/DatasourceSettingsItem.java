/*
 * Offers a choice among four weather data sources with ids 1 to 4 in a radio dialog. Picking a
 * source other than the current one records the target id and opens a confirm sub-scene whose
 * buttons go to DatasourceClickListener. applySettings then closes the dialog, sets
 * LocationRepository's loading flag and runs a CityChangedEvent for the target id on AppHelper's
 * executor. The class also keeps a CacheHolder and a rewarded-ad callback as public fields.
 */
package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.TypedComparator;

import app.city.data.AppHelper;
import app.city.data.CityChangedEvent;
import data.DatasourceFlags;
import app.city.data.LocationRepository;

import app.ui.binding.DialogRequestConfirmBinding;

import fenvaro.lib.weather.base.utils.CacheHolder;
import fenvaro.lib.weather.base.utils.RewardedAdCallback;

import holders.DatasourceHolder;

import res.R;

import dialog.DatasourceClickListener;
import settings.dialog.RadioOption;

import java.util.ArrayList;
import java.util.Collections;

public class DatasourceSettingsItem extends RadioDialogEntranceSettingsItem {
    public final CacheHolder mShowRewardAdHelper = new CacheHolder();
    public final RewardedAdCallback mShowRewardedAdCallback = new DatasourceHolder(this, 12);

    private int targetDatasourceId;

    public DatasourceSettingsItem(Context context) {
        super(context);
    }

    public DatasourceSettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DatasourceSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DatasourceSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public ArrayList<RadioOption> onCreateSettingsItems() {
        ArrayList<RadioOption> options = new ArrayList<>();
        options.add(new RadioOption(2, "World Weather Online"));
        options.add(new RadioOption(4, "OpenWeather"));
        options.add(new RadioOption(3, "Weather Bit"));
        options.add(new RadioOption(1, "AccuWeather"));
        // A TypedComparator reorders the list, so the final order can differ from the insertion
        // order above; getCurrentSettings falls back to whichever option ends up first.
        Collections.sort(options, new TypedComparator(12));
        for (RadioOption option : options) {
            boolean is_pro = DatasourceFlags.proVersionEnabled;
            if (option.id == 2) {
                option.checked = true;
            }
        }
        return options;
    }

    @Override
    public RadioOption getCurrentSettings(ArrayList<RadioOption> options) {
        // Matching is by id, so the result does not depend on the sort order; an unknown stored id
        // falls back to the first option after sorting.
        int cur = LocationRepository.getDataSource();
        for (RadioOption option : options) {
            if (option.id == cur) {
                return option;
            }
        }
        return options.get(0);
    }

    @Override
    public void onLoadSettingsInfo(AppCompatTextView tvTitle, AppCompatTextView tvValue, RadioOption value) {
        tvTitle.setText(R.string.w_Settings_Datasource);
        tvValue.setText(value.label);
    }

    @Override
    public void onApplySettings(RadioOption applyValue) {
        // Picking the source already in use does nothing, so no confirm scene appears.
        if (applyValue.id != LocationRepository.getDataSource()) {
            // The id is kept in a field because the confirm scene is answered later, when
            // applySettings reads it.
            targetDatasourceId = applyValue.id;
            showDialogSubScene();
        }
    }

    @Override
    public View getDialogSubScene(LayoutInflater inflater, ViewGroup container) {
        DialogRequestConfirmBinding subSceneBinding = DialogRequestConfirmBinding.inflate(inflater, container);
        subSceneBinding.tvMsg.setText(R.string.w_Settings_Datasource_watch_video);
        subSceneBinding.btnYes.setOnClickListener(new DatasourceClickListener(this, 0));
        subSceneBinding.btnNo.setOnClickListener(new DatasourceClickListener(this, 1));
        return subSceneBinding.root;
    }

    /**
     * Must follow onApplySettings, which sets targetDatasourceId; if called before any choice, the
     * field still holds its default 0, and that is the id passed on.
     */
    public final void applySettings() {
        requestDismissDialog();
        int targetDatasourceId = this.targetDatasourceId;
        // The loading flag is raised before the event is queued, so it is already set when the
        // executor picks the work up.
        LocationRepository.loading = true;
        AppHelper.executors.execute(new CityChangedEvent(targetDatasourceId));
    }

    /**
     * Returns the activity to its main fragment; nothing here waits for the data source switch to
     * finish.
     */
    public final void jumpMainFragment() {
        mActivity.showMainFragment();
    }
}
