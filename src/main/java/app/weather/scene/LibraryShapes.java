package app.weather.scene;

import java.util.ArrayList;

/**
 * TypedAnimatorListener kinds 1 and 2 are copies of two library listeners: androidx.transition's
 * "end the transition when its animator ends" and androidx.vectordrawable's relay of an animated
 * drawable's start/end to its callbacks. The libraries keep the members those copies read
 * (Transition.end(), the drawable's callback list) to themselves and run their own listeners, so
 * nothing in this app creates these kinds; these types only name what the copies read.
 */
public final class LibraryShapes {
    private LibraryShapes() {
    }

    /** A transition that can be ended (kind 1). */
    public abstract static class w_2 {
        public abstract void end();
    }

    /** An animated drawable and its animation callbacks (kind 2). */
    public abstract static class g_2 {
        public final ArrayList e = new ArrayList();
    }

    /** One animation callback of an animated drawable (kind 2). */
    public abstract static class c_2 {
        public abstract void onAnimationStart(Object drawable);

        public abstract void onAnimationEnd(Object drawable);
    }
}
