/*
 * Wraps a Google MapView that fills this frame and hands it to a LifecycleHelper, which runs by a
 * bound lifecycle owner. When nothing bound one before attachment, the first attach looks for the
 * owner through the context.
 */
package fenvaro.lib.weather.ui_helper.google_map;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.MapView;

import fenvaro.lib.weather.ui_helper.utils.LifecycleHelper;

/**
 * A Google map view that runs by a lifecycle: the one bound to its lifecycleHelper, or else its
 * screen's (found from the context) once it is attached.
 */
public class _GmsMapView extends FrameLayout {
    public final MapView mapView;
    public final LifecycleHelper lifecycleHelper;

    public _GmsMapView(Context context) {
        this(context, null);
    }

    public _GmsMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lifecycleHelper = new LifecycleHelper(mapView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A lifecycle bound before attachment is kept; the search below runs only while none is
        // set.
        if (lifecycleHelper.lifecycle == null) {
            Context context = getContext();
            // Unwraps context wrappers until one is a LifecycleOwner, such as an
            // AppCompatActivity; if none turns up the helper stays unbound.
            while (context instanceof ContextWrapper && !(context instanceof LifecycleOwner)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof LifecycleOwner) {
                lifecycleHelper.bind((LifecycleOwner) context);
            }
        }
    }
}
