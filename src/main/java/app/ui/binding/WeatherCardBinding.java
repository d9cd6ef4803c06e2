package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.d0_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.holder.HolderViews;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * Holds a card with top and bottom sections, a divider, two badges, an icon and seven text views.
 * It is built only through the constructor, and no lookup or null check happens here.
 */
public final class WeatherCardBinding implements HolderViews {
    public final ConstraintLayout root;
    public final d0_2 badgeTop;
    public final d0_2 badgeBottom;
    public final ConstraintLayout cardTop;
    public final ConstraintLayout cardBottom;
    public final View divider;
    public final CachedImageView iconView;
    public final FontScaleTextView tvTitle;
    public final FontScaleTextView tvSubtitle;
    public final FontScaleTextView tvValue;
    public final FontScaleTextView tvUnit;
    public final FontScaleTextView tvLabel;
    public final FontScaleTextView tvHint;
    public final FontScaleTextView tvStatus;
    public final FontScaleTextView tvNote;

    /**
     * Arguments are stored unchanged. A null argument leaves its field null.
     */
    public WeatherCardBinding(ConstraintLayout root, d0_2 badgeTop, d0_2 badgeBottom, ConstraintLayout cardTop, ConstraintLayout cardBottom, View divider, CachedImageView iconView, FontScaleTextView tvTitle, FontScaleTextView tvSubtitle, FontScaleTextView tvValue, FontScaleTextView tvUnit, FontScaleTextView tvLabel, FontScaleTextView tvHint, FontScaleTextView tvStatus, FontScaleTextView tvNote) {
        this.root = root;
        this.badgeTop = badgeTop;
        this.badgeBottom = badgeBottom;
        this.cardTop = cardTop;
        this.cardBottom = cardBottom;
        this.divider = divider;
        this.iconView = iconView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvValue = tvValue;
        this.tvUnit = tvUnit;
        this.tvLabel = tvLabel;
        this.tvHint = tvHint;
        this.tvStatus = tvStatus;
        this.tvNote = tvNote;
    }

    /**
     * Returns the outer root rather than cardTop or cardBottom.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
