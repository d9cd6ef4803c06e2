/*
 * Keeps the in-memory list of CityWeather objects and rebuilds it from the CityStore.
 * reloadLocations holds loadLock for the whole rebuild and posts progress to two LiveData objects.
 * It then swaps the new objects into locations under that list's own monitor and sorts them.
 * Finally it clears loading and wakes threads blocked in awaitLoad. The paths that finish a load
 * set loading false and call notifyAll on loadLock. Listener sets are copied before dispatch so
 * callbacks run outside the set's lock.
 */
package app.city.data;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import callbacks.LoadListener;
import citydata.LocateStatus;
import citydata.LocationEvent;
import model.CityInfo;
import model.CityInfo2;
import storage.CityStore;
import threading.AppExecutors;
import weather.fetch.FetcherSet;
import model.ForecastLists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class LocationRepository {
    /**
     * Guarded by its own monitor; every read and write of it in this class synchronizes on it.
     */
    public static final ArrayList locations;
    public static final MutableLiveData progressState;
    public static final MutableLiveData progressData;
    public static final HashSet listeners;
    public static FetcherSet sourceCache;
    public static CityStore database;
    public static final Object loadLock;
    /**
     * True while a load is pending; awaitLoad reads it under loadLock. It starts true so early
     * callers wait for the first load.
     */
    public static boolean loading;
    public static final Object idLock;

    static {
        locations = new ArrayList();
        progressState = new MutableLiveData();
        // Progress starts at 0% with no city name.
        progressData = new MutableLiveData(new ForecastLists(0, ""));
        new Handler(Looper.getMainLooper());
        listeners = new HashSet();
        loadLock = new Object();
        loading = true;
        idLock = new Object();
    }

    /**
     * Returns the handle at once; the CityLoadTask that is given the handle runs later on the
     * shared executor.
     */
    public static CityLoadHandle submitLoad(CityInfo2 cityInfo, ArrayList list, boolean z, boolean z2, int i, LoadListener listener) {
        CityLoadHandle task = new CityLoadHandle(cityInfo, listener);
        AppExecutors executors = AppHelper.executors;
        executors.execute(new CityLoadTask(cityInfo, list, z, z2, i, task));
        return task;
    }

    public static void setDataSource(int i) {
        synchronized (loadLock) {
            // When the stored source already matches, nothing reloads, but threads in awaitLoad
            // are still released.
            int current = getDataSource();
            if (i != current) {
                SharedPreferences my = AppHelper.getPreferences();
                String key = "datasource";
                my.edit().putInt(key, i).apply();
                // reloadLocations takes loadLock again, which works because Java monitors are
                // reentrant.
                reloadLocations(false);
            } else {
                loading = false;
                loadLock.notifyAll();
            }
        }
    }

    public static int nextCityId() {
        // idLock serializes allocation so two callers cannot read and store the same counter
        // value.
        synchronized (idLock) {
            SharedPreferences my = AppHelper.getPreferences();
            String newCityId = "newCityId";
            // Example: a stored value of 5 with saved ids 3 and 7 gives nextId 8; the preference
            // then becomes 9, and 8 is returned.
            int nextId = my.getInt(newCityId, 1);
            synchronized (locations) {
                Iterator it = locations.iterator();
                while (it.hasNext()) {
                    CityWeather cityWeather = (CityWeather) it.next();
                    CityInfo entry = cityWeather.city;
                    int locationId = entry.id;
                    if (nextId <= locationId) {
                        nextId = locationId + 1;
                    }
                }
            }
            SharedPreferences my2 = AppHelper.getPreferences();
            int id = nextId + 1;
            String nval = "newCityId";
            my2.edit().putInt(nval, id).apply();
            return nextId;
        }
    }

    public static int countLocations() {
        synchronized (locations) {
            int count = locations.size();
            // A non-empty list wins; the fallback below applies before or between loads.
            if (count != 0) {
                return count;
            } else {
                CitySlot regex = CitySlot.first;
                boolean mustHaveGps = regex.isEmpty();
                // Each non-empty slot counts as one city, so two filled slots plus 4 stored rows
                // gives 6.
                int baseCount = mustHaveGps ? 0 : 1;
                CitySlot regex2 = CitySlot.second;
                boolean mustHaveMoon = regex2.isEmpty();
                int loadedCount = baseCount + (mustHaveMoon ? 0 : 1);
                loadedCount += database.count();
                return loadedCount;
            }
        }
    }

    public static int getDataSource() {
        SharedPreferences pref = AppHelper.getPreferences();
        String key = "datasource";
        boolean isGpsChecked = LoadConfig.parallel;
        int rawDataSource = pref.getInt(key, 2);
        // Only 1 to 4 are accepted; a missing or out-of-range stored value maps to 2.
        if (rawDataSource == 1 || rawDataSource == 2 || rawDataSource == 3 || rawDataSource == 4) {
            return rawDataSource;
        } else {
            return 2;
        }
    }

    public static CityWeather findLocationById(int targetId) {
        synchronized (locations) {
            Iterator it = locations.iterator();
            do {
                // Linear scan that returns null when no city has the id; with duplicate ids the
                // first in list order wins.
                if (!it.hasNext()) return null;
                CityWeather cw = (CityWeather) it.next();
                CityInfo entry = cw.city;
                if (entry.id == targetId) {
                    return cw;
                }
            } while (true);
        }
    }

    public static ArrayList<CityWeather> snapshotLocations() {
        synchronized (locations) {
            // A copy, so callers can iterate without holding the lock while reloads replace the
            // contents.
            return new ArrayList(locations);
        }
    }

    public static void queueRefresh(CityInfo cityEntry) {
        AppExecutors executors = AppHelper.executors;
        CityRefreshTask refreshTask = new CityRefreshTask(cityEntry, 1);
        executors.execute(refreshTask);
    }

    public static void init() {
        // Replaces any previous store each time init is called.
        database = new CityStore(29);
        MutableLiveData state = LocateStatus.status;
        // Posts 0 only if no status is set yet, so an existing status is kept.
        if (state.getValue() == null) {
            state.postValue(0);
        }
        // Marks a load as pending before the background task is queued, so awaitLoad callers block
        // until a load finishes.
        loading = true;
        MutableLiveData progressData_ = progressState;
        progressData_.postValue(new LocationEvent(-1));
        AppExecutors executors = AppHelper.executors;
        executors.execute(new androidx.emoji2.text.n_2(2));
    }

    public static void notifyAdded(int animationType, CityWeather cityWeather, boolean added) {
        HashSet popupListeners = listeners;
        HashSet listenerSnapshot;
        synchronized (popupListeners) {
            // Copied under the lock so listeners may add themselves during a callback without
            // breaking the iteration; callbacks run outside the lock.
            listenerSnapshot = new HashSet(popupListeners);
        }
        Iterator it = listenerSnapshot.iterator();
        while (it.hasNext()) {
            CityWeatherListener listener = (CityWeatherListener) it.next();
            listener.onCityUpdated(cityWeather, animationType);
        }
    }

    public static void notifyRemoved(CityWeather location, int adapterPosition) {
        HashSet listeners_ = listeners;
        HashSet listenerSnapshot;
        synchronized (listeners_) {
            // Same copy-then-dispatch pattern as notifyAdded.
            listenerSnapshot = new HashSet(listeners_);
        }
        Iterator it = listenerSnapshot.iterator();
        while (it.hasNext()) {
            CityWeatherListener listener = (CityWeatherListener) it.next();
            listener.onCityChanged(location, adapterPosition);
        }
    }

    public static void addListener(CityWeatherListener listener) {
        if (listener != null) {
            HashSet popupListeners = listeners;
            synchronized (popupListeners) {
                // A HashSet, so adding the same listener twice keeps one entry.
                popupListeners.add(listener);
            }
        }
    }

    public static void reloadLocations(boolean suppressSwap) {
        System.nanoTime();
        synchronized (loadLock) {
            // The whole rebuild runs under loadLock, so a concurrent setDataSource blocks until it
            // ends.
            loading = true;
            progressState.postValue(new LocationEvent(-1));
            int dataSource = getDataSource();
            // A fresh FetcherSet for the current source, handed to each CityWeather built in the
            // sequential path below.
            sourceCache = new FetcherSet(dataSource);
            progressData.postValue(new ForecastLists(0, ""));

            ArrayList cityEntries_ = database.loadEntries();
            ArrayList workers = new ArrayList();

            if (!cityEntries_.isEmpty()) {
                // The executor path is used only when parallel is on and there are at least two
                // cities; a single city is built inline.
                if (LoadConfig.parallel && cityEntries_.size() > 1) {
                    // Build every city on the executor, then collect the results in order
                    ArrayList futures = new ArrayList();
                    for (int span = 0; span < cityEntries_.size(); ++span) {
                        CityInfo entry = (CityInfo) cityEntries_.get(span);
                        CityTask callable = new CityTask(entry, 2);
                        futures.add(AppHelper.executors.executor.submit(callable));
                    }
                    // Futures are read in submission order, so workers keeps the stored order even
                    // if tasks finish out of order.
                    for (int span = 0; span < futures.size(); ++span) {
                        Future future = (Future) futures.get(span);
                        try {
                            String anim = "";
                            if (span < cityEntries_.size()) {
                                anim = ((CityInfo) cityEntries_.get(span)).name;
                            }
                            CityWeather result = (CityWeather) future.get();
                            workers.add(result);
                            float add = 0.0F;
                            // Percent done after each city: with 3 cities, the second gives (2 /
                            // 3) * 100 = 66 after the int cast.
                            int localw = (int) ((workers.size() + add) / cityEntries_.size() * 100.0F);
                            progressData.postValue(new ForecastLists(localw, anim));
                        } catch (ExecutionException e) {
                            // Waiters are released before the exception propagates, and the list
                            // keeps its old contents because the swap below is never reached.
                            loading = false;
                            loadLock.notifyAll();
                            throw new IllegalStateException(e);
                        } catch (InterruptedException e) {
                            // An interrupted wait drops that city from this load and moves on to
                            // the next future.
                            continue;
                        }
                    }
                } else {
                    for (int span = 0; span < cityEntries_.size(); ++span) {
                        CityInfo entry = (CityInfo) cityEntries_.get(span);
                        CityWeather locationWeather = new CityWeather(entry, database, sourceCache, false);
                        workers.add(locationWeather);
                        float addd = 0.0F;
                        int localw = (int) ((workers.size() + addd) / cityEntries_.size() * 100.0F);
                        progressData.postValue(new ForecastLists(localw, entry.name));
                    }
                }
            } else {
                // With no stored cities, progress jumps straight to 100%.
                progressData.postValue(new ForecastLists(100, ""));
            }

            synchronized (locations) {
                if (!suppressSwap) {
                    int i = 0;
                    // New objects not already present in locations are released and removed; i
                    // steps back after a removal so the next element is not skipped.
                    while (i < workers.size()) {
                        if (!locations.contains(workers.get(i))) {
                            ((CityWeather) workers.remove(i)).release();
                            i--;
                        }
                        ++i;
                    }
                }
                // Every current object is released before the list is replaced.
                for (int i = 0; i < locations.size(); ++i) {
                    CityWeather current = (CityWeather) locations.get(i);
                    current.release();
                }
                locations.clear();
                locations.addAll(workers);
                // sortLocations re-enters the locations monitor already held here.
                sortLocations();
            }

            // Completion is posted before waiters are released.
            progressState.postValue(new LocationEvent(1));
            loading = false;
            loadLock.notifyAll();
        }
        System.nanoTime();
        countLocations();
    }

    public static void sortLocations() {
        synchronized (locations) {
            ArrayList locs = locations;
            Comparator comparator = new androidx.coordinatorlayout.widget.TypedComparator(6);
            Collections.sort(locs, comparator);
        }
    }

    public static void awaitLoad() {
        synchronized (loadLock) {
            // Waits once: a notifyAll from reloadLocations or setDataSource, or an interrupt,
            // returns without rechecking loading.
            if (loading) {
                try {
                    loadLock.wait();
                } catch (InterruptedException ignored) {
                }
            }
        }
    }
}
