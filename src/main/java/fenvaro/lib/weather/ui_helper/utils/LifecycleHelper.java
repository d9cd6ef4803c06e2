/*
 * Forwards each event of a bound lifecycle to the matching MapView call. It also keeps a set of
 * extra observers that move with it when bind switches lifecycles. bind and register can be called
 * in either order: each registered observer ends up on the current lifecycle. On destroy the
 * helper removes only itself from the lifecycle that sent the event.
 */
package fenvaro.lib.weather.ui_helper.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.MapView;

import java.util.LinkedHashSet;

/**
 * Drives a MapView by a lifecycle (create, start, resume, pause, stop, destroy), as the map view
 * wants its host to do. Observers registered here follow the same lifecycle.
 */
public final class LifecycleHelper implements LifecycleEventObserver {
    public final MapView mapView;
    public Lifecycle lifecycle;
    /**
     * Keeps registration order, so a new lifecycle gets its observers in the order they were
     * registered; registering one twice adds it once.
     */
    public final LinkedHashSet<LifecycleObserver> observers = new LinkedHashSet<>();

    public LifecycleHelper(MapView mapView) {
        this.mapView = mapView;
    }

    public void bind(LifecycleOwner owner) {
        bind(owner.getLifecycle());
    }

    /** Follows this lifecycle from now on (the one bound before is left). */
    public void bind(Lifecycle lifecycle) {
        // Binding the lifecycle already bound is a no-op, so no observer is added twice.
        if (this.lifecycle == lifecycle) {
            return;
        }
        // The old lifecycle drops this helper and every observer first, so its later events no
        // longer reach the map.
        if (this.lifecycle != null) {
            this.lifecycle.removeObserver(this);
            for (LifecycleObserver observer : observers) {
                this.lifecycle.removeObserver(observer);
            }
        }
        this.lifecycle = lifecycle;
        // A LifecycleRegistry replays the events up to its current state to a new observer. Bound
        // to an already resumed lifecycle, the map gets onCreate, onStart, then onResume.
        lifecycle.addObserver(this);
        for (LifecycleObserver observer : observers) {
            lifecycle.addObserver(observer);
        }
    }

    public void register(LifecycleObserver observer) {
        // add is false for an observer already in the set. Before any bind, the observer is only
        // stored and is attached at the next bind.
        if (observers.add(observer) && lifecycle != null) {
            lifecycle.addObserver(observer);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                // The map is created without a saved-state bundle.
                mapView.onCreate(null);
                break;
            case ON_START:
                mapView.onStart();
                break;
            case ON_RESUME:
                mapView.onResume();
                break;
            case ON_PAUSE:
                mapView.onPause();
                break;
            case ON_STOP:
                mapView.onStop();
                break;
            case ON_DESTROY:
                mapView.onDestroy();
                source.getLifecycle().removeObserver(this);
                break;
            default:
                break;
        }
    }
}
