package mapview;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.res.IdRes;
import app.res.LayoutIds;
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;
import fenvaro.lib.weather.ui_helper.cos_view.web_view._BaseWebView;
import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView;
import pagebase.BaseSceneHelper;
import views.ViewFinder;

/**
 * The web map cards: type 0 the radar map around the city (PageType "RadarCard"), type 1 the JMA
 * maps (PageType "JmaTyphoonMapCard"). The web page pauses and resumes with the screen.
 */
public final class AirQualityPageView extends BaseSceneHelper implements LifecycleEventObserver {
    public final int type;
    public final _BaseWebView mapView;
    public final Lifecycle lifecycleOwner;
    public int currentId;

    public AirQualityPageView(FrameLayout parent, Lifecycle lifecycle, int type) {
        this.type = type;
        this.lifecycleOwner = lifecycle;
        View root = LayoutInflater.from(parent.getContext())
                .inflate(type == 0 ? LayoutIds._base_view_radar_card : LayoutIds._base_view_jma_map_card, parent, false);
        parent.addView(root);
        mapView = (_BaseWebView) ViewFinder.findChildViewById(type == 0 ? IdRes.base_view_radar_map_MapView : IdRes.base_jma_JmaMapWebView, root);
        setRootView((_HelperRootView) root);
        // Lifecycle observers are added on the main thread only.
        new Handler(Looper.getMainLooper()).post(() -> lifecycle.addObserver(this));
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (mapView.webView == null) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            mapView.webView.onResume();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            mapView.webView.onPause();
        }
    }

    /** The radar map moves to the city; the JMA maps cover all Japan and stay as they are. */
    @Override
    public void setCurrentId(int id) {
        currentId = id;
        CityWeather city = LocationRepository.findLocationById(id);
        if (type == 0 && city != null) {
            ((_RadarWebView) mapView).setLocation(city.city.latitude, city.city.longitude);
        }
    }

}
