/*
 * Holds one row of a city-management list: a swipe-expand layout with delete and notify buttons, a
 * location marker, a weather icon, a city name and a temperature. The constructor resolves each
 * child by ID, throwing if one is missing, then builds an ExpandViewHolder and wires the expand,
 * layout-change and click callbacks. bindState copies the current weatherItem into the views and
 * compares each part with the value it last drew, so unchanged views are not reset. It also reads
 * the owning CityManagementAdapter's item count to decide the notify state and whether delete is
 * shown.
 */
package app.raldatra;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.city.data.CityWeather;
import app.ui.binding.ExpandViewHolder;
import androidx.core.content.ContextCompat;
import app.view.LayoutChangeListener;
import model.CityInfo;
import model.DailyForecast;
import model.HourlyForecast;
import recycler.ItemHolder;
import app.res.DrawableIds;
import app.res.IdRes;
import app.settings.AppSettings;
import app.support.MultiRoleHolder;
import format.WeatherFormatter;
import views.ViewFinder;
import app.wrap.ExpandChangeHandler;
import app.wrap.TaggedHolder;

import fenvaro.app.weather.weather_26.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.swipe_expand_view.SwipeExpandConstraintLayout;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import java.util.Objects;

public final class ManagementItemViewHolder extends ItemHolder {

    public final ExpandViewHolder binding;
    public final CityManagementAdapter manager;

    /**
     * Assigned from outside this class; bindState returns at once while it is null.
     */
    public CityWeather weatherItem;
    public MultiRoleHolder expandCallback;
    public float expandDistance;
    public ManagementItemViewHolder(CityManagementAdapter manager, View main) {
        super(main);
        // The root passed in must be a SwipeExpandConstraintLayout, or this cast throws before any
        // lookup runs.
        SwipeExpandConstraintLayout expandLayout = (SwipeExpandConstraintLayout) main;
        // Each required child is looked up in turn; a missing one is reported by its resource name.
        int id = IdRes.fg_management_item_btn_delete;
        CachedImageView deleteButton = (CachedImageView) ViewFinder.findChildViewById(id, main);
        if (deleteButton != null) {
            id = IdRes.fg_management_item_btn_notify;
            CachedImageView notifyButton = (CachedImageView) ViewFinder.findChildViewById(id, main);
            if (notifyButton != null) {
                id = IdRes.fg_management_item_div_item_ANCHOR;
                // Kept as a plain View because only its layout changes are observed, through the
                // listener added below.
                View itemAnchor = ViewFinder.findChildViewById(id, main);
                if (itemAnchor != null) {
                    id = IdRes.fg_management_item_div_main;
                    ConstraintLayout mainLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, main);
                    if (mainLayout != null) {
                        id = IdRes.fg_management_item_iv_location;
                        CachedImageView locationView = (CachedImageView) ViewFinder.findChildViewById(id, main);
                        if (locationView != null) {
                            id = IdRes.fg_management_item_iv_weather;
                            WeatherIconImageView weatherIcon = (WeatherIconImageView) ViewFinder.findChildViewById(id,
                                    main);
                            if (weatherIcon != null) {
                                id = IdRes.fg_management_item_tv_city_name;
                                FontScaleTextView cityNameView = (FontScaleTextView) ViewFinder.findChildViewById(id, main);
                                if (cityNameView != null) {
                                    id = IdRes.fg_management_item_tv_temp;
                                    FontScaleTextView tempView = (FontScaleTextView) ViewFinder.findChildViewById(id,
                                            main);
                                    if (tempView != null) {
                                        id = IdRes.fg_management_item_tv_temp_ANCHOR;
                                        // The temperature anchor is only checked for presence and
                                        // is not stored in the binding.
                                        if ((FontScaleTextView) ViewFinder.findChildViewById(id, main) != null) {
                                            // The expand layout is passed as both of the first two
                                            // arguments.
                                            binding = new ExpandViewHolder(expandLayout, expandLayout, deleteButton,
                                                    notifyButton, itemAnchor, mainLayout, locationView, weatherIcon,
                                                    cityNameView, tempView);
                                            this.manager = manager;
                                            // The expand and layout-change callbacks get this
                                            // holder, so they can reach binding, manager and the
                                            // expand fields.
                                            expandLayout.setCalculateExpandDistanceCallback(new TaggedHolder(this, 24));
                                            expandLayout.setExpandDirection(1);
                                            expandLayout.setOnExpandChangeListener(new ExpandChangeHandler(this, 25));
                                            itemAnchor.addOnLayoutChangeListener(new LayoutChangeListener(this, 2));
                                            // The click codes are 0 for the main area, 1 for
                                            // notify and 2 for delete, and each handler holds this
                                            // holder.
                                            mainLayout.setOnClickListener(new ItemClickListener(this, 0));
                                            notifyButton.setOnClickListener(new ItemClickListener(this, 1));
                                            deleteButton.setOnClickListener(new ItemClickListener(this, 2));
                                            // The return skips the throw below, which runs only
                                            // when a lookup fails.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the first lookup that returned null, so the message names exactly
        // that view.
        String resourceName = main.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    //
    // Binding
    //
    public Object lastCity = new Object(),
            lastCityName = new Object(),
            lastTemps = new Object(),
            lastIcon = new Object();
    /**
     * The last* fields start as fresh Objects rather than null, so on the first bind even a null
     * icon or temps differs from them and gets drawn. notifyEnabled starts false, so the notify
     * button is first redrawn only when checked turns true.
     */
    public boolean notifyEnabled;
    /**
     * The main flag only forces a temperature redraw; the other parts still redraw only when they
     * change.
     */
    public final void bindState(boolean main) {
        if (weatherItem == null) {
            return;
        }

        // The city must be non-null, because its current, name and id are read without a check;
        // temps and icon may be null and are handled below.
        final CityInfo city = weatherItem.city;
        final DailyForecast temps = weatherItem.dataSet.getToday();
        final HourlyForecast icon = weatherItem.dataSet.getCurrentHour();
        if (!Objects.equals(city, lastCity)) {
            lastCity = city;
            // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
            // shift between cities.
            binding.locationView.setVisibility(city.current ? View.VISIBLE : View.INVISIBLE);
            // Runs only when the row switches to a different city, so the expand state is reset
            // once per change rather than on every bind.
            binding.expandLayout.setExpandSch(0f);
        }
        if (!Objects.equals(city.name, lastCityName)) {
            lastCityName = city.name;
            binding.cityNameView.setText(city.name);
        }
        if (!Objects.equals(icon, lastIcon)) {
            lastIcon = icon;
            // A null hourly forecast hides the icon but leaves the previous background unchanged.
            if (icon == null) {
                binding.weatherIcon.setVisibility(View.INVISIBLE);
            } else {
                binding.weatherIcon.setVisibility(View.VISIBLE);
                binding.weatherIcon.setImageResource(icon.iconRes, true);
                @DrawableRes
                int backgroundRes;
                // Weather codes 0 and 1 share the sunny-day background. Codes outside 0 to 14 use
                // isDay, so code 20 with isDay false gets the sunny-night background, and code 5
                // gets overcast.
                switch (icon.weatherCode) {
                    case 0:
                        backgroundRes = DrawableIds.drawable_bg_management_item_01_sunny_day;
                        break;
                    case 1:
                        backgroundRes = DrawableIds.drawable_bg_management_item_01_sunny_day;
                        break;
                    case 2:
                        backgroundRes = DrawableIds.drawable_bg_management_item_02_sunny_night;
                        break;
                    case 3:
                        backgroundRes = DrawableIds.drawable_bg_management_item_03_partly_cloudy_day;
                        break;
                    case 4:
                        backgroundRes = DrawableIds.drawable_bg_management_item_04_partly_cloudy_night;
                        break;
                    case 5:
                        backgroundRes = DrawableIds.drawable_bg_management_item_05_overcast;
                        break;
                    case 6:
                        backgroundRes = DrawableIds.drawable_bg_management_item_06_rainy;
                        break;
                    case 7:
                        backgroundRes = DrawableIds.drawable_bg_management_item_07_thundery_rainy;
                        break;
                    case 8:
                        backgroundRes = DrawableIds.drawable_bg_management_item_08_snowy;
                        break;
                    case 9:
                        backgroundRes = DrawableIds.drawable_bg_management_item_09_thundery_snowy;
                        break;
                    case 10:
                        backgroundRes = DrawableIds.drawable_bg_management_item_10_haily;
                        break;
                    case 11:
                        backgroundRes = DrawableIds.drawable_bg_management_item_11_foggy;
                        break;
                    case 12:
                        backgroundRes = DrawableIds.drawable_bg_management_item_12_hot;
                        break;
                    case 13:
                        backgroundRes = DrawableIds.drawable_bg_management_item_13_cold;
                        break;
                    case 14:
                        backgroundRes = DrawableIds.drawable_bg_management_item_14_windy;
                        break;
                    default:
                        backgroundRes = icon.isDay ? DrawableIds.drawable_bg_management_item_01_sunny_day : DrawableIds.drawable_bg_management_item_02_sunny_night;
                        break;
                }
                binding.mainLayout.setBackgroundResource(backgroundRes);
            }
        }
        // bindState(true) rewrites the temperature even when temps equals the value last drawn.
        if (!Objects.equals(temps, lastTemps) || main) {
            lastTemps = temps;
            if (temps == null) {
                // "--" appears when there is no forecast for today.
                binding.tempView.setText("--");
            } else {
                binding.tempView.setText(WeatherFormatter.formatTempRange(temps.low, temps.high, false));
            }
        }
        // checked is true when this city's id matches the selected id, or when the list has
        // exactly one item; a lone city is always checked.
        boolean checked = AppSettings.getSelectedCityId() == city.id || manager.items.size() == 1;
        // The button is redrawn only when checked flips, so a running transition is not restarted
        // on every bind.
        if (checked != notifyEnabled) {
            notifyEnabled = checked;
            if (checked) {
                var orange = ContextCompat.getDrawable(binding.notifyButton.getContext(), DrawableIds.shape_management_item_notify_bg_orange);
                var blue = ContextCompat.getDrawable(binding.notifyButton.getContext(), DrawableIds.shape_management_item_notify_bg_blue);
                var drawable = new TransitionDrawable(new Drawable[] {
                        orange, blue
                });
                binding.notifyButton.setBackground(drawable);
                // The TransitionDrawable fades from its first layer, orange, to its second, blue,
                // over 350 ms.
                drawable.startTransition(350);
                binding.notifyButton.setImageResource(DrawableIds.ic_ac_management_notice_city_disabled);
            } else {
                // Unchecking switches straight to the orange shape with no transition.
                binding.notifyButton.setBackgroundResource(DrawableIds.shape_management_item_notify_bg_orange);
                binding.notifyButton.setImageResource(DrawableIds.ic_ac_management_notice_city);
            }
        }
        // Delete is shown for a non-current city whenever the item count is anything but 1. For
        // example, with 3 cities it is visible, and with a single city it is gone.
        if (manager.items.size() != 1 && !city.current) {
            binding.deleteButton.setVisibility(View.VISIBLE);
        } else {
            binding.deleteButton.setVisibility(View.GONE);
        }
    }
}
