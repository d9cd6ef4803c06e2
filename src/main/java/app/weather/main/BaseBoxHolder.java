/*
 * Inflates a two-item box card and redraws it from a CityWeather only when the shown hour or day
 * changes, or when a shared change stamp has moved. bindWeather records whether the stamp moved in
 * pendingRefresh, stores the data and runs refreshContent, and handleFlags reruns refreshContent
 * for bit 8. refreshContent picks the current hour and today's forecast, falling back to the first
 * entries of the owner's hourly and daily lists. It compares them with the last pair seen and
 * passes a changed, complete pair to the subclass bindData.
 */
package app.weather.main;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToolbarBinding;
import app.city.data.CityWeather;
import app.city.data.WeatherDataSet;
import app.res.IdRes;
import app.res.LayoutIds;

import fenvaro.app.weather.weather_26.MainActivity;

import model.DailyForecast;
import model.HourlyForecast;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.Objects;

public abstract class BaseBoxHolder extends BaseWeatherHolder {
    public final ToolbarBinding binding;
    public Object lastCurrent;
    public Object lastForecast;
    public CityWeather boundData;
    public boolean pendingRefresh = false;

    public BaseBoxHolder(LayoutInflater layoutInflater, RecyclerView parent, MainActivity activity, MainFragment callback) {
        this(createBinding(layoutInflater, parent), activity, callback);
    }

    private BaseBoxHolder(ToolbarBinding binding, MainActivity activity, MainFragment callback) {
        super(binding, activity, callback);
        // Fresh sentinel objects: a null lookup result never equals them, so the first
        // refreshContent is not skipped by the comparison.
        this.lastCurrent = new Object();
        this.lastForecast = new Object();
        this.binding = binding;
    }

    private static ToolbarBinding createBinding(LayoutInflater inflater, RecyclerView parent) {
        View rootView = inflater.inflate(LayoutIds.fragment_weather_holder_box, parent, false);
        // missingId always holds the id being looked up, so the exception names the first view not
        // found. For example, with item 0 present and item 1 absent, the message names
        // holder_box_item_1.
        int missingId = IdRes.holder_box_item_0;
        ConstraintLayout id_holder_box_item0_ = (ConstraintLayout) ViewFinder.findView(missingId, rootView);
        if (id_holder_box_item0_ != null) {
            missingId = IdRes.holder_box_item_1;
            ConstraintLayout id_holder_box_item1_ = (ConstraintLayout) ViewFinder.findView(missingId, rootView);
            if (id_holder_box_item1_ != null) {
                return new ToolbarBinding((ConstraintLayout) rootView, 13, id_holder_box_item0_, id_holder_box_item1_);
            }
        }
        String missingIdName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    public abstract void bindData(CityWeather weather, DailyForecast daily, HourlyForecast hourly);

    @Override
    public final int getRequiredFlags() {
        // Every box holder subclass asks for the forecast.
        return CityWeather.FLAG_FORECAST;
    }

    @Override
    public final void bindWeather(CityWeather data) {
        // The stamp check runs before refreshContent so that a moved stamp forces bindData even
        // when the hour and day are unchanged. The flag is cleared afterwards so that later
        // flag-driven refreshes compare normally.
        this.pendingRefresh = updateIfChanged();
        this.boundData = data;
        refreshContent();
        this.pendingRefresh = false;
    }

    @Override
    public final void setExpanded(boolean value) {
    }

    @Override
    public final void handleFlags(int mask) {
        // Only the bit of value 8 triggers a redraw: a mask of 4 is ignored, while 12 redraws.
        if ((mask & 8) != 0) refreshContent();
    }

    // Binds the current hour and day, falling back to the first list entries, when they changed.
    public void refreshContent() {
        ArrayList bucket;
        ArrayList block;
        if (this.boundData != null) {
            HourlyForecast current = this.boundData.dataSet.getCurrentHour();
            if (current == null) {
                // takeFirst with count 1 yields at most one entry, and an empty list leaves
                // current null.
                bucket = WeatherDataSet.takeFirst(((CityWeather) this.boundData.dataSet.owner).getHourlyList(), 1);
                current = bucket.isEmpty() ? null : (HourlyForecast) bucket.get(0);
            }
            DailyForecast actual = this.boundData.dataSet.getToday();
            if (actual == null) {
                block = WeatherDataSet.takeFirst(((CityWeather) this.boundData.dataSet.owner).getDailyList(), 1);
                actual = !block.isEmpty() ? (DailyForecast) block.get(0) : null;
            }
            // The last pair is stored even when one side is null, so a missing hour or day is
            // remembered and bindData stays skipped until the pair changes again or the stamp
            // moves.
            if (!Objects.equals(current, this.lastCurrent) || !Objects.equals(actual, this.lastForecast) || this.pendingRefresh) {
                this.lastCurrent = current;
                this.lastForecast = actual;
                if (actual != null && current != null) {
                    bindData(this.boundData, actual, current);
                }
            }
        }
    }
}
