package res;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.city.data.CityWeather;
import fenvaro.lib.weather.ui_component.cos_view.radio.DetailsClickListener;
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
        DetailsClickListener.open(dialog, "DialogAlertPush", cityWeather.city.id, "alert", alert == null ? null : alert.id);
    }
}
