package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for AndroidX's view-binding interface (androidx.databinding:viewbinding is served only
 * from Google's Maven repository, which this build can't reach): a binding hands out its root view.
 */
public interface ViewBinding {
    View getRoot();
}
