/*
 * Keeps the views of one city management row as typed final fields, so code showing the row
 * reaches them without repeated lookups. Unlike the ViewBinding classes, it implements no
 * interface, and getRoot is a plain method.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import fenvaro.app.weather.weather_26.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.swipe_expand_view.SwipeExpandConstraintLayout;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * Views of one fragment_city_management_item row. The root is the swipe layout; the notify and
 * delete buttons lie behind the main part, which slides aside when the row is swiped open.
 */
public final class ExpandViewHolder {
    /**
     * root and expandLayout are separate parameters of the same type; the constructor does not
     * check whether they are one view.
     */
    public final SwipeExpandConstraintLayout root;
    public final SwipeExpandConstraintLayout expandLayout;
    public final CachedImageView deleteButton;
    public final CachedImageView notifyButton;
    public final View itemAnchor;
    public final ConstraintLayout mainLayout;
    public final CachedImageView locationView;
    public final WeatherIconImageView weatherIcon;
    public final FontScaleTextView cityNameView;
    public final FontScaleTextView tempView;

    public ExpandViewHolder(SwipeExpandConstraintLayout root, SwipeExpandConstraintLayout expandLayout,
            CachedImageView deleteButton, CachedImageView notifyButton, View itemAnchor, ConstraintLayout mainLayout,
            CachedImageView locationView, WeatherIconImageView weatherIcon, FontScaleTextView cityNameView,
            FontScaleTextView tempView) {
        // Stores the ten views as given, with no null checks.
        this.root = root;
        this.expandLayout = expandLayout;
        this.deleteButton = deleteButton;
        this.notifyButton = notifyButton;
        this.itemAnchor = itemAnchor;
        this.mainLayout = mainLayout;
        this.locationView = locationView;
        this.weatherIcon = weatherIcon;
        this.cityNameView = cityNameView;
        this.tempView = tempView;
    }

    /**
     * Not an override, since the class implements no ViewBinding; returns the swipe layout that
     * was passed as root.
     */
    public View getRoot() {
        return root;
    }
}
