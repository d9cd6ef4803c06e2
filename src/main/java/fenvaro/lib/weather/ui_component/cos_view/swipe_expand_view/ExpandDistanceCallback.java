package fenvaro.lib.weather.ui_component.cos_view.swipe_expand_view;

/**
 * Reports how far a SwipeExpandConstraintLayout may open, in pixels. 0 means it cannot open.
 */
public interface ExpandDistanceCallback {
    float getVisibleWidth();
}
