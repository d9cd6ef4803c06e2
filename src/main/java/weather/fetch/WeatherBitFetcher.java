/*
 * Keeps a city's hourly and daily forecast files current and maps them to forecast lists. fetch
 * refreshes each file (primary URL, then secondary), loads both lists and hands them to
 * withFallback. For Weather Bit the hourly part runs as a task on the shared executor while the
 * daily refresh goes on in the calling thread. Refresh, rotation and loading all lock the X.json
 * path, so a load never sees the pair half rotated. kind picks the folder, file names, URLs, JSON
 * type and language provider throughout.
 */
package weather.fetch;

import android.text.TextUtils;

import app.city.data.AppHelper;
import app.io.FileLocks;
import app.io.FileUtils;
import app.paths.ViewFinder;
import app.support.MultiRoleHolder;
import app.util.ListUtils;
import app.weather.request.HttpResponse;
import app.weather.request.WeatherApiUrls;
import language.LanguageProvider;
import mapper.CityMapper;
import model.CityInfo;
import model.DailyForecast;
import model.ForecastLists;
import model.HourlyForecast;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonOneCall;
import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonDaily;
import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonHourly;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * The two sources with the same proxy paths (daily and hourly, keyed by city key and coordinates):
 * kind 0 Weather Bit (data source 3; hourly also straight from the provider's API through
 * WeatherBitHourlyTask), kind 1 OpenWeather (data source 4). Hourly files stay fresh 2 hours,
 * daily ones 6 hours; each refresh writes X.new.json, checks it and rotates X.json to X.old.json.
 */
public final class WeatherBitFetcher extends ProviderFetcher {
    /**
     * Every branch below treats any value other than 0 as OpenWeather.
     */
    public final int kind;
    public final LanguageProvider languageSource;

    public WeatherBitFetcher(int kind) {
        this.kind = kind;
        // Weather Bit uses language provider 1, OpenWeather 2; the language is read again on every
        // refresh.
        this.languageSource = new LanguageProvider(kind == 0 ? 1 : 2);
    }

    @Override
    public final int dataSource() {
        // withFallback compares against this id to leave its own source out when it builds the
        // other fetchers.
        return this.kind == 0 ? 3 : 4;
    }

    public static boolean isHourlyFresh(long lastModified) {
        long now = System.currentTimeMillis();
        // Fresh only strictly inside the two hours (7,200,000 ms) after the modification time:
        // modified at 10:00, it is fresh at 11:59 but not at 12:00. A time in the future counts as
        // stale, which forces a new download.
        return lastModified < now && now < lastModified + 7200000L;
    }

    public static boolean isDailyFresh(long lastModified) {
        long now = System.currentTimeMillis();
        // The same rule with six hours (21,600,000 ms): modified at 06:00, fresh until just before
        // 12:00.
        return lastModified < now && now < lastModified + 21600000L;
    }

    public final String weatherBitDir(CityInfo cityInfo) {
        return ViewFinder.cityDir(cityInfo.folderName, this.kind == 0 ? "WeatherBit" : "OpenWeather");
    }

    /**
     * Base names of the cache files; X.json, X.new.json and X.old.json all derive from them, so
     * changing one changes every file read and written.
     */
    private String hourlyName() {
        return this.kind == 0 ? "hourly120" : "hourly";
    }

    private String dailyName() {
        return this.kind == 0 ? "daily16" : "daily";
    }

    @Override
    public final Object fetch(CityInfo cityInfo) {
        // Stays null for OpenWeather, which then takes the synchronous loadHourly path.
        Future future = null;
        if (this.kind == 0) {
            // Weather Bit: the hourly part (API first, then the proxy URLs) runs beside the daily one.
            future = AppHelper.executors.executor.submit(new WeatherBitHourlyTask(this, cityInfo, 0));
        } else if (!refreshHourlyFromUrl(false, cityInfo) && !refreshHourlyFromUrl(true, cityInfo)) {
            // Hourly and daily each check the network only after both of their URLs fail, so one
            // fetch can check it twice.
            AppHelper.checkNetwork(false);
        }
        if (!refreshDaily(false, cityInfo) && !refreshDaily(true, cityInfo)) {
            AppHelper.checkNetwork(false);
        }
        // Daily is loaded before waiting on the hourly task, so this load also overlaps it.
        ArrayList daily = loadDaily(cityInfo);
        ArrayList hourly = null;
        if (future == null) {
            hourly = loadHourly(cityInfo);
        } else {
            try {
                hourly = (ArrayList) future.get();
            } catch (InterruptedException unused) {
                // On interruption the task is cancelled, the thread's interrupt flag is set again,
                // and the lists are returned without the fallback step, hourly still null.
                future.cancel(true);
                Thread.currentThread().interrupt();
                return new ForecastLists(hourly, daily);
            } catch (ExecutionException e) {
                // A failure inside the task surfaces as an unchecked exception carrying the task's
                // own cause.
                throw new IllegalStateException(e.getCause());
            }
        }
        return withFallback(cityInfo, new ForecastLists(hourly, daily));
    }

    @Override
    public final Object loadCached(CityInfo cityInfo) {
        // No request and no fallback: both lists straight from disk, either possibly null or
        // empty.
        return new ForecastLists(loadHourly(cityInfo), loadDaily(cityInfo));
    }

    /**
     * Valid when both lists have entries, the last hourly entry was downloaded within 2 hours and
     * the last daily one within 6 hours.
     */
    @Override
    public final boolean isDataValid(CityInfo cityInfo, Object data) {
        ForecastLists forecastLists = (ForecastLists) data;
        if (forecastLists == null || forecastLists.first == null || forecastLists.second == null) {
            return false;
        }
        ArrayList hourlyList = (ArrayList) forecastLists.first;
        ArrayList dailyList = (ArrayList) forecastLists.second;
        if (hourlyList.isEmpty() || dailyList.isEmpty()) {
            return false;
        }
        // The entries' fetchTime is judged by the same two- and six-hour windows as the files on
        // disk.
        return isHourlyFresh(((HourlyForecast) ListUtils.getFromEnd(hourlyList, 1)).fetchTime)
                && isDailyFresh(((DailyForecast) ListUtils.getFromEnd(dailyList, 1)).fetchTime);
    }

    public final boolean refreshHourlyFromUrl(boolean secondary, CityInfo cityInfo) {
        return refresh(true, secondary, cityInfo);
    }

    public final boolean refreshDaily(boolean secondary, CityInfo cityInfo) {
        return refresh(false, secondary, cityInfo);
    }

    /** Downloads the hourly or daily list unless the file on disk is still fresh. */
    private boolean refresh(boolean hourly, boolean secondary, CityInfo cityInfo) {
        String name = hourly ? hourlyName() : dailyName();
        File file = new File(weatherBitDir(cityInfo) + "/" + name + ".json");
        // Locking before the freshness check makes a concurrent refresh of the same file wait,
        // then find it fresh and return true without a request.
        FileLocks.lock(file);
        try {
            // A fresh file counts as success, so callers skip the secondary URL and the network
            // check.
            if (file.exists() && (hourly ? isHourlyFresh(file.lastModified()) : isDailyFresh(file.lastModified()))) {
                return true;
            }
            String language = languageSource.getLanguage();
            // Without a provider key, the Nc URL variants are used, which take only coordinates
            // and language.
            boolean noKey = TextUtils.isEmpty(cityInfo.locationKey);
            String key = cityInfo.locationKey;
            double lat = cityInfo.latitude, lon = cityInfo.longitude;
            // Taken before the URL call, so the time passed to checkLatency covers the request.
            long start = System.currentTimeMillis();
            HttpResponse response;
            if (this.kind == 0 && hourly) {
                response = noKey ? WeatherApiUrls.weatherbitHourlyNcUrl(secondary, lat, lon, language)
                        : WeatherApiUrls.weatherbitHourlyUrl(secondary, key, lat, lon, language);
            } else if (this.kind == 0) {
                response = noKey ? WeatherApiUrls.weatherbitDailyNcUrl(secondary, lat, lon, language)
                        : WeatherApiUrls.weatherbitDailyUrl(secondary, key, lat, lon, language);
            } else if (hourly) {
                response = noKey ? WeatherApiUrls.openWeatherHourlyNcUrl(secondary, lat, lon, language)
                        : WeatherApiUrls.openWeatherHourlyUrl(secondary, key, lat, lon, language);
            } else {
                response = noKey ? WeatherApiUrls.openWeatherDailyNcUrl(secondary, lat, lon, language)
                        : WeatherApiUrls.openWeatherDailyUrl(secondary, key, lat, lon, language);
            }
            return replace(file, name, response, start, hourly);
        } finally {
            FileLocks.unlock(file);
        }
    }

    /**
     * Downloads to name.new.json, accepts it only with a non-empty, null-free list, then deletes
     * name.old.json, moves file there and moves the download into place. Caller holds file's lock.
     */
    private boolean replace(File file, String name, HttpResponse response, long start, boolean hourly) {
        String dir = file.getParent();
        File oldFile = new File(dir + "/" + name + ".old.json");
        File newFile = new File(dir + "/" + name + ".new.json");
        // A failed download leaves X.json and X.old.json untouched.
        if (!FileUtils.copyStreamToFile(response, newFile)) {
            return false;
        }
        AppHelper.checkLatency(start);
        List list;
        if (this.kind == 0 && hourly) {
            _JsonHourly bean = (_JsonHourly) new MultiRoleHolder(new WeatherBitHourlyType()).parseJsonFile(newFile);
            list = bean == null ? null : bean.data;
        } else if (this.kind == 0) {
            _JsonDaily bean = (_JsonDaily) new MultiRoleHolder(new WeatherBitDailyType()).parseJsonFile(newFile);
            list = bean == null ? null : bean.data;
        } else {
            _JsonOneCall bean = (_JsonOneCall) new MultiRoleHolder(new OpenWeatherType()).parseJsonFile(newFile);
            // OpenWeather's one-call answer serves both files; hourly or daily picks which list is
            // checked.
            list = bean == null ? null : hourly ? bean.hourly : bean.daily;
        }
        // A list with a null entry is rejected too, so the current file stays in place.
        if (list == null || list.isEmpty() || list.contains(null)) {
            return false;
        }
        // Each of the three steps runs whatever the one before returned, and success is reported
        // only when all three did; a missing old or current file counts as done.
        boolean oldDeleted = !oldFile.exists() || oldFile.delete();
        boolean movedToOld = !file.exists() || file.renameTo(oldFile);
        boolean renameTo = newFile.renameTo(file);
        if (oldDeleted && movedToOld && renameTo) {
            AppHelper.ensureInitialized();
            return true;
        }
        return false;
    }

    /**
     * Hourly forecasts from the current file, or from the backup when it gives none. Each file is
     * mapped with its own modification time, in the city's time zone.
     */
    public final ArrayList loadHourly(CityInfo cityInfo) {
        File file = new File(weatherBitDir(cityInfo) + "/" + hourlyName() + ".json");
        File oldFile = new File(weatherBitDir(cityInfo) + "/" + hourlyName() + ".old.json");
        // The lock is on X.json even while X.old.json is read, matching the lock refresh holds
        // while rotating both.
        FileLocks.lock(file);
        try {
            ArrayList hourly = mapHourly(file, cityInfo);
            // If the backup also gives nothing, its null or empty result is returned as it is.
            return (hourly == null || hourly.isEmpty()) ? mapHourly(oldFile, cityInfo) : hourly;
        } finally {
            FileLocks.unlock(file);
        }
    }

    public final ArrayList loadDaily(CityInfo cityInfo) {
        File file = new File(weatherBitDir(cityInfo) + "/" + dailyName() + ".json");
        File oldFile = new File(weatherBitDir(cityInfo) + "/" + dailyName() + ".old.json");
        FileLocks.lock(file);
        try {
            ArrayList daily = mapDaily(file, cityInfo);
            return (daily == null || daily.isEmpty()) ? mapDaily(oldFile, cityInfo) : daily;
        } finally {
            FileLocks.unlock(file);
        }
    }

    /**
     * Weather Bit reads its own hourly JSON type, OpenWeather the one-call type; the file's
     * modification time is passed in as the time of download.
     */
    private ArrayList mapHourly(File file, CityInfo cityInfo) {
        if (this.kind == 0) {
            _JsonHourly bean = (_JsonHourly) new MultiRoleHolder(new WeatherBitHourlyType()).parseJsonFile(file);
            return CityMapper.mapWeatherBitHourly(bean, cityInfo.id, file.lastModified(), cityInfo.timeZone);
        }
        _JsonOneCall bean = (_JsonOneCall) new MultiRoleHolder(new OpenWeatherType()).parseJsonFile(file);
        return CityMapper.mapOpenWeatherHourly(bean, cityInfo.id, file.lastModified(), cityInfo.timeZone);
    }

    private ArrayList mapDaily(File file, CityInfo cityInfo) {
        if (this.kind == 0) {
            _JsonDaily bean = (_JsonDaily) new MultiRoleHolder(new WeatherBitDailyType()).parseJsonFile(file);
            return CityMapper.mapWeatherBitDaily(bean, cityInfo.id, file.lastModified(), cityInfo.timeZone);
        }
        _JsonOneCall bean = (_JsonOneCall) new MultiRoleHolder(new OpenWeatherType()).parseJsonFile(file);
        return CityMapper.mapOpenWeatherDaily(bean, cityInfo.id, file.lastModified(), cityInfo.timeZone);
    }
}
