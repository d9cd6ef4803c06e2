/*
 * Box card that fills two sub-panels inside the base holder's containers binding.c and binding.d:
 * a sunrise and sunset bridge and a UV index panel. The constructor inflates each panel, checks
 * its required views, keeps them in a MergedCardBinding and attaches a click listener to each.
 * bindData later reads the daily and hourly forecasts, works out a sunrise and sunset pair even
 * when one or both times are missing, and maps a UV value onto a level text, an advice text and a
 * progress view.
 */
package app.weather.main;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MergedCardBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.city.data.CityWeather;
import app.res.DrawableIds;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringResources;
import views.ViewFinder;
import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.app.weather.weather_26.cos_view.SunriseBridgeView;
import fenvaro.app.weather.weather_26.cos_view.UvIndexProgressView;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import model.DailyForecast;
import model.DetailItem;
import model.HourlyForecast;
import app.settings.DateFormats;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A holder that displays both sunrise/sunset and UV index information.
 */
public final class SunriseUvHolder extends BaseBoxHolder {

    // ===== Fields =========================================================

    public DailyForecast forecastData;
    public final SimpleDateFormat timeFormat;   // For formatting sunrise/sunset times
    /**
     * Slots as bindData uses them: c is the bridge view, d the headline time, e_3 the secondary
     * line, f the label.
     */
    public final MergedCardBinding sunriseBinding;
    /**
     * Slots as bindData uses them: c is the level text, d the advice text, e_3 the index number, f
     * the progress view.
     */
    public final MergedCardBinding uvBinding;

    // ===== Constructor ====================================================

    public SunriseUvHolder(
            @NonNull LayoutInflater inflater,
            @NonNull RecyclerView parent,
            @NonNull MainActivity activity,
            @NonNull MainFragment host
    ) {
        // Must come first, because the binding containers used below come from the base holder.
        super(inflater, parent, activity, host);

        // Built with Locale.US here and re-applied in bindData, so a change to the time pattern
        // setting takes effect on the next bind.
        timeFormat = new SimpleDateFormat(DateFormats.timePattern(), Locale.US);

        // --- Sunrise/Sunset Section ---
        ViewGroup sunriseRoot = (ConstraintLayout) binding.c;
        // Inflated without attaching, then added explicitly so the returned view is the panel's
        // own root.
        View sunriseView = inflater.inflate(LayoutIds.fragment_weather_holder_box_sunrise, sunriseRoot, false);
        sunriseRoot.addView(sunriseView);
        // Like the UV chain below, this ID always tracks the last lookup, so the exception at the
        // end names the missing view.
        int sunriseViewId = IdRes.holder_box_sunrise_SunriseBridgeView;
        SunriseBridgeView bridgeView = (SunriseBridgeView) ViewFinder.findChildViewById(sunriseViewId, sunriseView);
        if (bridgeView != null) {
            sunriseViewId = IdRes.holder_box_sunrise_tv_1;
            FontScaleTextView firstText = (FontScaleTextView) ViewFinder.findChildViewById(sunriseViewId, sunriseView);
            if (firstText != null) {
                sunriseViewId = IdRes.holder_box_sunrise_tv_2;
                FontScaleTextView secondText = (FontScaleTextView) ViewFinder.findChildViewById(sunriseViewId, sunriseView);
                if (secondText != null) {
                    sunriseViewId = IdRes.holder_iv_more;
                    if ((CachedImageView) ViewFinder.findChildViewById(sunriseViewId, sunriseView) != null) {
                        sunriseViewId = IdRes.holder_tv_title;
                        FontScaleTextView sunriseTitle = (FontScaleTextView) ViewFinder.findChildViewById(sunriseViewId,
                                sunriseView);
                        if (sunriseTitle != null) {
                            ConstraintLayout sunriseLayout = (ConstraintLayout) sunriseView;
                            sunriseBinding = new MergedCardBinding(sunriseLayout, bridgeView, firstText, secondText, sunriseTitle, 4);
                            // The second argument tells the two panels apart for the shared click
                            // listener class: 0 for sunrise and 1 for UV.
                            sunriseLayout.setOnClickListener(new ItemClickListener(this, 0));

                            // --- UV Index Section ---
                            ViewGroup uvRoot = (ConstraintLayout) binding.d;
                            View uvView = inflater.inflate(LayoutIds.fragment_weather_holder_box_uv, uvRoot, false);
                            uvRoot.addView(uvView);
                            int uvViewId = IdRes.holder_box_uv_tv_des;
                            FontScaleTextView levelText = (FontScaleTextView) ViewFinder.findChildViewById(uvViewId, uvView);
                            if (levelText != null) {
                                uvViewId = IdRes.holder_box_uv_tv_details;
                                FontScaleTextView detailsText = (FontScaleTextView) ViewFinder.findChildViewById(uvViewId, uvView);
                                if (detailsText != null) {
                                    uvViewId = IdRes.holder_box_uv_tv_index;
                                    FontScaleTextView indexText = (FontScaleTextView) ViewFinder.findChildViewById(uvViewId, uvView);
                                    if (indexText != null) {
                                        uvViewId = IdRes.holder_box_uv_UvIndexProgressView;
                                        UvIndexProgressView progressView = (UvIndexProgressView) ViewFinder.findChildViewById(uvViewId,
                                                uvView);
                                        if (progressView != null) {
                                            uvViewId = IdRes.holder_iv_more;
                                            if ((CachedImageView) ViewFinder.findChildViewById(uvViewId, uvView) != null) {
                                                uvViewId = IdRes.holder_tv_title;
                                                FontScaleTextView uvTitle = (FontScaleTextView) ViewFinder.findChildViewById(uvViewId,
                                                        uvView);
                                                if (uvTitle != null) {
                                                    ConstraintLayout uvLayout = (ConstraintLayout) uvView;
                                                    uvBinding = new MergedCardBinding(uvLayout, levelText, detailsText,
                                                            indexText, progressView, uvTitle, 5);

                                                    // Title setup
                                                    uvTitle.setText(StringResources.w_UV_Index);
                                                    uvLayout.setOnClickListener(new ItemClickListener(this, 1));
                                                    // The only normal exit; both final bindings are
                                                    // assigned only on this path.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when a UV view is missing; the sunrise panel is already
                            // attached by then.
                            String uvResourceName = uvView.getResources().getResourceName(uvViewId);
                            throw new NullPointerException("Missing required view with ID: ".concat(uvResourceName));
                        }
                    }
                }
            }
        }
        // Reached when a sunrise panel view is missing, before any UV work starts.
        String sunriseResourceName = sunriseView.getResources().getResourceName(sunriseViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(sunriseResourceName));
    }

    /**
     * weatherData, dailyForecast and hourlyForecast are all dereferenced, so none may be null.
     */
    @Override
    public final void bindData(CityWeather weatherData, DailyForecast dailyForecast, HourlyForecast hourlyForecast) {
        // Save the current daily forecast data.
        this.forecastData = dailyForecast;

        // --- Update date format based on time zone and settings ---
        timeFormat.setTimeZone(weatherData.city.timeZone);
        // Re-applied on every bind so the current time pattern setting is used.
        timeFormat.applyPattern(DateFormats.timePattern());

        // Determine sunrise and sunset times based on available daily forecast data.
        long sunrise, sunset;
        // A zero sum is the case where both are 0. For example, time T gives sunrise T and sunset
        // T plus 86,400,000 ms.
        if (dailyForecast.sunrise + dailyForecast.sunset == 0) {
            // Neither time is known: span one day from the forecast's own time.
            sunrise = dailyForecast.time;
            sunset = DateUtils.DAY_IN_MILLIS + sunrise;
        } else if (dailyForecast.sunrise == 0) {
            // Only sunset is available.
            sunset = dailyForecast.sunset;
            // One day before the known sunset; for example, sunset S gives sunrise S minus
            // 86,400,000 ms.
            sunrise = dailyForecast.sunset - DateUtils.DAY_IN_MILLIS;
        } else if (dailyForecast.sunset == 0) {
            // Only sunrise is available.
            sunset = DateUtils.DAY_IN_MILLIS + dailyForecast.sunrise;
            sunrise = dailyForecast.sunrise;
        } else {
            // Both sunrise and sunset are available.
            sunrise = dailyForecast.sunrise;
            sunset = dailyForecast.sunset;
        }

        // --- Sunrise and Sunset section ---
        ((SunriseBridgeView) sunriseBinding.c).setData(sunrise, sunset, DrawableIds.ic_ac_main_sunrise_sun);
        // Read back after setData. A value at or outside 0..1 shows sunrise as the headline time,
        // otherwise sunset. The texts format the derived times.
        float sunriseSunsetRatio = ((SunriseBridgeView) sunriseBinding.c).getSunPer();
        // Only values strictly between 0 and 1 take the sunset branch; for example, 0.4 shows
        // sunset as the headline, while 0 or 1.2 shows sunrise.
        if (sunriseSunsetRatio <= 0 || sunriseSunsetRatio >= 1) {
            // Outside daylight: sunrise comes first
            ((FontScaleTextView) sunriseBinding.f).setText(StringResources.w_SunriseSunset_Sunrise);
            ((FontScaleTextView) sunriseBinding.d).setText(timeFormat.format(new Date(sunrise)));
            ((FontScaleTextView) sunriseBinding.e_3).setText(getString(StringResources.w_SunriseSunset_Sunset) + " "
                    + timeFormat.format(new Date(sunset)));
        } else {
            ((FontScaleTextView) sunriseBinding.f).setText(StringResources.w_SunriseSunset_Sunset);
            ((FontScaleTextView) sunriseBinding.d).setText(timeFormat.format(new Date(sunset)));
            ((FontScaleTextView) sunriseBinding.e_3).setText(getString(StringResources.w_SunriseSunset_Sunrise) + " "
                    + timeFormat.format(new Date(sunrise)));
        }

        // --- UV Index section ---
        // Detail 32 holds the UV index; the hourly forecast is tried first.
        DetailItem item = hourlyForecast.getDetail(32);
        // If not available in the hourly forecast, try the daily forecast.
        if (item == null) {
            // The daily forecast is used only when the hourly forecast has no detail 32.
            item = dailyForecast.getDetail(32);
        }

        // Stays 0, which shows as Low, when no detail exists or its type is not 6.
        int uvValue = 0;
        if (item == null) {
            String tag = WeatherAppBase.TAG;
        } else if (item.type == 6) {
            // The value string is parsed as a double and truncated toward zero, so "6.8" becomes
            // 6. A non-numeric string makes parseDouble throw NumberFormatException.
            uvValue = (int) Double.parseDouble(item.value);
        } else {
            String tag = WeatherAppBase.TAG;
        }

        // --- Update UV Index UI components ---
        ((FontScaleTextView) uvBinding.e_3).setText("" + uvValue);
        ((FontScaleTextView) uvBinding.c).setText(
                uvValue <= 2 ? getString(StringResources.w_UV_Low) :
                        uvValue <= 5 ? getString(StringResources.w_UV_Moderate) :
                                uvValue <= 7 ? getString(StringResources.w_UV_High) :
                                        uvValue <= 10 ? getString(StringResources.w_UV_VeryHigh) : getString(StringResources.w_UV_Extreme)
        );
        ((FontScaleTextView) uvBinding.d).setText(
                uvValue <= 2 ? getString(StringResources.w_UV_level_msg_low) :
                        uvValue <= 5 ? getString(StringResources.w_UV_level_msg_mid) :
                                uvValue <= 7 ? getString(StringResources.w_UV_level_msg_high) :
                                        uvValue <= 10 ? getString(StringResources.w_UV_level_msg_very_hight) : getString(StringResources.w_UV_level_msg_ex)
        );
        // Update the progress view with the UV index value.
        ((UvIndexProgressView) uvBinding.f).setUvIndex(uvValue);
    }
}
