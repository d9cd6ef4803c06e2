package app.city.data;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import app.ui.ChangeDispatcher;
import model.AirQualityItem;
import model.AlertItem;
import model.AlertItem2;
import model.AlertTime;
import model.CityInfo;
import model.DailyForecast;
import model.ForecastLists;
import model.HourlyForecast;
import storage.CityStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One saved city with its weather. The city part is {@link #city}; the forecast lists are read
 * through {@link #dataSet} and the getters here. Changes are announced with data-kind flags:
 * 8 forecast (hourly/daily), 16 life index, 32 alerts, 64 air quality, 256 earthquakes,
 * 512 the per-source preview lists.
 */
public class CityWeather {
    public static final int FLAG_FORECAST = 8;
    public static final int FLAG_LIFE_INDEX = 16;
    public static final int FLAG_ALERTS = 32;
    public static final int FLAG_AIR_QUALITY = 64;
    public static final int FLAG_EARTHQUAKES = 256;
    public static final int FLAG_PREVIEW = 512;

    // Refresh states posted to status.state
    public static final int STATE_IDLE = 0;
    public static final int STATE_UPDATING = 1;
    public static final int STATE_SUCCESS = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_UP_TO_DATE = 5;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final CityInfo city;
    public final CityStore store;
    public final ForecastSource source;
    public final WeatherDataSet dataSet;
    public final ForecastTabs tabs;
    public final ForecastTabs dailyTabs;
    public final CityStatus status = new CityStatus();
    /** CityChangeObserver objects told of flag changes by LocationUpdateTask. */
    public final HashSet observers = new HashSet();
    public boolean notifying;
    public final AtomicReference<AirQualityItem> airQuality = new AtomicReference<AirQualityItem>();

    private final HashSet<ChangeDispatcher> listeners = new HashSet<ChangeDispatcher>();
    private final SparseArray<ForecastContainer> forecasts = new SparseArray<ForecastContainer>();
    private volatile ArrayList<HourlyForecast> hourly = new ArrayList<HourlyForecast>();
    private volatile ArrayList<DailyForecast> daily = new ArrayList<DailyForecast>();
    private volatile ArrayList<AlertItem2> alerts = new ArrayList<AlertItem2>();
    private volatile ArrayList<AlertItem> earthquakes = new ArrayList<AlertItem>();
    private volatile ArrayList<AlertTime> lifeIndexes = new ArrayList<AlertTime>();
    private int flags;
    private int pendingPage;
    private boolean released;

    /**
     * Reads what is cached for the city at once (call off the main thread); with refresh set, a
     * download is started as well.
     */
    public CityWeather(CityInfo city, CityStore store, ForecastSource source, boolean refresh) {
        this.city = city;
        this.store = store;
        this.source = source;
        this.dataSet = new WeatherDataSet(this);
        this.tabs = new ForecastTabs(this, false);
        this.dailyTabs = new ForecastTabs(this, true);
        if (source != null) {
            applyLists(source.loadCached(city));
        }
        if (refresh) {
            requestUpdate(FLAG_FORECAST);
        }
    }

    // ---- lists

    public ArrayList<HourlyForecast> getHourlyList() {
        return hourly;
    }

    public ArrayList<DailyForecast> getDailyList() {
        return daily;
    }

    public ArrayList<AlertItem2> getAlerts() {
        return alerts;
    }

    public ArrayList<AlertItem> getEarthquakes() {
        return earthquakes;
    }

    public ArrayList<AlertTime> getLifeIndexes() {
        return lifeIndexes;
    }

    /** Key of this city's hourly list for {@link WeatherDataSet#find}. */
    public int getHourlyCityId() {
        return city.id * 2;
    }

    /** Key of this city's daily list for {@link WeatherDataSet#find}. */
    public int getDailyCityId() {
        return city.id * 2 + 1;
    }

    /** The lists of the preview sources (key = data source id), filled by {@link #load}. */
    public SparseArray<ForecastContainer> getForecasts() {
        synchronized (forecasts) {
            return forecasts.clone();
        }
    }

    // ---- listeners and flags

    public void addListener(ChangeDispatcher listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(ChangeDispatcher listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public synchronized void clearFlag(int flag) {
        flags &= ~flag;
    }

    public synchronized int getFlags() {
        return flags;
    }

    /** Flags changed by a swipe refresh are handed to the listeners as such. */
    public void setCurrentPage(int page) {
        pendingPage = page;
    }

    /** Saves a new list position of the city (after a drag in city management). */
    public void setPosition(int position) {
        if (city.position != position) {
            city.position = position;
            if (store != null) {
                AppHelper.executors.execute(new CityStore.UpdateTask(store, city));
            }
        }
    }

    public void release() {
        released = true;
        synchronized (listeners) {
            listeners.clear();
        }
    }

    /** Tells listeners (main thread), repository listeners and observers that flags changed. */
    public void notifyChanged(final int changed, final boolean fromSwipe) {
        if (changed == 0) {
            return;
        }
        synchronized (this) {
            flags |= changed;
        }
        AppHelper.executors.execute(new LocationUpdateTask(this, changed, 0));
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<ChangeDispatcher> copy;
                synchronized (listeners) {
                    copy = new ArrayList<ChangeDispatcher>(listeners);
                }
                for (ChangeDispatcher listener : copy) {
                    listener.dispatchChange(changed);
                    listener.dispatchFlags(changed, fromSwipe);
                }
            }
        });
    }

    // ---- loading

    /** Downloads the parts named by flags on the executor, then announces them. */
    public void requestUpdate(final int requested) {
        if (released || source == null) {
            return;
        }
        status.state.postValue(STATE_UPDATING);
        AppHelper.executors.execute(new Runnable() {
            @Override
            public void run() {
                int changed = 0;
                boolean ok = true;
                if ((requested & (FLAG_FORECAST | FLAG_PREVIEW)) != 0 || requested == 0) {
                    ForecastLists lists = source.fetch(city);
                    if (lists != null && applyLists(lists)) {
                        changed |= FLAG_FORECAST;
                    } else {
                        ok = false;
                    }
                }
                if ((requested & FLAG_LIFE_INDEX) != 0) {
                    ArrayList<AlertTime> indexes = source.fetchLifeIndexes(city);
                    if (indexes != null) {
                        lifeIndexes = indexes;
                        changed |= FLAG_LIFE_INDEX;
                    }
                }
                if ((requested & FLAG_ALERTS) != 0) {
                    ArrayList<AlertItem2> found = source.fetchAlerts(city);
                    if (found != null) {
                        alerts = found;
                        changed |= FLAG_ALERTS;
                    }
                }
                status.state.postValue(ok ? (changed != 0 ? STATE_SUCCESS : STATE_UP_TO_DATE) : STATE_FAILED);
                notifyChanged(changed, pendingPage != 0);
            }
        });
    }

    /** Fills the preview lists of every source but the current one, then announces flag 512. */
    public void load(final int flag) {
        AppHelper.executors.execute(new Runnable() {
            @Override
            public void run() {
                for (int id = 1; id <= 4; id++) {
                    ForecastLists lists = ForecastSource.fetchFrom(id, city);
                    if (lists != null) {
                        synchronized (forecasts) {
                            forecasts.put(id, new ForecastContainer(lists));
                        }
                    }
                }
                notifyChanged(flag, false);
            }
        });
    }

    /** Takes the hourly and daily lists of a fetch; false when it holds none. */
    public boolean applyLists(ForecastLists lists) {
        if (lists == null) {
            return false;
        }
        boolean any = false;
        if (lists.first instanceof ArrayList && !((ArrayList) lists.first).isEmpty()) {
            hourly = new ArrayList<HourlyForecast>((ArrayList<HourlyForecast>) lists.first);
            WeatherDataSet.register(getHourlyCityId(), hourly);
            any = true;
        }
        if (lists.second instanceof ArrayList && !((ArrayList) lists.second).isEmpty()) {
            daily = new ArrayList<DailyForecast>((ArrayList<DailyForecast>) lists.second);
            WeatherDataSet.register(getDailyCityId(), daily);
            any = true;
        }
        if (any) {
            dataSet.invalidate();
        }
        return any;
    }

    /** Two CityWeathers are the same city when their ids match. */
    @Override
    public boolean equals(Object other) {
        return other instanceof CityWeather && ((CityWeather) other).city.id == city.id;
    }

    @Override
    public int hashCode() {
        return city.id;
    }

    /** The refresh state of a city as a LiveData (see the STATE_ constants). */
    public static final class CityStatus {
        public final MutableLiveData<Integer> state = new MutableLiveData<Integer>(STATE_IDLE);
    }
}
