// STAND-IN for the outside promotion SDK's loader, which can't be had here. It loads nothing: the
// listener gets an empty list on the main thread.
package promotion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class PromotionLoader {
    private PromotionLoader() {
    }

    public static void load(Context context, PromotionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPromotionsLoaded(new ArrayList()));
    }
}
