/*
 * Builds one kind of RecyclerView view holder for the weather main screen, chosen by a view-type
 * code fixed when the factory is constructed. For most codes, create() inflates a layout against
 * the recycler without attaching it, then looks up each required child view in a fixed order. The
 * ID being checked is recorded before each lookup, so the first missing view is the one named in
 * the NullPointerException. The views found are wrapped in a binding object, which is handed to a
 * holder together with the host fragment and its activity cast to MainActivity. The remaining
 * codes let helper, web-map, sunrise or dashboard holder constructors inflate their own views,
 * then set titles, click listeners and, for dashboards, two child boxes.
 */
package app.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.TypedClickListener;
import androidx.appcompat.widget.MergedBinding;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.motion.widget.MergedCardBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import app.support.MultiRoleHolder;
import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.app.weather.weather_26.cos_view.LifeIndexCardBgView;
import fenvaro.app.weather.weather_26.cos_view.MainWindDashboardView;
import fenvaro.app.weather.weather_26.cos_view.Prec12HView;
import fenvaro.app.weather.weather_26.cos_view.VisibilityDashView;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import app.res.ColorResources;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringResources;
import app.ui.binding.DialogRequestConfirmBinding;
import app.ui.binding.LifeIndexCardBinding;
import app.ui.binding.WeatherCardBinding;
import ha.BaseHolderFactory;
import app.binding.LayerBinding;
import app.binding.ToolbarBinding;
import app.binding.VisibilityBox;
import app.ui.cell.GridCellBinding;
import app.weather.main.CityClickListener;
import app.weather.main.CityDetailClickListener;
import app.weather.main.CurrentConditionsHolder;
import app.weather.main.DailyForecastHolder;
import app.weather.main.DashboardHolder;
import app.weather.main.ForecastGridHolder;
import app.weather.main.HelperCardHolder;
import app.weather.main.HelperOptionHolder;
import app.weather.main.HelperSingleHolder;
import app.weather.main.HourlyHolder;
import app.weather.main.MainFragment;
import app.weather.main.SimpleWeatherHolder;
import app.weather.main.SunriseUvHolder;
import app.weather.main.WebMapHolder;
import androidx.viewbinding.ViewBinding;
import airquality.AirQualityCardView;
import views.ViewFinder;

/**
 * Each factory instance only ever produces holders for the single viewType it was built with,
 * through the create() override. A new holder, with freshly inflated views, is returned on every
 * call, and no holder is reused here.
 */
public final class HolderFactory extends BaseHolderFactory {
    /**
     * Supplies the activity, which every branch casts to MainActivity, and is passed into every
     * holder that is created.
     */
    public final MainFragment host;
    /**
     * Selects the branch in create(). Codes 1 to 7 and 9 to 14 have their own cases. Any other
     * value, including 0, 8 or a negative number, falls through to the default bottom holder.
     */
    public final int viewType;
    /**
     * Used as the parent for inflation, so that root layout parameters are resolved against it.
     * The views are never attached to it here, because the RecyclerView attaches holder views
     * itself.
     */
    public final RecyclerView recyclerView;
    public final LayoutInflater inflater;

    /**
     * The viewType is stored as given and is not validated, because unknown codes are handled by
     * the default branch in create(). The capacity is clamped before it reaches setCapacity.
     */
    public HolderFactory(MainFragment mainFragment, LayoutInflater layoutInflater, RecyclerView recyclerView, int viewType, int capacity) {
        // The constant 1 goes to the base constructor whatever the capacity argument is. The
        // caller's capacity is only applied afterwards, through setCapacity.
        super(1);
        this.viewType = viewType;
        this.host = mainFragment;
        this.recyclerView = recyclerView;
        this.inflater = layoutInflater;
        // Values below 1 are raised to 1. For example, 0 or -3 become 1, while 4 stays 4, so
        // setCapacity never receives zero or a negative number.
        setCapacity(capacity < 1 ? 1 : capacity);
    }

    @Override
    public final Object create() {
        RecyclerView recyclerView = this.recyclerView;
        MainFragment fragment = this.host;
        LayoutInflater inflater = this.inflater;
        switch (this.viewType) {
            case 1: {
                // The cast throws ClassCastException if the fragment's activity is some other
                // Activity type. A null activity passes the cast and reaches the holder as null.
                MainActivity activity = (MainActivity) fragment.activity;
                int holderType = CurrentConditionsHolder.VIEW_TYPE;
                // Passing recyclerView with attachToRoot false gives the root layout parameters
                // suited to the recycler without adding the view to it.
                View view = inflater.inflate(LayoutIds.fragment_weather_holder_top, recyclerView, false);
                // missingId is always set to the ID about to be looked up. If a lookup returns
                // null, control falls out of the nested ifs with that ID still stored. For
                // example, if the barrier exists but holder_top_daily_0 does not, the exception
                // names holder_top_daily_0.
                int missingId = IdRes.barrier;
                // The barrier, the alert icon and the max and min icons are only checked for
                // presence, and their references are not kept. The layout must still contain them,
                // or create() throws.
                if (((Guideline) ViewFinder.find(IdRes.barrier, view)) != null) {
                    missingId = IdRes.holder_top_daily_0;
                    View daily0View = ViewFinder.find(IdRes.holder_top_daily_0, view);
                    if (daily0View != null) {
                        // The included daily rows are looked up as plain Views and then wrapped in
                        // their own MergedBinding, so each of the two rows carries its own
                        // sub-binding into WeatherCardBinding.
                        MergedBinding daily0 = MergedBinding.e(daily0View);
                        missingId = IdRes.holder_top_daily_1;
                        View daily1View = ViewFinder.find(IdRes.holder_top_daily_1, view);
                        if (daily1View != null) {
                            MergedBinding daily1 = MergedBinding.e(daily1View);
                            missingId = IdRes.holder_top_div_alert;
                            ConstraintLayout alertDiv = (ConstraintLayout) ViewFinder.find(IdRes.holder_top_div_alert, view);
                            if (alertDiv != null) {
                                missingId = IdRes.holder_top_div_aqi;
                                ConstraintLayout aqiDiv = (ConstraintLayout) ViewFinder.find(IdRes.holder_top_div_aqi, view);
                                if (aqiDiv != null) {
                                    missingId = IdRes.holder_top_div_daily_bg;
                                    View dailyBg = ViewFinder.find(IdRes.holder_top_div_daily_bg, view);
                                    if (dailyBg != null) {
                                        missingId = IdRes.holder_top_iv_alert;
                                        if (((CachedImageView) ViewFinder.find(IdRes.holder_top_iv_alert, view)) != null) {
                                            missingId = IdRes.holder_top_iv_aqi;
                                            CachedImageView aqiIcon = (CachedImageView) ViewFinder.find(IdRes.holder_top_iv_aqi, view);
                                            if (aqiIcon != null) {
                                                missingId = IdRes.holder_top_iv_max;
                                                if (((CachedImageView) ViewFinder.find(IdRes.holder_top_iv_max, view)) != null) {
                                                    missingId = IdRes.holder_top_iv_min;
                                                    if (((CachedImageView) ViewFinder.find(IdRes.holder_top_iv_min, view)) != null) {
                                                        missingId = IdRes.holder_top_tv_alert;
                                                        FontScaleTextView alertText = (FontScaleTextView) ViewFinder.find(IdRes.holder_top_tv_alert, view);
                                                        if (alertText != null) {
                                                            missingId = IdRes.holder_top_tv_aqi_category;
                                                            FontScaleTextView aqiCategoryText = (FontScaleTextView) ViewFinder.find(IdRes.holder_top_tv_aqi_category, view);
                                                            if (aqiCategoryText != null) {
                                                                missingId = IdRes.holder_top_tv_aqi_value;
                                                                FontScaleTextView aqiValueText = (FontScaleTextView) ViewFinder.find(IdRes.holder_top_tv_aqi_value, view);
                                                                if (aqiValueText != null) {
                                                                    missingId = IdRes.holder_top_tv_current;
                                                                    FontScaleTextView currentText = (FontScaleTextView) ViewFinder.find(IdRes.holder_top_tv_current, view);
                                                                    if (currentText != null) {
                                                                        missingId = IdRes.holder_top_tv_des;
                                                                        FontScaleTextView desText = (FontScaleTextView) ViewFinder.find(IdRes.holder_top_tv_des, view);
                                                                        if (desText != null) {
                                                                            missingId = IdRes.holder_top_tv_max;
                                                                            FontScaleTextView maxText = (FontScaleTextView) ViewFinder.find(IdRes.holder_top_tv_max, view);
                                                                            if (maxText != null) {
                                                                                missingId = IdRes.holder_top_tv_min;
                                                                                FontScaleTextView minText = (FontScaleTextView) ViewFinder.find(IdRes.holder_top_tv_min, view);
                                                                                if (minText != null) {
                                                                                    missingId = IdRes.holder_top_tv_temp;
                                                                                    FontScaleTextView tempText = (FontScaleTextView) ViewFinder.find(IdRes.holder_top_tv_temp, view);
                                                                                    if (tempText != null) {
                                                                                        // The root is cast to ConstraintLayout, so
                                                                                        // fragment_weather_holder_top must have a
                                                                                        // ConstraintLayout root. The arguments follow the
                                                                                        // constructor's parameter order, and reordering them
                                                                                        // would bind views to the wrong slots without any
                                                                                        // error.
                                                                                        return new CurrentConditionsHolder(new WeatherCardBinding((ConstraintLayout) view, daily0, daily1, alertDiv, aqiDiv, dailyBg, aqiIcon, alertText, aqiCategoryText, aqiValueText, currentText, desText, maxText, minText, tempText), activity, fragment);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the fifteen lookups above returns null. getResourceName
                // turns the numeric ID into its package:type/name form, so the message shows a
                // readable resource name instead of a raw integer.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Builds the hourly card. It checks seven views in order, and only the title text is
            // dropped after its presence check.
            case 2: {
                MainActivity activity = (MainActivity) fragment.activity;
                int holderType = HourlyHolder.VIEW_TYPE;
                View view = inflater.inflate(LayoutIds.fragment_weather_holder_hourly, recyclerView, false);
                // In this case the shared divider is checked first. Because lookup order decides
                // which ID is reported, when several views are missing the first one in this chain
                // is the one named.
                int missingId = IdRes.holder_divider_title;
                View divider = ViewFinder.find(IdRes.holder_divider_title, view);
                if (divider != null) {
                    missingId = IdRes.holder_hourly_iv_sunrise;
                    CachedImageView sunriseIcon = (CachedImageView) ViewFinder.find(IdRes.holder_hourly_iv_sunrise, view);
                    if (sunriseIcon != null) {
                        missingId = IdRes.holder_hourly_iv_sunset;
                        CachedImageView sunsetIcon = (CachedImageView) ViewFinder.find(IdRes.holder_hourly_iv_sunset, view);
                        if (sunsetIcon != null) {
                            missingId = IdRes.holder_hourly_RecyclerView;
                            // The nested RecyclerView is passed into the binding as is. Its
                            // adapter and layout manager are not configured in this method.
                            RecyclerView hourlyList = (RecyclerView) ViewFinder.find(IdRes.holder_hourly_RecyclerView, view);
                            if (hourlyList != null) {
                                missingId = IdRes.holder_hourly_tv_sunrise;
                                FontScaleTextView sunriseText = (FontScaleTextView) ViewFinder.find(IdRes.holder_hourly_tv_sunrise, view);
                                if (sunriseText != null) {
                                    missingId = IdRes.holder_hourly_tv_sunset;
                                    FontScaleTextView sunsetText = (FontScaleTextView) ViewFinder.find(IdRes.holder_hourly_tv_sunset, view);
                                    if (sunsetText != null) {
                                        missingId = IdRes.holder_tv_title;
                                        if (((FontScaleTextView) ViewFinder.find(IdRes.holder_tv_title, view)) != null) {
                                            // The root cast again requires a ConstraintLayout at
                                            // the top of fragment_weather_holder_hourly. The six
                                            // views are passed in the order they were found, with
                                            // the trailing integer given to this MergedBinding
                                            // constructor as it stands.
                                            return new HourlyHolder(new MergedBinding((ConstraintLayout) view, divider, sunriseIcon, sunsetIcon, hourlyList, sunriseText, sunsetText, 5), activity, fragment);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Builds the daily forecast card. It makes nine presence checks, but only the
            // temperature group, the list, the three texts and the divider are kept, while both
            // temperature icons and the title are dropped.
            case 3: {
                MainActivity activity = (MainActivity) fragment.activity;
                int holderType = DailyForecastHolder.VIEW_TYPE;
                View view = inflater.inflate(LayoutIds.fragment_weather_holder_daily, recyclerView, false);
                int missingId = IdRes.holder_daily_group_temp;
                Group group = (Group) ViewFinder.find(IdRes.holder_daily_group_temp, view);
                if (group != null) {
                    missingId = IdRes.holder_daily_iv_max_temp;
                    if (((CachedImageView) ViewFinder.find(IdRes.holder_daily_iv_max_temp, view)) != null) {
                        missingId = IdRes.holder_daily_iv_min_temp;
                        if (((CachedImageView) ViewFinder.find(IdRes.holder_daily_iv_min_temp, view)) != null) {
                            missingId = IdRes.holder_daily_RecyclerView;
                            RecyclerView dailyList = (RecyclerView) ViewFinder.find(IdRes.holder_daily_RecyclerView, view);
                            if (dailyList != null) {
                                missingId = IdRes.holder_daily_tv_14_days;
                                FontScaleTextView days14Text = (FontScaleTextView) ViewFinder.find(IdRes.holder_daily_tv_14_days, view);
                                if (days14Text != null) {
                                    missingId = IdRes.holder_daily_tv_max_temp;
                                    FontScaleTextView maxTempText = (FontScaleTextView) ViewFinder.find(IdRes.holder_daily_tv_max_temp, view);
                                    if (maxTempText != null) {
                                        missingId = IdRes.holder_daily_tv_min_temp;
                                        FontScaleTextView minTempText = (FontScaleTextView) ViewFinder.find(IdRes.holder_daily_tv_min_temp, view);
                                        if (minTempText != null) {
                                            // In this case the divider is checked after the
                                            // temperature texts, whereas the hourly card checks it
                                            // first. A layout missing both views reports a
                                            // different ID depending on the case.
                                            missingId = IdRes.holder_divider_title;
                                            View divider = ViewFinder.find(IdRes.holder_divider_title, view);
                                            if (divider != null) {
                                                missingId = IdRes.holder_tv_title;
                                                if (((FontScaleTextView) ViewFinder.find(IdRes.holder_tv_title, view)) != null) {
                                                    // This MergedBinding constructor takes six views and
                                                    // no trailing integer. The root must be a
                                                    // ConstraintLayout, or the cast throws.
                                                    return new DailyForecastHolder(new MergedBinding((ConstraintLayout) view, group, dailyList, days14Text, maxTempText, minTempText, divider), activity, fragment);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Builds the life-index grid card. It needs a more button, a divider, a more icon, a
            // Flow helper, twelve grid cells, a background view, a progress bar and two texts, and
            // fails on the first one that is missing.
            case 4: {
                MainActivity activity = (MainActivity) fragment.activity;
                int holderType = ForecastGridHolder.VIEW_TYPE;
                View view = inflater.inflate(LayoutIds.fragment_weather_holder_life_index, recyclerView, false);
                int missingId = IdRes.holder_btn_more;
                ConstraintLayout moreButton = (ConstraintLayout) ViewFinder.find(IdRes.holder_btn_more, view);
                if (moreButton != null) {
                    missingId = IdRes.holder_divider_title;
                    View divider = ViewFinder.find(IdRes.holder_divider_title, view);
                    if (divider != null) {
                        missingId = IdRes.holder_iv_more;
                        if (((CachedImageView) ViewFinder.find(IdRes.holder_iv_more, view)) != null) {
                            missingId = IdRes.holder_life_index_Flow;
                            Flow flow = (Flow) ViewFinder.find(IdRes.holder_life_index_Flow, view);
                            if (flow != null) {
                                // The cells are looked up in the order 0, 1, 10, 11, 2, 3, …, 9,
                                // not in numeric order. The same order is used for the
                                // LifeIndexCardBinding arguments below, so the parameter positions
                                // follow this sequence.
                                missingId = IdRes.holder_life_index_item_0;
                                View item0View = ViewFinder.find(IdRes.holder_life_index_item_0, view);
                                if (item0View != null) {
                                    // Each cell is bound right after it is found. Its
                                    // GridCellBinding is created before the next cell is checked,
                                    // so a missing later cell still throws after the earlier
                                    // bindings have been built.
                                    GridCellBinding item0 = GridCellBinding.bind(item0View);
                                    missingId = IdRes.holder_life_index_item_1;
                                    View item1View = ViewFinder.find(IdRes.holder_life_index_item_1, view);
                                    if (item1View != null) {
                                        GridCellBinding item1 = GridCellBinding.bind(item1View);
                                        missingId = IdRes.holder_life_index_item_10;
                                        View item10View = ViewFinder.find(IdRes.holder_life_index_item_10, view);
                                        if (item10View != null) {
                                            GridCellBinding item10 = GridCellBinding.bind(item10View);
                                            missingId = IdRes.holder_life_index_item_11;
                                            View item11View = ViewFinder.find(IdRes.holder_life_index_item_11, view);
                                            if (item11View != null) {
                                                GridCellBinding item11 = GridCellBinding.bind(item11View);
                                                missingId = IdRes.holder_life_index_item_2;
                                                View item2View = ViewFinder.find(IdRes.holder_life_index_item_2, view);
                                                if (item2View != null) {
                                                    GridCellBinding item2 = GridCellBinding.bind(item2View);
                                                    missingId = IdRes.holder_life_index_item_3;
                                                    View item3View = ViewFinder.find(IdRes.holder_life_index_item_3, view);
                                                    if (item3View != null) {
                                                        GridCellBinding item3 = GridCellBinding.bind(item3View);
                                                        missingId = IdRes.holder_life_index_item_4;
                                                        View item4View = ViewFinder.find(IdRes.holder_life_index_item_4, view);
                                                        if (item4View != null) {
                                                            GridCellBinding item4 = GridCellBinding.bind(item4View);
                                                            missingId = IdRes.holder_life_index_item_5;
                                                            View item5View = ViewFinder.find(IdRes.holder_life_index_item_5, view);
                                                            if (item5View != null) {
                                                                GridCellBinding item5 = GridCellBinding.bind(item5View);
                                                                missingId = IdRes.holder_life_index_item_6;
                                                                View item6View = ViewFinder.find(IdRes.holder_life_index_item_6, view);
                                                                if (item6View != null) {
                                                                    GridCellBinding item6 = GridCellBinding.bind(item6View);
                                                                    missingId = IdRes.holder_life_index_item_7;
                                                                    View item7View = ViewFinder.find(IdRes.holder_life_index_item_7, view);
                                                                    if (item7View != null) {
                                                                        GridCellBinding item7 = GridCellBinding.bind(item7View);
                                                                        missingId = IdRes.holder_life_index_item_8;
                                                                        View item8View = ViewFinder.find(IdRes.holder_life_index_item_8, view);
                                                                        if (item8View != null) {
                                                                            GridCellBinding item8 = GridCellBinding.bind(item8View);
                                                                            missingId = IdRes.holder_life_index_item_9;
                                                                            View item9View = ViewFinder.find(IdRes.holder_life_index_item_9, view);
                                                                            if (item9View != null) {
                                                                                GridCellBinding item9 = GridCellBinding.bind(item9View);
                                                                                // The custom background view is looked up by its own
                                                                                // ID and is kept, so the card binding can reach it
                                                                                // along with the progress bar.
                                                                                missingId = IdRes.holder_life_index_LifeIndexCardBgView;
                                                                                LifeIndexCardBgView lifeIndexCardBgView = (LifeIndexCardBgView) ViewFinder.find(IdRes.holder_life_index_LifeIndexCardBgView, view);
                                                                                if (lifeIndexCardBgView != null) {
                                                                                    missingId = IdRes.holder_life_index_ProgressBar;
                                                                                    ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewFinder.find(IdRes.holder_life_index_ProgressBar, view);
                                                                                    if (progressBar != null) {
                                                                                        missingId = IdRes.holder_tv_more;
                                                                                        // The more-text and the title are both presence-only
                                                                                        // checks. Either one missing throws, even though
                                                                                        // neither is handed to the binding.
                                                                                        if (((FontScaleTextView) ViewFinder.find(IdRes.holder_tv_more, view)) != null) {
                                                                                            missingId = IdRes.holder_tv_title;
                                                                                            if (((FontScaleTextView) ViewFinder.find(IdRes.holder_tv_title, view)) != null) {
                                                                                                // Its eighteen arguments must match the
                                                                                                // LifeIndexCardBinding parameter order exactly,
                                                                                                // including the 0, 1, 10, 11, 2 … 9 cell order used
                                                                                                // above. Swapping two cells would not fail at
                                                                                                // compile time.
                                                                                                return new ForecastGridHolder(new LifeIndexCardBinding((ConstraintLayout) view, moreButton, divider, flow, item0, item1, item10, item11, item2, item3, item4, item5, item6, item7, item8, item9, lifeIndexCardBgView, progressBar), activity, fragment);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This throw covers all twenty-one lookups in this case. The message names
                // whichever ID was stored last before the chain broke off.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Builds the air-quality card. The HelperOptionHolder constructor inflates its own
            // views, so no missing-ID chain runs here, and this method only sets the title and the
            // click target afterwards.
            case 5: {
                MainActivity activity = (MainActivity) fragment.activity;
                HelperOptionHolder helperHolder = new HelperOptionHolder(inflater, recyclerView, activity, fragment, 0);
                // The holder exposes its binding as a plain ViewBinding. The casts below assume it
                // is a MergedCardBinding, and any other binding type throws ClassCastException.
                ViewBinding binding = helperHolder.holder;
                ((FontScaleTextView) ((MergedCardBinding) binding).f).setText(StringResources.w_AirQuality_title);
                ((ConstraintLayout) ((MergedCardBinding) binding).c).setOnClickListener(new TypedClickListener(helperHolder, 11));
                // Writes a static field, so the value is shared by every AirQualityCardView. Each
                // creation of a case-5 holder assigns it again from the current resources.
                AirQualityCardView.subTextColor = helperHolder.itemView.getResources().getColor(ColorResources.text_color_sub);
                return helperHolder;
            }
            case 6: {
                MainActivity activity = (MainActivity) fragment.activity;
                // Builds the earthquake card. The variable is typed as HelperCardHolder but holds
                // a HelperSingleHolder, and clicks on the card are tagged with code 12 for that
                // holder.
                HelperCardHolder helperHolder = new HelperSingleHolder(inflater, recyclerView, activity, fragment, 1);
                ViewBinding binding = helperHolder.holder;
                ((FontScaleTextView) ((MergedCardBinding) binding).f).setText(StringResources.w_Earthquake_title);
                ((ConstraintLayout) ((MergedCardBinding) binding).c).setOnClickListener(new TypedClickListener(helperHolder, 12));
                return helperHolder;
            }
            // Codes 7 and 9 both build a WebMapHolder. They differ only in the final integer, 1
            // here and 0 for code 9, which the holder receives unchanged.
            case 7:
                return new WebMapHolder(inflater, recyclerView, (MainActivity) fragment.activity, fragment, 1);
            case 9:
                return new WebMapHolder(inflater, recyclerView, (MainActivity) fragment.activity, fragment, 0);
            // Builds the report card, with mode 1 passed to HelperOptionHolder. A single listener
            // object with code 14 is shared by two views, so a tap on either one is handled the
            // same way.
            case 10: {
                MainActivity activity = (MainActivity) fragment.activity;
                HelperCardHolder helperHolder = new HelperOptionHolder(inflater, recyclerView, activity, fragment, 1);
                ViewBinding binding = helperHolder.holder;
                ((FontScaleTextView) ((MergedCardBinding) binding).f).setText(StringResources.w_jma_Report);
                TypedClickListener clickListener = new TypedClickListener(helperHolder, 14);
                ((FrameLayout) ((MergedCardBinding) binding).e_3).setOnClickListener(clickListener);
                ((ConstraintLayout) ((MergedCardBinding) binding).c).setOnClickListener(clickListener);
                return helperHolder;
            }
            // Builds the volcano and earthquake card, with mode 2 passed to HelperOptionHolder. As
            // in case 10, one listener carrying code 15 is shared by two views.
            case 11: {
                MainActivity activity = (MainActivity) fragment.activity;
                HelperCardHolder helperHolder = new HelperOptionHolder(inflater, recyclerView, activity, fragment, 2);
                ViewBinding binding = helperHolder.holder;
                ((FontScaleTextView) ((MergedCardBinding) binding).f).setText(StringResources.w_jma_VolcanoEarthquake);
                TypedClickListener clickListener = new TypedClickListener(helperHolder, 15);
                ((FrameLayout) ((MergedCardBinding) binding).e_3).setOnClickListener(clickListener);
                ((ConstraintLayout) ((MergedCardBinding) binding).c).setOnClickListener(clickListener);
                return helperHolder;
            }
            // SunriseUvHolder builds its own views and takes no extra mode argument, so nothing
            // more is set up here.
            case 12:
                return new SunriseUvHolder(inflater, recyclerView, (MainActivity) fragment.activity, fragment);
            // Builds a two-box dashboard, with the wind box in the start container and the
            // visibility box in the end container. Each box is inflated against its container,
            // which supplies layout parameters, and then added with addView. Because of this, a
            // box is already attached to the holder's container before its children are checked.
            case 13: {
                MainActivity activity = (MainActivity) fragment.activity;
                DashboardHolder dashboardHolder = new DashboardHolder(inflater, recyclerView, activity, fragment, 1);
                ToolbarBinding toolbarBinding = dashboardHolder.binding;
                ViewGroup startBox = (ConstraintLayout) toolbarBinding.startBox;
                View windView = inflater.inflate(LayoutIds.fragment_weather_holder_box_wind, startBox, false);
                startBox.addView(windView);
                // Each box's lookups search only that box's view. IDs such as holder_iv_more and
                // holder_tv_title appear in both boxes without clashing, because each search is
                // limited to one box.
                int missingId = IdRes.holder_box_wind_MainWindDashboardView;
                MainWindDashboardView mainWindDashboardView = (MainWindDashboardView) ViewFinder.find(IdRes.holder_box_wind_MainWindDashboardView, windView);
                if (mainWindDashboardView != null) {
                    missingId = IdRes.holder_box_wind_tv_speed_unit;
                    FontScaleTextView speedUnitText = (FontScaleTextView) ViewFinder.find(IdRes.holder_box_wind_tv_speed_unit, windView);
                    if (speedUnitText != null) {
                        missingId = IdRes.holder_box_wind_tv_speed_value;
                        FontScaleTextView speedValueText = (FontScaleTextView) ViewFinder.find(IdRes.holder_box_wind_tv_speed_value, windView);
                        if (speedValueText != null) {
                            missingId = IdRes.holder_iv_more;
                            if (((CachedImageView) ViewFinder.find(IdRes.holder_iv_more, windView)) != null) {
                                missingId = IdRes.holder_tv_title;
                                FontScaleTextView windTitleText = (FontScaleTextView) ViewFinder.find(IdRes.holder_tv_title, windView);
                                if (windTitleText != null) {
                                    ConstraintLayout windLayout = (ConstraintLayout) windView;
                                    // mainBinding is set before the end box is built. If the
                                    // visibility box then fails, the holder already has its wind
                                    // binding, but the exception means the holder is never
                                    // returned.
                                    dashboardHolder.mainBinding = new LayerBinding(windLayout, mainWindDashboardView, speedUnitText, speedValueText, windTitleText);
                                    windTitleText.setText(StringResources.w_Data_Wind);
                                    // Index 0 on CityClickListener marks the wind box and index 1
                                    // marks the visibility box, so both boxes share one listener
                                    // class on the same holder.
                                    windLayout.setOnClickListener(new CityClickListener(dashboardHolder, 0));
                                    ViewGroup endBox = (ConstraintLayout) toolbarBinding.endBox;
                                    View visibilityView = inflater.inflate(LayoutIds.fragment_weather_holder_box_visibility, endBox, false);
                                    endBox.addView(visibilityView);
                                    // A second tracker is used so that a failure in the visibility
                                    // box is reported against visibilityView's resources,
                                    // separately from the wind box's missingId.
                                    int missingBoxId = IdRes.holder_box_tv_unit;
                                    FontScaleTextView unitText = (FontScaleTextView) ViewFinder.find(IdRes.holder_box_tv_unit, visibilityView);
                                    if (unitText != null) {
                                        missingBoxId = IdRes.holder_box_tv_value;
                                        FontScaleTextView valueText = (FontScaleTextView) ViewFinder.find(IdRes.holder_box_tv_value, visibilityView);
                                        if (valueText != null) {
                                            missingBoxId = IdRes.holder_box_vi_VisibilityDashView;
                                            VisibilityDashView visibilityDashView = (VisibilityDashView) ViewFinder.find(IdRes.holder_box_vi_VisibilityDashView, visibilityView);
                                            if (visibilityDashView != null) {
                                                missingBoxId = IdRes.holder_iv_more;
                                                if (((CachedImageView) ViewFinder.find(IdRes.holder_iv_more, visibilityView)) != null) {
                                                    missingBoxId = IdRes.holder_tv_title;
                                                    FontScaleTextView visibilityTitleText = (FontScaleTextView) ViewFinder.find(IdRes.holder_tv_title, visibilityView);
                                                    if (visibilityTitleText != null) {
                                                        ConstraintLayout visibilityLayout = (ConstraintLayout) visibilityView;
                                                        // VisibilityBox receives the root cast to
                                                        // ConstraintLayout plus the four views kept from
                                                        // this box. The more icon is checked only for
                                                        // presence.
                                                        dashboardHolder.secondaryBinding = new VisibilityBox(visibilityLayout, unitText, valueText, visibilityDashView, visibilityTitleText);
                                                        visibilityTitleText.setText(StringResources.w_Data_Visibility);
                                                        visibilityLayout.setOnClickListener(new CityClickListener(dashboardHolder, 1));
                                                        return dashboardHolder;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Thrown when the wind box is complete but a visibility-box
                                    // view is missing.
                                    throw new NullPointerException("Missing required view with ID: ".concat(visibilityView.getResources().getResourceName(missingBoxId)));
                                }
                            }
                        }
                    }
                }
                // Thrown only for a missing view in the wind box. In that case the end box has not
                // been inflated yet.
                throw new NullPointerException("Missing required view with ID: ".concat(windView.getResources().getResourceName(missingId)));
            }
            // Has the same shape as case 13, but passes mode 0 to DashboardHolder. The feels-like
            // box goes in the start container and the precipitation box in the end container, and
            // CityDetailClickListener indices 0 and 1 mark the two boxes.
            case 14: {
                MainActivity activity = (MainActivity) fragment.activity;
                DashboardHolder dashboardHolder = new DashboardHolder(inflater, recyclerView, activity, fragment, 0);
                ToolbarBinding toolbarBinding = dashboardHolder.binding;
                ViewGroup startBox = (ConstraintLayout) toolbarBinding.startBox;
                View feelsLikeView = inflater.inflate(LayoutIds.fragment_weather_holder_box_feel_like, startBox, false);
                startBox.addView(feelsLikeView);
                // The feels-like box needs two numbered texts, a value text, a more icon and a
                // title. Everything except the icon is kept in DialogRequestConfirmBinding.
                int missingId = IdRes.holder_box_tv_1;
                FontScaleTextView firstText = (FontScaleTextView) ViewFinder.find(IdRes.holder_box_tv_1, feelsLikeView);
                if (firstText != null) {
                    missingId = IdRes.holder_box_tv_2;
                    FontScaleTextView secondText = (FontScaleTextView) ViewFinder.find(IdRes.holder_box_tv_2, feelsLikeView);
                    if (secondText != null) {
                        missingId = IdRes.holder_box_tv_value;
                        FontScaleTextView valueText = (FontScaleTextView) ViewFinder.find(IdRes.holder_box_tv_value, feelsLikeView);
                        if (valueText != null) {
                            missingId = IdRes.holder_iv_more;
                            if (((CachedImageView) ViewFinder.find(IdRes.holder_iv_more, feelsLikeView)) != null) {
                                missingId = IdRes.holder_tv_title;
                                FontScaleTextView feelsLikeTitleText = (FontScaleTextView) ViewFinder.find(IdRes.holder_tv_title, feelsLikeView);
                                if (feelsLikeTitleText != null) {
                                    ConstraintLayout feelsLikeLayout = (ConstraintLayout) feelsLikeView;
                                    dashboardHolder.mainBinding = new DialogRequestConfirmBinding(feelsLikeLayout, firstText, secondText, valueText, feelsLikeTitleText);
                                    feelsLikeTitleText.setText(StringResources.w_Data_FeelsLike);
                                    // The box's title text is set only after its binding is
                                    // stored. The click listener goes on the box root, so the
                                    // whole box acts as the tap target.
                                    feelsLikeLayout.setOnClickListener(new CityDetailClickListener(dashboardHolder, 0));
                                    ViewGroup endBox = (ConstraintLayout) toolbarBinding.endBox;
                                    View precView = inflater.inflate(LayoutIds.fragment_weather_holder_box_prec, endBox, false);
                                    endBox.addView(precView);
                                    // The precipitation box has its own tracker, so a failure is
                                    // reported against precView's resources and not those of the
                                    // feels-like box.
                                    int missingBoxId = IdRes.holder_box_prec_Prec12HView;
                                    Prec12HView prec12HView = (Prec12HView) ViewFinder.find(IdRes.holder_box_prec_Prec12HView, precView);
                                    if (prec12HView != null) {
                                        missingBoxId = IdRes.holder_box_prec_tv_des;
                                        FontScaleTextView desText = (FontScaleTextView) ViewFinder.find(IdRes.holder_box_prec_tv_des, precView);
                                        if (desText != null) {
                                            missingBoxId = IdRes.holder_box_prec_tv_unit;
                                            FontScaleTextView unitText = (FontScaleTextView) ViewFinder.find(IdRes.holder_box_prec_tv_unit, precView);
                                            if (unitText != null) {
                                                missingBoxId = IdRes.holder_box_prec_tv_value;
                                                FontScaleTextView precValueText = (FontScaleTextView) ViewFinder.find(IdRes.holder_box_prec_tv_value, precView);
                                                if (precValueText != null) {
                                                    missingBoxId = IdRes.holder_iv_more;
                                                    if (((CachedImageView) ViewFinder.find(IdRes.holder_iv_more, precView)) != null) {
                                                        missingBoxId = IdRes.holder_tv_title;
                                                        FontScaleTextView precTitleText = (FontScaleTextView) ViewFinder.find(IdRes.holder_tv_title, precView);
                                                        if (precTitleText != null) {
                                                            ConstraintLayout precLayout = (ConstraintLayout) precView;
                                                            // The precipitation views go into a
                                                            // MergedCardBinding in lookup order, with the
                                                            // trailing integer given as it stands. This binding
                                                            // becomes the holder's secondaryBinding.
                                                            dashboardHolder.secondaryBinding = new MergedCardBinding(precLayout, prec12HView, desText, unitText, precValueText, precTitleText, 3);
                                                            precTitleText.setText(StringResources.w_Data_Precipitation);
                                                            precLayout.setOnClickListener(new CityDetailClickListener(dashboardHolder, 1));
                                                            return dashboardHolder;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Thrown when the feels-like box is complete but a
                                    // precipitation-box view is missing.
                                    throw new NullPointerException("Missing required view with ID: ".concat(precView.getResources().getResourceName(missingBoxId)));
                                }
                            }
                        }
                    }
                }
                // Thrown only for a missing view in the feels-like box. In that case the
                // precipitation box has not been inflated yet.
                throw new NullPointerException("Missing required view with ID: ".concat(feelsLikeView.getResources().getResourceName(missingId)));
            }
            // Handles every viewType without its own case, including 8. It builds the bottom
            // holder, which has a preview button.
            default: {
                MainActivity activity = (MainActivity) fragment.activity;
                int holderType = SimpleWeatherHolder.VIEW_TYPE;
                View view = inflater.inflate(LayoutIds.fragment_weather_holder_bottom, recyclerView, false);
                int missingId = IdRes.holder_bottom_btn_preview;
                ConstraintLayout previewButton = (ConstraintLayout) ViewFinder.find(IdRes.holder_bottom_btn_preview, view);
                if (previewButton != null) {
                    missingId = IdRes.holder_bottom_tv_preview;
                    // The preview text and the more-preview icon must exist, but only the button
                    // and the root are passed to MultiRoleHolder.
                    if (((FontScaleTextView) ViewFinder.find(IdRes.holder_bottom_tv_preview, view)) != null) {
                        missingId = IdRes.holder_iv_more_preview;
                        if (((CachedImageView) ViewFinder.find(IdRes.holder_iv_more_preview, view)) != null) {
                            // The holder is created before its listener, because the
                            // TypedClickListener needs the holder reference. Code 10 tags clicks
                            // coming from the preview button.
                            SimpleWeatherHolder simpleWeatherHolder = new SimpleWeatherHolder(new MultiRoleHolder((ConstraintLayout) view, previewButton), activity, fragment);
                            previewButton.setOnClickListener(new TypedClickListener(simpleWeatherHolder, 10));
                            return simpleWeatherHolder;
                        }
                    }
                }
                // Reached only if one of the three bottom-layout lookups fails. The message names
                // the first missing ID in the order button, text, icon.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }
}
