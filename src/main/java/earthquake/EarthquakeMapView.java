/*
 * Shows an earthquake map card for one city: the quakes near it from the last day appear as
 * markers around the city, and a line gives their count. The map arrives asynchronously, so show()
 * first updates the count text and draws markers only once googleMap is set. setCurrentId selects
 * the city, starts the feed load and redraws. dispatchFlags redraws when this city's earthquake
 * flag is set.
 */
package earthquake;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringResources;
import app.weather.scene.SceneHelper;
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;
import fenvaro.lib.weather.ui_helper.google_map._GmsMapView;
import model.AlertItem;
import pagebase.BaseSceneHelper;
import views.ViewFinder;

/**
 * The earthquake map card (PageType "EarthquakeMapCard"): a map around the city with the
 * epicentres of the quakes of the last day near it (SceneHelper's distance rule) and a line
 * counting them.
 */
public final class EarthquakeMapView extends BaseSceneHelper {
    /** A quake counts for the card within one day. */
    public static final long RECENT = 86400000L;

    public final Context context;
    public final _GmsMapView gmsMapView;
    public final AppCompatTextView infoView;
    public final Lifecycle lifecycleOwner;
    /**
     * Null until getMapAsync delivers the map; until then show() updates only the text.
     */
    public GoogleMap googleMap;
    /**
     * Id of the city whose quakes are shown; 0 until setCurrentId is called.
     */
    public int currentId;

    public EarthquakeMapView(FrameLayout parent, Lifecycle lifecycle) {
        context = parent.getContext();
        lifecycleOwner = lifecycle;
        View root = LayoutInflater.from(context).inflate(LayoutIds._base_view_earthquake_card, parent, false);
        parent.addView(root);
        // The card's view is attached before the lookups, and the root is registered with the
        // helper as its view.
        gmsMapView = (_GmsMapView) ViewFinder.findChildViewById(IdRes.base_google_map_GmsMapView, root);
        infoView = (AppCompatTextView) ViewFinder.findChildViewById(IdRes.base_earthquake_tv_info, root);
        setRootView((_HelperRootView) root);
        // Lifecycle observers are added on the main thread only.
        new Handler(Looper.getMainLooper()).post(() -> gmsMapView.lifecycleHelper.bind(lifecycle));
        // The first draw with markers happens here, for whichever city id is current when the map
        // becomes ready.
        gmsMapView.mapView.getMapAsync(map -> {
            googleMap = map;
            show();
        });
    }

    /** The city's quakes of the last day near it on the map, and their count. */
    public void show() {
        // The lookup may return null, for an unknown id; the card then shows the empty text and
        // draws no markers.
        CityWeather city = LocationRepository.findLocationById(currentId);
        ArrayList<AlertItem> recent = new ArrayList<>();
        long now = System.currentTimeMillis();
        if (city != null && city.getEarthquakes() != null) {
            for (AlertItem item : city.getEarthquakes()) {
                // A quake counts while its time plus one day is after now. With a quake 23 h old
                // the sum is 1 h ahead and it counts; at 25 h old it is dropped. It must also pass
                // SceneHelper's nearness check for the city.
                if (item.time + RECENT > now && SceneHelper.isNear(item, city.city)) {
                    recent.add(item);
                }
            }
        }
        // The text is set before the map check, so the count stays current even without a map.
        infoView.setText(recent.isEmpty() ? context.getString(StringResources.Wech_edgemode_provider_severe_empty)
                : context.getString(StringResources.w_earthquake_count, recent.size()));
        if (googleMap == null || city == null) {
            return;
        }
        // Removes the previous draw's markers so redraws don't pile them up.
        googleMap.clear();
        LatLng cityPoint = new LatLng(city.city.latitude, city.city.longitude);
        googleMap.addMarker(new MarkerOptions().position(cityPoint).title(city.city.name));
        for (AlertItem item : recent) {
            googleMap.addMarker(new MarkerOptions().position(new LatLng(item.latitude, item.longitude))
                    .title(item.title).snippet("M" + item.magnitude));
        }
        // Centres on the city at zoom 5, not on the quakes, whatever their spread.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cityPoint, 5f));
    }

    @Override
    public void dispatchFlags(int id, int flags, boolean changed) {
        // Redraws only for the shown city and only when the earthquake bit is among the flags.
        if (id == currentId && (flags & CityWeather.FLAG_EARTHQUAKES) != 0) {
            show();
        }
    }

    @Override
    public void setCurrentId(int id) {
        currentId = id;
        // The quakes come from the JMA feed (fetched at most every two hours).
        jma.ui.EarthquakeFeedLoader.INSTANCE.load();
        // Draws with whatever quakes the city holds now; newer data arrives through dispatchFlags.
        show();
    }

    @Override
    public void applyTextStyle(float scale, int primary, int secondary) {
        infoView.setTextColor(secondary);
        // Unit 1 is dip, so the text is 13 dp scaled, for example 16.25 dp at scale 1.25.
        infoView.setTextSize(1, 13.0F * scale);
    }
}
