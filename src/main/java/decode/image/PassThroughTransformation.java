package decode.image;

import android.content.Context;

import d3.j_2;

import f3.y_2;

import java.security.MessageDigest;

// Returns the resource unchanged and adds nothing to the cache key.
public final class PassThroughTransformation implements j_2 {
    public static final PassThroughTransformation INSTANCE = new PassThroughTransformation();

    @Override
    public final void a(MessageDigest messageDigest) {
    }

    /**
     * Context and both size arguments are ignored. Callers get back the same object they passed
     * in.
     */
    @Override
    public final y_2 b(Context context, y_2 resource, int i, int i2) {
        return resource;
    }
}
