// STAND-IN for Google Maps (com.google.android.gms.maps): the camera's centre, which the code sets and reads.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
