/*
 * Offers the same four data-source choices but switches at once, with no confirm step. Each real
 * change stores the chosen option and ends any earlier DatasourceApplyTask by running its timeout
 * early. It then starts a new task: it shows the task's loading dialog with an updating message,
 * arms a 10-second timeout on the task's handler, and runs the task's weatherTask on
 * WeatherAppBase.LOG. Detaching the view ends a pending task the same way.
 */
package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.TypedComparator;

import data.DatasourceFlags;
import app.city.data.LocationRepository;

import app.task.runner.BaseDialog;
import app.task.runner.LoadingDialog;

import fenvaro.lib.weather.base.WeatherAppBase;

import java.util.ArrayList;
import java.util.Collections;

import res.R;

import dialog.ApplyTimeoutRunnable;
import dialog.DatasourceApplyTask;
import settings.dialog.RadioOption;

public class DatasourceSettingsPremiumItem extends RadioDialogEntranceSettingsItem {
    public static final String TAG = "DatasourceSettingsPremiumItem";

    private DatasourceApplyTask onApplySettingsTask;
    /**
     * Caches the option shown, so after a change the row shows the chosen option instead of
     * reading LocationRepository again.
     */
    private RadioOption currentSettingsItem;

    public DatasourceSettingsPremiumItem(Context context) {
        super(context);
    }

    public DatasourceSettingsPremiumItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DatasourceSettingsPremiumItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DatasourceSettingsPremiumItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public ArrayList<RadioOption> onCreateSettingsItems() {
        ArrayList<RadioOption> options = new ArrayList<>();
        options.add(new RadioOption(2, "World Weather Online"));
        options.add(new RadioOption(4, "OpenWeather"));
        options.add(new RadioOption(3, "Weather Bit"));
        options.add(new RadioOption(1, "AccuWeather"));
        Collections.sort(options, new TypedComparator(13));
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
        // Only the first call reads LocationRepository; if no option matches, the cache holds the
        // first option after sorting.
        if (currentSettingsItem == null) {
            currentSettingsItem = options.get(0);
            int cur = LocationRepository.getDataSource();
            for (RadioOption option : options) {
                if (option.id == cur) {
                    currentSettingsItem = option;
                    break;
                }
            }
        }
        return currentSettingsItem;
    }

    @Override
    public void onLoadSettingsInfo(AppCompatTextView tvTitle, AppCompatTextView tvValue, RadioOption value) {
        tvTitle.setText(R.string.w_Settings_Datasource);
        tvValue.setText(value.label);
    }

    @Override
    public void onApplySettings(RadioOption applyValue) {
        if (applyValue.id != LocationRepository.getDataSource()) {
            currentSettingsItem = applyValue;
            // A switch already running is ended before a new one starts: its timeout is
            // unscheduled and then run at once, so it cannot also fire later.
            if (onApplySettingsTask != null) {
                onApplySettingsTask.handler.removeCallbacks(onApplySettingsTask.timeoutRunnable);
                onApplySettingsTask.timeoutRunnable.run();
            }
            onApplySettingsTask = new DatasourceApplyTask(applyValue.id, this);
            BaseDialog baseDialog = onApplySettingsTask.loadingDialog;
            // Turning off auto-dismiss and removing the pending dismiss stops the loading dialog
            // from closing on its own timer.
            baseDialog.autoDismiss = false;
            baseDialog.handler.removeCallbacks(baseDialog.dismissRunnable);
            LoadingDialog loadingDialog = onApplySettingsTask.loadingDialog;
            ((AppCompatTextView) loadingDialog.messageView).setText(R.string.w_common_updating_weather);
            loadingDialog.show();
            Handler handler = onApplySettingsTask.handler;
            ApplyTimeoutRunnable timeoutRunnable = onApplySettingsTask.timeoutRunnable;
            // Any earlier posting of this same runnable is removed first, so only one timeout is
            // pending.
            handler.removeCallbacks(timeoutRunnable);
            // Gives up on the switch after 10 seconds
            handler.postDelayed(timeoutRunnable, 10000L);
            // The weather task starts only after the dialog is showing and the timeout is armed.
            WeatherAppBase.LOG.execute(onApplySettingsTask.weatherTask);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Running the timeout now ends a pending switch when the view leaves the window, instead
        // of leaving the delayed runnable scheduled.
        super.onDetachedFromWindow();
        if (onApplySettingsTask != null) {
            onApplySettingsTask.handler.removeCallbacks(onApplySettingsTask.timeoutRunnable);
            onApplySettingsTask.timeoutRunnable.run();
        }
    }
}
