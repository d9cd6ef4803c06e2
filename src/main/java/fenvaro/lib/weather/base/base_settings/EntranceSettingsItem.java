/*
 * A settings row view that inflates a layout into itself and keeps its two text views, which
 * setText then fills. Each public constructor chains down to the package-private one, which takes
 * the layout id. Subclasses in this package use that constructor to supply their own layout.
 */
package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.IdRes;
import app.res.LayoutIds;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

/**
 * A settings row: a title and a value line. The hosting activity is the row's context.
 */
public class EntranceSettingsItem extends ConstraintLayout {
    public final WeatherActivityBase mActivity;
    public final AppCompatTextView mTvTitle;
    public final AppCompatTextView mTvValue;

    public EntranceSettingsItem(Context context) {
        this(context, null);
    }

    public EntranceSettingsItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EntranceSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public EntranceSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr, defStyleRes, LayoutIds._base_view_settings_entrance);
    }

    /**
     * Whatever layoutId is passed must hold both base_settings_item_tv_title and
     * base_settings_item_tv_value, because setText and subclasses use mTvTitle and mTvValue
     * without checking them.
     */
    EntranceSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int layoutId) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Stays null when the context is not a WeatherActivityBase, so code that needs the
        // activity has to check it, as showRadioDialog does.
        mActivity = context instanceof WeatherActivityBase ? (WeatherActivityBase) context : null;
        // The views are attached to this row, so the lookups below find them; the inflation must
        // come before those lookups.
        LayoutInflater.from(context).inflate(layoutId, this, true);
        mTvTitle = findViewById(IdRes.base_settings_item_tv_title);
        mTvValue = findViewById(IdRes.base_settings_item_tv_value);
        setClickable(true);
    }

    /**
     * Sets the title, and the value line from value: null hides it, a string resource id shows that
     * string, anything else its text.
     */
    public final void setText(int titleRes, Object value) {
        mTvTitle.setText(titleRes);
        if (value == null) {
            mTvValue.setVisibility(View.GONE);
            return;
        }
        mTvValue.setVisibility(View.VISIBLE);
        // Android app resource ids carry 0x7f in their top byte, so such an Integer is shown as
        // its string resource. A small Integer such as 5 has a top byte of 0 and is shown as the
        // text "5".
        if (value instanceof Integer && (((Integer) value) >>> 24) == 0x7f) {
            mTvValue.setText((Integer) value);
        } else {
            mTvValue.setText(String.valueOf(value));
        }
    }
}
