// STAND-IN for Google Maps (com.google.android.gms.maps), which can't be had here. It draws no map
// tiles; it keeps the camera and the tap listener that the code sets, hands back the markers it is
// given, and lets a run send a tap with sendTap(LatLng).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private CameraPosition camera = new CameraPosition(new LatLng(0, 0));
    private OnMapClickListener mapClickListener;

    GoogleMap() {
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options);
    }

    /** No tiles and no drawn markers: nothing to clear. */
    public void clear() {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** Stand-in only: a tap at latLng by the user, told to the map click listener. */
    public void sendTap(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }
}
