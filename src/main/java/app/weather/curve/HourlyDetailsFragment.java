/*
 * Shows a city's hourly forecast as a horizontal strip of hour tabs, each with a CurveItemView
 * sharing one curveHelper, alongside a pager whose pages list one hour's details. createView
 * inflates the layout, sizes tab cells from the screen and attaches the tab strip helpers.
 * fillItems supplies pages and tabs from a CityWeather, and bindItems stores that city, its time
 * zone and its tabs before cells are bound. onDailySelected and bindDaily prepare and fill tab
 * cells, while onHourlySelected and bindHourly do the same for pages, drawing detail rows from a
 * shared pool. ItemHolder's value and extra hold different things per kind: for tabs, the bound
 * forecast and the cursor view; for pages, the view binding and the last bound forecast.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.TypedScrollListener;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import app.city.data.CityWeather;
import app.weather.fragment.FragmentContainer;
import fenvaro.app.weather.weather_26.cos_view.FitsNavigationBarView;
import fenvaro.app.weather.weather_26.cos_view.FitsStatusBarView;
import fenvaro.app.weather.weather_26.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.base.utils.WeatherUtils;
import fenvaro.lib.weather.ui_component.activity.DataNotAvailableException;
import fenvaro.lib.weather.ui_component.cos_view.curve.ChildAttachListener;
import fenvaro.lib.weather.ui_component.cos_view.curve.CurveItemView;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

import app.view.ValueSelector;

import app.ui.binding.DailyDetailsBinding;
import databinding.HourlyItemBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import model.DetailItem;
import model.ForecastItem;
import model.HourlyForecast;

import app.settings.DateFormats;

import util.PlaceholderItems;
import format.WeatherFormatter;

import recycler.ItemHolder;

import androidx.core.math.MathUtils;

import app.weather.adapter.CityPageFragment;

import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringResources;

import app.binding.ToolbarBinding;

import views.ViewFinder;

public class HourlyDetailsFragment extends CityPageFragment<HourlyForecast> {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Built in createView; bindItems and updateCursor reach the toolbar title and tab strip
     * through it, so createView must have run first.
     */
    public DailyDetailsBinding binding;

    /**
     * Created with the current pattern, but bindItems reapplies DateFormats.timePattern() and the
     * city time zone on every bind, so a changed setting or city shows up on the next bind;
     * Locale.US fixes the formatting locale whatever the device locale is.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat(DateFormats.timePattern(), Locale.US);
    /**
     * Formats each tab's day; its output is compared with todayDate, so both must share one
     * pattern and time zone, which bindItems sets together.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormats.datePattern(), Locale.US);
    /**
     * One instance is given to every tab's CurveItemView in onDailySelected, and bindItems feeds
     * it the whole tab list, so all cells see the same data set.
     */
    public final ValueSelector curveHelper = new ValueSelector(3);
    public final SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.US);

    /**
     * Today's date in the city's time zone, formatted with dateFormat at bind time; bindDaily
     * shows the today label when a tab's formatted date equals this string.
     */
    public String todayDate;

    /**
     * Pixel sizes converted from dp in createView and applied to every tab's CurveItemView in
     * onDailySelected.
     */
    public float curveStrokeWidth;
    public float scrollProgress;
    public float curvePointRadius;
    public float hourTextSize;
    public float hourLineSpacing;
    /**
     * Tab cell size in pixels, computed in createView from the screen size and written into each
     * cell's layout params in onDailySelected.
     */
    public int itemWidth;
    public int itemHeight;

    /**
     * Pool of detail-row views created in bindItems; bindHourly takes rows from it only when a
     * page holds fewer rows than it has details.
     */
    public PlaceholderItems itemPool;

    public ArrayList days;
    /**
     * A copy of the first tab's detail items; its size sets the pool capacity.
     */
    public ArrayList hours;

    /**
     * The city bound last, whose time zone drives all three date formats.
     */
    public CityWeather day;

    @Override
    public final View createView(LayoutInflater inflater, FragmentContainer fragmentContainer) {
        // Inflated without attaching to the container; the returned root is attached by the
        // caller.
        View view = inflater.inflate(LayoutIds.fragment_hourly_details, fragmentContainer, false);
        int id;
        // Each required view is looked up by ID and a missing one fails fast with a
        // NullPointerException naming the resource, so a layout that drops a view fails here
        // rather than on a later null dereference.
        id = IdRes.BannerAdsLayout;
        ExpandBannerAdsLayout bannerAdsLayout = (ExpandBannerAdsLayout)
                ViewFinder.findChildViewById(id, view);
        if (bannerAdsLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = IdRes.FitsNavigationBarView;
        FitsNavigationBarView fitsNavigationBarView = (FitsNavigationBarView)
                ViewFinder.findChildViewById(id, view);
        if (fitsNavigationBarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = IdRes.FitsStatusBarView;
        FitsStatusBarView fitsStatusBarView = (FitsStatusBarView)
                ViewFinder.findChildViewById(id, view);
        if (fitsStatusBarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = IdRes.fg_hourly_div_tab;
        ConstraintLayout fg_hourly_div_tab = (ConstraintLayout)
                ViewFinder.findChildViewById(id, view);
        if (fg_hourly_div_tab == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = IdRes.fg_hourly_tab_AppBarLayout;
        AppBarLayout fg_hourly_tab_AppBarLayout = (AppBarLayout)
                ViewFinder.findChildViewById(id, view);
        if (fg_hourly_tab_AppBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = IdRes.fg_hourly_tab_RecyclerView;
        TabRecyclerView fg_hourly_tab_RecyclerView = (TabRecyclerView)
                ViewFinder.findChildViewById(id, view);
        if (fg_hourly_tab_RecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = IdRes.fg_hourly_ViewPager;
        ViewPager2 fg_hourly_ViewPager = (ViewPager2)
                ViewFinder.findChildViewById(id, view);
        if (fg_hourly_ViewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = IdRes.toolbar;
        View toolbar = ViewFinder.findChildViewById(id, view);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

        // The root is cast to ConstraintLayout, so the layout's root element must be one.
        binding = new DailyDetailsBinding(
                (ConstraintLayout) view,
                fg_hourly_div_tab,
                fg_hourly_tab_AppBarLayout,
                fg_hourly_tab_RecyclerView,
                fg_hourly_ViewPager,
                toolbarBinding,
                1
        );
        updateText((CachedImageView) binding.toolbar.icon);

        ((MarqueeTextView) binding.toolbar.title).setText(StringResources.w_Hourly_HourlyForecast);
        // If setupPages reports the data as unavailable, createView returns null before the
        // adapter, sizing and tab strip helpers below are set up.
        try {
            setupPages(binding.appBarLayout, binding.tabRecyclerView, LayoutIds.fragment_hourly_details_tab,
                    binding.viewPager, LayoutIds.fragment_hourly_details_page);
        } catch (DataNotAvailableException e) {
            return null;
        }

        // Created only after setupPages succeeds; its parent is the pager's first child, which for
        // ViewPager2 is the internal RecyclerView hosting the pages.
        hourlyAdapter = new ItemViewFactory(this,
                LayoutIds.fragment_hourly_details_page,
                (ViewGroup) binding.viewPager.getChildAt(0),
                1
        );
        // Converts dp to pixels for the current density; at density 3.0, 12 dp becomes 36 px and
        // 1.5 dp becomes 4.5 px.
        hourTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, ((WeatherActivityBase) activity).getDisplayMetrics());
        hourLineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, ((WeatherActivityBase) activity).getDisplayMetrics());
        curveStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, ((WeatherActivityBase) activity).getDisplayMetrics());
        curvePointRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, ((WeatherActivityBase) activity).getDisplayMetrics());

        DisplayMetrics displayMetrics = ((WeatherActivityBase) activity).getDisplayMetrics();
        // Screens wider than 1000 px start at six columns, others at five.
        int column = displayMetrics.widthPixels > 1000 ? 6 : 5;
        // add columns until a tab item is shorter than a quarter of the screen height
        for (; ; ) {
            float width = (float) displayMetrics.widthPixels / column;
            // Cells keep a 1 to 2.25 width-to-height ratio. On a 1080x2340 screen six columns give
            // 180 by 405, under the 585 limit, so the loop stops at once; on 720x1280 five columns
            // give 144 by 324, over 320, so six columns give 120 by 270.
            float height = width * 2.25f; // ratio
            float heightMax = displayMetrics.heightPixels * 0.25f;
            if (height < heightMax) {
                // Truncated to whole pixels, so cells can add up to slightly less than the screen
                // width, e.g. 1080/7 gives 154 and seven cells span 1078.
                itemWidth = (int) width;
                itemHeight = (int) height;
                break;
            }
            column++;
        }
        LayoutInflater layoutInflater = ((WeatherActivityBase) activity).getLayoutInflater();
        // A spare tab cell is inflated and measured at exactly itemWidth by itemHeight, only to
        // learn how much height its content besides the curve view takes.
        View itemHourlyTab = drawing.WeatherFormatter.inflate(binding.tabRecyclerView, layoutInflater, LayoutIds.fragment_hourly_details_tab);
        View itemView = itemHourlyTab.findViewById(IdRes.fg_hourly_tab_CurveItemView);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY);
        itemHourlyTab.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY), heightSpec);
        // Cell height minus the curve view's measured height; divTab is given at least this much
        // height.
        int divTabHeight = itemHourlyTab.getMeasuredHeight() - itemView.getMeasuredHeight();
        binding.divTab.setMinimumHeight(divTabHeight);

        binding.tabRecyclerView.addIndicatorHelper(new TabBackgroundDecorator(this));
        binding.tabRecyclerView.addOnChildAttachStateChangeListener(new ChildAttachListener(this, 2));
        binding.tabRecyclerView.addOnScrollListener(new TypedScrollListener(this, 1));
        binding.tabRecyclerView.addAppBarScrollHelper(new AppBarOffsetHelper(this, 1));
        return binding.rootView;
    }

    @Override
    public final void fillItems(CityWeather city, ArrayList pages, ArrayList tabs) {
        // Lists are appended to, not replaced: every hourly entry becomes a page, and the tabs
        // come from the city's tab query with an empty int array.
        pages.addAll(city.getHourlyList());
        tabs.addAll(city.tabs.query(new int[0]));
    }

    @Override
    public final void onHourlySelected(ItemHolder holder) {
        // Caches the page's views in an HourlyItemBinding on holder.value so bindHourly need not
        // look them up; the root must be a NestedScrollView, since bindHourly scrolls it to the
        // top.
        View itemView = holder.itemView;
        int id;
        // Same fail-fast lookup as in createView, applied to the page's views.
        id = IdRes.fg_daily_bg_bottom;
        View fg_daily_bg_bottom = ViewFinder.findChildViewById(id, itemView);
        if (fg_daily_bg_bottom == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        id = IdRes.fg_daily_bg_top;
        View fg_daily_bg_top = ViewFinder.findChildViewById(id, itemView);
        if (fg_daily_bg_top == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        id = IdRes.fg_hourly_page_div_item;
        LinearLayout fg_hourly_page_div_item = (LinearLayout)
                ViewFinder.findChildViewById(id, itemView);
        if (fg_hourly_page_div_item == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        id = IdRes.fg_hourly_page_iv_weather;
        WeatherIconImageView fg_hourly_page_iv_weather = (WeatherIconImageView)
                ViewFinder.findChildViewById(id, itemView);
        if (fg_hourly_page_iv_weather == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        id = IdRes.fg_hourly_page_tv_debug_time;
        FontScaleTextView fg_hourly_page_tv_debug_time = (FontScaleTextView)
                ViewFinder.findChildViewById(id, itemView);
        if (fg_hourly_page_tv_debug_time == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        id = IdRes.fg_hourly_page_tv_des;
        FontScaleTextView fg_hourly_page_tv_des = (FontScaleTextView)
                ViewFinder.findChildViewById(id, itemView);
        if (fg_hourly_page_tv_des == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        id = IdRes.fg_hourly_page_tv_temp;
        FontScaleTextView fg_hourly_page_tv_temp = (FontScaleTextView)
                ViewFinder.findChildViewById(id, itemView);
        if (fg_hourly_page_tv_temp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        holder.value = new HourlyItemBinding(
                (NestedScrollView) itemView,
                fg_daily_bg_bottom,
                fg_daily_bg_top,
                fg_hourly_page_div_item,
                fg_hourly_page_iv_weather,
                fg_hourly_page_tv_debug_time,
                fg_hourly_page_tv_des,
                fg_hourly_page_tv_temp
        );
    }

    @Override
    public final void onDailySelected(ItemHolder holder) {
        // Styles the tab's curve view with the pixel sizes from createView and the shared
        // curveHelper.
        CurveItemView curveItemView = (CurveItemView) holder.findView(IdRes.fg_hourly_tab_CurveItemView);
        curveItemView.setCurveHelper(curveHelper);
        curveItemView.setText(true, -1, hourTextSize, hourLineSpacing, false);
        curveItemView.setCurve(-1, curveStrokeWidth);
        curveItemView.setPoint(true, -1, curvePointRadius);

        // Layout params are changed in place so every cell takes the size computed in createView.
        holder.itemView.getLayoutParams().width = itemWidth;
        holder.itemView.getLayoutParams().height = itemHeight;
        // The cursor view is kept in holder.extra for updateCursor.
        holder.extra = holder.findView(IdRes.fg_hourly_tab_div_cursor);
    }

    @Override
    public final void bindItems(CityWeather city, ArrayList tabs) {
        ((MarqueeTextView) (binding.toolbar.title)).setText(((WeatherActivityBase) activity).getResources().getString(StringResources.w_Hourly_HourlyForecast) + "·" + city.city.name);
        // Must run before bindDaily, which reads todayDate and the formats' time zone set here.
        day = city;
        days = tabs;

        timeFormat.applyPattern(DateFormats.timePattern());
        timeFormat.setTimeZone(day.city.timeZone);

        dateFormat.applyPattern(DateFormats.datePattern());
        dateFormat.setTimeZone(day.city.timeZone);
        // Taken from the current clock in the city's zone, so a city on the far side of the date
        // line can get a different today than the device.
        todayDate = dateFormat.format(new Date());

        fullDateFormat.setTimeZone(day.city.timeZone);

        // The whole tab list is handed over before cells bind, so every curve cell works from the
        // same data.
        curveHelper.updateData(tabs, true);

        // Requires at least one tab; days.get(0) throws IndexOutOfBoundsException on an empty
        // list.
        HourlyForecast first = (HourlyForecast) days.get(0);
        hours = new ArrayList(first.details);

        LinearLayout itemContainer = new LinearLayout(activity);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        // Capacity is five times the first hour's detail count, e.g. 40 rows for 8 details; the
        // vertical LinearLayout serves as the parent for inflating rows.
        itemPool = new PlaceholderItems(LayoutIds.fragment_hourly_details_page_item, itemContainer,
                hours.size() * 5);
    }

    /**
     * Slides the tab's cursor view horizontally, bounded to the 24 hour slots around the tab's
     * hour index, measured in cursor widths.
     */
    public final void updateCursor(ItemHolder holder) {
        HourlyForecast data = (HourlyForecast) holder.value;
        View cursor = (View) holder.extra;
        // Skips tabs not yet bound, tabs without a cursor, and cursors not yet laid out, whose
        // zero width would collapse the clamp range to zero.
        if (data == null || cursor == null || cursor.getWidth() == 0) {
            return;
        }
        // the cursor slides over the 24 hourly slots and stays inside the tab bar
        int currentValue;
        int minValue;
        int maxValue;
        // LTR: for index 5 and a 40 px cursor the range is -200 to 720; an item whose left edge
        // sits at -100 gives a translation of 100, shifting the cursor by the amount the item is
        // scrolled off the left edge.
        if (cursor.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
            currentValue = data.index;
            minValue = -currentValue;
            maxValue = 23 - currentValue;
            currentValue = -holder.itemView.getLeft();
        } else {
            // RTL mirrors the bounds, e.g. index 5 gives -18 to 5 cursor widths, and the offset is
            // the gap between the item's right edge and the tab strip's right edge.
            maxValue = data.index;
            minValue = -(23 - maxValue);
            currentValue = binding.tabRecyclerView.getWidth() - holder.itemView.getRight();
        }
        // The clamp pins the cursor at the first or last slot once the item is scrolled beyond
        // that range.
        cursor.setTranslationX(MathUtils.clamp(currentValue, minValue * cursor.getWidth(), maxValue * cursor.getWidth()));
    }

    @Override
    public final void bindHourly(ItemHolder hourlyHolder, ForecastItem value) {
        HourlyForecast data = (HourlyForecast) value;
        // holder.extra remembers the forecast last bound to this page, so binding the same object
        // again returns without touching the views.
        if (hourlyHolder.extra == data) {
            return;
        }

        hourlyHolder.extra = data;
        HourlyItemBinding binding1 = (HourlyItemBinding) hourlyHolder.value;

        // The page view is reused, so it is scrolled back to the top instead of keeping the
        // previous hour's scroll position.
        binding1.rootView.scrollTo(0, 0);

        binding1.ivWeather.setImageResource(data.iconRes, true);
        binding1.tvTemp.setText(WeatherFormatter.formatTemperature(data.temperature, false));
        binding1.tvDes.setText(data.description);

        String playStoreUrlPrefix = WeatherAppBase.playStoreUrlPrefix;

        ArrayList details = new ArrayList(data.details);
        int index = 0;
        for (; index < details.size(); index++) {
            // Grows the row container from the pool only as far as needed; rows added for an
            // earlier forecast stay in the container and are reused.
            while (index >= binding1.divItem.getChildCount()) {
                binding1.divItem.addView((View) itemPool.obtain());
            }
            View itemView = binding1.divItem.getChildAt(index);
            // A reused row may have been hidden by an earlier bind with fewer details, so it is
            // made visible again.
            itemView.setVisibility(View.VISIBLE);

            DetailItem detailItem = (DetailItem) details.get(index);
            AppCompatImageView ivWeatherIcon = itemView.findViewById(IdRes.fg_hourly_page_item_iv_icon);
            ivWeatherIcon.setImageResource(detailItem.iconRes);
            AppCompatTextView tvKey = itemView.findViewById(IdRes.fg_hourly_page_item_tv_key);
            tvKey.setText(detailItem.label);
            AppCompatTextView tvValue = itemView.findViewById(IdRes.fg_hourly_page_item_tv_value);
            tvValue.setText(WeatherUtils.formatValue(detailItem));
        }

        // Rows past the detail count are hidden with GONE rather than removed, so they take no
        // space but stay for later binds; e.g. 6 details in a page holding 9 rows hides rows 6 to
        // 8.
        for (; index < binding1.divItem.getChildCount(); index++) {
            if (index >= details.size()) {
                binding1.divItem.getChildAt(index).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void bindDaily(ItemHolder tabHolder, int position, ForecastItem value) {
        HourlyForecast data = (HourlyForecast) value;
        // Skips binding when the holder already shows this forecast; tabHolder.value is also what
        // updateCursor reads the hour index from.
        if (tabHolder.value == data) {
            return;
        }

        tabHolder.value = data;
        ((AppCompatTextView) tabHolder.findView(IdRes.fg_hourly_tab_tv_time)).setText(timeFormat.format(data.time));
        ((WeatherIconImageView) tabHolder.findView(IdRes.fg_hourly_tab_WeatherIconImageView)).setImageResource(data.iconRes, true);

        CurveItemView curveItemView = (CurveItemView) tabHolder.findView(IdRes.fg_hourly_tab_CurveItemView);
        curveItemView.setPosition(position);
        curveItemView.setText(WeatherFormatter.formatTemperature(data.temperature, false), true, false);

        TextView tvDate = (AppCompatTextView) tabHolder.findView(IdRes.fg_hourly_tab_tv_date);
        String date = dateFormat.format(data.time);
        // Both strings come from dateFormat in the city's zone, so an hour past local midnight
        // shows its own date instead of the today label.
        if (todayDate.equals(date)) {
            tvDate.setText(StringResources.w_Daily_today);
        } else {
            tvDate.setText(date);
        }

        TextView tvPrecipitation = (AppCompatTextView) tabHolder.findView(IdRes.fg_hourly_tab_tv_prec);
        Group precipitationGroup = (Group) tabHolder.findView(IdRes.fg_hourly_tab_group_prec);
        double precipitation = data.precipProbability;
        // At 40 or more the group is shown with the formatted percentage; below that, e.g. 35, it
        // is INVISIBLE, keeping its space so cells stay aligned, and the text is cleared.
        if (precipitation >= 40) {
            precipitationGroup.setVisibility(View.VISIBLE);
            tvPrecipitation.setText(WeatherFormatter.formatPercent(precipitation));
        } else {
            precipitationGroup.setVisibility(View.INVISIBLE);
            tvPrecipitation.setText(null);
        }
    }

}
