/*
 * Holds references to the views of a weather card: two MergedBinding sub-cards, alert and
 * air-quality sections, an icon, a divider and nine text views. The constructor receives them and
 * getRoot returns the root. No lookup logic exists here, so the caller must supply correct,
 * non-null references in the expected order.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.MergedBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

public final class WeatherCardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MergedBinding tomorrowCard;
    public final MergedBinding dayAfterCard;
    public final ConstraintLayout alertLayout;
    public final ConstraintLayout airQualityLayout;
    public final View divider;
    public final CachedImageView airQualityIcon;
    public final FontScaleTextView alertText;
    public final FontScaleTextView airQualityLevelText;
    public final FontScaleTextView airQualityValueText;
    public final FontScaleTextView feelsLikeText;
    public final FontScaleTextView descriptionText;
    public final FontScaleTextView maxTemperatureText;
    public final FontScaleTextView minTemperatureText;
    public final FontScaleTextView temperatureText;

    /**
     * Arguments are matched by position to fields whose names differ from the parameter names.
     * badgeTop goes to tomorrowCard, cardTop to alertLayout, tvTitle to alertText, and tvNote to
     * temperatureText. Callers must follow this order, because swapping two views of the same type
     * compiles without error.
     */
    public WeatherCardBinding(ConstraintLayout root, MergedBinding badgeTop, MergedBinding badgeBottom, ConstraintLayout cardTop, ConstraintLayout cardBottom, View divider, CachedImageView iconView, FontScaleTextView tvTitle, FontScaleTextView tvSubtitle, FontScaleTextView tvValue, FontScaleTextView tvUnit, FontScaleTextView tvLabel, FontScaleTextView tvHint, FontScaleTextView tvStatus, FontScaleTextView tvNote) {
        this.root = root;
        this.tomorrowCard = badgeTop;
        this.dayAfterCard = badgeBottom;
        this.alertLayout = cardTop;
        this.airQualityLayout = cardBottom;
        this.divider = divider;
        this.airQualityIcon = iconView;
        this.alertText = tvTitle;
        this.airQualityLevelText = tvSubtitle;
        this.airQualityValueText = tvValue;
        this.feelsLikeText = tvUnit;
        this.descriptionText = tvLabel;
        this.maxTemperatureText = tvHint;
        this.minTemperatureText = tvStatus;
        this.temperatureText = tvNote;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the root argument unchanged.
        return root;
    }

}
