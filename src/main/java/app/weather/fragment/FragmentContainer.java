package app.weather.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame a BaseWeatherFragment keeps for its whole life (root of _base_fragment_loading): it
 * shows the loading indicator until the content built by createView is put in.
 */
public class FragmentContainer extends FrameLayout {
    public FragmentContainer(Context context) {
        super(context);
    }

    public FragmentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FragmentContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
