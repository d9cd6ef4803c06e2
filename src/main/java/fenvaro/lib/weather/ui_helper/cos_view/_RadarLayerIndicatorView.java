package fenvaro.lib.weather.ui_helper.cos_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The marker under the selected layer of a radar map's layer bar: it slides from the last shown
 * layer (animIndex) to the selected one (currentIndex); TypedAnimatorListener kind 8 sets the
 * slide's ends when it starts. No layout of this app holds one.
 */
public class _RadarLayerIndicatorView extends View {
    public int currentIndex;
    public int animIndex;
    public int animStartIndex;
    public int animEndIndex;

    public _RadarLayerIndicatorView(Context context) {
        super(context);
    }

    public _RadarLayerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
