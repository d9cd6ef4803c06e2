/*
 * Wraps an already inflated cell view in typed references for its root, icon, title and value.
 * bind looks up the three children by id, one after another. The first child it cannot find stops
 * the lookup with a NullPointerException that names that child's id. The view passed in must
 * itself be a ConstraintLayout, or the cast in bind fails.
 */
package app.ui.cell;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import views.ViewFinder;

/**
 * One cell of the life-index card (gridcell./k8.GridCellBinding stand for this class): icon,
 * title and value.
 */
public final class GridCellBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CachedImageView icon;
    public final FontScaleTextView title;
    public final FontScaleTextView value;

    public GridCellBinding(ConstraintLayout root, CachedImageView icon, FontScaleTextView title, FontScaleTextView value) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.value = value;
    }

    public static GridCellBinding bind(View view) {
        // id always holds the id of the lookup in progress, so the message names the child that
        // failed. For example, if icon and title are found but value is missing, it names
        // life_index_cell_tv_value.
        int id = IdRes.life_index_cell_iv_icon;
        CachedImageView icon = (CachedImageView) ViewFinder.findChildViewById(id, view);
        if (icon != null) {
            id = IdRes.life_index_cell_tv_title;
            FontScaleTextView title = (FontScaleTextView) ViewFinder.findChildViewById(id, view);
            if (title != null) {
                id = IdRes.life_index_cell_tv_value;
                FontScaleTextView value = (FontScaleTextView) ViewFinder.findChildViewById(id, view);
                if (value != null) {
                    return new GridCellBinding((ConstraintLayout) view, icon, title, value);
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        // Returns the cell's ConstraintLayout, as the ViewBinding contract asks.
        return root;
    }
}
