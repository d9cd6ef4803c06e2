package app.city.data;

import android.os.Handler;
import android.os.Looper;

import callbacks.LoadListener;
import model.CityInfo2;

/**
 * One pending "add this city and load its weather". cityWeather() waits for the result (off the
 * main thread); cancel() drops a load that has not started yet.
 */
public final class CityLoadHandle {
    public final CityInfo2 city;
    public final LoadListener listener;
    private boolean started;
    private boolean done;
    private boolean cancelled;
    private CityWeather result;

    public CityLoadHandle(CityInfo2 city, LoadListener listener) {
        this.city = city;
        this.listener = listener;
    }

    /** True when the load is over or was cancelled before it began; false while it runs. */
    public synchronized boolean cancel() {
        if (done) {
            return true;
        }
        if (!started) {
            cancelled = true;
            return true;
        }
        return false;
    }

    /** Marks the load as begun; false when it was cancelled first. */
    synchronized boolean start() {
        if (cancelled) {
            done = true;
            notifyAll();
            return false;
        }
        started = true;
        return true;
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    void finish(final CityWeather weather) {
        synchronized (this) {
            result = weather;
            done = true;
            notifyAll();
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadFinished(CityLoadHandle.this, weather);
                }
            });
        }
    }

    /** Waits for the load and returns the city, or null when it failed or was cancelled. */
    public synchronized CityWeather cityWeather() {
        boolean interrupted = false;
        while (!done) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        return result;
    }
}
