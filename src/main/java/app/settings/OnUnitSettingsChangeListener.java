package app.settings;

/** Told when a unit or date/time format setting changed. */
public interface OnUnitSettingsChangeListener {
    void onUnitSettingsChange();
}
