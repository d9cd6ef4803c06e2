/*
 * Holds the preview screen's views for the code that fills them, with every field typed only as
 * Object, so callers cast each one to its view type before use.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The preview screen (fragment_preview): the three sources' current cards, daily and hourly list
 * cards, the OK and page-type buttons with the type label, and the toolbar.
 */
public final class PreviewBinding implements ViewBinding {
    /**
     * Because root is an Object, a value that is not a View is accepted here and fails only when
     * getRoot casts it.
     */
    public final Object root;
    public final Object currentOpen;
    public final Object currentWeatherBit;
    public final Object currentWorld;
    public final Object dailyOpen;
    public final Object dailyWeatherBit;
    public final Object dailyWorld;
    public final Object okButton;
    public final Object typeButton;
    public final Object typeText;
    public final Object hourlyOpen;
    public final Object hourlyWeatherBit;
    public final Object hourlyWorld;
    public final Object toolbar;

    public PreviewBinding(Object root, Object currentOpen, Object currentWeatherBit, Object currentWorld, Object dailyOpen,
                          Object dailyWeatherBit, Object dailyWorld, Object okButton, Object typeButton, Object typeText,
                          Object hourlyOpen, Object hourlyWeatherBit, Object hourlyWorld, Object toolbar) {
        // Fourteen values stored in parameter order with no type or null checks.
        this.root = root;
        this.currentOpen = currentOpen;
        this.currentWeatherBit = currentWeatherBit;
        this.currentWorld = currentWorld;
        this.dailyOpen = dailyOpen;
        this.dailyWeatherBit = dailyWeatherBit;
        this.dailyWorld = dailyWorld;
        this.okButton = okButton;
        this.typeButton = typeButton;
        this.typeText = typeText;
        this.hourlyOpen = hourlyOpen;
        this.hourlyWeatherBit = hourlyWeatherBit;
        this.hourlyWorld = hourlyWorld;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        // The cast throws ClassCastException for a root that is not a View and returns null for a
        // null root.
        return (View) root;
    }
}
