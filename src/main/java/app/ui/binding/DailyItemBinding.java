/*
 * Gives the views of one daily details page as typed final fields; the constructor stores them as
 * given, in declaration order, without null checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * Binding of one daily details page (fragment_daily_details_page), fields in id order: the two
 * background views, the detail row container, and the texts fg_daily_tv_debug, _des, _hum_key,
 * _hum_value, _sun_key, _sun_value, _temp, _wind_key, _wind_value.
 */
public final class DailyItemBinding implements ViewBinding {
    /**
     * The page root is a NestedScrollView, so the whole page scrolls when its rows are taller than
     * the screen.
     */
    public final NestedScrollView root;
    public final View bgBottom;
    public final View bgTop;
    public final LinearLayout divItem;
    public final FontScaleTextView tvDebug;
    public final FontScaleTextView tvDes;
    /**
     * Humidity, sun and wind each come as a key text and a value text, kept as separate views so
     * the label and the value can be set independently.
     */
    public final FontScaleTextView humKey;
    public final FontScaleTextView humValue;
    public final FontScaleTextView sunKey;
    public final FontScaleTextView sunValue;
    public final FontScaleTextView temp;
    public final FontScaleTextView windKey;
    public final FontScaleTextView windValue;

    /**
     * Argument order matches field order, so swapping two FontScaleTextView arguments still
     * compiles but binds the wrong text.
     */
    public DailyItemBinding(NestedScrollView root, View bgBottom, View bgTop, LinearLayout divItem,
                            FontScaleTextView tvDebug, FontScaleTextView tvDes, FontScaleTextView humKey,
                            FontScaleTextView humValue, FontScaleTextView sunKey, FontScaleTextView sunValue,
                            FontScaleTextView temp, FontScaleTextView windKey, FontScaleTextView windValue) {
        this.root = root;
        this.bgBottom = bgBottom;
        this.bgTop = bgTop;
        this.divItem = divItem;
        this.tvDebug = tvDebug;
        this.tvDes = tvDes;
        this.humKey = humKey;
        this.humValue = humValue;
        this.sunKey = sunKey;
        this.sunValue = sunValue;
        this.temp = temp;
        this.windKey = windKey;
        this.windValue = windValue;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the NestedScrollView, not the inner row container divItem.
        return root;
    }
}
