package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import fenvaro.app.weather.weather_26.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * Binding of one hourly details page (fragment_hourly_details_page): the two background views, the
 * detail row container, the weather icon and the debug time, description and temperature texts.
 * Not the main card's hourly cell, which is app.ui.binding.HourlyItemBinding.
 */
public final class HourlyItemBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final View bgBottom;
    public final View bgTop;
    public final LinearLayout divItem;
    public final WeatherIconImageView ivWeather;
    public final FontScaleTextView tvDebugTime;
    public final FontScaleTextView tvDes;
    public final FontScaleTextView tvTemp;

    public HourlyItemBinding(NestedScrollView rootView, View bgBottom, View bgTop, LinearLayout divItem,
                             WeatherIconImageView ivWeather, FontScaleTextView tvDebugTime,
                             FontScaleTextView tvDes, FontScaleTextView tvTemp) {
        this.rootView = rootView;
        this.bgBottom = bgBottom;
        this.bgTop = bgTop;
        this.divItem = divItem;
        this.ivWeather = ivWeather;
        this.tvDebugTime = tvDebugTime;
        this.tvDes = tvDes;
        this.tvTemp = tvTemp;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
