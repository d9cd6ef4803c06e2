package app.weather.main;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.MergedBinding;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.city.data.CityWeather;
import app.city.data.WeatherDataSet;
import app.res.ColorResources;
import app.res.LayoutIds;
import app.view.ValueSelector;
import app.util.ListUtils;
import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.lib.weather.ui_component.cos_view.curve.CurveAdapter;
import fenvaro.lib.weather.ui_component.cos_view.curve.CurvePathHelper;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import model.DailyForecast;
import app.settings.DateFormats;
import holders.DatasourceHolder;
import util.PlaceholderItems;
import format.WeatherFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Daily forecast section showing temperature curve and daily items.
 */
public final class DailyForecastHolder extends BaseWeatherHolder {
    /** The card index HolderFactory builds this holder for. */
    public static final int VIEW_TYPE = 3;
    // ===== Fields =========================================================

    public static final int DEFAULT_FLAG = 0;

    // In-memory reference and a flag forcing the next refresh.
    public CityWeather weatherData;
    /**
     * This is true only while bindWeather calls refreshCharts; afterwards refreshes rely on change
     * detection alone.
     */
    public boolean needsRefresh;

    // Formatting helpers for dates.
    public final SimpleDateFormat dayFormat = new SimpleDateFormat("EE", WeatherFormatter.getLocale());
    /**
     * dayFormat uses the app locale for weekday names, while this one uses a configurable pattern
     * in the US locale.
     */
    public final SimpleDateFormat fullDateFormat = new SimpleDateFormat(DateFormats.datePattern(), Locale.US);

    // First and last forecasts of the last render, used for change detection.
    public Object lastFirst = new Object();
    /**
     * Fresh Objects never equal a forecast or null, so the first refresh always redraws, even with
     * an empty list.
     */
    public Object lastLast = new Object();

    public final CurveAdapter curveAdapter = new CurveAdapter(this, 1);
    public final ValueSelector highCurve = new ValueSelector(4);
    public final ValueSelector lowCurve = new ValueSelector(5);
    public final DatasourceHolder decorator = new DatasourceHolder(this, 2);

    // The layout binding for this holder.
    public final MergedBinding binding;

    // Sizes and colors cached to avoid repeated resource lookups.
    public final int itemWidth;
    public final int orangeColor, blueColor, whiteColor, blueTextColor, greyTextColor;
    public final float strokeWidth, padding, labelSize, spacing;

    public final PlaceholderItems dailyAdapter;

    // ===== Constructor ====================================================

    public DailyForecastHolder(@NonNull MergedBinding binding,
                               @NonNull MainActivity activity,
                               @NonNull MainFragment host) {
        super(binding, activity, host);
        this.binding = binding;

        // Number of visible columns depends on screen width.
        int columnCount = this.activity.getDisplayMetrics().widthPixels < 1000 ? 5 : 6;
        // Removes a 12dp margin before splitting. At 1080px wide and density 3: (1080 − 36) / 6 =
        // 174px per item.
        float totalSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, this.activity.getDisplayMetrics());
        itemWidth = (int) ((this.activity.getDisplayMetrics().widthPixels - totalSpacing) / columnCount);

        // Resolve colors once and keep them as final fields for fast access.
        Resources res = this.activity.getResources();
        orangeColor = res.getColor(ColorResources.curve_color_orange);
        blueColor = res.getColor(ColorResources.curve_color_blue);
        whiteColor = res.getColor(ColorResources.text_color_main_white);
        blueTextColor = res.getColor(ColorResources.text_color_blue);
        greyTextColor = res.getColor(ColorResources.text_color_grey);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, this.activity.getDisplayMetrics());
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, this.activity.getDisplayMetrics());
        labelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, this.activity.getDisplayMetrics());
        spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, this.activity.getDisplayMetrics());

        // Horizontal list of daily items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, RecyclerView.HORIZONTAL, false);
        RecyclerView rv = (RecyclerView) binding.e_3;
        rv.setLayoutManager(layoutManager);
        // Receives one more than the visible column count.
        dailyAdapter = new PlaceholderItems(LayoutIds.fragment_weather_holder_daily_item, rv, columnCount + 1);
        // With no item animator, rebinding the curve items does not animate.
        rv.setItemAnimator(null);
        rv.setAdapter(curveAdapter);
    }

    // ===== BaseWeatherHolder implementation =============================

    @Override
    public final int getRequiredFlags() {
        return CityWeather.FLAG_FORECAST;
    }

    @Override
    public final void bindWeather(CityWeather data) {
        // Update cached CityWeather reference and force a refresh when required.
        weatherData = data;
        // Forces a redraw when updateIfChanged reports a change, even if the first and last days
        // look unchanged.
        needsRefresh = updateIfChanged();
        refreshCharts();
        needsRefresh = false;
    }

    @Override
    public final void setExpanded(boolean isExpanded) {
        // No expansion state for this holder.
    }

    @Override
    public final void handleFlags(int flags) {
        // The flag value is ignored; this refresh relies on change detection alone.
        refreshCharts();
    }

    // ===== Helpers ========================================================

    /**
     * Refreshes the daily forecast charts (temperature curves, labels).
     * The data is only recalculated if the first or last forecast changed since
     * the last refresh, or if a refresh is forced.
     */
    public final void refreshCharts() {

        // Nothing is drawn until the first bindWeather.
        if (weatherData == null) {
            return;
        }

        TimeZone tz = weatherData.city.timeZone;
        dayFormat.setTimeZone(tz);
        fullDateFormat.setTimeZone(tz);
        fullDateFormat.applyPattern(DateFormats.datePattern());

        ArrayList<DailyForecast> data = weatherData.dataSet.snapshot();
        if (data.isEmpty()) {
            // An empty snapshot falls back to at most 16 forecasts taken from the source.
            data = WeatherDataSet.take(((CityWeather) weatherData.dataSet.owner).getDailyList(), 16);
        }

        // Extract first and last forecasts for change detection
        final DailyForecast newFirst = data.isEmpty() ? null : data.get(0);
        final DailyForecast newLast = data.isEmpty() ? null : (DailyForecast) ListUtils.getFromEnd(data, 1);

        // Only the ends of the list are compared, so a change limited to middle days redraws only
        // when needsRefresh is set.
        if (Objects.equals(newFirst, lastFirst) && Objects.equals(newLast, lastLast) && !needsRefresh) {
            // No change detected; avoid recalculating curve data or re-binding adapter data.
            return;
        }

        // Cache these for subsequent comparisons.
        lastFirst = newFirst;
        lastLast = newLast;

        CurvePathHelper pathLowCurve = this.lowCurve;
        CurvePathHelper pathHighCurve = this.highCurve;

        final MergedBinding binding = this.binding;
        if (newFirst == null) {
            // No data at all; hide the range labels.
            pathHighCurve.updateData(data, true);
            // The curves still get the empty list so that earlier paths are replaced.
            pathLowCurve.updateData(data, true);
            ((Group) binding.d_3).setVisibility(View.GONE);
        } else {

            // Compute overall min/max from forecast array to normalize the curve vertical scale.
            double max = CurvePathHelper.max(data.get(0).high, data.get(0).low);
            // The range spans both highs and lows of all days. Days (20/12) and (25/15) give max
            // 25 and min 12.
            double min = CurvePathHelper.min(data.get(0).high, data.get(0).low);
            for (int i = 1, j = data.size(); i < j; i++) {
                max = CurvePathHelper.max(max, data.get(i).high, data.get(i).low);
                min = CurvePathHelper.min(min, data.get(i).high, data.get(i).low);
            }

            // Update the high/low curve path helpers with computed range.
            pathHighCurve.setDataWithRange(data, max, min);
            pathLowCurve.setDataWithRange(data, max, min);
            ((Group) binding.d_3).setVisibility(View.VISIBLE);

            // The range labels show the lowest and highest values, and the count label reads like
            // "7D" for seven days.
            String v1 = WeatherFormatter.formatTemperature(min, true);
            String v2 = WeatherFormatter.formatTemperature(max, true);
            ((FontScaleTextView) binding.f).setText(data.size() + "D");
            ((FontScaleTextView) binding.h).setText(v1);
            ((FontScaleTextView) binding.g).setText(v2);
        }

        // Runs even with an empty list so stale items are cleared.
        curveAdapter.setItems(data);
    }
}
