package androidx.appcompat.widget;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * One of the app's merged view bindings (not an AndroidX class; only filed under this package).
 * It holds the views of one of several layouts in constructor order; kind tells which layout.
 */
public final class q4 implements ViewBinding {
    public final int kind;
    public final Object b;
    public final Object c;
    public final Object d_3;
    public final Object e_3;
    public final Object f;
    public final Object g;
    public final Object h;

    public q4(Object b, Object c, Object d, Object e, Object f, Object g, Object h, int kind) {
        this.kind = kind;
        this.b = b;
        this.c = c;
        this.d_3 = d;
        this.e_3 = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    public q4(Object b, Object c, Object d, Object e, Object f, Object g, int kind) {
        this(b, c, d, e, f, g, null, kind);
    }

    /**
     * The daily card's form (fragment_weather_holder_daily): root, group, list, day count, max,
     * min, divider. The divider goes to c, the rest follow in order from d_3.
     */
    public q4(Object root, Object d, Object e, Object f, Object g, Object h, Object c) {
        this(root, c, d, e, f, g, h, 7);
    }

    @Override
    public View getRoot() {
        return (View) b;
    }
}
