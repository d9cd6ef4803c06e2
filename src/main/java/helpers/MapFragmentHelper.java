package helpers;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import fenvaro.lib.weather.ui_helper.activity.AirQualityMapActivity;
import presenter.MapPresenter;

/** The air-quality map is ready: it gets the city's marker and is centred on the city. */
public final class MapFragmentHelper implements OnMapReadyCallback {
    public final AirQualityMapActivity activity;

    public MapFragmentHelper(AirQualityMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.googleMap = googleMap;
        activity.mapPresenter = new MapPresenter(googleMap, activity.cityInfo);
        activity.mapPresenter.show();
    }
}
