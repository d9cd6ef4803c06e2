/*
 * Gives the views of one daily details tab as typed final fields for the code that fills them.
 * Nothing is looked up here: the constructor stores the views it is given and checks none for
 * null, so whoever builds it must already have found every child.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import fenvaro.app.weather.weather_26.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.ui_component.cos_view.curve.CurveItemView;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * Binding of one daily details tab (fragment_daily_details_tab): max and min curve columns, day and
 * night icons, day and night precipitation (group, icon, text), date and weekday.
 */
public final class DailyCurveItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CurveItemView curveMax;
    public final CurveItemView curveMin;
    /**
     * These are ConstraintLayout Groups: setting a Group's visibility changes every view it
     * references, so one half-day's precipitation can be shown or hidden with one call instead of
     * touching the icon and text one by one.
     */
    public final Group precDayGroup;
    public final Group precNightGroup;
    public final WeatherIconImageView iconDay;
    public final WeatherIconImageView iconNight;
    public final CachedImageView precDayIcon;
    public final CachedImageView precNightIcon;
    public final FontScaleTextView dateText;
    public final FontScaleTextView precDayText;
    public final FontScaleTextView precNightText;
    public final FontScaleTextView weekText;

    /**
     * Thirteen views, taken in the same order as the fields are declared.
     */
    public DailyCurveItemBinding(ConstraintLayout root, CurveItemView curveMax, CurveItemView curveMin,
                                 Group precDayGroup, Group precNightGroup, WeatherIconImageView iconDay,
                                 WeatherIconImageView iconNight, CachedImageView precDayIcon,
                                 CachedImageView precNightIcon, FontScaleTextView dateText,
                                 FontScaleTextView precDayText, FontScaleTextView precNightText,
                                 FontScaleTextView weekText) {
        this.root = root;
        this.curveMax = curveMax;
        this.curveMin = curveMin;
        this.precDayGroup = precDayGroup;
        this.precNightGroup = precNightGroup;
        this.iconDay = iconDay;
        this.iconNight = iconNight;
        this.precDayIcon = precDayIcon;
        this.precNightIcon = precNightIcon;
        this.dateText = dateText;
        this.precDayText = precDayText;
        this.precNightText = precNightText;
        this.weekText = weekText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the tab's ConstraintLayout root that was given to the constructor.
        return root;
    }
}
