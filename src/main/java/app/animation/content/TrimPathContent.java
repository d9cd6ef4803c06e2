/*
 * Holds the start, end and offset animations of a trim path and relays their change notifications.
 * The constructor takes each animation from the trim-path model, passes all three to the layer's f
 * and subscribes itself to each. a() then calls every listener added through b, in the order
 * added. c ignores the surrounding contents.
 */
package app.animation.content;

import com.airbnb.lottie.model.content.ShapeTrimPath$Type;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements d_2, q2.a_2 {
    public final boolean a;
    public final ArrayList<q2.a_2> b = new ArrayList<>();
    public final ShapeTrimPath$Type c;
    public final q2.i_2 e;
    public final q2.i_2 d;
    public final q2.i_2 f;

    public TrimPathContent(v2.c_2 layer, u2.i_2 shapeTrimPath) {
        this.a = shapeTrimPath.d;
        this.c = (ShapeTrimPath$Type) shapeTrimPath.b;
        q2.e startAnimation = shapeTrimPath.c.O();
        this.d = (q2.i_2) startAnimation;
        q2.e endAnimation = ((t2.b_2) shapeTrimPath.e).O();
        this.e = (q2.i_2) endAnimation;
        q2.e offsetAnimation = ((t2.b_2) shapeTrimPath.f).O();
        this.f = (q2.i_2) offsetAnimation;
        layer.f(startAnimation);
        layer.f(endAnimation);
        layer.f(offsetAnimation);

        startAnimation.a(this);
        endAnimation.a(this);
        offsetAnimation.a(this);
    }

    /**
     * Duplicates are kept, so a listener added twice is called twice.
     */
    public final void b(q2.a_2 listener) {
        b.add(listener);
    }

    @Override
    public final void a() {
        for (int i = 0; i < b.size(); i++) {
            b.get(i).a();
        }
    }

    @Override
    public final void c(List contentsBefore, List contentsAfter) {

    }
}
