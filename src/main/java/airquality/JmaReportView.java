package airquality;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.maps.GoogleMap;

import app.city.data.LocationRepository;
import app.city.data.CityWeather;
import app.res.IdRes;
import app.res.LayoutIds;
import app.weather.view.WeatherAppState;
import fenvaro.lib.weather.ui_helper.activity.AirQualityMapActivity;
import fenvaro.lib.weather.ui_helper.google_map._GmsMapView;
import presenter.MapPresenter;
import views.ViewFinder;

/**
 * The air quality page (PageType "AirQualityIndexPage"): the card's figures and a map of the city
 * with its air quality. The map's fullscreen button opens the full-screen air-quality map
 * (AirQualityMapActivity) for the city; the other button centres the map on the city again.
 */
public final class JmaReportView extends AirQualityCardView {
    public final _GmsMapView gmsMapView;
    public GoogleMap googleMap;
    public MapPresenter mapPresenter;

    public JmaReportView(FrameLayout parent, Lifecycle lifecycle) {
        super(parent, LayoutIds._base_view_air_quality_page);
        gmsMapView = (_GmsMapView) ViewFinder.findChildViewById(IdRes.base_google_map_GmsMapView, rootView);
        // Lifecycle observers are added on the main thread only.
        new Handler(Looper.getMainLooper()).post(() -> gmsMapView.lifecycleHelper.bind(lifecycle));
        gmsMapView.mapView.getMapAsync(map -> {
            googleMap = map;
            showMap();
        });
        ViewFinder.findChildViewById(IdRes.base_google_map_btn_fullscreen, rootView).setOnClickListener(v -> {
            if (!WeatherAppState.isRapidCall() && currentId > 0) {
                context.startActivity(new Intent(context, AirQualityMapActivity.class).putExtra("cityId", currentId));
            }
        });
        ViewFinder.findChildViewById(IdRes.base_google_map_btn_reset, rootView).setOnClickListener(v -> {
            if (mapPresenter != null) {
                mapPresenter.reset();
            }
        });
    }

    private void showMap() {
        CityWeather city = LocationRepository.findLocationById(currentId);
        if (googleMap == null || city == null) {
            return;
        }
        mapPresenter = new MapPresenter(googleMap, city.city);
        mapPresenter.show();
    }

    @Override
    public void show() {
        super.show();
        showMap();
    }
}
