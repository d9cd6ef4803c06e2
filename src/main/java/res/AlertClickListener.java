package res;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.city.data.CityWeather;
import app.resources3.AppContextHolder;
import app.weather.view.WeatherAppState;
import fenvaro.lib.weather.base.WeatherAppBase;
import model.AlertItem2;

/**
 * "Details" on the alert push card: closes the card and opens the alerts screen of the city.
 */
public final class AlertClickListener implements View.OnClickListener {
    public final CityWeather cityWeather;
    public final AlertItem2 alert;
    public final AlertDialog[] dialog;

    public AlertClickListener(CityWeather cityWeather, AlertItem2 alert, AlertDialog[] dialog) {
        this.cityWeather = cityWeather;
        this.alert = alert;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Repeated taps inside the fast-click window are ignored, so the screen opens once.
        if (WeatherAppState.isRapidCall()) {
            return;
        }
        if (dialog[0] != null) {
            dialog[0].dismiss();
        }
        Intent intent = AppContextHolder.navigator.getMainIntents()[0];
        intent.putExtra("startBy", "DialogAlertPush");
        intent.putExtra("cityId", cityWeather.city.id);
        intent.putExtra("launchTo", "alert");
        if (alert != null) {
            intent.putExtra("dataId", alert.id);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WeatherAppBase.instance.startActivity(intent);
    }
}
