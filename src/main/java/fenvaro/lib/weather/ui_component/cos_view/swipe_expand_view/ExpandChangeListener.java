package fenvaro.lib.weather.ui_component.cos_view.swipe_expand_view;

/**
 * Told after every change of a SwipeExpandConstraintLayout's distance, with the distance and the
 * width it may open to.
 */
public interface ExpandChangeListener {
    void onExpandChange(float currentDistance, float maxDistance);
}
