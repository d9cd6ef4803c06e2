/*
 * Shows one city's air quality index on a card. The constructor inflates the layout into the
 * parent, finds the value, level, time and colour-bar views, and hands the root to the scene
 * helper base. setCurrentId stores the city id and calls show, which reads that city's air quality
 * from LocationRepository, or shows placeholders and asks the city to load it. dispatchFlags runs
 * show again when an update for the current city carries the air-quality flag.
 */
package airquality;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringResources;
import app.settings.DateFormats;
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;
import model.AirQualityItem;
import pagebase.BaseSceneHelper;
import views.ViewFinder;

/**
 * The air quality card (PageType "AirQualityIndexCard"): the city's current air quality index with
 * its level name and colour, and the time it was measured. The card asks the city for its air
 * quality (kind 64) when it has none yet.
 */
public class AirQualityCardView extends BaseSceneHelper {
    /** Colour of the card's secondary text, set by HolderFactory from the app's colours. */
    public static int subTextColor = 0xB3FFFFFF;

    public final Context context;
    public final AppCompatTextView valueView;
    public final AppCompatTextView levelView;
    public final AppCompatTextView timeView;
    public final View levelBar;
    public int currentId;

    public AirQualityCardView(FrameLayout parent) {
        this(parent, LayoutIds._base_view_air_quality_card);
    }

    /**
     * Lets a subclass, such as the page, use its own layout; that layout's root must be a
     * _HelperRootView because of the cast below.
     */
    AirQualityCardView(FrameLayout parent, int layoutId) {
        context = parent.getContext();
        View root = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // inflate with attachToRoot false returns the layout's own root, so it is added to the
        // parent here by hand.
        parent.addView(root);
        valueView = (AppCompatTextView) ViewFinder.findChildViewById(IdRes.base_air_quality_tv_value, root);
        levelView = (AppCompatTextView) ViewFinder.findChildViewById(IdRes.base_air_quality_tv_level, root);
        timeView = (AppCompatTextView) ViewFinder.findChildViewById(IdRes.base_air_quality_tv_time, root);
        levelBar = ViewFinder.findChildViewById(IdRes.base_air_quality_bar, root);
        setRootView((_HelperRootView) root);
    }

    /** Shows the city's air quality, or asks the city to load it. */
    public void show() {
        CityWeather city = LocationRepository.findLocationById(currentId);
        AirQualityItem item = city == null ? null : city.airQuality.get();
        // A missing city and a city without air-quality data both end up here with the
        // placeholders.
        if (item == null) {
            valueView.setText("--");
            levelView.setText(StringResources.w_common_loading);
            timeView.setText(null);
            // With no city there is nothing to ask, so the placeholders stay.
            if (city != null) {
                city.request(city.merge(new int[]{CityWeather.FLAG_AIR_QUALITY}));
            }
            return;
        }
        valueView.setText(context.getString(StringResources.w_air_quality_index, item.valueText));
        levelView.setText(item.levelName);
        levelBar.setBackgroundColor(item.color);
        // The time is formatted in the city's own time zone, not the device's.
        SimpleDateFormat format = new SimpleDateFormat(DateFormats.timePattern(), Locale.US);
        format.setTimeZone(city.city.timeZone);
        // A timeMillis of zero or less leaves the time empty.
        timeView.setText(item.timeMillis > 0 ? format.format(new Date(item.timeMillis)) : null);
    }

    @Override
    public void dispatchFlags(int id, int flags, boolean changed) {
        // Updates for another city id, or without the air-quality bit, leave the card as it is.
        if (id == currentId && (flags & CityWeather.FLAG_AIR_QUALITY) != 0) {
            show();
        }
    }

    @Override
    public void setCurrentId(int id) {
        currentId = id;
        show();
    }

    @Override
    public void applyTextStyle(float scale, int primary, int secondary) {
        valueView.setTextColor(primary);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; for example, a scale of 1.2 makes the value text
        // 33.6 dp.
        valueView.setTextSize(1, 28.0F * scale);
        levelView.setTextColor(primary);
        levelView.setTextSize(1, 15.0F * scale);
        // The time uses the static subTextColor, not the secondary colour passed in.
        timeView.setTextColor(subTextColor);
        timeView.setTextSize(1, 13.0F * scale);
    }
}
