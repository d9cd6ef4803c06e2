package model;

import android.location.Location;

/** One earthquake: place title, magnitude, time and epicentre. */
public class AlertItem {
    public String title = "";
    public String description = "";
    public double magnitude;
    public long time;
    public double latitude;
    public double longitude;

    /** Distance in metres from the given city to the epicentre. */
    public float distanceTo(CityInfo city) {
        float[] result = new float[1];
        Location.distanceBetween(city.latitude, city.longitude, latitude, longitude, result);
        return result[0];
    }
}
