package presenter;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import model.AirQualityItem;
import model.CityInfo;

/**
 * What the air-quality map shows: the city's marker with its current air quality index (value and
 * level) and a camera centred on the city; reset brings the camera back there.
 */
public final class MapPresenter {
    public static final float CITY_ZOOM = 9f;

    public final GoogleMap map;
    public final CityInfo city;
    public Marker cityMarker;

    public MapPresenter(GoogleMap map, CityInfo city) {
        this.map = map;
        this.city = city;
    }

    /** Draws the city's marker with its air quality and centres the camera on it. */
    public void show() {
        map.clear();
        LatLng point = new LatLng(city.latitude, city.longitude);
        MarkerOptions options = new MarkerOptions().position(point).title(city.name);
        CityWeather weather = LocationRepository.findLocationById(city.id);
        AirQualityItem air = weather == null ? null : weather.airQuality.get();
        if (air != null) {
            options.snippet(air.valueText + " " + air.levelName);
        }
        cityMarker = map.addMarker(options);
        reset();
    }

    public void reset() {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(city.latitude, city.longitude), CITY_ZOOM));
    }
}
