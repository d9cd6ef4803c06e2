package pagebase;

import app.weather.view.WeatherAppState;
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;

/**
 * Base of every scene (card or page) that a PageType builds into a FrameLayout. The scene keeps its
 * root view; the root tells it when it is attached (registerBackHandler) and detached
 * (cancelAnimation). City data changes reach it through update, which PageTypes.dispatchUpdate calls
 * for every live scene.
 */
public abstract class BaseSceneHelper {
    public _HelperRootView rootView;

    public BaseSceneHelper() {
    }

    /**
     * Keeps the root, lets the root report attach/detach to this scene and registers the scene for
     * city updates (weakly, so a dropped scene is not kept alive).
     */
    public final void setRootView(_HelperRootView root) {
        this.rootView = root;
        root.helper = this;
        synchronized (WeatherAppState.listeners) {
            WeatherAppState.listeners.add(new WeakPageListener(this));
        }
        if (root.isAttachedToWindow()) {
            registerBackHandler();
        }
    }

    /** A city's data changed: id is the city, flags the changed kinds. */
    public final void update(int id, int flags, boolean changed) {
        dispatchFlags(id, flags, changed);
    }

    public abstract void dispatchFlags(int id, int flags, boolean changed);

    /** The root was attached to a window. */
    public abstract void registerBackHandler();

    /** The root was detached from its window. */
    public abstract void cancelAnimation();

    /** The scene now shows the city with this id. */
    public abstract void setCurrentId(int id);

    public abstract void applyTextStyle(float scale, int primary, int secondary);
}
