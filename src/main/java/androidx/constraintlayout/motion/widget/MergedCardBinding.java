package androidx.constraintlayout.motion.widget;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * One of the app's merged view bindings (not an AndroidX class; only filed under this package).
 * It holds the views of one of several layouts in constructor order; kind tells which layout:
 * 3 precipitation box, 4 sunrise box, 5 UV box, 6 helper card, 7 helper card without padding.
 */
public final class MergedCardBinding implements ViewBinding {
    public final int kind;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e_3;
    public final Object f;
    public final Object g;

    public MergedCardBinding(Object b, Object c, Object d, Object e, Object f, Object g, int kind) {
        this.kind = kind;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e_3 = e;
        this.f = f;
        this.g = g;
    }

    public MergedCardBinding(Object b, Object c, Object d, Object e, Object f, int kind) {
        this(b, c, d, e, f, null, kind);
    }

    /**
     * Kind 8: the settings dialog frame (_base_view_settings_dialog), inflated without attaching:
     * b root, c "clear" button, d "ok" button, e_3 content list, f title.
     */
    public static MergedCardBinding y(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        View root = inflater.inflate(app.res.LayoutIds._base_view_settings_dialog, parent, false);
        return new MergedCardBinding(root, root.findViewById(app.res.IdRes.base_settings_dialog_btn_clear),
                root.findViewById(app.res.IdRes.base_settings_dialog_btn_ok),
                root.findViewById(app.res.IdRes.base_settings_dialog_div_content),
                root.findViewById(app.res.IdRes.base_settings_dialog_tv_title), 8);
    }

    @Override
    public View getRoot() {
        return (View) b;
    }
}
