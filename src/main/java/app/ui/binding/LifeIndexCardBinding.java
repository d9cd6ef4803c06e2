/*
 * Holds references to the parts of a life index card: a root and an inner container, a divider, a
 * Flow helper, a background view, a progress bar and twelve grid cells. No lookup or inflation
 * happens here. Whoever builds the binding supplies every reference, and the constructor stores
 * each one unchecked. getRoot returns the root that was passed in.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import app.ui.cell.GridCellBinding;
import androidx.viewbinding.ViewBinding;
import fenvaro.app.weather.weather_26.cos_view.LifeIndexCardBgView;

public final class LifeIndexCardBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout container;
    public final View divider;
    public final Flow flow;
    /**
     * Each item field holds a GridCellBinding object rather than a View, so a cell's own views are
     * reached through that binding.
     */
    public final GridCellBinding itemOne;
    public final GridCellBinding itemTwo;
    public final GridCellBinding itemThree;
    public final GridCellBinding itemFour;
    public final GridCellBinding itemFive;
    public final GridCellBinding itemSix;
    public final GridCellBinding itemSeven;
    public final GridCellBinding itemEight;
    public final GridCellBinding itemNine;
    public final GridCellBinding itemTen;
    public final GridCellBinding itemEleven;
    public final GridCellBinding itemTwelve;
    public final LifeIndexCardBgView cardBg;
    public final ContentLoadingProgressBar progress;

    /**
     * Arguments map one to one onto the same-named fields, in order; the twelve items run from
     * itemOne to itemTwelve.
     */
    public LifeIndexCardBinding(ConstraintLayout root, ConstraintLayout container, View divider, Flow flow, GridCellBinding itemOne, GridCellBinding itemTwo, GridCellBinding itemThree, GridCellBinding itemFour, GridCellBinding itemFive, GridCellBinding itemSix, GridCellBinding itemSeven, GridCellBinding itemEight, GridCellBinding itemNine, GridCellBinding itemTen, GridCellBinding itemEleven, GridCellBinding itemTwelve, LifeIndexCardBgView cardBg, ContentLoadingProgressBar progress) {
        this.root = root;
        this.container = container;
        this.divider = divider;
        this.flow = flow;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = itemSeven;
        this.itemEight = itemEight;
        this.itemNine = itemNine;
        this.itemTen = itemTen;
        this.itemEleven = itemEleven;
        this.itemTwelve = itemTwelve;
        this.cardBg = cardBg;
        this.progress = progress;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the root argument, which may differ from the inner container field.
        return root;
    }
}
