/*
 * Draws a stroke whose colour comes from an animation and can be tinted by a colour filter set at
 * runtime. The constructor passes the stroke's cap, join and other settings to b_2, subscribes to
 * the colour animation and hands it to the layer's f. The b override swaps the colour-filter
 * animation in or out. Just before the base class draws, g sets the paint's colour and, when
 * present, its filter, unless t is set.
 */
package app.animation.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.airbnb.lottie.a0_2;
import com.airbnb.lottie.e0_2;

public final class StrokeContent extends b_2 {
    public final String s;
    public final boolean t;
    public final v2.c_2 r;
    public final q2.f_2 u;
    public q2.q_2 v;

    public StrokeContent(a0_2 drawable, v2.c_2 layer, u2.p_2 stroke) {
        super(drawable, layer, stroke.g.toPaintCap(), stroke.h.toPaintJoin(), stroke.i, stroke.e, stroke.f,
                stroke.c, stroke.b);
        this.r = layer;
        s = stroke.a;
        t = stroke.j;
        q2.e colorAnimation = stroke.d.O();
        u = (q2.f_2) colorAnimation;
        colorAnimation.a(this);
        layer.f(colorAnimation);
    }

    @Override
    public final String getName() {
        return s;
    }

    @Override
    public final void b(a3.c_2 callback, Object property) {
        super.b(callback, property);
        // identity comparison against the cached boxed value 2
        Integer strokeColor = 2;
        if (property == strokeColor) {
            u.k(callback);
        } else if (property == e0_2.F) {
            if (v != null) {
                r.p(v);
            }
            // A null callback leaves v null once the old animation has gone to r.p, so g stops
            // setting a filter.
            if (callback == null) {
                v = null;
            } else {
                v = new q2.q_2(callback, null);
                v.a(this);
                r.f(v);
            }
        }
    }

    @Override
    public final void g(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // When t is set, nothing is drawn, not even by the base class.
        if (t) {
            return;
        }

        Paint paint = this.i;
        paint.setColor(u.l(u.b(), u.d()));
        if (v != null) {
            paint.setColorFilter((ColorFilter) v.f());
        }

        super.g(canvas, parentMatrix, parentAlpha);
    }
}
