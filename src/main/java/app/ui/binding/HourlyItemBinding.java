/*
 * Binds an already-inflated hourly item view to seven typed child fields: a curve, precipitation
 * and wind images, the weather icon, and three text views. The bind method looks each one up by
 * resource ID in order through ViewFinder. The first lookup that returns null makes it throw a
 * NullPointerException naming that resource. When every lookup succeeds, the root view is cast to
 * ConstraintLayout and passed with the children to the constructor. getRoot returns that root
 * unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.IdRes;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;
import fenvaro.app.weather.weather_26.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.ui_component.cos_view.curve.CurveItemView;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

public final class HourlyItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final CurveItemView curve;
    public final CachedImageView ivPrecip;
    public final WeatherIconImageView ivWeather;
    public final CachedImageView ivWind;
    public final FontScaleTextView tvPrec;
    public final FontScaleTextView tvTime;
    public final FontScaleTextView tvWind;

    /**
     * Assigns the arguments to the fields in parameter order and does not check them; the non-null
     * guarantee comes only from bind.
     */
    public HourlyItemBinding(ConstraintLayout root, CurveItemView curve, CachedImageView ivPrecip, WeatherIconImageView ivWeather, CachedImageView ivWind, FontScaleTextView tvPrec, FontScaleTextView tvTime, FontScaleTextView tvWind) {
        this.root = root;
        this.curve = curve;
        this.ivPrecip = ivPrecip;
        this.ivWeather = ivWeather;
        this.ivWind = ivWind;
        this.tvPrec = tvPrec;
        this.tvTime = tvTime;
        this.tvWind = tvWind;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static HourlyItemBinding bind(@NonNull View view) {
        // Kept outside the block because the throw after it needs the ID of the child that was not
        // found.
        int id;

        // A break on any null lookup jumps to the throw below; finding all seven views reaches the
        // return instead.
        missingView:
        {
            id = IdRes.holder_hourly_item_CurveItemView;
            CurveItemView curve = (CurveItemView) ViewFinder.findView(id, view);
            if (curve == null) break missingView;

            id = IdRes.holder_hourly_item_iv_prec;
            CachedImageView ivPrecip = (CachedImageView) ViewFinder.findView(id, view);
            if (ivPrecip == null) break missingView;

            id = IdRes.holder_hourly_item_iv_weather;
            // A non-null view of a different class under this ID fails the cast with
            // ClassCastException rather than reaching the missing-view path.
            WeatherIconImageView ivWeather  = (WeatherIconImageView) ViewFinder.findView(id, view);
            if (ivWeather  == null) break missingView;

            id = IdRes.holder_hourly_item_iv_wind;
            CachedImageView ivWind = (CachedImageView) ViewFinder.findView(id, view);
            if (ivWind == null) break missingView;

            id = IdRes.holder_hourly_item_tv_prec;
            FontScaleTextView tvPrec = (FontScaleTextView) ViewFinder.findView(id, view);
            if (tvPrec == null) break missingView;

            id = IdRes.holder_hourly_item_tv_time;
            FontScaleTextView tvTime = (FontScaleTextView) ViewFinder.findView(id, view);
            if (tvTime == null) break missingView;

            id = IdRes.holder_hourly_item_tv_wind;
            FontScaleTextView tvWind = (FontScaleTextView) ViewFinder.findView(id, view);
            if (tvWind == null) break missingView;

            // The view given to bind is taken as the root and must be a ConstraintLayout, or this
            // cast throws.
            return new HourlyItemBinding((ConstraintLayout) view, curve, ivPrecip, ivWeather , ivWind, tvPrec, tvTime, tvWind);
        }
        // The message joins the fixed prefix with the resource name that getResourceName resolves
        // for the last ID tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

    }
}
