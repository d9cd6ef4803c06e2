package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks up a required child view by id, as generated view bindings do. Returns null when the root
 * holds no view with that id (the caller then names the missing id).
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View find(int id, View root) {
        if (root == null) return null;
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = group.getChildAt(i).findViewById(id);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static View findView(int id, View root) {
        return find(id, root);
    }

    public static View findChildViewById(int id, View root) {
        return find(id, root);
    }
}
