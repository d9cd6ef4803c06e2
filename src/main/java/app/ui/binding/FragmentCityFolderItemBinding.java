package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * One row of the region folder list: a folder or a city name.
 */
public final class FragmentCityFolderItemBinding {
    public final ConstraintLayout root;
    public final FontScaleTextView tvCityFolderName;

    public FragmentCityFolderItemBinding(ConstraintLayout root, FontScaleTextView tvCityFolderName) {
        this.root = root;
        this.tvCityFolderName = tvCityFolderName;
    }

    public View getRoot() {
        return root;
    }
}
