/*
 * Bundles the views, formatters, helpers and precomputed sizes and colors that a horizontally
 * scrolling list of day items needs. The constructor computes everything once from the activity's
 * display metrics and resources. Every field is final, so other code reads these values instead of
 * recomputing them. The RecyclerView is configured at the end: horizontal layout, then no item
 * animator, then the curve adapter.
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
import holders.DatasourceHolder;
import app.settings.DateFormats;
import util.PlaceholderItems;
import format.WeatherFormatter;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DailyWeatherHolder {
    public final View contentView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public final SimpleDateFormat dateFormat;
    public final SimpleDateFormat dayNameFormat;
    public final CurveAdapter curveAdapter;
    public final ValueSelector dayHolderDecor;
    public final ValueSelector hourHolderDecor;
    public final DatasourceHolder scrollLinkHelper;
    public final PlaceholderItems dailyAdapter;


    public final int itemWidth;
    public final int curveColorOrange;
    public final int curveColorBlue;
    public final int textColorMainWhite;
    public final int textColorBlue;
    public final int textColorGrey;
    public final float strokeWidth;
    public final float pointRadius;
    public final float textSize;
    public final float labelPadding;

    public DailyWeatherHolder(WeatherActivityBase activityBase, RecyclerView recyclerView, ProgressBar progressBar, View contentView) {
        // Day names use the formatter's locale, while the date pattern below is pinned to
        // Locale.US so its digits do not change with the device locale; SimpleDateFormat is not
        // thread-safe, so share these instances on one thread only.
        this.dayNameFormat = new SimpleDateFormat("EE", WeatherFormatter.getLocale());
        this.dateFormat = new SimpleDateFormat(DateFormats.datePattern(), Locale.US);
        this.curveAdapter = new CurveAdapter(this,3);
        this.dayHolderDecor = new ValueSelector(7);
        this.hourHolderDecor = new ValueSelector(8);
        this.scrollLinkHelper = new DatasourceHolder(this, 6);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.contentView = contentView;

        // Wider screens show one more item per page
        int visibleItemCount = 5;
        // The threshold compares raw pixels, not dp, so the switch depends on resolution rather
        // than density-independent size.
        if (activityBase.getDisplayMetrics().widthPixels >= 1000) {
            visibleItemCount = 6;
        }
        float margin = 12;

        // Example: 1080 px at density 3 gives a 36 px margin and 6 items, so (1080 - 36) / 6 =
        // 174; 720 px at density 2 gives 696 / 5 = 139.2, which the int cast truncates to 139.
        this.itemWidth = (int) ((activityBase.getDisplayMetrics().widthPixels-TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, margin, activityBase.getDisplayMetrics())) / visibleItemCount);
        this.curveColorOrange = activityBase.getResources().getColor(
                ColorResources.curve_color_orange);
        this.curveColorBlue = activityBase.getResources().getColor(
                ColorResources.curve_color_blue);
        this.textColorMainWhite = activityBase.getResources().getColor(
                ColorResources.text_color_main_white);
        this.textColorBlue = activityBase.getResources().getColor(
                ColorResources.text_color_blue);
        this.textColorGrey = activityBase.getResources().getColor(
                ColorResources.text_color_grey);
        // Converted from dp once, so these scale with density; textSize is in dp too, so it
        // ignores the system font-scale setting.
        this.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1F,
                activityBase.getDisplayMetrics());
        this.pointRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6F,
                activityBase.getDisplayMetrics());
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13,
                activityBase.getDisplayMetrics());
        this.labelPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                activityBase.getDisplayMetrics());

        // Orientation 0 is horizontal, and the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        // Receives one more than the visible count, so 6 when 5 cells fit.
        this.dailyAdapter = new PlaceholderItems(LayoutIds.fragment_weather_holder_daily_item,
                recyclerView, visibleItemCount+1);
        recyclerView.setItemAnimator(null);
        // The adapter is set last; a RecyclerScrollLink attached to this list later reads it and
        // throws IllegalStateException if none is set.
        recyclerView.setAdapter(curveAdapter);

    }


}
