/*
 * Keeps the management screen's views as typed final fields; it implements no ViewBinding, and
 * getRoot is a plain method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

/**
 * Views of fragment_city_management that the management screen keeps: the list, the search box,
 * the toolbar buttons and the title.
 */
public final class FragmentCityManagementBinding {
    public final ConstraintLayout root;
    public final RecyclerView fgManagementRecyclerView;
    /**
     * The search box is held as a LinearLayout container, not as a text field.
     */
    public final LinearLayout searchBox;
    public final CachedImageView backButton;
    public final CachedImageView toolbarBtnLocate;
    public final CachedImageView toolbarBtnMap;
    public final CachedImageView toolbarIvLocating;
    public final MarqueeTextView toolbarTvTitle;

    /**
     * Parameter names differ from field names: recyclerView becomes fgManagementRecyclerView,
     * locateButton becomes toolbarBtnLocate, mapButton becomes toolbarBtnMap, locatingView becomes
     * toolbarIvLocating and title becomes toolbarTvTitle, so a change on one side must follow this
     * mapping.
     */
    public FragmentCityManagementBinding(ConstraintLayout root, RecyclerView recyclerView, LinearLayout searchBox,
            CachedImageView backButton, CachedImageView locateButton, CachedImageView mapButton,
            CachedImageView locatingView, MarqueeTextView title) {
        this.root = root;
        this.fgManagementRecyclerView = recyclerView;
        this.searchBox = searchBox;
        this.backButton = backButton;
        this.toolbarBtnLocate = locateButton;
        this.toolbarBtnMap = mapButton;
        this.toolbarIvLocating = locatingView;
        this.toolbarTvTitle = title;
    }

    public View getRoot() {
        // Returns the ConstraintLayout passed first to the constructor.
        return root;
    }
}
