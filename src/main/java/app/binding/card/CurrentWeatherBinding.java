/*
 * Binds one preview card's view tree to typed fields so callers reach its views without repeated
 * lookups. bind() looks up eight children of the given root by id through ViewFinder and stops at
 * the first one that is absent. It then casts the root and each found view to its field type and
 * passes them to the constructor, and getRoot() hands back that same root.
 */
package app.binding.card;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes;
import fenvaro.app.weather.weather_26.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.ui_component.cos_view.radio.TickRadioButtonTickVer;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import views.ViewFinder;

/**
 * One source's current-weather card on the preview screen (fragment_preview_item): icon,
 * temperature, description, day range, detail rows, the source's radio button with its click area,
 * and the source's name.
 */
public final class CurrentWeatherBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final WeatherIconImageView weatherIcon;
    public final FontScaleTextView temperatureText;
    public final FontScaleTextView descriptionText;
    public final FontScaleTextView rangeText;
    public final LinearLayout detailContainer;
    public final TickRadioButtonTickVer radioButton;
    /**
     * Kept as a plain View, so any view type carrying the tick id is accepted.
     */
    public final View tickView;
    public final FontScaleTextView sourceText;

    public CurrentWeatherBinding(ConstraintLayout container, WeatherIconImageView weatherIcon, FontScaleTextView temperatureText,
                                 FontScaleTextView descriptionText, FontScaleTextView rangeText, LinearLayout detailContainer,
                                 TickRadioButtonTickVer radioButton, View tickView, FontScaleTextView sourceText) {
        this.container = container;
        this.weatherIcon = weatherIcon;
        this.temperatureText = temperatureText;
        this.descriptionText = descriptionText;
        this.rangeText = rangeText;
        this.detailContainer = detailContainer;
        this.radioButton = radioButton;
        this.tickView = tickView;
        this.sourceText = sourceText;
    }

    @Override
    public View getRoot() {
        return container;
    }

    public static CurrentWeatherBinding bind(View view) {
        // The order here is load-bearing: views[i] is cast by index in the constructor call below,
        // so adding, removing or reordering an id must be matched there.
        int[] ids = {IdRes.fg_preview_item_iv_icon, IdRes.fg_preview_item_tv_temp, IdRes.fg_preview_item_tv_des,
                IdRes.fg_preview_item_tv_range, IdRes.fg_preview_item_div_data, IdRes.fg_preview_item_TickRadioButtonTickVer,
                IdRes.fg_preview_item_tick, IdRes.fg_preview_item_tv_source};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], view);
            if (views[i] == null) {
                // Fails on the first missing id and names it by its resource name; ids after it
                // are not looked up.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root itself becomes the container, so bind() needs a ConstraintLayout root or this
        // cast throws ClassCastException; index 6 goes through uncast as tickView.
        return new CurrentWeatherBinding((ConstraintLayout) view, (WeatherIconImageView) views[0], (FontScaleTextView) views[1],
                (FontScaleTextView) views[2], (FontScaleTextView) views[3], (LinearLayout) views[4],
                (TickRadioButtonTickVer) views[5], views[6], (FontScaleTextView) views[7]);
    }
}
