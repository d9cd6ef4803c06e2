package app.city.data;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import app.core.AlertTimeHolder;
import app.ui.ChangeDispatcher;
import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_WeatherUpdate;
import mapper.CityMapper;
import model.AirQualityItem;
import model.AlertItem;
import model.AlertItem2;
import model.AlertTime;
import model.CityInfo;
import model.DailyForecast;
import model.ForecastLists;
import model.HourlyForecast;
import storage.CityStore;
import weather.fetch.AlternateFetcher;
import weather.fetch.FetcherSet;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * One saved city with its weather. The city part is {@link #city}; the forecast lists are read
 * through {@link #dataSet} and the getters here. Each kind of data is a {@link ForecastPart}
 * (currentWeather, hourlyWeather, dailyWeather, airQuality, alerts, indices, minutelyWeather).
 * Changes are announced with data-kind flags: 8 forecast (hourly/daily), 16 life index,
 * 32 alerts, 64 air quality, 256 earthquakes, 512 the per-source preview lists.
 */
public class CityWeather {
    public static final int FLAG_FORECAST = 8;
    public static final int FLAG_LIFE_INDEX = 16;
    public static final int FLAG_ALERTS = 32;
    public static final int FLAG_AIR_QUALITY = 64;
    public static final int FLAG_EARTHQUAKES = 256;
    public static final int FLAG_PREVIEW = 512;
    /** The kinds a card can ask for with merge/request. */
    public static final int LOADABLE = FLAG_FORECAST | FLAG_LIFE_INDEX | FLAG_ALERTS | FLAG_AIR_QUALITY;

    // Refresh states posted to status.state (read by the pull-to-refresh header)
    public static final int STATE_IDLE = 0;
    public static final int STATE_UPDATING = 1;
    public static final int STATE_SUCCESS = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_UP_TO_DATE = 5;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final CityInfo city;
    public final CityStore store;
    public final FetcherSet source;
    public final WeatherDataSet dataSet;
    public final ForecastTabs tabs;
    public final ForecastTabs dailyTabs;
    public final CityStatus status = new CityStatus();
    /** CityChangeObserver objects told of flag changes by LocationUpdateTask. */
    public final HashSet observers = new HashSet();
    public boolean notifying;

    public final ForecastPart<HourlyForecast> currentWeather = new ForecastPart<HourlyForecast>(this, ForecastPart.CURRENT, null);
    public final ForecastPart<ArrayList<HourlyForecast>> hourlyWeather =
            new ForecastPart<ArrayList<HourlyForecast>>(this, ForecastPart.HOURLY, new ArrayList<HourlyForecast>());
    public final ForecastPart<ArrayList<DailyForecast>> dailyWeather =
            new ForecastPart<ArrayList<DailyForecast>>(this, ForecastPart.DAILY, new ArrayList<DailyForecast>());
    public final ForecastPart<AirQualityItem> airQuality = new ForecastPart<AirQualityItem>(this, ForecastPart.AIR_QUALITY, null);
    public final ForecastPart<ArrayList<AlertItem2>> alerts =
            new ForecastPart<ArrayList<AlertItem2>>(this, ForecastPart.ALERTS, new ArrayList<AlertItem2>());
    public final ForecastPart<ArrayList<AlertTime>> indices =
            new ForecastPart<ArrayList<AlertTime>>(this, ForecastPart.INDICES, new ArrayList<AlertTime>());
    /** No source serves minute-by-minute data: this part stays empty. */
    public final ForecastPart<ArrayList<HourlyForecast>> minutelyWeather =
            new ForecastPart<ArrayList<HourlyForecast>>(this, ForecastPart.MINUTELY, new ArrayList<HourlyForecast>());

    private final HashSet<ChangeDispatcher> listeners = new HashSet<ChangeDispatcher>();
    private final SparseArray<ForecastContainer> forecasts = new SparseArray<ForecastContainer>();
    private volatile ArrayList<AlertItem> earthquakes = new ArrayList<AlertItem>();
    /** Set flags not yet handled by the screens (see clearFlag / setCurrentPage). */
    private int flags;
    /** Kinds the cards asked for (merge), kinds loaded, kinds being loaded (request). */
    private int requestedFlags;
    private int loadedFlags;
    private int loadingFlags;
    private volatile boolean released;

    /**
     * Reads what is cached for the city at once (call off the main thread); with refresh set, a
     * download is started as well.
     */
    public CityWeather(CityInfo city, CityStore store, FetcherSet source, boolean refresh) {
        this.city = city;
        this.store = store;
        this.source = source;
        this.dataSet = new WeatherDataSet(this);
        this.tabs = new ForecastTabs(this, false);
        this.dailyTabs = new ForecastTabs(this, true);
        if (source != null) {
            ForecastLists cached = safeLoad(city);
            applyLists(cached);
            if (source.isForecastValid(city, cached)) {
                loadedFlags |= FLAG_FORECAST;
            }
        }
        if (refresh) {
            requestUpdate(FLAG_FORECAST);
        }
    }

    // ---- lists

    public ArrayList<HourlyForecast> getHourlyList() {
        return hourlyWeather.get();
    }

    public ArrayList<DailyForecast> getDailyList() {
        return dailyWeather.get();
    }

    public ArrayList<AlertItem2> getAlerts() {
        return alerts.get();
    }

    public ArrayList<AlertItem> getEarthquakes() {
        return earthquakes;
    }

    /** Sets the earthquakes near this city (flag 256) and tells the listeners. */
    public void setEarthquakes(ArrayList<AlertItem> list) {
        earthquakes = list == null ? new ArrayList<AlertItem>() : list;
        notifyChanged(FLAG_EARTHQUAKES, false);
    }

    public ArrayList<AlertTime> getLifeIndexes() {
        return indices.get();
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

    /**
     * The flags a pull to refresh brought, handed back once the card list has settled (ten
     * seconds after the refresh): they count as seen and are cleared.
     */
    public void setCurrentPage(int page) {
        clearFlag(page);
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

    /** The dispatcher kind that loads the data of one flag. */
    private static int partOf(int flag) {
        switch (flag) {
            case FLAG_LIFE_INDEX:
                return ForecastPart.INDICES;
            case FLAG_ALERTS:
                return ForecastPart.ALERTS;
            case FLAG_AIR_QUALITY:
                return ForecastPart.AIR_QUALITY;
            default:
                return ForecastPart.HOURLY;
        }
    }

    private static int flagOf(int kind) {
        switch (kind) {
            case ForecastPart.INDICES:
                return FLAG_LIFE_INDEX;
            case ForecastPart.ALERTS:
                return FLAG_ALERTS;
            case ForecastPart.AIR_QUALITY:
                return FLAG_AIR_QUALITY;
            case ForecastPart.MINUTELY:
                return 0;
            default:
                return FLAG_FORECAST;
        }
    }

    /** Adds the kinds the cards need (8, 16, 32, 64, 256) to the city's asked kinds; returns them all. */
    public synchronized int merge(int[] kinds) {
        if (kinds != null) {
            for (int kind : kinds) {
                requestedFlags |= kind;
            }
        }
        return requestedFlags;
    }

    /**
     * Loads the asked kinds that are neither loaded nor loading: each on the executor, from the
     * cache, downloading what is stale or missing. Cheap when nothing new is asked (called on
     * every card bind).
     */
    public void request(int kinds) {
        int todo;
        synchronized (this) {
            todo = kinds & LOADABLE & ~(loadedFlags | loadingFlags);
            if (released || source == null || todo == 0) {
                return;
            }
            loadingFlags |= todo;
        }
        for (int flag = 1; flag <= todo; flag <<= 1) {
            if ((todo & flag) != 0) {
                AppHelper.executors.execute(new ValueDispatcher(partOf(flag), this, false));
            }
        }
    }

    /** Downloads the kinds named by flags on the executor (pull to refresh), then announces them. */
    public void requestUpdate(final int requested) {
        if (released || source == null) {
            return;
        }
        status.state.postValue(STATE_UPDATING);
        AppHelper.executors.execute(new Runnable() {
            @Override
            public void run() {
                update(requested == 0 ? FLAG_FORECAST : requested);
            }
        });
    }

    /**
     * Downloads the given kinds now, on the calling thread (not the main one), and posts the
     * refresh state: 3 new data, 5 nothing newer, 4 the forecast could not be had.
     */
    public int update(int requested) {
        long before = forecastFetchTime();
        int changed = 0;
        for (int flag = 1; flag <= requested; flag <<= 1) {
            if ((requested & flag & (LOADABLE | FLAG_PREVIEW)) != 0) {
                changed |= loadPart(partOf(flag), true);
            }
        }
        boolean forecastAsked = (requested & (FLAG_FORECAST | FLAG_PREVIEW)) != 0;
        int state;
        if (!forecastAsked) {
            state = changed != 0 ? STATE_SUCCESS : STATE_UP_TO_DATE;
        } else if (getHourlyList().isEmpty() && getDailyList().isEmpty()) {
            state = STATE_FAILED;
        } else {
            state = forecastFetchTime() == before ? STATE_UP_TO_DATE : STATE_SUCCESS;
        }
        status.state.postValue(state);
        return changed;
    }

    /** The download time of the newest hourly entry (0 without data). */
    private long forecastFetchTime() {
        ArrayList<HourlyForecast> hours = getHourlyList();
        return hours.isEmpty() ? 0 : hours.get(hours.size() - 1).fetchTime;
    }

    /**
     * Loads one part (ForecastPartUpdater): download refreshes from the network first; otherwise
     * the cache is read and announced, and a stale or missing cache is then downloaded. Returns
     * the flag announced, 0 when nothing new came.
     */
    int loadPart(int kind, boolean download) {
        int flag = flagOf(kind);
        int changed = 0;
        try {
            if (released || source == null || flag == 0) {
                return 0;
            }
            switch (kind) {
                case ForecastPart.INDICES: {
                    ArrayList cached = download ? null : source.loadLifeIndex(city);
                    if (cached != null && !cached.isEmpty()) {
                        indices.set(cached);
                        changed = flag;
                    }
                    if (download || !source.lifeIndex.isDataValid(city, cached)) {
                        ArrayList fetched = source.fetchLifeIndex(city);
                        if (fetched != null && !fetched.isEmpty()) {
                            indices.set(fetched);
                            changed = flag;
                        }
                    }
                    break;
                }
                case ForecastPart.ALERTS: {
                    AlertTimeHolder holder = download ? null : source.loadAlerts(city);
                    if (download || !source.alerts.isDataValid(city, holder)) {
                        holder = source.fetchAlerts(city);
                    }
                    if (holder != null && holder.alerts != null) {
                        alerts.set(new ArrayList<AlertItem2>(holder.alerts));
                        changed = flag;
                    }
                    break;
                }
                case ForecastPart.AIR_QUALITY: {
                    AlternateFetcher fetcher = new AlternateFetcher();
                    if (download || airQualityFile() == null) {
                        fetcher.fetch(city);
                    }
                    File file = airQualityFile();
                    _ApiResult_WeatherUpdate update = fetcher.loadAllInOne(city);
                    AirQualityItem item = CityMapper.mapAirQuality(update, file == null ? 0 : file.lastModified());
                    if (item != null) {
                        airQuality.set(item);
                        changed = flag;
                    }
                    break;
                }
                default: {
                    if (!download) {
                        ForecastLists cached = safeLoad(city);
                        if (applyLists(cached)) {
                            changed = flag;
                            if (source.isForecastValid(city, cached)) {
                                break;
                            }
                            notifyChanged(flag, false);
                            changed = 0;
                        }
                    }
                    ForecastLists fetched;
                    try {
                        fetched = source.fetchForecast(city);
                    } catch (RuntimeException e) {
                        fetched = null;
                    }
                    if (applyLists(fetched)) {
                        changed = flag;
                    }
                    break;
                }
            }
            return changed;
        } finally {
            synchronized (this) {
                loadingFlags &= ~flag;
                loadedFlags |= flag;
            }
            notifyChanged(changed, download);
        }
    }

    /** The cached World Weather Online answer that holds the air quality, or null. */
    private File airQualityFile() {
        File file = new File(app.paths.ViewFinder.cityDir(city.folderName, "WorldWeatherOnline") + "/AllInOne.json");
        return file.exists() && AlternateFetcher.isFresh(file.lastModified(), city) ? file : null;
    }

    private ForecastLists safeLoad(CityInfo info) {
        try {
            return source.loadForecast(info);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Fills the preview lists of every source but the current one, then announces flag 512. */
    public void load(final int flag) {
        AppHelper.executors.execute(new Runnable() {
            @Override
            public void run() {
                for (int id = 1; id <= 4; id++) {
                    ForecastLists lists;
                    try {
                        lists = (ForecastLists) FetcherSet.createForecastFetcher(id, false).fetch(city);
                    } catch (RuntimeException e) {
                        lists = null;
                    }
                    if (lists != null && lists.first != null && lists.second != null) {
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
            ArrayList<HourlyForecast> hourly = new ArrayList<HourlyForecast>((ArrayList<HourlyForecast>) lists.first);
            hourlyWeather.set(hourly);
            WeatherDataSet.register(getHourlyCityId(), hourly);
            any = true;
        }
        if (lists.second instanceof ArrayList && !((ArrayList) lists.second).isEmpty()) {
            ArrayList<DailyForecast> daily = new ArrayList<DailyForecast>((ArrayList<DailyForecast>) lists.second);
            dailyWeather.set(daily);
            WeatherDataSet.register(getDailyCityId(), daily);
            any = true;
        }
        if (any) {
            currentWeather.set(dataSet.getCurrentHour());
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
