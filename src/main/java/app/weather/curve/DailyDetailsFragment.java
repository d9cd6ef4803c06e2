/*
 * Shows a city's daily forecast as a strip of tab items, each with high and low temperature
 * curves, date, weekday, icons and precipitation, above a pager of per-day detail pages.
 * createView inflates and binds the layout, picks the tab item size from the screen, and registers
 * a background decorator, an attach listener and an app bar offset helper. bindItems points every
 * formatter at the city's time zone, gives both curve helpers one shared temperature range, and
 * builds a pool of detail rows that bindHourly draws from. onDailySelected and onHourlySelected
 * build bindings for tab items and pages, and bindDaily and bindHourly then fill them.
 */
package app.weather.curve;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import fenvaro.app.weather.weather_26.cos_view.FitsNavigationBarView;
import fenvaro.app.weather.weather_26.cos_view.FitsStatusBarView;
import fenvaro.app.weather.weather_26.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.base.utils.WeatherUtils;
import fenvaro.lib.weather.ui_component.activity.DataNotAvailableException;
import fenvaro.lib.weather.ui_component.cos_view.curve.ChildAttachListener;
import fenvaro.lib.weather.ui_component.cos_view.curve.CurveItemView;
import fenvaro.lib.weather.ui_component.cos_view.curve.CurvePathHelper;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

import app.city.data.CityWeather;
import app.weather.fragment.FragmentContainer;
import app.view.ValueSelector;
import app.ui.binding.DailyCurveItemBinding;
import app.ui.binding.DailyDetailsBinding;
import app.ui.binding.DailyItemBinding;
import util.PlaceholderItems;
import format.WeatherFormatter;
import recycler.ItemHolder;
import model.DailyForecast;
import model.DetailItem;
import model.ForecastItem;
import app.weather.adapter.CityPageFragment;
import app.res.ColorResources;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringResources;
import app.settings.DateFormats;
import app.binding.ToolbarBinding;
import app.util.ListUtils;
import views.ViewFinder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DailyDetailsFragment extends CityPageFragment<DailyForecast> {

    /**
     * Index of the day whose high and low seed the range scan in bindItems and whose detail list
     * is copied into details.
     */
    public static final int INITIAL_INDEX = 0;
    public DailyDetailsBinding binding;
    /**
     * City weather from the latest bindItems call; its city time zone is applied to every
     * formatter.
     */
    public CityWeather forecast;
    /**
     * Shared pool of detail-row views created in bindItems; bindHourly takes rows from it whenever
     * a page has fewer rows than the day has details.
     */
    public PlaceholderItems viewPool;
    /**
     * Copy of the first day's detail list; its size times five is the count passed to the pool, so
     * 8 details give 40.
     */
    public ArrayList details;
    /**
     * Label text size, label stroke width, curve width and point radius in pixels. They are
     * converted in createView from 13, 2, 1 and 6 dp and applied to both curve views in
     * onDailySelected.
     */
    public float labelTextSize;
    public float labelStrokeWidth;
    public float curveWidth;
    public float pointRadius;
    /**
     * Colours loaded in createView: orange for the high curve, blue for the low curve, and white
     * for both curves' labels.
     */
    public int curveColorOrange;
    public int curveColorBlue;
    public int textColorWhite;
    /**
     * Tab item size in whole pixels, chosen by the column loop in createView; onDailySelected
     * writes it into every tab item's layout params.
     */
    public int itemWidth;
    public int itemHeight;
    /**
     * App bar collapse progress, from 0 at zero offset to 1 at the full range. AppBarOffsetHelper
     * writes it before calling applyScrollOffset for each attached tab item.
     */
    public float scrollProgress;

    /**
     * Weekday name in the app locale; the pattern is fixed, so bindItems only changes its time
     * zone.
     */
    public final SimpleDateFormat weekdayFormat = new SimpleDateFormat("EE",
            WeatherFormatter.getLocale());

    /**
     * The pattern comes from settings at construction and is reapplied in bindItems, so a changed
     * date setting shows up on the next bind.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat(
            DateFormats.datePattern(), Locale.US);
    /**
     * Helpers behind the high and low curves; bindItems gives both the same item list, max and
     * min, and each curve view gets one in onDailySelected.
     */
    public final ValueSelector maxCurveHelper = new ValueSelector(1);
    public final ValueSelector minCurveHelper = new ValueSelector(2);
    /**
     * Sunrise and sunset times; the pattern is refreshed from settings in bindItems.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat(
            DateFormats.timePattern(), Locale.US);
    /**
     * Day-month order setting 1 gives "dd MMMM" and any other value gives "MMMM dd"; bindItems
     * repeats the same choice.
     */
    public final SimpleDateFormat monthDayFormat = new SimpleDateFormat(
            DateFormats.dayMonthOrder() != 1 ? "MMMM dd" : "dd MMMM",
            WeatherFormatter.getLocale());
    public final SimpleDateFormat isoFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss z", Locale.US);

    /**
     * Translates the tab item's date, weekday, day precipitation text and icon, and day icon by
     * the negated app bar layout offset. It fades the two curves, the night precipitation text and
     * icon, and the night icon by the square of the remaining progress.
     */
    public static void applyScrollOffset(DailyDetailsFragment fragment, ItemHolder holder) {
        DailyCurveItemBinding itemBinding = (DailyCurveItemBinding) holder.binding;
        // Negated so the views move opposite to the offset; an offset of -120 gives a translation
        // of 120 pixels.
        int offset = -fragment.binding.tabRecyclerView.getAppBarLayoutOffset();
        itemBinding.dateText.setTranslationY(offset);
        itemBinding.weekText.setTranslationY(offset);
        itemBinding.precDayText.setTranslationY(offset);
        itemBinding.precDayIcon.setTranslationY(offset);
        itemBinding.iconDay.setTranslationY(offset);
        float progress = 1.0f - fragment.scrollProgress;
        // Quadratic fade: progress 0.3 leaves 0.7, so alpha is 0.49; progress 1 gives alpha 0.
        float scale = progress * progress;
        itemBinding.curveMin.setAlpha(scale);
        itemBinding.curveMax.setAlpha(scale);
        itemBinding.precNightText.setAlpha(scale);
        itemBinding.precNightIcon.setAlpha(scale);
        itemBinding.iconNight.setAlpha(scale);
    }

    /**
     * Inflates the fragment layout and looks up each required view in turn, with id always holding
     * the view being looked up, so a missing view falls through to the NullPointerException naming
     * that resource. Returns null, with no listener registered, when setupPages throws
     * DataNotAvailableException. Otherwise it sets up the toolbar, page factory, drawing sizes,
     * colours and tab listeners.
     */
    @Override
    public final View createView(LayoutInflater inflater, FragmentContainer container) {
        View view = inflater.inflate(LayoutIds.fragment_daily_details, container, false);
        int id = IdRes.BannerAdsLayout;
        if ((ExpandBannerAdsLayout) ViewFinder.find(id, view) != null) {
            id = IdRes.FitsNavigationBarView;
            if ((FitsNavigationBarView) ViewFinder.find(id, view) != null) {
                id = IdRes.FitsStatusBarView;
                if ((FitsStatusBarView) ViewFinder.find(id, view) != null) {
                    id = IdRes.fg_daily_div_tab;
                    ConstraintLayout divTab = (ConstraintLayout) ViewFinder.find(id, view);
                    if (divTab != null) {
                        id = IdRes.fg_daily_tab_AppBarLayout;
                        AppBarLayout appBar = (AppBarLayout) ViewFinder.find(id, view);
                        if (appBar != null) {
                            id = IdRes.fg_daily_tab_RecyclerView;
                            TabRecyclerView tabRecyclerView = (TabRecyclerView) ViewFinder.find(id, view);
                            if (tabRecyclerView != null) {
                                id = IdRes.fg_daily_ViewPager;
                                ViewPager2 pager = (ViewPager2) ViewFinder.find(id, view);
                                if (pager != null) {
                                    id = IdRes.toolbar;
                                    View toolbarView = ViewFinder.find(id, view);
                                    if (toolbarView != null) {
                                        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                        binding = new DailyDetailsBinding((ConstraintLayout) view, divTab, appBar,
                                                tabRecyclerView, pager, toolbar, 0);
                                        updateText((CachedImageView) toolbar.icon);
                                        ((MarqueeTextView) binding.toolbar.title).setText(StringResources.w_Daily_DailyForecast);
                                        try {
                                            setupPages(binding.appBar, binding.tabRecyclerView,
                                                    LayoutIds.fragment_daily_details_tab, binding.pager,
                                                    LayoutIds.fragment_daily_details_page);
                                        } catch (DataNotAvailableException e) {
                                            return null;
                                        }
                                        // Page items are inflated from the page layout with the
                                        // pager's first child as parent, which in ViewPager2 is
                                        // its internal RecyclerView.
                                        this.hourlyAdapter = new ItemViewFactory(this,
                                                LayoutIds.fragment_daily_details_page, (ViewGroup)
                                                binding.pager.getChildAt(0), 0);
                                        // applyDimension multiplies dp by the display density, so
                                        // 13 dp at density 3.0 gives 39 pixels and 6 dp gives 18.
                                        labelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                13.0f, activity.getDisplayMetrics());
                                        labelStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                2.0f, activity.getDisplayMetrics());
                                        curveWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                1.0f, activity.getDisplayMetrics());
                                        pointRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                6.0f, activity.getDisplayMetrics());
                                        curveColorOrange = activity.getResources().getColor(ColorResources.curve_color_orange);
                                        curveColorBlue = activity.getResources().getColor(ColorResources.curve_color_blue);
                                        textColorWhite = activity.getResources().getColor(ColorResources.text_color_main_white);

                                        // Adaptive layout
                                        DisplayMetrics displayMetrics = activity.getDisplayMetrics();
                                        // Starts at 6 columns on screens wider than 1000 pixels,
                                        // otherwise at 5. It adds one column at a time until an
                                        // item four times as tall as it is wide stays under half
                                        // the screen height. On a 1080 by 1920 screen, 6 columns
                                        // give 180 by 720, which is under 960, so the loop exits
                                        // at once. On 720 by 1000, 5 columns give a height of 576,
                                        // which is not under 500, and 6 columns give 120 by 480,
                                        // which fits.
                                        int col = displayMetrics.widthPixels > 1000 ? 6 : 5;
                                        while (true) {
                                            float itemWidth = (float) displayMetrics.widthPixels / (float) col;
                                            float itemHeight = 4.0f * itemWidth;
                                            if (itemHeight < ((float) displayMetrics.heightPixels) * 0.5f) {
                                                // The cast truncates toward zero, so 1080 over 7
                                                // columns, 154.28, becomes 154.
                                                this.itemWidth = (int) itemWidth;
                                                this.itemHeight = (int) itemHeight;
                                                // A compact tab item is measured at exactly the item
                                                // width with unbounded height, and its measured
                                                // height is set as the tab container's minimum
                                                // height.
                                                View miniView = drawing.WeatherFormatter.inflate(binding.tabRecyclerView,
                                                        activity.getLayoutInflater(), LayoutIds.fragment_daily_details_tab_mini);
                                                miniView.measure(
                                                        View.MeasureSpec.makeMeasureSpec(this.itemWidth,
                                                                View.MeasureSpec.EXACTLY),
                                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                                binding.divTab.setMinimumHeight(miniView.getMeasuredHeight());
                                                // The decorator, child attach listener and app bar
                                                // helper are added only on this success path. The
                                                // helper with kind 0 sends offsets back into
                                                // scrollProgress and applyScrollOffset here.
                                                binding.tabRecyclerView
                                                        .addIndicatorHelper(new TabBackgroundDecorator(this));
                                                binding.tabRecyclerView
                                                        .addOnChildAttachStateChangeListener(new ChildAttachListener(this, 1));
                                                binding.tabRecyclerView
                                                        .addAppBarScrollHelper(new AppBarOffsetHelper(this, 0));
                                                return binding.root;
                                            }
                                            col++;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id of that lookup
        // into the readable name in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Pages receive every day of the daily list; tab items come from the daily tabs queried with
     * an empty index array. Both lists are appended to, not cleared.
     */
    @Override
    public final void fillItems(CityWeather forecast, ArrayList<DailyForecast> items,
                                ArrayList<DailyForecast> tabItems) {
        items.addAll(forecast.getDailyList());
        int[] indexes = {};
        tabItems.addAll(forecast.dailyTabs.query(indexes));
    }

    /**
     * Needs at least one item, since the first day is read unconditionally. It puts the city name
     * in the toolbar title and reapplies setting-driven patterns and the city time zone to every
     * formatter. It then folds every day's high and low into one max and min for both curve
     * helpers and rebuilds the detail row pool for the pages.
     */
    @Override
    public final void bindItems(CityWeather forecast, ArrayList<DailyForecast> items) {
        ((MarqueeTextView) binding.toolbar.title)
                .setText(activity.getResources().getString(StringResources.w_Daily_DailyForecast)
                        + "·" + forecast.city.name);

        this.forecast = forecast;

        // Each formatter gets the city's zone, so dates and times show local time at the city
        // rather than on the device.
        dateFormat.applyPattern(DateFormats.datePattern());
        dateFormat.setTimeZone(this.forecast.city.timeZone);

        weekdayFormat.setTimeZone(this.forecast.city.timeZone);

        timeFormat.applyPattern(DateFormats.timePattern());
        timeFormat.setTimeZone(this.forecast.city.timeZone);

        monthDayFormat.applyPattern(DateFormats.dayMonthOrder() != 1 ? "MMMM dd" : "dd MMMM");
        monthDayFormat.setTimeZone(this.forecast.city.timeZone);

        isoFormat.setTimeZone(this.forecast.city.timeZone);

        // The range is seeded from the first day's high and low, then each later day's high and
        // low are folded in through CurvePathHelper, so both curves get the range of the whole
        // list.
        double max = CurvePathHelper.max(items.get(INITIAL_INDEX).high, items.get(INITIAL_INDEX).low);
        double min = CurvePathHelper.min(items.get(INITIAL_INDEX).high, items.get(INITIAL_INDEX).low);
        for (int i = 1; i < items.size(); i++) {
            max = CurvePathHelper.max(max, items.get(i).high, items.get(i).low);
            min = CurvePathHelper.min(min, items.get(i).high, items.get(i).low);
        }
        maxCurveHelper.setDataWithRange(items, max, min);
        minCurveHelper.setDataWithRange(items, max, min);

        details = new ArrayList<>(items.get(INITIAL_INDEX).details);

        // A fresh vertical container is handed to the pool together with the row layout on every
        // bindItems call, replacing the previous pool.
        LinearLayout itemContainer = new LinearLayout(activity);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        viewPool = new PlaceholderItems(LayoutIds.fragment_daily_details_page_item,
                itemContainer, details.size() * 5);
    }

    /**
     * Fills a detail page for one day. Holders are compared to the day object by reference, so
     * rebinding the same object returns at once, while a different object, even with equal data,
     * is bound again.
     */
    @Override
    public final void bindHourly(ItemHolder holder, ForecastItem item) {
        DailyForecast forecast = (DailyForecast) item;
        if (holder.boundItem == forecast) {
            return;
        }
        holder.boundItem = forecast;
        DailyItemBinding itemBinding = (DailyItemBinding) holder.binding;
        // Resets the page's scroll, since a reused holder may still be scrolled from its previous
        // day.
        itemBinding.root.scrollTo(0, 0);
        String site = WeatherAppBase.playStoreUrlPrefix;
        String temps = WeatherFormatter.formatTempRange(forecast.low, forecast.high, true);
        itemBinding.temp.setText(temps);
        TextView view = itemBinding.tvDes;
        String shortDesc = forecast.description;
        String longDesc = forecast.longDesc;
        // The long description wins only when present and not shorter than the short one. With a
        // 20-character short text, an 18-character long text is ignored and a 20-character one is
        // shown.
        if (longDesc == null || longDesc.length() < shortDesc.length()) {
            view.setText(shortDesc);
        } else {
            view.setText(longDesc);
        }
        // A zero timestamp stands for no value and shows "--" instead of a formatted time.
        String sunrise = forecast.sunrise == 0 ? "--"
                : timeFormat.format(new Date(forecast.sunrise));
        String sunset = forecast.sunset == 0 ? "--"
                : timeFormat.format(new Date(forecast.sunset));
        String sunTimes = ListUtils.join(sunrise, "/", sunset);
        itemBinding.sunValue.setText(sunTimes);
        // Needs at least two details: the first fills the hum key and value, the second the wind
        // key and value.
        ArrayList<DetailItem> items = new ArrayList<>(forecast.details);
        itemBinding.humKey.setText(items.get(0).titleRes);
        itemBinding.humValue.setText(WeatherUtils.formatValue(items.get(0)));
        itemBinding.windKey.setText(items.get(1).titleRes);
        itemBinding.windValue.setText(WeatherUtils.formatValue(items.get(1)));
        // Rows are reused by position. The inner while tops up divItem from the pool until child i
        // exists, so a page that showed a day with fewer details grows in place, and existing rows
        // are made visible again.
        for (int i = 0; i < items.size(); i++) {
            while (i >= itemBinding.divItem.getChildCount()) {
                itemBinding.divItem.addView((View) viewPool.obtain());
            }
            DetailItem detail = items.get(i);
            View detailView = itemBinding.divItem.getChildAt(i);
            detailView.setVisibility(View.VISIBLE);
            AppCompatImageView icon = detailView.
                    findViewById(IdRes.fragment_daily_details_item_iv_icon);
            icon.setImageResource(detail.iconRes);
            AppCompatTextView title = detailView.
                    findViewById(IdRes.fragment_daily_details_item_tv_title);
            title.setText(detail.titleRes);
            AppCompatTextView value = detailView.
                    findViewById(IdRes.fragment_daily_details_item_tv_value);
            value.setText(WeatherUtils.formatValue(detail));
        }
        // Surplus rows left from an earlier day with more details stay attached but become GONE,
        // so they take no space.
        for (int i = items.size(); i < itemBinding.divItem.getChildCount(); i++) {
            itemBinding.divItem.getChildAt(i).setVisibility(View.GONE);
        }
        // The first two details are already shown in humKey/humValue and windKey/windValue, so their rows
        // are hidden. At least two rows exist here, because items.get(1) above already needed two
        // details.
        itemBinding.divItem.getChildAt(0).setVisibility(View.GONE);
        itemBinding.divItem.getChildAt(1).setVisibility(View.GONE);
    }

    /**
     * Fills one tab item for the day at index. The same reference check as in bindHourly skips a
     * holder that already shows this day object.
     */
    @Override
    public final void bindDaily(ItemHolder holder, int index, ForecastItem item) {
        DailyForecast forecast = (DailyForecast) item;
        if (holder.boundItem == forecast){
            return;
        }

        holder.boundItem = forecast;
        DailyCurveItemBinding itemBinding = (DailyCurveItemBinding) holder.binding;
        itemBinding.curveMax.setPosition(index);
        String temp = WeatherFormatter.formatTemperature(forecast.high, false);
        itemBinding.curveMax.setText(temp, true, true);
        itemBinding.curveMin.setPosition(index);
        String forecastTemp = WeatherFormatter.formatTemperature(forecast.low, false);
        itemBinding.curveMin.setText(forecastTemp, false, true);
        // Both strings use the city's time zone set in bindItems.
        String dateStr = dateFormat.format(forecast.time);
        itemBinding.dateText.setText(dateStr);
        String weekdayStr = weekdayFormat.format(forecast.time);
        itemBinding.weekText.setText(weekdayStr);
        itemBinding.iconDay.setImageResource(forecast.dayIcon, true);
        itemBinding.iconNight.setImageResource(forecast.nightIcon, true);
        double dayPrecipitation = forecast.dayPrecipitation;
        // Precipitation shows only at 40 or more, so 39.9 hides and 40 shows. Below that, the
        // group becomes INVISIBLE, which unlike GONE keeps its space in the layout, and the text
        // is cleared so a reused holder shows no old value.
        if(dayPrecipitation >= 40){
            itemBinding.precDayGroup.setVisibility(View.VISIBLE);
            itemBinding.precDayText.setText(WeatherFormatter.formatPercent(dayPrecipitation));
        }else{
            itemBinding.precDayGroup.setVisibility(View.INVISIBLE);
            itemBinding.precDayText.setText(null);
        }
        double nightPrecipitation = forecast.nightPrecipitation;
        if(nightPrecipitation >= 40){
            itemBinding.precNightGroup.setVisibility(View.VISIBLE);
            itemBinding.precNightText.setText(WeatherFormatter.formatPercent(nightPrecipitation));
        }else{
            itemBinding.precNightGroup.setVisibility(View.INVISIBLE);
            itemBinding.precNightText.setText(null);
        }
    }

    /**
     * Builds a DailyItemBinding for a detail page by looking up every required view in order; the
     * barriers and guidelines are only checked for presence and not kept. A missing view falls
     * through to the NullPointerException that names the id looked up last. The binding is stored
     * on the holder for bindHourly.
     */
    @Override
    public final void onHourlySelected(ItemHolder holder) {
        View itemView = holder.itemView;
        int id = IdRes.Barrier;
        if ((Barrier) ViewFinder.find(id, itemView) != null) {
            id = IdRes.Barrier1;
            if ((Barrier) ViewFinder.find(id, itemView) != null) {
                id = IdRes.Barrier2;
                if ((Barrier) ViewFinder.find(id, itemView) != null) {
                    id = IdRes.Guideline1;
                    if ((Guideline) ViewFinder.find(id, itemView) != null) {
                        id = IdRes.Guideline2;
                        if ((Guideline) ViewFinder.find(id, itemView) != null) {
                            id = IdRes.fg_daily_bg_bottom;
                            View bgBottom = ViewFinder.find(id, itemView);
                            if (bgBottom != null) {
                                id = IdRes.fg_daily_bg_top;
                                View bgTop = ViewFinder.find(id, itemView);
                                if (bgTop != null) {
                                    id = IdRes.fg_daily_div_item;
                                    LinearLayout divItem = (LinearLayout) ViewFinder.find(id, itemView);
                                    if (divItem != null) {
                                        id = IdRes.fg_daily_tv_debug;
                                        FontScaleTextView tvDebug = (FontScaleTextView) ViewFinder.find(id, itemView);
                                        if (tvDebug != null) {
                                            id = IdRes.fg_daily_tv_des;
                                            FontScaleTextView tvDes = (FontScaleTextView) ViewFinder.find(id, itemView);
                                            if (tvDes != null) {
                                                id = IdRes.fg_daily_tv_hum_key;
                                                FontScaleTextView humKey = (FontScaleTextView) ViewFinder.find(id, itemView);
                                                if (humKey != null) {
                                                    id = IdRes.fg_daily_tv_hum_value;
                                                    FontScaleTextView humValue = (FontScaleTextView) ViewFinder.find(id, itemView);
                                                    if (humValue != null) {
                                                        id = IdRes.fg_daily_tv_sun_key;
                                                        FontScaleTextView sunKey = (FontScaleTextView) ViewFinder.find(id, itemView);
                                                        if (sunKey != null) {
                                                            id = IdRes.fg_daily_tv_sun_value;
                                                            FontScaleTextView sunValue = (FontScaleTextView) ViewFinder.find(id,
                                                                    itemView);
                                                            if (sunValue != null) {
                                                                id = IdRes.fg_daily_tv_temp;
                                                                FontScaleTextView tempText = (FontScaleTextView) ViewFinder.find(id,
                                                                        itemView);
                                                                if (tempText != null) {
                                                                    id = IdRes.fg_daily_tv_wind_key;
                                                                    FontScaleTextView windKey = (FontScaleTextView) ViewFinder.find(id,
                                                                            itemView);
                                                                    if (windKey != null) {
                                                                        id = IdRes.fg_daily_tv_wind_value;
                                                                        FontScaleTextView windValue = (FontScaleTextView) ViewFinder.find(id,
                                                                                itemView);
                                                                        if (windValue != null) {
                                                                            DailyItemBinding itemBinding = new DailyItemBinding(
                                                                                    (NestedScrollView) itemView, bgBottom, bgTop,
                                                                                    divItem, tvDebug, tvDes, humKey, humValue,
                                                                                    sunKey, sunValue, tempText, windKey, windValue);
                                                                            // The sun key joins the sunrise and sunset labels
                                                                            // with "&". It is the same for every day, so it is
                                                                            // set once here rather than in bindHourly.
                                                                            sunKey.setText(activity.getString(StringResources.w_SunriseSunset_Sunrise) +
                                                                                    "&" + activity.getString(StringResources.w_SunriseSunset_Sunset));
                                                                            holder.binding = itemBinding;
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds a DailyCurveItemBinding for a tab item and configures both curve views once: the
     * shared curve helpers, white labels, an orange high curve and points, a blue low curve and
     * points, and the pixel sizes from createView. Missing views are reported the same way as in
     * onHourlySelected.
     */
    @Override
    public final void onDailySelected(ItemHolder holder) {
        View itemView = holder.itemView;
        int id = IdRes.fg_daily_item_DailyCurveItemView_max;
        CurveItemView curveMax = (CurveItemView) ViewFinder.find(id, itemView);
        if (curveMax != null) {
            id = IdRes.fg_daily_item_DailyCurveItemView_min;
            CurveItemView curveMin = (CurveItemView) ViewFinder.find(id, itemView);
            if (curveMin != null) {
                id = IdRes.fg_daily_item_group_prec_day;
                Group precDayGroup = (Group) ViewFinder.find(id, itemView);
                if (precDayGroup != null) {
                    id = IdRes.fg_daily_item_group_prec_night;
                    Group precNightGroup = (Group) ViewFinder.find(id, itemView);
                    if (precNightGroup != null) {
                        id = IdRes.fg_daily_item_iv_icon_day;
                        WeatherIconImageView iconDay = (WeatherIconImageView) ViewFinder.find(id, itemView);
                        if (iconDay != null) {
                            id = IdRes.fg_daily_item_iv_icon_night;
                            WeatherIconImageView iconNight = (WeatherIconImageView) ViewFinder.find(id, itemView);
                            if (iconNight != null) {
                                id = IdRes.fg_daily_item_iv_prec_day;
                                CachedImageView precDayIcon = (CachedImageView) ViewFinder.find(id, itemView);
                                if (precDayIcon != null) {
                                    id = IdRes.fg_daily_item_iv_prec_night;
                                    CachedImageView precNightIcon = (CachedImageView) ViewFinder.find(id, itemView);
                                    if (precNightIcon != null) {
                                        id = IdRes.fg_daily_item_tv_date;
                                        FontScaleTextView dateText = (FontScaleTextView) ViewFinder.find(id, itemView);
                                        if (dateText != null) {
                                            id = IdRes.fg_daily_item_tv_prec_day;
                                            FontScaleTextView precDayText = (FontScaleTextView) ViewFinder.find(id, itemView);
                                            if (precDayText != null) {
                                                id = IdRes.fg_daily_item_tv_prec_night;
                                                FontScaleTextView precNightText = (FontScaleTextView) ViewFinder.find(id, itemView);
                                                if (precNightText != null) {
                                                    id = IdRes.fg_daily_item_tv_week;
                                                    FontScaleTextView weekText = (FontScaleTextView) ViewFinder.find(id, itemView);
                                                    if (weekText != null) {
                                                        ConstraintLayout root = (ConstraintLayout) itemView;
                                                        DailyCurveItemBinding itemBinding = new DailyCurveItemBinding(root,
                                                                curveMax, curveMin, precDayGroup, precNightGroup, iconDay,
                                                                iconNight, precDayIcon, precNightIcon, dateText,
                                                                precDayText, precNightText, weekText);
                                                        // Each view gets its own helper, but both helpers
                                                        // hold the range computed in bindItems.
                                                        curveMax.setCurveHelper(maxCurveHelper);
                                                        curveMax.setText(true, textColorWhite,
                                                                labelTextSize, labelStrokeWidth, false);
                                                        curveMax.setCurve(curveColorOrange, curveWidth);
                                                        curveMax.setPoint(true, curveColorOrange, pointRadius);
                                                        curveMin.setCurveHelper(minCurveHelper);
                                                        curveMin.setText(true, textColorWhite,
                                                                labelTextSize, labelStrokeWidth, false);
                                                        curveMin.setCurve(curveColorBlue, curveWidth);
                                                        curveMin.setPoint(true, curveColorBlue, pointRadius);
                                                        // Layout params are changed in place to the size
                                                        // from createView, such as 180 by 720 pixels on a
                                                        // 1080 by 1920 screen.
                                                        root.getLayoutParams().width = itemWidth;
                                                        root.getLayoutParams().height = itemHeight;
                                                        holder.binding = itemBinding;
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
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
