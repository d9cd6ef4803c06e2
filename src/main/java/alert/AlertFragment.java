package alert;

import app.weather.scene.ScenePageFragment;
import app.weather.view.PageTypes;
import res.R;

/**
 * The alerts screen of one city (argument "cityId"): the alerts and earthquakes scene page
 * (SceneHelper's alert page) under the alerts title. Opened from the alert line of the main card,
 * the alert notification and the alert push card.
 */
public final class AlertFragment extends ScenePageFragment {
    @Override
    public final void onPreload() {
        getArguments().putString("page", PageTypes.weatherAlertEarthquakePage.a);
        getArguments().putInt("title", R.string.w_alert_title);
    }
}
