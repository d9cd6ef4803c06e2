package fenvaro.lib.weather.ui_component.cos_view.radio;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.resources3.AppContextHolder;
import app.weather.view.WeatherAppState;
import fenvaro.lib.weather.base.WeatherAppBase;

/**
 * "Details" on a push card: closes the card and opens the app's main screen on the city. Kind 1
 * is the daily push card.
 */
public final class DetailsClickListener implements View.OnClickListener {
    public final int cityId;
    public final int kind;
    public final AlertDialog[] dialog;

    public DetailsClickListener(int cityId, int kind, AlertDialog[] dialog) {
        this.cityId = cityId;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        open(dialog, kind == 1 ? "DialogDailyPush" : "DialogPush", cityId, "main", null);
    }

    /**
     * Closes the push card and opens the main activity on the city's screen; an alert id goes
     * along as dataId. Repeated taps inside the fast-click window are ignored, so it opens once.
     */
    public static void open(AlertDialog[] dialog, String startBy, int cityId, String launchTo, Integer dataId) {
        if (WeatherAppState.isRapidCall()) {
            return;
        }
        if (dialog[0] != null) {
            dialog[0].dismiss();
        }
        Intent intent = AppContextHolder.navigator.getMainIntents()[0];
        intent.putExtra("startBy", startBy);
        intent.putExtra("cityId", cityId);
        intent.putExtra("launchTo", launchTo);
        if (dataId != null) {
            intent.putExtra("dataId", (int) dataId);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WeatherAppBase.instance.startActivity(intent);
    }
}
