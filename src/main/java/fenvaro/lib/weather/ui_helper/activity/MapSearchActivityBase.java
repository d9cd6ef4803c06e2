package fenvaro.lib.weather.ui_helper.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import app.res.IdRes;
import app.res.LayoutIds;

import java.util.ArrayList;

/**
 * Map screen for picking a place: a tap on the map asks the subclass for the weather of the nearest
 * city to the tapped point. The map view gets the activity's lifecycle calls.
 */
public abstract class MapSearchActivityBase extends AppCompatActivity {

    public MapView mapView;
    public GoogleMap map;

    /**
     * State of a search at the map centre (TaskRunnable kind 19: the pending lookup, the address it
     * found, the confirm button and the address line). This screen searches on tap instead, so
     * nothing sets them.
     */
    public search.RequestTask searchTask;
    public Object selectedAddress;
    public android.view.View confirmButton;
    public search.RequestTask.Listener resultListener;
    public android.widget.TextView addressText;

    /**
     * Called on every map tap. results is a fresh list that the lookup may fill with cities found
     * near the point.
     */
    public abstract void requestWeather(ArrayList results, double lat, double lon);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds._base_activity_search_city_map);
        findViewById(IdRes.toolbar_btn_back).setOnClickListener(v -> finish());
        mapView = findViewById(IdRes.base_google_map_GmsMapView);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(googleMap -> {
            map = googleMap;
            googleMap.setOnMapClickListener(this::onMapTapped);
        });
    }

    public void onMapTapped(LatLng latLng) {
        if (isFinishing()) {
            return;
        }
        requestWeather(new ArrayList(), latLng.latitude, latLng.longitude);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
