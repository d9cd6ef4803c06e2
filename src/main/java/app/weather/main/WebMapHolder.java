/*
 * Helper card on the no-padding layout, since it always passes layout type 1 up, that embeds a web
 * map and hides the map's fullscreen button. mapType picks both the map view found in the
 * constructor and the scene returned by getHelper: type 1 gives the radar view with the radar
 * card, and type 0 gives the JMA map view with the typhoon map card.
 */
package app.weather.main;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.app.TypedClickListener;
import androidx.appcompat.app.SceneRegistry;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MergedCardBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes;
import app.res.StringResources;
import app.weather.view.PageTypes;
import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import fenvaro.lib.weather.ui_helper.cos_view.web_view._BaseWebView;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;
import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView;

public final class WebMapHolder extends HelperCardHolder {

    /**
     * Switched on separately in the constructor and in getHelper, so any change must keep the two
     * switches matched.
     */
    public final int mapType;
    /**
     * Assigned in both constructor branches, so it is set once construction finishes.
     */
    public final _BaseWebView mapView;

    public WebMapHolder(
            @NonNull LayoutInflater inflater,
            @NonNull RecyclerView parent,
            @NonNull MainActivity activity,
            @NonNull MainFragment pageHost,
            int type
    ) {
        // Set before the super constructor, which already asks for the helper.
        this.mapType = type;
        // The binding and itemView only exist after this call, so every view lookup comes after
        // it.
        super(inflater, parent, activity, pageHost, 1);

        switch (type) {
            case 1: {
                ((FontScaleTextView) ((MergedCardBinding) holder).f).setText(StringResources.w_Radar_title);
                // The radar view is searched under the binding's root card.
                _RadarWebView radarView = (_RadarWebView) ((CardView) ((MergedCardBinding) holder).b)
                        .findViewById(IdRes.base_view_radar_map_MapView);
                this.mapView = radarView;
                radarView.setFullscreenBtnVisible(false);
                ((ConstraintLayout) ((MergedCardBinding) holder).c).setOnClickListener(new TypedClickListener(this, 16));
                break;
            }
            default: {
                ((FontScaleTextView) ((MergedCardBinding) holder).f).setText(StringResources.w_jma_Maps);
                // Unlike the radar branch, this lookup searches from itemView.
                _JmaMapWebView jmaView = (_JmaMapWebView) itemView.findViewById(IdRes.base_jma_JmaMapWebView);
                this.mapView = jmaView;
                jmaView.setFullscreenBtnVisible(false);
                ((ConstraintLayout) ((MergedCardBinding) holder).c).setOnClickListener(new TypedClickListener(this, 13));
                break;
            }
        }
    }

    @Override
    public final SceneRegistry getHelper() {
        switch (mapType) {
            case 0:
                return PageTypes.jmaTyphoonMapCard;
            default:
                return PageTypes.radarCard;
        }
    }
}
