package media.loader;

import android.content.Context;

import androidx.appcompat.app.f0_2;

/**
 * Passes context and class straight to the base constructor and adds nothing.
 */
public final class ContextClassBinding extends f0_2 {

    public ContextClassBinding(Context context, Class cls) {
        super(context, cls);
    }

}
