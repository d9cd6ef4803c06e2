/*
 * Settings row with a fixed feedback title whose taps go to a TypedClickListener; each of the four
 * constructors runs init, so the row is set up the same way however it is created.
 */
package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.TypedClickListener;

import res.R;

public class FeedbackItem extends EntranceSettingsItem {
    public FeedbackItem(Context context) {
        super(context);
        init();
    }

    public FeedbackItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FeedbackItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FeedbackItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Called after the superclass constructor, so the base row exists before its title and
     * listener are set.
     */
    private void init() {
        setText(R.string.w_Settings_Feedback, null);
        setOnClickListener(new TypedClickListener(this, 25));
    }
}
