package pagebase;

import app.weather.view.WeatherAppState;
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;

/**
 * Base of every scene (card or page) that a PageType builds into a FrameLayout. The scene keeps its
 * root view; the root tells it when it is attached (registerBackHandler) and detached
 * (cancelAnimation). City data changes reach it through update, which PageTypes.dispatchUpdate calls
 * for every live scene.
 * <p>
 * The scenes name their five hooks in two ways: SceneHelper (and the newer scenes) override
 * dispatchFlags / registerBackHandler / cancelAnimation / setCurrentId / applyTextStyle, the JMA
 * card and report page override onScrollChanged / onAttach / onDetach / onRefresh / onStyleChanged.
 * The first names are the ones called; by default each hands over to its second name.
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

    public void dispatchFlags(int id, int flags, boolean changed) {
        onScrollChanged(id, flags, changed);
    }

    /** The root was attached to a window. */
    public void registerBackHandler() {
        onAttach();
    }

    /** The root was detached from its window. */
    public void cancelAnimation() {
        onDetach();
    }

    /** The scene now shows the city with this id. */
    public void setCurrentId(int id) {
        onRefresh(id);
    }

    public void applyTextStyle(float scale, int primary, int secondary) {
        onStyleChanged(scale, primary, secondary);
    }

    public void onScrollChanged(int id, int flags, boolean changed) {
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onRefresh(int id) {
    }

    public void onStyleChanged(float scale, int primary, int secondary) {
    }
}
