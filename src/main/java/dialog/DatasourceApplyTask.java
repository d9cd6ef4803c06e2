package dialog;

import android.os.Handler;
import android.os.Looper;

import app.city.data.CityChangedEvent;
import app.task.runner.LoadingDialog;
import fenvaro.lib.weather.base.base_settings.DatasourceSettingsPremiumItem;

/**
 * One switch of the premium data-source row: weatherTask reloads every city with the new source
 * (off the main thread) and then ends the switch through timeoutRunnable.
 */
public final class DatasourceApplyTask {
    public final int datasourceId;
    public final DatasourceSettingsPremiumItem item;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LoadingDialog loadingDialog;
    public final ApplyTimeoutRunnable timeoutRunnable = new ApplyTimeoutRunnable(this);
    public final Runnable weatherTask;

    public DatasourceApplyTask(int datasourceId, DatasourceSettingsPremiumItem item) {
        this.datasourceId = datasourceId;
        this.item = item;
        this.loadingDialog = new LoadingDialog(item.mActivity);
        this.weatherTask = () -> {
            new CityChangedEvent(datasourceId).run();
            handler.post(timeoutRunnable);
        };
    }
}
