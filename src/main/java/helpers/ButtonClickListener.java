package helpers;

import android.view.View;

import app.weather.view.WeatherAppState;
import fenvaro.lib.weather.ui_helper.activity.AirQualityMapActivity;

/**
 * Buttons of the air-quality map screen: kind 0 (the fullscreen button) leaves the full-screen map,
 * any other kind centres the map on the city again.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final AirQualityMapActivity activity;
    public final int kind;

    public ButtonClickListener(AirQualityMapActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (WeatherAppState.isRapidCall()) {
            return;
        }
        switch (kind) {
            case 0:
                activity.finish();
                break;
            default:
                if (activity.mapPresenter != null) {
                    activity.mapPresenter.reset();
                }
                break;
        }
    }
}
