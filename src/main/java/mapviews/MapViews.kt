package mapviews

import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/** The earthquake map card (TaskRunnable kind 25). */
typealias EarthquakeMapView = earthquake.EarthquakeMapView

/** Puts the ready map in the earthquake card and shows the quakes on it. */
class EarthquakeMapReadyCallback(private val view: EarthquakeMapView) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        view.googleMap = googleMap
        view.show()
    }
}

/**
 * An alert card holding a Google map (its binding's gmsMapView, a _GmsMapView) that runs by the
 * card's lifecycle owner; TaskRunnable kind 26 asks for its map and binds the lifecycle. No card of
 * this app is one.
 */
interface AlertMapHolder {
    val binding: Binding
    val lifecycleOwner: LifecycleOwner

    /** The map is ready. */
    fun onMapReady(map: GoogleMap)

    interface Binding {
        val gmsMapView: Any
    }
}

/** Hands the ready map to its alert card. */
class AlertMapReadyCallback(private val holder: AlertMapHolder) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) = holder.onMapReady(googleMap)
}
