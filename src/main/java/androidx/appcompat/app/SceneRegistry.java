package androidx.appcompat.app;

import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import java.util.WeakHashMap;

import pagebase.BaseSceneHelper;

/**
 * The app's scene registry (not an AndroidX class; only filed under this package): one kind of
 * scene (a PageType), built at most once per container. a is the scene's name, b maps each
 * container to the scene built into it.
 */
public abstract class SceneRegistry {
    public String a;
    public WeakHashMap b;

    public SceneRegistry(int unused) {
    }

    /** Builds a new scene of this kind into the container. */
    public abstract BaseSceneHelper n(FrameLayout frameLayout, Lifecycle lifecycle);

    /** The container's scene, built on the first call. */
    public final BaseSceneHelper f(FrameLayout frameLayout, Lifecycle lifecycle) {
        BaseSceneHelper helper = (BaseSceneHelper) b.get(frameLayout);
        if (helper == null) {
            helper = n(frameLayout, lifecycle);
            b.put(frameLayout, helper);
        }
        return helper;
    }

    /** The container's scene, or null when none was built. */
    public final BaseSceneHelper get(FrameLayout frameLayout) {
        return (BaseSceneHelper) b.get(frameLayout);
    }

    /** Shows the city with this id in the container's scene. */
    public final void c(FrameLayout frameLayout, int cityId) {
        BaseSceneHelper helper = get(frameLayout);
        if (helper != null) {
            helper.setCurrentId(cityId);
        }
    }

    /** Colours and text scale of the container's scene. */
    public final void o(FrameLayout frameLayout, int primary, int secondary, float scale) {
        BaseSceneHelper helper = get(frameLayout);
        if (helper != null) {
            helper.applyTextStyle(scale, primary, secondary);
        }
    }

    /** The card holding the container was collapsed: the scene ends its running transition. */
    public final void q(FrameLayout frameLayout) {
        BaseSceneHelper helper = get(frameLayout);
        if (helper != null) {
            helper.cancelAnimation();
        }
    }
}
