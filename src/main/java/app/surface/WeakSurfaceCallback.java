/*
 * Forwards SurfaceHolder events to a callback held only through a weak reference, so registering
 * this object with a holder does not keep that callback reachable. Each event reads the reference
 * again, and the event is dropped without notice once the callback has been collected.
 */
package app.surface;

import android.view.SurfaceHolder;

import com.bykv.vk.openvk.uef.uef.uef.ivm.yo;

import java.lang.ref.WeakReference;

public final class WeakSurfaceCallback implements SurfaceHolder.Callback {

    public final WeakReference callbackRef;

    public WeakSurfaceCallback(yo callback) {
        this.callbackRef = new WeakReference(callback);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The stored object is cast to SurfaceHolder.Callback on every event, so it must implement
        // that interface or this line throws ClassCastException.
        SurfaceHolder.Callback callback = (SurfaceHolder.Callback) this.callbackRef.get();
        if (callback != null) {
            callback.surfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        SurfaceHolder.Callback callback = (SurfaceHolder.Callback) this.callbackRef.get();
        if (callback != null) {
            callback.surfaceCreated(holder);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        SurfaceHolder.Callback callback = (SurfaceHolder.Callback) this.callbackRef.get();
        if (callback != null) {
            callback.surfaceDestroyed(holder);
        }
    }
}
