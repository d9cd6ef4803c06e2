package helpers;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import fenvaro.lib.weather.ui_helper.activity.AirQualityMapActivity;

/**
 * Follows the air-quality map's lifecycle: when the screen resumes the city's air quality is drawn
 * again (it may have been updated meanwhile); when it is destroyed the map is let go.
 */
public final class MapLifecycleObserver implements LifecycleEventObserver {
    public final AirQualityMapActivity activity;

    public MapLifecycleObserver(AirQualityMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME && activity.mapPresenter != null) {
            activity.mapPresenter.show();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            activity.mapPresenter = null;
            activity.googleMap = null;
        }
    }
}
