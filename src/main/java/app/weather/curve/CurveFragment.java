/*
 * Builds the trend screen for one city. It resolves the city from the "cityId" argument, inflates
 * a layout of five curve cards plus a toolbar, and fills each card with a scrolling curve over the
 * city's hourly or daily forecasts. createView gathers the forecast data first and returns null
 * before inflating if any piece is absent. It then checks each required child view, wraps them in
 * one MergedBinding, and sets up the feels-like, wind, rain, visibility and UV cards in turn, with
 * bindTitle writing every card header. The rain and UV cards can each hold two curves, one per
 * list, behind a toggle.
 */
package app.weather.curve;

import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.MergedBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToolbarBinding;

import app.city.data.CityWeather;
import app.city.data.LocationRepository;

import app.res.DrawableIds;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringResources;

import app.ui.binding.CurveItemBinding;

import app.weather.adapter.EmptyLocationFragment;

import app.weather.fragment.FragmentContainer;

import fenvaro.app.weather.weather_26.cos_view.FitsNavigationBarView;
import fenvaro.app.weather.weather_26.cos_view.FitsStatusBarView;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.base.utils.WeatherUtils;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

import model.DailyForecast;
import model.DetailItem;
import model.HourlyForecast;

import app.settings.DateFormats;

import format.WeatherFormatter;

import views.ViewFinder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class CurveFragment extends EmptyLocationFragment {
    /**
     * The city matched by the "cityId" argument; it stays null when no location matches, and
     * createView then returns null.
     */
    public CityWeather city;
    /**
     * These four fields are filled from the city when the view is created: the current hour,
     * today, and the full hourly and daily lists that every curve is built from.
     */
    public HourlyForecast currentWeather;
    public DailyForecast todayWeather;
    public ArrayList hourlyWeathers;
    public ArrayList dailyWeathers;
    /**
     * Set only after every required child view is found. Below, its fields are read as c for the
     * feels-like card, d_3 for rain, e_3 for UV, f for visibility, g for wind, h for the toolbar
     * and b for the root layout.
     */
    public MergedBinding binding;
    /**
     * The rain and UV curves are kept in fields, while the feels-like, wind and visibility curves
     * live only in createView locals. rainfallCurve, dailyUvCurve and hourlyUvCurve stay null when
     * their data is absent.
     */
    public CurveSeries rainfallCurve;
    public CurveSeries probabilityCurve;
    public CurveSeries hourlyUvCurve;
    public CurveSeries dailyUvCurve;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final View createView(LayoutInflater inflater, FragmentContainer container) {
        // A missing arguments bundle falls back to id 0, which is looked up like any other id.
        BaseBundle args = getArguments();
        this.city = LocationRepository.findLocationById(args != null ? args.getInt("cityId") : 0);
        if (this.city != null) {
            this.currentWeather = this.city.dataSet.getCurrentHour();
            this.todayWeather = this.city.dataSet.getToday();
            this.hourlyWeathers = this.city.getHourlyList();
            this.dailyWeathers = this.city.getDailyList();
        }
        // city is tested first, so the short-circuit never reads lists from a null city. An empty
        // hourly or daily list also ends in null, before anything is inflated.
        if (this.city == null || this.hourlyWeathers.isEmpty() || this.dailyWeathers.isEmpty()) {
            return null;
        }
        HourlyForecast hourlyForecast = this.currentWeather;
        // The card headers need both the current hour and today's forecast, so either one being
        // null also yields no view.
        if (hourlyForecast == null || this.todayWeather == null) {
            return null;
        }
        // These three flags decide which rain and UV curves get built. Detail 25 is the value the
        // rainfall curve plots and detail 32 is the UV value. Each flag checks only the current
        // hour or today, not every entry in the lists.
        boolean withRain = hourlyForecast.getDetail(25) != null;
        boolean withHourlyUv = this.currentWeather.getDetail(32) != null;
        boolean withDailyUv = this.todayWeather.getDetail(32) != null;
        View view = inflater.inflate(LayoutIds.fragment_curve, container, false);
        // id is reassigned just before each lookup, so when a lookup fails the exception at the
        // end names that exact view. For example, a layout without fg_curve_rain leaves id at
        // IdRes.fg_curve_rain.
        int id = IdRes.BannerAdsLayout;
        // The ad banner and the navigation-bar and status-bar views are only checked for presence;
        // they are not bound or kept.
        if ((ExpandBannerAdsLayout) ViewFinder.findChildViewById(id, view) != null) {
            id = IdRes.FitsNavigationBarView;
            if ((FitsNavigationBarView) ViewFinder.findChildViewById(id, view) != null) {
                id = IdRes.FitsStatusBarView;
                if ((FitsStatusBarView) ViewFinder.findChildViewById(id, view) != null) {
                    id = IdRes.fg_curve_feel_like;
                    View findChildViewById = ViewFinder.findChildViewById(id, view);
                    if (findChildViewById != null) {
                        // All five cards use the same CurveItemBinding, which exposes icon, title,
                        // subtitle, primaryList, secondaryList, toggle and infoButton.
                        CurveItemBinding viewBinding = CurveItemBinding.bind(findChildViewById);
                        id = IdRes.fg_curve_rain;
                        View findChildViewById2 = ViewFinder.findChildViewById(id, view);
                        if (findChildViewById2 != null) {
                            CurveItemBinding viewBinding2 = CurveItemBinding.bind(findChildViewById2);
                            id = IdRes.fg_curve_uv_index;
                            View findChildViewById3 = ViewFinder.findChildViewById(id, view);
                            if (findChildViewById3 != null) {
                                CurveItemBinding viewBinding3 = CurveItemBinding.bind(findChildViewById3);
                                id = IdRes.fg_curve_visibility;
                                View findChildViewById4 = ViewFinder.findChildViewById(id, view);
                                if (findChildViewById4 != null) {
                                    CurveItemBinding viewBinding4 = CurveItemBinding.bind(findChildViewById4);
                                    id = IdRes.fg_curve_wind;
                                    View findChildViewById5 = ViewFinder.findChildViewById(id, view);
                                    if (findChildViewById5 != null) {
                                        CurveItemBinding viewBinding5 = CurveItemBinding.bind(findChildViewById5);
                                        id = IdRes.toolbar;
                                        View findChildViewById6 = ViewFinder.findChildViewById(id, view);
                                        if (findChildViewById6 != null) {
                                            ToolbarBinding viewBinding6 = ToolbarBinding.bind(findChildViewById6);
                                            // The order of the bindings passed here fixes which
                                            // MergedBinding field holds which card, and the code
                                            // below relies on that mapping.
                                            this.binding = new MergedBinding((ConstraintLayout) view, viewBinding, viewBinding2, viewBinding3, viewBinding4, viewBinding5, viewBinding6, 2);
                                            updateText((CachedImageView) viewBinding6.icon);
                                            ((ToolbarBinding) this.binding.h).title.setText(StringResources.w_Trend_title);
                                            ((ToolbarBinding) this.binding.h).title.append("·" + this.city.city.name);
                                            // Both formatters use Locale.US and the city's own
                                            // time zone, so axis labels show the city's local
                                            // clock rather than the device's. dateFormat1 holds
                                            // the time pattern for hourly curves, and dateFormat2
                                            // holds the date pattern for the daily UV curve.
                                            Locale locale = Locale.US;
                                            SimpleDateFormat dateFormat1 = new SimpleDateFormat(DateFormats.timePattern(), locale);
                                            SimpleDateFormat dateFormat2 = new SimpleDateFormat(DateFormats.datePattern(), locale);
                                            dateFormat1.setTimeZone(this.city.city.timeZone);
                                            dateFormat2.setTimeZone(this.city.city.timeZone);
                                            // The feels-like curve receives the full hourly list
                                            // and is not kept in a field.
                                            FeelsLikeCurveView feelsLikeCurve = new FeelsLikeCurveView(this.activity, dateFormat1);
                                            feelsLikeCurve.setupRecyclerView((RecyclerView) ((CurveItemBinding) this.binding.c).primaryList);
                                            feelsLikeCurve.setData(this.hourlyWeathers);
                                            
                                            // The icon and the unit both follow the Celsius
                                            // setting: "°C" with its icon when isCelsius is true,
                                            // otherwise "°F".
                                            int iconRes = DateFormats.isCelsius() ? DrawableIds.ic_ac_curve_title_feels_like_c : DrawableIds.ic_ac_curve_title_feels_like_f;
                                            String unit = DateFormats.isCelsius() ? "°C" : "°F";
                                            
                                            // The subtitle is the localized "now" string, a colon,
                                            // and the current feels-like temperature as formatted
                                            // by WeatherFormatter.
                                            bindTitle((CurveItemBinding) this.binding.c, iconRes, StringResources.w_Data_FeelsLike, unit, ((WeatherActivityBase) this.activity).getString(StringResources.w_common_now) + ":" + WeatherFormatter.formatTemperature(this.currentWeather.feelsLike, true));
                                            
                                            // The wind curve plots detail 13 of each hour and
                                            // draws a rotated arrow at each point (see WindCurve).
                                            WindCurve windCurve = new WindCurve(this.activity, dateFormat1);
                                            windCurve.setupRecyclerView((RecyclerView) ((CurveItemBinding) this.binding.g).primaryList);
                                            windCurve.setData(this.hourlyWeathers);
                                            
                                            int windIconRes = DrawableIds.ic_ac_curve_title_wind_direction;
                                            // Wind unit codes map to labels as 1 "mph", 2 "ms", 3
                                            // "kt", and any other value, including 0, to "kmh".
                                            // WindCurve scales its own labels by the same codes.
                                            int type = DateFormats.getWindUnit();
                                            String unitWindStr;
                                            if (type == 1) {
                                                unitWindStr = "mph";
                                            } else if (type == 2) {
                                                unitWindStr = "ms";
                                            } else if (type != 3) {
                                                unitWindStr = "kmh";
                                            } else {
                                                unitWindStr = "kt";
                                            }
                                            
                                            // The header reads the current hour's detail 13, the
                                            // same entry WindCurve plots, for both its title and
                                            // its "now" value.
                                            DetailItem windDetail = this.currentWeather.getDetail(13);
                                            bindTitle((CurveItemBinding) this.binding.g, windIconRes, windDetail.titleRes, unitWindStr, ((WeatherActivityBase) this.activity).getString(StringResources.w_common_now) + ":" + WeatherUtils.formatValue(windDetail));
                                            // The rainfall curve (mode 0) goes into the primary
                                            // list only when the current hour has detail 25. Its
                                            // toggle thumb is set here, but the toggle only
                                            // becomes visible further down.
                                            if (withRain) {
                                                this.rainfallCurve = new CurveSeries(this.activity, dateFormat1, 0);
                                                this.rainfallCurve.setupRecyclerView((RecyclerView) ((CurveItemBinding) this.binding.d_3).primaryList);
                                                this.rainfallCurve.setData(this.hourlyWeathers);
                                                ((CurveItemBinding) this.binding.d_3).toggle.setThumbResource(DrawableIds.ic_ac_curve_switch_prec_mm);
                                            }
                                            // The probability curve (mode 1) is always built, into
                                            // the secondary list, so the rain card has at least
                                            // this curve.
                                            this.probabilityCurve = new CurveSeries(this.activity, dateFormat1, 1);
                                            this.probabilityCurve.setupRecyclerView((RecyclerView) ((CurveItemBinding) this.binding.d_3).secondaryList);
                                            this.probabilityCurve.setData(this.hourlyWeathers);
                                            // The rain toggle shows only when both rain curves
                                            // exist. Without rainfall, the primary list is gone
                                            // and the card falls back to probability with a "%"
                                            // unit.
                                            if (withRain) {
                                                ((CurveItemBinding) this.binding.d_3).toggle.setVisibility(View.VISIBLE);
                                                int prateIconRes = DrawableIds.ic_ac_curve_title_rainfall;
                                                int prateType = DateFormats.getPrecipUnit();
                                                // Precipitation unit codes map to labels as 1 "in",
                                                // 2 "cm", and any other value to "mm". CurveSeries
                                                // mode 0 scales its labels by the same codes.
                                                String prateUnitStr = prateType == 1 ? "in" : (prateType == 2 ? "cm" : "mm");
                                                
                                                // withRain was computed from this same entry, so it
                                                // is non-null here.
                                                DetailItem prateDetail = this.currentWeather.getDetail(25);
                                                bindTitle((CurveItemBinding) this.binding.d_3, prateIconRes, prateDetail.titleRes, prateUnitStr, ((WeatherActivityBase) this.activity).getString(StringResources.w_common_now) + ":" + WeatherUtils.formatValue(prateDetail));
                                            } else {
                                                ((CurveItemBinding) this.binding.d_3).primaryList.setVisibility(View.GONE);
                                                ((CurveItemBinding) this.binding.d_3).secondaryList.setVisibility(View.VISIBLE);
                                                
                                                int probIconRes = DrawableIds.ic_ac_curve_title_rainfall;
                                                // The probability header uses a fixed "%" unit and
                                                // shows the current hour's precipProbability.
                                                bindTitle((CurveItemBinding) this.binding.d_3, probIconRes, StringResources.w_Data_PrecipitationProbability, "%", ((WeatherActivityBase) this.activity).getString(StringResources.w_common_now) + ":" + WeatherFormatter.formatPercent(this.currentWeather.precipProbability));
                                            }
                                            
                                            // The visibility curve uses mode 4 over the full
                                            // hourly list and plots detail 22.
                                            CurveSeries visCurve = new CurveSeries(this.activity, dateFormat1, 4);
                                            visCurve.setupRecyclerView((RecyclerView) ((CurveItemBinding) this.binding.f).primaryList);
                                            visCurve.setData(this.hourlyWeathers);
                                            
                                            int visIconRes = DrawableIds.ic_ac_curve_title_visibility;
                                            int visType = DateFormats.getVisibilityUnit();
                                            // Visibility unit codes map to labels as 1 "mi", 2
                                            // "nl", and any other value to "km".
                                            String visUnit = visType == 1 ? "mi" : (visType == 2 ? "nl" : "km");
                                            
                                            DetailItem visDetail = this.currentWeather.getDetail(22);
                                            bindTitle((CurveItemBinding) this.binding.f, visIconRes, visDetail.titleRes, visUnit, ((WeatherActivityBase) this.activity).getString(StringResources.w_common_now) + ":" + WeatherUtils.formatValue(visDetail));

                                            // Only days carrying detail 32 are plotted, so the
                                            // daily UV curve may hold fewer points than
                                            // dailyWeathers. This curve formats with dateFormat2,
                                            // the date-pattern format, unlike every hourly curve.
                                            if (withDailyUv) {
                                                // The matches go into a new list, so dailyWeathers
                                                // itself is left unchanged.
                                                ArrayList dailyList = new ArrayList();
                                                Iterator iterator = this.dailyWeathers.iterator();
                                                while (iterator.hasNext()) {
                                                    DailyForecast dw = (DailyForecast) iterator.next();
                                                    if (dw.getDetail(32) != null) {
                                                        dailyList.add(dw);
                                                    }
                                                }
                                                // Mode 2 reads its items as DailyForecast, which is
                                                // why it gets the filtered daily list and the
                                                // date-pattern formatter.
                                                this.dailyUvCurve = new CurveSeries(this.activity, dateFormat2, 2);
                                                this.dailyUvCurve.setupRecyclerView((RecyclerView) ((CurveItemBinding) this.binding.e_3).primaryList);
                                                this.dailyUvCurve.setData(dailyList);
                                                ((CurveItemBinding) this.binding.e_3).toggle.setThumbResource(DrawableIds.ic_ac_curve_switch_uv_index_d);
                                            }
                                            
                                            // The hourly UV curve mirrors the daily filter: only
                                            // hours with detail 32 are plotted, in the secondary
                                            // list, using mode 3 and the time formatter.
                                            if (withHourlyUv) {
                                                ArrayList hourlyList = new ArrayList();
                                                Iterator iterator2 = this.hourlyWeathers.iterator();
                                                while (iterator2.hasNext()) {
                                                    HourlyForecast hw = (HourlyForecast) iterator2.next();
                                                    if (hw.getDetail(32) != null) {
                                                        hourlyList.add(hw);
                                                    }
                                                }
                                                this.hourlyUvCurve = new CurveSeries(this.activity, dateFormat1, 3);
                                                this.hourlyUvCurve.setupRecyclerView((RecyclerView) ((CurveItemBinding) this.binding.e_3).secondaryList);
                                                this.hourlyUvCurve.setData(hourlyList);
                                                // Without a daily UV curve the primary list would be
                                                // empty, so it is hidden and the hourly curve is
                                                // shown directly.
                                                if (!withDailyUv) {
                                                    ((CurveItemBinding) this.binding.e_3).primaryList.setVisibility(View.GONE);
                                                    ((CurveItemBinding) this.binding.e_3).secondaryList.setVisibility(View.VISIBLE);
                                                }
                                            }
                                            
                                            // The UV toggle appears only when both curves exist;
                                            // with just one curve, the card shows it with no
                                            // switch.
                                            if (withDailyUv && withHourlyUv) {
                                                ((CurveItemBinding) this.binding.e_3).toggle.setVisibility(View.VISIBLE);
                                            }
                                            
                                            if (withDailyUv || withHourlyUv) {
                                                int uvIconRes = DrawableIds.ic_ac_curve_title_uv_index;
                                                
                                                // The header prefers the current hour's UV with a
                                                // "now" label. When that is null, withHourlyUv was
                                                // false, so withDailyUv must be true and today's
                                                // detail 32 exists; it is then labelled with the
                                                // "today" string instead.
                                                DetailItem uvDetail = this.currentWeather.getDetail(32);
                                                if (uvDetail == null) {
                                                    uvDetail = this.todayWeather.getDetail(32);
                                                    // UV has no unit, so passing null makes bindTitle
                                                    // skip the bracketed suffix.
                                                    bindTitle((CurveItemBinding) this.binding.e_3, uvIconRes, uvDetail.titleRes, null, ((WeatherActivityBase) this.activity).getString(StringResources.w_Daily_today) + ":" + WeatherUtils.formatValue(uvDetail));
                                                } else {
                                                    bindTitle((CurveItemBinding) this.binding.e_3, uvIconRes, uvDetail.titleRes, null, ((WeatherActivityBase) this.activity).getString(StringResources.w_common_now) + ":" + WeatherUtils.formatValue(uvDetail));
                                                }
                                            }
                                            
                                            ((CurveItemBinding) this.binding.e_3).toggle.setOnCheckedChangeListener(new SwitchCheckedListener(this, 0));
                                            ((CurveItemBinding) this.binding.d_3).toggle.setOnCheckedChangeListener(new SwitchCheckedListener(this, 1));
                                            ((CurveItemBinding) this.binding.g).infoButton.setVisibility(View.VISIBLE);
                                            ((CurveItemBinding) this.binding.g).infoButton.setOnClickListener(new WeatherInfoClickListener(this, 0));
                                            ((CurveItemBinding) this.binding.e_3).infoButton.setVisibility(View.VISIBLE);
                                            ((CurveItemBinding) this.binding.e_3).infoButton.setOnClickListener(new WeatherInfoClickListener(this, 1));
                                            // Returns the root ConstraintLayout held by the
                                            // binding, which is the view inflated above.
                                            return (ConstraintLayout) this.binding.b;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. id still holds the missing view's id, and
        // getResourceName turns it into the resource name used in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    /**
     * Fills one card header: it sets the icon, sets the title from getText so any styling in the
     * string resource is kept, appends "(unit)" when unit is non-null, and replaces the subtitle
     * with value. For example, unit "kmh" makes the title end in "(kmh)". Because setText replaces
     * the title first, repeated calls do not stack suffixes.
     */
    public final void bindTitle(CurveItemBinding binding, int icon, int title, String unit, String value) {
        ((CachedImageView) binding.icon).setImageResource(icon);
        CharSequence s = ((WeatherActivityBase) this.activity).getText(title);
        ((FontScaleTextView) binding.title).setText(s);
        if (unit != null) {
            ((FontScaleTextView) binding.title).append("(" + unit + ")");
        }
        ((FontScaleTextView) binding.subtitle).setText(value);
    }
}
