/*
 * Keeps AccuWeather hourly and daily forecasts for a city as JSON cache files and returns them
 * together as a ForecastLists pair. loadCached and fetch submit an AccuWeatherHourlyTask (mode 0
 * or 1) to the shared executor, read the daily list on the calling thread in the meantime, and
 * then wait for the hourly result. Each refresh method downloads into a .new.json file and checks
 * the parsed content. Only then does it move the current file to .old.json and the new file to
 * current, all under a lock on the current file, which the loaders also take. The loaders fall
 * back to .old.json when the current file yields nothing, and isCacheValid decides whether fetch
 * turns to other providers.
 */
package weather.fetch;

import android.text.TextUtils;

import app.city.data.AppHelper;
import threading.AppExecutors;
import app.io.FileLocks;
import app.io.FileUtils;
import mapper.CityMapper;
import model.CityInfo;
import model.DailyForecast;
import model.HourlyForecast;
import model.ForecastLists;
import app.paths.ViewFinder;
import app.support.MultiRoleHolder;
import app.util.ListUtils;
import app.weather.request.HttpResponse;
import app.weather.request.WeatherApiUrls;

import fenvaro.lib.weather.weather_data_api.bean.accu_weather._Json10DayWeatherBean;
import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonHourWeatherBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class AccuWeatherFetcher extends CachedFetcher {
    /**
     * When true, fetch tries other providers after an invalid AccuWeather result; the fallback
     * fetchers it builds get false so they do not fall back in turn.
     */
    public boolean useFallback;

    @Override
    public final boolean isDataValid(CityInfo cityInfo, Object data) {
        // Delegates to isCacheValid; data must be a ForecastLists or null, and any other type
        // throws ClassCastException.
        return isCacheValid(cityInfo, (ForecastLists) data);
    }

    @Override
    public final Object loadCached(CityInfo cityInfo) {
        // Mode 0 is used for reading the cache; the task runs on the executor while this thread
        // parses the daily file, so both reads overlap.
        AccuWeatherHourlyTask task = new AccuWeatherHourlyTask(this, cityInfo, 0);
        AppExecutors executors = AppHelper.executors;
        Future<ArrayList<HourlyForecast>> future = executors.executor.submit(task);
        ArrayList<DailyForecast> loadCachedDaily = loadCachedDaily(cityInfo);
        ArrayList<HourlyForecast> arrayList = null;
        try {
            // If interrupted, the hourly list stays null, which isCacheValid later rejects, and the
            // interrupt status is restored. An ExecutionException is rethrown unchecked with the
            // task's own cause.
            arrayList = future.get();
        } catch (InterruptedException unused) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }
        // The hourly list may be null here after an interrupt; the pair is returned as is, with no
        // validity check.
        return new ForecastLists(arrayList, loadCachedDaily);
    }

    @Override
    public final Object fetch(CityInfo cityInfo) {
        // Mode 1 here versus 0 in loadCached; the hourly work starts before the daily refresh so
        // the two proceed in parallel.
        AccuWeatherHourlyTask task = new AccuWeatherHourlyTask(this, cityInfo, 1);
        AppExecutors executors = AppHelper.executors;
        Future<ArrayList<HourlyForecast>> future = executors.executor.submit(task);
        // When shouldSkipRefresh is true, no daily download is attempted and the daily list comes
        // straight from whatever is cached.
        boolean skip = shouldSkipRefresh(cityInfo);
        if (!skip) {
            // Primary endpoint first, then the secondary one; checkNetwork(false) is reached only
            // when both fail. A daily file younger than six hours makes refreshDaily return true
            // without any request.
            boolean refreshDaily = refreshDaily(false, cityInfo);
            if (!refreshDaily && !refreshDaily(true, cityInfo)) {
                AppHelper.checkNetwork(false);
            }
        }
        // Read after the refresh so it sees a freshly rotated daily10.json; if the current file
        // gives nothing, loadCachedDaily falls back to daily10.old.json.
        ArrayList<DailyForecast> loadCachedDaily = loadCachedDaily(cityInfo);
        ArrayList<HourlyForecast> arrayList = null;
        try {
            arrayList = future.get();
        } catch (InterruptedException unused) {
            Thread.currentThread().interrupt();
            // On interrupt the partial pair with a null hourly list is returned at once, skipping
            // the provider fallback.
            return new ForecastLists(arrayList, loadCachedDaily);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            throw new IllegalStateException(cause);
        }
        ForecastLists forecastLists = new ForecastLists(arrayList, loadCachedDaily);
        // Returned directly when fallback is off or both lists pass isCacheValid; for example,
        // hourly fetched 30 minutes ago and daily 5 hours ago passes, but daily 7 hours old does
        // not.
        if (!this.useFallback || isCacheValid(cityInfo, forecastLists)) {
            return forecastLists;
        }
        // Other providers, with their own fallback turned off
        ArrayList<Fetcher> fetchers = new ArrayList<>();
        AlternateFetcher alternateFetcher = new AlternateFetcher();
        alternateFetcher.useFallback = false;
        fetchers.add(alternateFetcher);
        WeatherBitFetcher weatherBitFetcher = new WeatherBitFetcher(0);
        weatherBitFetcher.useFallback = false;
        fetchers.add(weatherBitFetcher);
        WeatherBitFetcher weatherBitFetcher2 = new WeatherBitFetcher(1);
        weatherBitFetcher2.useFallback = false;
        fetchers.add(weatherBitFetcher2);
        // Each provider is fetched synchronously in list order and judged by its own isDataValid;
        // the first valid result wins and later providers are not contacted.
        for (Fetcher fetcher : fetchers) {
            ForecastLists forecastLists2 = (ForecastLists) fetcher.fetch(cityInfo);
            if (fetcher.isDataValid(cityInfo, forecastLists2)) {
                return forecastLists2;
            }
        }
        // No alternative was valid, so the AccuWeather pair is returned even though it failed
        // isCacheValid.
        return forecastLists;
    }

    /**
     * Returns true when daily10.json is already fresh or a new copy was downloaded, checked and
     * rotated in; secondary selects which URL variant WeatherApiUrls builds.
     */
    public final boolean refreshDaily(boolean secondary, CityInfo cityInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append(cacheDir(cityInfo));
        String folderName = cityInfo.folderName;
        sb.append("/daily10.json");
        File file = new File(sb.toString());
        // The lock covers the freshness check, the download and the rotation, and the finally
        // block releases it on every return path; loadCachedDaily locks the same file.
        FileLocks.lock(file);
        try {
            if (file.exists()) {
                long lastModified = file.lastModified();
                long currentTimeMillis = System.currentTimeMillis();
                boolean fresh = true;
                // Fresh means strictly between 0 and 6 hours (21,600,000 ms) old, and a
                // modification time in the future counts as stale. Example: a file modified at
                // 10:00 is still fresh at 15:59 and stale from 16:00.
                if (currentTimeMillis <= lastModified || currentTimeMillis >= 21600000 + lastModified) {
                    fresh = false;
                }
                if (fresh) {
                    return true;
                }
            }
            File oldFile = new File(ViewFinder.cityDir(folderName, "AccuWeather") + "/daily10.old.json");
            File newFile = new File(ViewFinder.cityDir(folderName, "AccuWeather") + "/daily10.new.json");
            long currentTimeMillis2 = System.currentTimeMillis();
            HttpResponse accuWeatherDailyUrl = WeatherApiUrls.accuWeatherDailyUrl(cityInfo.locationKey, languageProvider.getLanguage(), secondary);
            // A failed download returns false and leaves both daily10.json and daily10.old.json
            // untouched.
            if (FileUtils.copyStreamToFile(accuWeatherDailyUrl, newFile)) {
                // Latency is measured from just before the request is built to the end of the
                // copy.
                AppHelper.checkLatency(currentTimeMillis2);
                // Parsed with AccuDailyNewType for validation only; the cached file is later read
                // with AccuDailyType.
                _Json10DayWeatherBean bean = (_Json10DayWeatherBean) new MultiRoleHolder(new AccuDailyNewType()).parseJsonFile(newFile);
                if (bean == null) {
                    return false;
                }
                List<_Json10DayWeatherBean.ODailyForecastsItem> list = bean.DailyForecasts;
                // Rejects a response with no forecasts, with a null entry, or whose first entry
                // has no Date, so such a response does not replace the current cache.
                if (list == null || list.isEmpty() || bean.DailyForecasts.contains(null) || TextUtils.isEmpty(bean.DailyForecasts.get(0).Date)) {
                    return false;
                }
                // Rotation drops the previous old copy, moves current to old, then moves new to
                // current. Each step is attempted even if an earlier one failed, a missing file
                // counts as success for the first two, and true is returned only when all three
                // succeed.
                boolean oldDeleted = !oldFile.exists() || oldFile.delete();
                boolean movedToOld = !file.exists() || file.renameTo(oldFile);
                boolean renameTo = newFile.renameTo(file);
                if (oldDeleted && movedToOld && renameTo) {
                    // Called only after a successful rotation.
                    AppHelper.ensureInitialized();
                    return true;
                }
                return false;
            }
            return false;
        } finally {
            FileLocks.unlock(file);
        }
    }

    /**
     * Same flow as refreshDaily, but for hourly72.json, with a two-hour (7,200,000 ms) freshness
     * window and a check that the first hour has a DateTime.
     */
    public final boolean refreshHourly(boolean secondary, CityInfo cityInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append(cacheDir(cityInfo));
        String folderName = cityInfo.folderName;
        sb.append("/hourly72.json");
        File file = new File(sb.toString());
        FileLocks.lock(file);
        try {
            if (file.exists()) {
                long lastModified = file.lastModified();
                long currentTimeMillis = System.currentTimeMillis();
                boolean fresh = true;
                // Example: a file modified at 10:00 is fresh until 11:59 and stale from 12:00; a
                // future timestamp is stale.
                if (currentTimeMillis <= lastModified || currentTimeMillis >= 7200000 + lastModified) {
                    fresh = false;
                }
                if (fresh) {
                    return true;
                }
            }
            File oldFile = new File(ViewFinder.cityDir(folderName, "AccuWeather") + "/hourly72.old.json");
            File newFile = new File(ViewFinder.cityDir(folderName, "AccuWeather") + "/hourly72.new.json");
            long currentTimeMillis2 = System.currentTimeMillis();
            HttpResponse accuWeatherHourlyUrl = WeatherApiUrls.accuWeatherHourlyUrl(cityInfo.locationKey, languageProvider.getLanguage(), secondary);
            if (FileUtils.copyStreamToFile(accuWeatherHourlyUrl, newFile)) {
                AppHelper.checkLatency(currentTimeMillis2);
                ArrayList arrayList = (ArrayList) new MultiRoleHolder(new AccuHourlyNewType()).parseJsonFile(newFile);
                // A null, empty or null-containing list, or a first entry without DateTime, falls
                // through to false with the current file untouched.
                if (arrayList != null && !arrayList.isEmpty() && !arrayList.contains(null) && !TextUtils.isEmpty(((_JsonHourWeatherBean) arrayList.get(0)).DateTime)) {
                    boolean oldDeleted = !oldFile.exists() || oldFile.delete();
                    boolean movedToOld = !file.exists() || file.renameTo(oldFile);
                    boolean renameTo = newFile.renameTo(file);
                    if (oldDeleted && movedToOld && renameTo) {
                        AppHelper.ensureInitialized();
                        return true;
                    }
                }
            }
            return false;
        } finally {
            FileLocks.unlock(file);
        }
    }

    /**
     * Valid only when both lists exist and are non-empty, and the fetchTime of the entry
     * ListUtils.getFromEnd picks with offset 1 is strictly within the last 2 hours for hourly and
     * the last 6 hours for daily.
     */
    public final boolean isCacheValid(CityInfo cityInfo, ForecastLists forecastLists) {
        if (forecastLists != null && forecastLists.first != null && forecastLists.second != null) {
            ArrayList hourlyList = (ArrayList) forecastLists.first;
            if (!hourlyList.isEmpty()) {
                ArrayList dailyList = (ArrayList) forecastLists.second;
                if (!dailyList.isEmpty()) {
                    HourlyForecast hourlyForecast = (HourlyForecast) ListUtils.getFromEnd(hourlyList, 1);
                    DailyForecast dailyForecast = (DailyForecast) ListUtils.getFromEnd(dailyList, 1);
                    long hourlyTime = hourlyForecast.fetchTime;
                    TimeZone timeZone = cityInfo.timeZone;
                    long currentTimeMillis = System.currentTimeMillis();
                    // Example: an hourly fetchTime of 09:00 passes until 10:59, and a fetchTime in
                    // the future fails.
                    if (currentTimeMillis > hourlyTime && currentTimeMillis < hourlyTime + 7200000L) {
                        long dailyTime = dailyForecast.fetchTime;
                        long currentTimeMillis2 = System.currentTimeMillis();
                        // The clock is read again here; a daily fetchTime of 03:00 still passes at
                        // 08:59 but not at 09:00.
                        if (currentTimeMillis2 > dailyTime && currentTimeMillis2 < dailyTime + 21600000L) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Maps the current daily10.json with the city id and its modification time; if that gives null
     * or an empty list, it maps daily10.old.json instead, with the old file's time.
     */
    public final ArrayList loadCachedDaily(CityInfo cityInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append(cacheDir(cityInfo));
        int cityId = cityInfo.id;
        sb.append("/daily10.json");
        File file = new File(sb.toString());
        File oldFile = new File(ViewFinder.cityDir(cityInfo.folderName, "AccuWeather") + "/daily10.old.json");
        // Only the current file is locked; the old file is read under that same lock, which is the
        // one the refresh methods hold during rotation.
        FileLocks.lock(file);
        try {
            MultiRoleHolder multiRoleHolder = new MultiRoleHolder(new AccuDailyType());
            ArrayList daily = CityMapper.mapDaily((_Json10DayWeatherBean) multiRoleHolder.parseJsonFile(file), cityId, file.lastModified());
            return (daily == null || daily.isEmpty()) ? CityMapper.mapDaily((_Json10DayWeatherBean) multiRoleHolder.parseJsonFile(oldFile), cityId, oldFile.lastModified()) : daily;
        } finally {
            FileLocks.unlock(file);
        }
    }

    /**
     * Same fallback as loadCachedDaily, but for hourly72.json, also passing the city's time zone
     * to the mapper.
     */
    public final ArrayList loadCachedHourly(CityInfo cityInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append(cacheDir(cityInfo));
        TimeZone timeZone = cityInfo.timeZone;
        int cityId = cityInfo.id;
        sb.append("/hourly72.json");
        File file = new File(sb.toString());
        File oldFile = new File(ViewFinder.cityDir(cityInfo.folderName, "AccuWeather") + "/hourly72.old.json");
        FileLocks.lock(file);
        try {
            MultiRoleHolder multiRoleHolder = new MultiRoleHolder(new AccuHourlyType());
            ArrayList hourly = CityMapper.mapHourly((ArrayList) multiRoleHolder.parseJsonFile(file), cityId, file.lastModified(), timeZone);
            return (hourly == null || hourly.isEmpty()) ? CityMapper.mapHourly((ArrayList) multiRoleHolder.parseJsonFile(oldFile), cityId, oldFile.lastModified(), timeZone) : hourly;
        } finally {
            FileLocks.unlock(file);
        }
    }
}
