/*
 * Receives surface lifecycle events from either a SurfaceTexture or a SurfaceHolder. Create,
 * size-change and destroy each have a method for both kinds, so one listener can serve either kind
 * of surface.
 */
package app.surface;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

public interface SurfaceStateListener {

    void onSurfaceCreated(SurfaceTexture surface);

    void onSurfaceCreated(SurfaceHolder holder);

    void onTextureSizeChanged(SurfaceTexture surface, int width, int height);

    void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height);

    boolean onTextureDestroyed(SurfaceTexture surface);

    void onSurfaceDestroyed(SurfaceHolder holder);
}
