/*
 * Reacts to settings notifications for one target, chosen by actionType. Code 0 collapses the city
 * management rows on a settings change. Code 1 re-posts a dialog's units task on a display
 * settings change. Any other pairing of code and callback does nothing.
 */
package app.raldatra;

import android.view.View;

import app.settings.SettingsObserver;
import app.task.runner.TaskRunnable;
import app.weather.main.WizardSettingsDialog;

public final class ActionRunnable extends SettingsObserver {
    public final int actionType;
    public final Object target;

    public ActionRunnable(Object obj, int actionType) {
        super();
        this.actionType = actionType;
        this.target = obj;
    }

    @Override
    public void onSettingsChanged() {
        switch (actionType) {
            case 0:
                ((CityManagementFragment) this.target).adapter2.collapseAll();
                return;
        }
    }

    @Override
    public void onDisplaySettingsChanged() {
        switch (actionType) {
            case 1:
                WizardSettingsDialog target = (WizardSettingsDialog) this.target;
                View view = target.binding.root;
                TaskRunnable runnable = target.unitsListener;
                // Removing the task before posting leaves at most one pending copy, so several
                // changes in a row run it once.
                view.removeCallbacks(runnable);
                target.binding.root.post(runnable);
                return;
        }
    }
}
