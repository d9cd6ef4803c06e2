/*
 * Binds an already-inflated daily item view so that its ten required children can be reached as
 * typed fields. The bind method looks up each child by resource ID through ViewFinder, in a fixed
 * order. At the first lookup that returns null it throws a NullPointerException naming that
 * resource. If all ten are found, it casts the passed view to ConstraintLayout and gives it, with
 * the children, to the constructor. After construction the fields never change, and getRoot
 * returns the same view that was passed to bind.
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

public final class DailyItemBinding2 implements ViewBinding {
    /**
     * The view that was passed to bind, not one of its children.
     */
    public final ConstraintLayout root;

    public final CurveItemView curveMax;
    public final CurveItemView curveMin;
    public final CachedImageView ivPrecip;
    public final WeatherIconImageView ivWeatherDay;
    public final WeatherIconImageView ivWeatherNight;
    public final FontScaleTextView tvDate;
    public final FontScaleTextView tvPrec;
    public final FontScaleTextView tvWeek;
    public final FontScaleTextView tvWind;
    public final FontScaleTextView tvWindSp;

    /**
     * Stores each argument without checking it, so a binding built directly can hold nulls; only
     * bind checks that every child is present.
     */
    public DailyItemBinding2(ConstraintLayout root, CurveItemView curveMax, CurveItemView curveMin, CachedImageView ivPrecip, WeatherIconImageView ivWeatherDay, WeatherIconImageView ivWeatherNight, FontScaleTextView tvDate, FontScaleTextView tvPrec, FontScaleTextView tvWeek, FontScaleTextView tvWind, FontScaleTextView tvWindSp) {
        this.root = root;
        this.curveMax = curveMax;
        this.curveMin = curveMin;
        this.ivPrecip = ivPrecip;
        this.ivWeatherDay = ivWeatherDay;
        this.ivWeatherNight = ivWeatherNight;
        this.tvDate = tvDate;
        this.tvPrec = tvPrec;
        this.tvWeek = tvWeek;
        this.tvWind = tvWind;
        this.tvWindSp = tvWindSp;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DailyItemBinding2 bind(@NonNull View view) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup failed, and the exception message can name that view.
        int id;

        // Each break leaves this block and skips the return, landing on the throw. The block can
        // only end normally through its return, so the throw is reached only through a break.
        missingView:
        {
            id = IdRes.holder_daily_item_CurveItemView_max;
            // A view found under this ID that is not a CurveItemView raises ClassCastException
            // here, not the missing-view exception.
            CurveItemView curveMax = (CurveItemView) ViewFinder.findView(id, view);
            if (curveMax == null) break missingView;

            id = IdRes.holder_daily_item_CurveItemView_min;
            CurveItemView curveMin = (CurveItemView) ViewFinder.findView(id, view);
            if (curveMin == null) break missingView;

            id = IdRes.holder_daily_item_iv_prec;
            CachedImageView ivPrecip = (CachedImageView) ViewFinder.findView(id, view);
            if (ivPrecip == null) break missingView;

            id = IdRes.holder_daily_item_iv_weather_day;
            WeatherIconImageView ivWeatherDay = (WeatherIconImageView) ViewFinder.findView(id, view);
            if (ivWeatherDay == null) break missingView;

            id = IdRes.holder_daily_item_iv_weather_night;
            WeatherIconImageView ivWeatherNight = (WeatherIconImageView) ViewFinder.findView(id, view);
            if (ivWeatherNight == null) break missingView;

            id = IdRes.holder_daily_item_tv_date;
            FontScaleTextView tvDate = (FontScaleTextView) ViewFinder.findView(id, view);
            if (tvDate == null) break missingView;

            id = IdRes.holder_daily_item_tv_prec;
            FontScaleTextView tvPrec = (FontScaleTextView) ViewFinder.findView(id, view);
            if (tvPrec == null) break missingView;

            id = IdRes.holder_daily_item_tv_week;
            FontScaleTextView tvWeek = (FontScaleTextView) ViewFinder.findView(id, view);
            if (tvWeek == null) break missingView;

            id = IdRes.holder_daily_item_tv_wind;
            FontScaleTextView tvWind = (FontScaleTextView) ViewFinder.findView(id, view);
            if (tvWind == null) break missingView;

            id = IdRes.holder_daily_item_tv_wind_sp;
            FontScaleTextView tvWindSp = (FontScaleTextView) ViewFinder.findView(id, view);
            if (tvWindSp == null) break missingView;

            // The view passed to bind must itself be a ConstraintLayout, or this cast throws
            // ClassCastException after all ten lookups have succeeded.
            return new DailyItemBinding2(
                    (ConstraintLayout) view,
                    curveMax,
                    curveMin,
                    ivPrecip,
                    ivWeatherDay,
                    ivWeatherNight,
                    tvDate,
                    tvPrec,
                    tvWeek,
                    tvWind,
                    tvWindSp
            );
        }
        // getResourceName turns the numeric ID of the first missing child into its resource name,
        // giving a message such as the prefix followed by the holder_daily_item_tv_wind resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

    }
}
