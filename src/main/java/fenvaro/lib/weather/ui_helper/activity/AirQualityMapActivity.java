/*
 * An activity that shows a Google map for one stored city, chosen by the cityId intent extra, with
 * fullscreen and reset buttons and a banner ad row. onCreate finishes early without setting any
 * content when the intent, the id or the city lookup is missing. Otherwise it lays out edge to
 * edge, registers lifecycleObserver with the map view's lifecycle helper and requests the map
 * asynchronously. onDestroy empties the banner container and onLowMemory passes the event to the
 * map view.
 */
package fenvaro.lib.weather.ui_helper.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;

import app.binding.ObjectPool;
import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.res.IdRes;
import app.weather.view.ViewLayoutIds;

import fenvaro.lib.weather.base.base_view.ads.BannerAdsLayout;
import fenvaro.lib.weather.ui_helper.google_map._GmsMapView;
import fenvaro.lib.weather.ui_helper.utils.LifecycleHelper;

import model.CityInfo;

import helpers.ButtonClickListener;
import helpers.MapFragmentHelper;
import helpers.MapLifecycleObserver;
import handlers.MenuClickHandler;

import presenter.MapPresenter;

import java.util.Objects;

public class AirQualityMapActivity extends AppCompatActivity {
    public final ObjectPool helper = new ObjectPool(12);
    public _GmsMapView gmsMapView;
    public GoogleMap googleMap;
    public MapPresenter mapPresenter;
    public final MapLifecycleObserver lifecycleObserver = new MapLifecycleObserver(this);
    /**
     * Set in onCreate only after the city lookup succeeds.
     */
    public CityInfo cityInfo;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null) {
            finish();
            return;
        }
        // A missing extra gives -1, so both an absent id and any non-positive id end the activity.
        int id = getIntent().getIntExtra("cityId", -1);
        if (id <= 0) {
            finish();
            return;
        }
        CityWeather weatherData = LocationRepository.findLocationById(id);
        if (weatherData == null) {
            finish();
            return;
        }
        cityInfo = weatherData.city;

        Window window = getWindow();
        // These flags let content extend under the status bar, which is then made transparent.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        setContentView(ViewLayoutIds._base_activity_air_quality_map);

        gmsMapView = findViewById(IdRes.base_google_map_GmsMapView);
        LifecycleHelper lifecycleHelper = gmsMapView.lifecycleHelper;
        Objects.toString(this);
        lifecycleHelper.register(lifecycleObserver);
        // getMapAsync returns at once; the map is delivered later to the MapFragmentHelper
        // callback.
        gmsMapView.mapView.getMapAsync(new MapFragmentHelper(this));
        findViewById(IdRes.base_google_map_btn_fullscreen).setOnClickListener(new ButtonClickListener(this,0));
        findViewById(IdRes.base_google_map_btn_reset).setOnClickListener(new ButtonClickListener(this,1));

        ViewGroup bannerView = findViewById(IdRes.base_layout_banner_ads);
        bannerContainer = bannerView;
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height for the banner.
        bannerContainer.addView(new BannerAdsLayout(bannerContainer.getContext()), -1, -2);
    }

    public final MenuClickHandler menuClickHandler = new MenuClickHandler(this,0);

    public ViewGroup bannerContainer;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate finished early, because the container is only set on the full path.
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
    }
    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        _GmsMapView gmsMapView = this.gmsMapView;
        // Null-checked for the same early-finish case as onDestroy.
        if (gmsMapView != null) {
            gmsMapView.mapView.onLowMemory();
        }
    }
}
