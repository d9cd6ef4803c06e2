package pages;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a JMA list page (kind 7 the report page, 8 the volcano/earthquake page): the root, the
 * detail view shown after a tap, the progress bar shown while the list is empty, and the list.
 */
public final class GridCellBinding implements ViewBinding {
    public final int kind;
    public final Object root;
    public final Object contentView;
    public final Object progressBar;
    public final Object recyclerView;

    public GridCellBinding(Object root, Object contentView, Object progressBar, Object recyclerView, int kind) {
        this.kind = kind;
        this.root = root;
        this.contentView = contentView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
