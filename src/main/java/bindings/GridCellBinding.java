/*
 * Holds the views of an already-inflated message dialog as public fields, so callers reach each
 * view directly; it does no inflation or view lookup itself, and getRoot returns the same root
 * that was passed in, the view a caller attaches or shows.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;

import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * Views of _base_view_message_dialog: the off (cancel) and ok (confirm) buttons and the message.
 */
public final class GridCellBinding {
    public final ConstraintLayout root;
    public final FontScaleTextView cancelView;
    public final FontScaleTextView confirmView;
    public final FontScaleTextView titleView;
    /**
     * Stored as given at construction and never changed afterwards.
     */
    public final int kind;

    public GridCellBinding(ConstraintLayout root, FontScaleTextView cancelView, FontScaleTextView confirmView,
                           FontScaleTextView titleView, int kind) {
        this.root = root;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
        this.titleView = titleView;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
