package mapcard

import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * A card holding a Google map (its binding's gmsMapView, a _GmsMapView) that runs by the card's
 * lifecycle owner; TaskRunnable kind 23 asks for its map and binds the lifecycle. No card of this
 * app is one.
 */
interface MapCardHolder {
    val binding: Binding
    val lifecycleOwner: LifecycleOwner

    /** The map is ready. */
    fun onMapReady(map: GoogleMap)

    interface Binding {
        val gmsMapView: Any
    }
}

/** Hands the ready map to its card. */
class MapCardReadyCallback(private val holder: MapCardHolder) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) = holder.onMapReady(googleMap)
}
