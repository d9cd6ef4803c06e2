/*
 * A SceneRegistry that passes its context and class unchanged to the superclass constructor.
 */
package media.loader;

import android.content.Context;

import androidx.appcompat.app.SceneRegistry;

public final class ContextClassBinding extends SceneRegistry {

    public ContextClassBinding(Context context, Class cls) {
        super(context, cls);
    }

}
