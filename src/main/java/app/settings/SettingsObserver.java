package app.settings;

/**
 * Told of settings changes other than units. onSettingsChanged: an app choice kept in AppSettings
 * changed (the selected city); observers sit in AppSettings.settingsObservers.
 * onDisplaySettingsChanged: a push/notification setting of settings.ActivityRegistry changed;
 * observers sit in ActivityRegistry.listeners, which runs each Runnable after a change, hence run().
 */
public abstract class SettingsObserver implements Runnable {

    public void onSettingsChanged() {
    }

    public void onDisplaySettingsChanged() {
    }

    @Override
    public final void run() {
        onDisplaySettingsChanged();
    }
}
