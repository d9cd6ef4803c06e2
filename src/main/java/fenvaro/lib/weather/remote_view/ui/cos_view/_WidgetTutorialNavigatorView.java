/*
 * The page-dot indicator under its own class name, with no behaviour added. Its three constructors
 * pass straight through, so it can be inflated from a layout like its parent.
 */
package fenvaro.lib.weather.remote_view.ui.cos_view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The step indicator of the widget tutorial.
 */
public class _WidgetTutorialNavigatorView extends _ViewPagerNavigatorViewCopy {
    public _WidgetTutorialNavigatorView(Context context) {
        super(context);
    }

    public _WidgetTutorialNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public _WidgetTutorialNavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
