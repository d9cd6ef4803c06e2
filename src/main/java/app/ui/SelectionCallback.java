/*
 * Reacts to a radio selection change for one of two owners chosen by kind. Kinds 0, 1 and 2 copy
 * the chosen position into the fragment's current, daily and hourly radio groups, so all three
 * show the same choice. Any other kind treats the owner as a RadioSettingsDialog, marks it shown
 * and schedules its dismissal task.
 */
package app.ui;

import fenvaro.lib.weather.ui_component.cos_view.radio.OnRadioCheckedListener;
import settings.dialog.RadioSettingsDialog;

public final class SelectionCallback extends OnRadioCheckedListener {
	public final int kind;
	public final Object owner;

	public SelectionCallback(Object host, int kind) {
		this.kind = kind;
		owner = host;
	}

	@Override
	public final void onSelectionChanged(int pos) {
		switch (kind) {
			case 0 :
				((WeatherPreviewFragment) owner).currentTypeRadios.select(pos);
				((WeatherPreviewFragment) owner).dailyTypeRadios.select(pos);
				((WeatherPreviewFragment) owner).hourlyTypeRadios.select(pos);
				break;
			case 1 :
				((WeatherPreviewFragment) owner).currentTypeRadios.select(pos);
				((WeatherPreviewFragment) owner).dailyTypeRadios.select(pos);
				((WeatherPreviewFragment) owner).hourlyTypeRadios.select(pos);
				break;
			case 2 :
				((WeatherPreviewFragment) owner).currentTypeRadios.select(pos);
				((WeatherPreviewFragment) owner).dailyTypeRadios.select(pos);
				((WeatherPreviewFragment) owner).hourlyTypeRadios.select(pos);
				break;
			default :
				RadioSettingsDialog radioDialog = (RadioSettingsDialog) owner;
				radioDialog.shown = true;
				// Removing the pending task first means repeated selections restart the 250 ms
				// delay instead of queueing several runs.
				radioDialog.settingsItem.removeCallbacks(radioDialog.dismissTask2);
				radioDialog.settingsItem.postDelayed(radioDialog.dismissTask2, 250L);
		}
	}
}
