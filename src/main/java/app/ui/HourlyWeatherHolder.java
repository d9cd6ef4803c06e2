/*
 * Holds the views, a time formatter, helper objects and precomputed sizes and colors for a
 * horizontally scrolling list of hour items, all computed once in the constructor from the
 * activity's display metrics and resources. It follows the same steps as the daily holder but
 * keeps a single blue curve color and no day-name format. The RecyclerView gets a horizontal
 * layout, no item animator and the curve adapter, in that order.
 */
package app.ui;

import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ColorResources;
import app.res.LayoutIds;
import app.view.ValueSelector;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.ui_component.cos_view.curve.CurveAdapter;
import app.settings.DateFormats;
import media.loader.ScrollHelper;
import util.PlaceholderItems;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class HourlyWeatherHolder {

    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final View contentView;
    public final SimpleDateFormat timeFormat;
    public final ValueSelector hourDecor;
    public final PlaceholderItems hourlyAdapter;
    public final ScrollHelper scrollLinkHelper;
    public final CurveAdapter curveAdapter;

    public final int itemWidth;
    public final int curveColorBlue;
    public final int textColorMainWhite;
    public final int textColorBlue;
    public final int textColorGrey;
    public final float strokeWidth;
    public final float pointRadius;
    public final float textSize;
    public final float labelPadding;

    public HourlyWeatherHolder(WeatherActivityBase activityBase, RecyclerView recyclerView, ProgressBar progressBar, View contentView) {
        // Pinned to Locale.US so the time text keeps the same digits whatever the device locale.
        this.timeFormat = new SimpleDateFormat(DateFormats.timePattern(), Locale.US);
        new SimpleDateFormat(DateFormats.getAlternateTimePattern(), Locale.US);
        this.hourDecor = new ValueSelector(9);
        this.curveAdapter = new CurveAdapter(this, 4);
        this.scrollLinkHelper = new ScrollHelper(this, 7);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.contentView = contentView;
        // Wider screens show one more item per page
        int prefChartsSize = 5;
        // Raw pixel width decides: a screen 1000 px or wider fits 6 cells, a narrower one 5.
        if (activityBase.getDisplayMetrics().widthPixels >= 1000) {
            prefChartsSize = 6;
        }
        float margin = 12;

        // Example: a 1440 px screen at density 3.5 subtracts 42 px and divides by 6, giving (1440
        // - 42) / 6 = 233; the int cast drops any fraction.
        this.itemWidth = (int) ((activityBase.getDisplayMetrics().widthPixels-TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, margin, activityBase.getDisplayMetrics())) / prefChartsSize);
        this.curveColorBlue = activityBase.getResources().getColor(
                ColorResources.curve_color_blue);
        this.textColorMainWhite = activityBase.getResources().getColor(
                ColorResources.text_color_main_white);
        this.textColorBlue = activityBase.getResources().getColor(
                ColorResources.text_color_blue);
        this.textColorGrey = activityBase.getResources().getColor(
                ColorResources.text_color_grey);
        // The dp values are converted to pixels once, so lines, points and labels keep the same
        // physical size across densities.
        this.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1F,
                activityBase.getDisplayMetrics());
        this.pointRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6F,
                activityBase.getDisplayMetrics());
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13,
                activityBase.getDisplayMetrics());
        this.labelPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                activityBase.getDisplayMetrics());

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        // Given prefChartsSize + 1, so 6 or 7 depending on screen width.
        this.hourlyAdapter = new PlaceholderItems(LayoutIds.fragment_weather_holder_hourly_item,
                recyclerView, prefChartsSize+1);
        recyclerView.setItemAnimator(null);
        // Must be set before any RecyclerScrollLink is attached to this list, because that link
        // throws when the adapter is missing.
        recyclerView.setAdapter(curveAdapter);
    }
}
