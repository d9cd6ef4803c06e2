/*
 * Handles a click for a WeatherPreviewFragment. Kind 0 sends a back press to its activity, and any
 * other kind shows its type dialog. Both actions are skipped when WeatherAppState reports a rapid
 * call.
 */
package app.ui;

import android.view.View;

import app.weather.view.WeatherAppState;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final WeatherPreviewFragment owner;

    public NavClickListener(WeatherPreviewFragment target, int kind) {
        this.kind = kind;
        owner = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 :
                // Ignore repeated taps in quick succession
                if (!WeatherAppState.isRapidCall()) {
                    ((WeatherActivityBase) owner.activity).onBackPressed();
                }
                break;
            default :
                // This uses the same rapid-tap guard as the back action, so a quick second tap
                // does not show the dialog again.
                if (!WeatherAppState.isRapidCall()) {
                    owner.typeDialog.show();
                }
                break;
        }
    }
}
