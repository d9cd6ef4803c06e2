package dialog;

/**
 * Ends a premium data-source switch: hides its loading dialog and shows the stored source again.
 * Runs when the reload is done, or after the 10 s timeout.
 */
public final class ApplyTimeoutRunnable implements Runnable {
    public final DatasourceApplyTask task;

    public ApplyTimeoutRunnable(DatasourceApplyTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.handler.removeCallbacks(this);
        task.loadingDialog.hide();
        task.item.onLoadSettingsInfo();
    }
}
