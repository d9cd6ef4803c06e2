/*
 * Shows a city's earthquakes as a list sorted newest first and a map marking the city and the
 * chosen quake. load() rebuilds the list from the city and picks the quake to show when none is
 * chosen or the chosen one is gone. show() writes the title and info lines and calls showOnMap().
 * showOnMap() draws nothing until the asynchronous map is set. The adapter reads the shared items
 * list, time format and style fields, and a tap on a row calls show() for that quake. setCurrentId
 * and dispatchFlags both lead to load().
 */
package earthquake;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringResources;
import app.settings.DateFormats;
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;
import fenvaro.lib.weather.ui_helper.google_map._GmsMapView;
import model.AlertItem;
import pagebase.BaseSceneHelper;
import recycler.ItemHolder;
import views.ViewFinder;

/**
 * Earthquakes of a city on a map: the list of the city's recent quakes (newest first) and, for the
 * chosen one, its epicentre on the map with magnitude, time and distance. Built as the earthquake
 * page (PageType "EarthquakeMapPage") or inside the alerts page's detail, which shows one quake
 * through show(AlertItem).
 */
public final class JmaEarthquakeView extends BaseSceneHelper {
    public final Context context;
    public final _GmsMapView gmsMapView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView infoView;
    public final AppCompatTextView noDataView;
    public final RecyclerView recyclerView;
    /**
     * Items are shared with QuakeAdapter; after any change to them, notifyDataSetChanged must
     * follow.
     */
    public final ArrayList<AlertItem> items = new ArrayList<>();
    /**
     * Its time zone is reset on each load() to the city's zone.
     */
    public final SimpleDateFormat timeFormat;
    public final Lifecycle lifecycle;
    public GoogleMap googleMap;
    /**
     * The quake on display, or null; load() replaces it only when it is missing from the list.
     */
    public AlertItem selected;
    public int currentId;
    /**
     * Used by the adapter when binding rows; applyTextStyle overwrites these defaults.
     */
    public int primaryColor = 0xFFFFFFFF;
    public int secondaryColor = 0xB3FFFFFF;
    public float textScale = 1.0F;

    public JmaEarthquakeView(ViewGroup parent, Lifecycle lifecycle) {
        this.context = parent.getContext();
        this.lifecycle = lifecycle;
        View root = LayoutInflater.from(context).inflate(LayoutIds._base_view_earthquake_scene, parent, false);
        parent.addView(root);
        // This id follows each lookup, so the exception below names the first view that was not
        // found.
        int id = IdRes.base_google_map_GmsMapView;
        _GmsMapView map = (_GmsMapView) ViewFinder.findChildViewById(id, root);
        AppCompatTextView title = null;
        AppCompatTextView info = null;
        AppCompatTextView noData = null;
        RecyclerView list = null;
        // Each lookup runs only if the one before it succeeded, so a non-null list proves that all
        // five views were found.
        if (map != null) {
            id = IdRes.base_earthquake_tv_title;
            title = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
            if (title != null) {
                id = IdRes.base_earthquake_tv_info;
                info = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                if (info != null) {
                    id = IdRes.base_earthquake_tv_no_data;
                    noData = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                    if (noData != null) {
                        id = IdRes.base_earthquake_RecyclerView;
                        list = (RecyclerView) ViewFinder.findChildViewById(id, root);
                    }
                }
            }
        }
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        gmsMapView = map;
        titleView = title;
        infoView = info;
        noDataView = noData;
        recyclerView = list;
        // Built from the app's date and time patterns with US symbols; the time zone is set later,
        // in load().
        timeFormat = new SimpleDateFormat(DateFormats.datePattern() + " " + DateFormats.timePattern(), Locale.US);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new QuakeAdapter());
        // Lifecycle observers are added on the main thread only.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            gmsMapView.lifecycleHelper.bind(lifecycle);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> gmsMapView.lifecycleHelper.bind(lifecycle));
        }
        // When the map arrives, the current selection is drawn, including one chosen before the
        // map was ready.
        gmsMapView.mapView.getMapAsync(googleMap -> {
            this.googleMap = googleMap;
            showOnMap();
        });
        setRootView((_HelperRootView) root);
    }

    /** The city's quakes, newest first; the newest is shown unless one is chosen. */
    public void load() {
        CityWeather city = LocationRepository.findLocationById(currentId);
        // Times are shown in the city's own zone; without a city the device's default zone is
        // used.
        timeFormat.setTimeZone(city != null ? city.city.timeZone : TimeZone.getDefault());
        items.clear();
        // The city's quakes are copied into items, so the sort below does not reorder the city's
        // own list.
        ArrayList<AlertItem> quakes = city == null ? null : city.getEarthquakes();
        if (quakes != null) {
            items.addAll(quakes);
        }
        // Orders the quakes by time, newest first: times 100, 300 and 200 become 300, 200, 100.
        items.sort((a, b) -> Long.compare(b.time, a.time));
        recyclerView.getAdapter().notifyDataSetChanged();
        noDataView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        if (items.isEmpty()) {
            noDataView.setText(StringResources.Wech_edgemode_provider_severe_empty);
        }
        // A chosen quake still in the list stays shown. Otherwise the newest is shown, or null
        // when the list is empty, which blanks both texts.
        if (selected == null || !items.contains(selected)) {
            show(items.isEmpty() ? null : items.get(0));
        }
    }

    /** Shows one quake: its place, magnitude, time and distance, and its epicentre on the map. */
    public void show(AlertItem item) {
        selected = item;
        if (item == null) {
            titleView.setText(null);
            infoView.setText(null);
        } else {
            titleView.setText(item.title);
            CityWeather city = LocationRepository.findLocationById(currentId);
            // The distance value is divided by 1000 and rounded, so 12600 gives 13. Without a city
            // the distance is 0.
            int km = city == null ? 0 : Math.round(item.distanceTo(city.city) / 1000f);
            // The string receives magnitude, formatted time and the rounded distance, in that
            // order.
            infoView.setText(context.getString(StringResources.w_jma_earthquake_info, item.magnitude,
                    timeFormat.format(new Date(item.time)), km));
        }
        showOnMap();
    }

    private void showOnMap() {
        // With no map yet, nothing is drawn; the map callback calls this again once the map
        // arrives.
        if (googleMap == null) {
            return;
        }
        googleMap.clear();
        CityWeather city = LocationRepository.findLocationById(currentId);
        if (city != null) {
            LatLng cityPoint = new LatLng(city.city.latitude, city.city.longitude);
            googleMap.addMarker(new MarkerOptions().position(cityPoint).title(city.city.name));
            // The camera goes to the city only when no quake is chosen; otherwise it is moved to
            // the epicentre below.
            if (selected == null) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cityPoint, 6f));
            }
        }
        // The epicentre marker is drawn even when the city lookup failed.
        if (selected != null) {
            LatLng epicentre = new LatLng(selected.latitude, selected.longitude);
            googleMap.addMarker(new MarkerOptions().position(epicentre).title(selected.title));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(epicentre, 6f));
        }
    }

    @Override
    public void dispatchFlags(int id, int flags, boolean changed) {
        if (id == currentId && (flags & CityWeather.FLAG_EARTHQUAKES) != 0) {
            // Reloads only for the shown city and only when the earthquake bit is set.
            load();
        }
    }

    @Override
    public void setCurrentId(int id) {
        // The selection is kept when the same id comes again and dropped when the city changes, so
        // load() then falls back to the newest quake.
        if (currentId != id) {
            selected = null;
        }
        currentId = id;
        // The quakes come from the JMA feed (fetched at most every two hours).
        jma.ui.EarthquakeFeedLoader.INSTANCE.load();
        load();
    }

    @Override
    public void applyTextStyle(float scale, int primary, int secondary) {
        // Stored for rows bound later; the views already on screen are restyled directly.
        primaryColor = primary;
        secondaryColor = secondary;
        textScale = scale;
        titleView.setTextColor(primary);
        titleView.setTextSize(1, 15.0F * scale);
        infoView.setTextColor(secondary);
        infoView.setTextSize(1, 13.0F * scale);
        noDataView.setTextColor(primary);
        noDataView.setTextSize(1, 15.0F * scale);
        // Rebinds every row so the list picks up the new colours and size.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /** The quake list; a tap shows that quake. */
    final class QuakeAdapter extends RecyclerView.Adapter<ItemHolder> {
        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds._base_view_earthquake_scene_item, parent, false);
            ItemHolder holder = new ItemHolder(view, IdRes.base_earthquake_item_tv_title, IdRes.base_earthquake_item_tv_info);
            // The listener reads holder.item at click time, so a recycled holder shows the quake
            // bound to it at that moment.
            holder.setListener((View.OnClickListener) v -> {
                if (holder.item != null) {
                    show((AlertItem) holder.item);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            AlertItem item = items.get(position);
            holder.item = item;
            AppCompatTextView title = holder.findView(IdRes.base_earthquake_item_tv_title);
            AppCompatTextView info = holder.findView(IdRes.base_earthquake_item_tv_info);
            title.setText(item.title);
            // Magnitude 4.5 gives "M4.5", then two spaces and the time in the city's zone.
            info.setText(String.format(Locale.US, "M%.1f  %s", item.magnitude, timeFormat.format(new Date(item.time))));
            title.setTextColor(primaryColor);
            title.setTextSize(1, 15.0F * textScale);
            info.setTextColor(secondaryColor);
            info.setTextSize(1, 13.0F * textScale);
        }

        @Override
        public int getItemCount() {
            // Counts the shared items list, which load() refills before notifying.
            return items.size();
        }
    }
}
