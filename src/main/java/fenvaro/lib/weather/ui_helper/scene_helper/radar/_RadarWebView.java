package fenvaro.lib.weather.ui_helper.scene_helper.radar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Locale;

import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringResources;
import app.weather.view.WeatherAppState;
import app.wrap.TaggedHolder;
import fenvaro.lib.weather.ui_helper.cos_view.web_view._BaseWebView;
import radar.RadarDialog;
import views.ViewFinder;

/**
 * The radar map widget: a Windy map centred on the city with one layer (radar, rain, wind,
 * temperature or clouds). The layers button opens the picker; the chosen layer is kept for next
 * time. The fullscreen and close buttons switch _BaseWebView's fullscreen mode.
 */
public class _RadarWebView extends _BaseWebView {
    public static final String TAG = "_RadarWebView";
    /** Preference holding the chosen layer (an index of LAYERS). */
    public static final String KEY_RADAR = "radar.type";
    /** Windy's names of the layers, in picker order. */
    public static final String[] LAYERS = {"radar", "rain", "wind", "temp", "clouds"};

    public final View loadingView;
    public final View layersButton;
    public RadarWebViewHelper currentHelper;
    public double latitude = Double.NaN;
    public double longitude = Double.NaN;

    public _RadarWebView(Context context) {
        this(context, null);
    }

    public _RadarWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(LayoutIds._base_view_radar_widget, this, true);
        FrameLayout content = (FrameLayout) ViewFinder.findChildViewById(IdRes.base_jma_web_content, view);
        loadingView = ViewFinder.findChildViewById(IdRes.base_jma_web_loading, view);
        layersButton = ViewFinder.findChildViewById(IdRes.base_jma_web_btn_settings, view);
        fullscreenButton = ViewFinder.findChildViewById(IdRes.base_jma_web_btn_fullscreen, view);
        closeFullscreenButton = ViewFinder.findChildViewById(IdRes.base_jma_web_btn_close_fullscreen, view);
        createWebView(content);
        layersButton.setOnClickListener(v -> {
            if (!WeatherAppState.isRapidCall()) {
                showPicker();
            }
        });
        fullscreenButton.setOnClickListener(v -> {
            if (!WeatherAppState.isRapidCall()) {
                openFullscreen();
            }
        });
        closeFullscreenButton.setOnClickListener(v -> {
            if (!WeatherAppState.isRapidCall()) {
                closeFullscreen();
            }
        });
        currentHelper = createRadarWebViewHelper();
    }

    public int getSaveRadar() {
        int type = WeatherAppState.prefs == null ? 0 : WeatherAppState.prefs.getInt(KEY_RADAR, 0);
        return type >= 0 && type < LAYERS.length ? type : 0;
    }

    public void setSaveRadar(int type) {
        if (WeatherAppState.prefs != null) {
            WeatherAppState.prefs.edit().putInt(KEY_RADAR, type).apply();
        }
    }

    /** The URL builder for the saved layer. */
    public RadarWebViewHelper createRadarWebViewHelper() {
        return new RadarWebViewHelper(LAYERS[getSaveRadar()]);
    }

    /** Centres the map on a place and shows it. */
    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        updateUrl();
    }

    /** Loads the map for the place and layer (nothing before a place is known). */
    public void updateUrl() {
        if (Double.isNaN(latitude) || Double.isNaN(longitude)) {
            return;
        }
        loadUrl(currentHelper.url(latitude, longitude));
    }

    /** The layer picker (RadarDialog): choosing another layer rebuilds the map. */
    public void showPicker() {
        int[] names = {StringResources.w_radar_layer_radar, StringResources.w_radar_layer_rain, StringResources.w_radar_layer_wind,
                StringResources.w_radar_layer_temp, StringResources.w_radar_layer_clouds};
        CharSequence[] items = new CharSequence[names.length];
        for (int i = 0; i < names.length; i++) {
            items[i] = getContext().getString(names[i]);
        }
        new RadarDialog(getContext(), new TaggedHolder(this, 0), items).show();
    }

    /** Builds the Windy map address for one layer. */
    public static final class RadarWebViewHelper {
        public final String layer;

        public RadarWebViewHelper(String layer) {
            this.layer = layer;
        }

        public String url(double latitude, double longitude) {
            return String.format(Locale.US,
                    "https://embed.windy.com/embed2.html?lat=%.3f&lon=%.3f&detailLat=%.3f&detailLon=%.3f&zoom=6&level=surface&overlay=%s&menu=&message=true&marker=true&type=map&location=coordinates&metricWind=default&metricTemp=default",
                    latitude, longitude, latitude, longitude, layer);
        }
    }
}
