/*
 * Reacts to unit setting changes for one target, chosen by actionType. Codes 0 to 3 each cast the
 * target to a specific class, and any other code treats it as a DailyPushTimeSettingsItem.
 */
package app.raldatra;

import android.os.Handler;
import android.view.View;

import androidx.emoji2.text.n_2;

import app.settings.OnUnitSettingsChangeListener;
import app.task.runner.TaskRunnable;
import app.weather.main.ForecastCardHolder;
import app.weather.main.WizardSettingsDialog;
import app.weather.scene.MultiTypeAdapter;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_settings.DailyPushTimeSettingsItem;

import java.util.HashSet;
import java.util.Iterator;

public final class UnitSettingsListener implements OnUnitSettingsChangeListener {
    public final int actionType;
    public final Object target;

    public UnitSettingsListener(Object obj, int actionType) {
        this.actionType = actionType;
        this.target = obj;
    }

    @Override
    public final void onUnitSettingsChange() {
        switch (actionType) {
            case 0:
                // Rebinds every bound row with bindState(true), so rows showing the old units are
                // drawn again.
                HashSet holders = ((CityManagementFragment)target).adapter2.boundHolders;
                Iterator iterator = holders.iterator();
                while (iterator.hasNext()) {
                    ((ManagementItemViewHolder)iterator.next()).bindState(true);
                }
                return;
            case 1: {
                WizardSettingsDialog target = (WizardSettingsDialog) this.target;
                View view = target.binding.root;
                TaskRunnable runnable = target.unitsListener;
                // Same remove-then-post as ActionRunnable code 1: at most one run is pending.
                view.removeCallbacks(runnable);
                target.binding.root.post(runnable);
                return;
            }
            case 2: {
                WeatherAppBase app = (WeatherAppBase) this.target;
                Handler handler = app.handler;
                n_2 refreshRunnable = app.refreshRunnable;
                // Each change restarts the 750 ms delay, so changes at 0, 300 and 600 ms cause one
                // refresh, at 1350 ms.
                handler.removeCallbacks(refreshRunnable);
                handler.postDelayed(refreshRunnable, 750L);
                return;
            }
            case 3:
                MultiTypeAdapter adapter = ((ForecastCardHolder)target).adapter;
                // Marks every item from position 0 to the end as changed, so all cards are bound
                // again.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                return;
            default:
                ((DailyPushTimeSettingsItem)target).onLoadSettingsInfo();
                return;
        }
    }
}
