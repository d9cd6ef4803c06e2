package search;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

import app.city.data.CityRepository;
import model.CityInfo2;

/**
 * Looks up the city nearest to a map point off the main thread and hands it (or null) to the
 * listener on the main thread, unless cancelled meanwhile (TaskRunnable kind 19).
 */
public final class RequestTask implements Runnable {
    public interface Listener {
        void onAddress(RequestTask task, CityInfo2 city);
    }

    public final Context context;
    public final LatLng target;
    public final Listener listener;
    public volatile boolean cancelled;

    public RequestTask(Context context, LatLng target, Listener listener) {
        this.context = context;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        CityInfo2 city = CityRepository.nearestCity(target.latitude, target.longitude);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!cancelled && listener != null) {
                listener.onAddress(this, city);
            }
        });
    }
}
