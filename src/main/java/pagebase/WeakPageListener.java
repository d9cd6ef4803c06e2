package pagebase;

import java.lang.ref.WeakReference;

/**
 * Entry of WeatherAppState.listeners: a weak reference to a live scene. PageTypes.dispatchUpdate
 * drops entries whose scene is gone.
 */
public final class WeakPageListener {
    public final WeakReference<BaseSceneHelper> reference;

    public WeakPageListener(BaseSceneHelper helper) {
        this.reference = new WeakReference<>(helper);
    }
}
