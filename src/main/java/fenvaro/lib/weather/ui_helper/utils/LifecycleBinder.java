package fenvaro.lib.weather.ui_helper.utils;

import androidx.lifecycle.Lifecycle;

/** Ties a scene's data to a lifecycle: the scene gets its data while the lifecycle is started. */
public interface LifecycleBinder {
    void bind(Lifecycle lifecycle);
}
