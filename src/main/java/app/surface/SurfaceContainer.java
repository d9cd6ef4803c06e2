/*
 * Describes a view that owns a drawing surface, giving access to its holder, its view, visibility
 * and fixed size, and a listener for surface state.
 */
package app.surface;

import android.view.SurfaceHolder;
import android.view.View;

public interface SurfaceContainer {

    SurfaceHolder getHolder();

    View getView();

    void setVisibility(int visibility);

    void setFixedSize(int width, int height);

    void setSurfaceCallback(SurfaceStateListener callback);
}
