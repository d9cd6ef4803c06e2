/*
 * Serves either AccuWeather life-index data (kind 0) or weather alerts (any other kind) for a city
 * from per-city JSON cache files. fetch tries to refresh the chosen file and then always returns
 * what the matching loader reads; loadCached reads without refreshing. Downloads go to a .new.json
 * file, are checked, and are then rotated in under a lock on the current file. Life-index data
 * stays valid for 48 hours, and alerts for 3 hours when any exist or 18 hours when none do.
 */
package weather.fetch;

import android.text.TextUtils;

import app.city.data.AppHelper;
import app.core.AlertTimeHolder;
import app.io.FileLocks;
import app.io.FileUtils;
import mapper.CityMapper;
import model.AlertTime;
import model.CityInfo;
import app.paths.ViewFinder;
import app.support.MultiRoleHolder;
import app.util.ListUtils;
import app.weather.request.HttpResponse;
import app.weather.request.WeatherApiUrls;

import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonIndicesBean;

import java.io.File;
import java.util.ArrayList;

public final class AccuWeatherLifeAlertFetcher extends CachedFetcher {
    /**
     * A value of 0 selects life index, and every other value selects alerts in isDataValid,
     * loadCached and fetch.
     */
    public final int kind;

    public AccuWeatherLifeAlertFetcher(int kind) {
        this.kind = kind;
    }

    /**
     * A null holder gives time 0, which fails both windows for any real clock. A non-empty list
     * gets 3 hours (10,800,000 ms) and a null or empty one gets 18 hours (64,800,000 ms). For
     * example, alerts fetched at 12:00 hold until 14:59, while no alerts hold until 05:59 the next
     * day.
     */
    public static boolean isAlertCacheValid(AlertTimeHolder alertTimeHolder) {
        ArrayList arrayList;
        if (alertTimeHolder == null) {
            arrayList = null;
        } else {
            arrayList = alertTimeHolder.alerts;
        }
        long time = alertTimeHolder == null ? 0L : alertTimeHolder.time;
        long currentTimeMillis = System.currentTimeMillis();
        if (arrayList != null && !arrayList.isEmpty()) {
            return currentTimeMillis > time && currentTimeMillis < time + 10800000;
        }
        return currentTimeMillis > time && currentTimeMillis < time + 64800000;
    }

    @Override
    public final boolean isDataValid(CityInfo cityInfo, Object data) {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) data;
                boolean valid = false;
                if (arrayList != null && !arrayList.isEmpty()) {
                    // Life index is valid while the fetchTime of the entry getFromEnd picks is
                    // strictly within the last 48 hours (172,800,000 ms); null or empty data is
                    // invalid.
                    long time = ((AlertTime) ListUtils.getFromEnd(arrayList, 1)).fetchTime;
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis > time && currentTimeMillis < ((long) 172800000) + time) {
                        valid = true;
                    }
                }
                return valid;
            default:
                return isAlertCacheValid((AlertTimeHolder) data);
        }
    }

    @Override
    public final Object loadCached(CityInfo cityInfo) {
        switch (this.kind) {
            case 0:
                return loadLifeIndex(cityInfo);
            default:
                return loadAlerts(cityInfo);
        }
    }

    @Override
    public final Object fetch(CityInfo cityInfo) {
        switch (this.kind) {
            case 0:
                if (!shouldSkipRefresh(cityInfo)) {
                    // Tries primary, then secondary, then primary once more; short-circuiting
                    // stops at the first success, and checkNetwork(false) runs only when all three
                    // fail.
                    boolean refreshLifeIndex = refreshLifeIndex(false, cityInfo);
                    if (!refreshLifeIndex) {
                        refreshLifeIndex = refreshLifeIndex(true, cityInfo);
                    }
                    if (!refreshLifeIndex && !refreshLifeIndex(false, cityInfo)) {
                        AppHelper.checkNetwork(false);
                    }
                }
                // Returned even when every refresh failed, so stale or empty cached data can come
                // back; isDataValid is what judges it.
                return loadLifeIndex(cityInfo);
            default:
                // Alerts follow the same three-attempt order as the life index.
                if (!shouldSkipRefresh(cityInfo)) {
                    boolean refreshAlerts = refreshAlerts(false, cityInfo);
                    if (!refreshAlerts) {
                        refreshAlerts = refreshAlerts(true, cityInfo);
                    }
                    if (!refreshAlerts && !refreshAlerts(false, cityInfo)) {
                        AppHelper.checkNetwork(false);
                    }
                }
                return loadAlerts(cityInfo);
        }
    }

    /**
     * Returns true when the cached alerts still pass isAlertCacheValid, or when a new file was
     * downloaded and rotated in; secondary picks the URL variant.
     */
    public boolean refreshAlerts(boolean secondary, CityInfo cityInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append(cacheDir(cityInfo));
        String folderName = cityInfo.folderName;
        sb.append("/weather_alters.json");
        File file = new File(sb.toString());
        FileLocks.lock(file);
        try {
            // Freshness comes from the parsed alerts plus the file time rather than the
            // modification time alone, so a file with no alerts is kept 18 hours and one with
            // alerts only 3.
            if (isAlertCacheValid(loadAlerts(cityInfo))) {
                return true;
            }
            File oldFile = new File(ViewFinder.cityDir(folderName, "AccuWeather") + "/weather_alters.old.json");
            File newFile = new File(ViewFinder.cityDir(folderName, "AccuWeather") + "/weather_alters.new.json");
            long currentTimeMillis = System.currentTimeMillis();
            HttpResponse accuWeatherAlertUrl = WeatherApiUrls.accuWeatherAlertUrl(cityInfo.locationKey, languageProvider.getLanguage(), secondary);
            if (!FileUtils.copyStreamToFile(accuWeatherAlertUrl, newFile)) {
                return false;
            }
            AppHelper.checkLatency(currentTimeMillis);
            // Only a null parse is rejected; an empty alert list is accepted and stored.
            if (((ArrayList) new MultiRoleHolder(new AccuAlertsNewType()).parseJsonFile(newFile)) == null) {
                return false;
            }
            // Same three-step rotation as the other refresh methods; each step runs regardless,
            // and all three must succeed for true.
            boolean oldDeleted = !oldFile.exists() || oldFile.delete();
            boolean movedToOld = !file.exists() || file.renameTo(oldFile);
            boolean renameTo = newFile.renameTo(file);
            if (oldDeleted && movedToOld && renameTo) {
                AppHelper.ensureInitialized();
                return true;
            }
            return false;
        } finally {
            FileLocks.unlock(file);
        }
    }

    /**
     * Refreshes life_index.json unless it is strictly under 48 hours old; a future modification
     * time counts as stale.
     */
    public boolean refreshLifeIndex(boolean secondary, CityInfo cityInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append(cacheDir(cityInfo));
        String folderName = cityInfo.folderName;
        sb.append("/life_index.json");
        File file = new File(sb.toString());
        FileLocks.lock(file);
        try {
            if (file.exists()) {
                long lastModified = file.lastModified();
                long currentTimeMillis = System.currentTimeMillis();
                boolean fresh = true;
                if (currentTimeMillis <= lastModified || currentTimeMillis >= 172800000 + lastModified) {
                    fresh = false;
                }
                if (fresh) {
                    return true;
                }
            }
            File oldFile = new File(ViewFinder.cityDir(folderName, "AccuWeather") + "/life_index.old.json");
            File newFile = new File(ViewFinder.cityDir(folderName, "AccuWeather") + "/life_index.new.json");
            long currentTimeMillis2 = System.currentTimeMillis();
            HttpResponse accuWeatherLifeIndexUrl = WeatherApiUrls.accuWeatherLifeIndexUrl(cityInfo.locationKey, languageProvider.getLanguage(), secondary);
            if (FileUtils.copyStreamToFile(accuWeatherLifeIndexUrl, newFile)) {
                AppHelper.checkLatency(currentTimeMillis2);
                ArrayList arrayList = (ArrayList) new MultiRoleHolder(new AccuLifeIndexNewType()).parseJsonFile(newFile);
                // The download is kept only when it has at least one entry, no null entry, and a
                // LocalDateTime on the first entry.
                if (arrayList != null && !arrayList.isEmpty() && !arrayList.contains(null) && !TextUtils.isEmpty(((_JsonIndicesBean) arrayList.get(0)).LocalDateTime)) {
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
     * Maps life_index.json with the city id and its modification time, falling back to
     * life_index.old.json when that gives null or nothing.
     */
    public ArrayList loadLifeIndex(CityInfo cityInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append(cacheDir(cityInfo));
        int cityId = cityInfo.id;
        sb.append("/life_index.json");
        File file = new File(sb.toString());
        File oldFile = new File(ViewFinder.cityDir(cityInfo.folderName, "AccuWeather") + "/life_index.old.json");
        FileLocks.lock(file);
        try {
            MultiRoleHolder multiRoleHolder = new MultiRoleHolder(new AccuLifeIndexType());
            ArrayList lifeIndex = CityMapper.mapLifeIndex((ArrayList) multiRoleHolder.parseJsonFile(file), cityId, file.lastModified());
            return (lifeIndex == null || lifeIndex.isEmpty()) ? CityMapper.mapLifeIndex((ArrayList) multiRoleHolder.parseJsonFile(oldFile), cityId, oldFile.lastModified()) : lifeIndex;
        } finally {
            FileLocks.unlock(file);
        }
    }

    /**
     * Reads weather_alters.json with no fallback to the old copy. The holder's time is the file's
     * modification time, which File reports as 0 for a missing file, so a missing file never
     * passes isAlertCacheValid.
     */
    public AlertTimeHolder loadAlerts(CityInfo cityInfo) {
        File file = new File(cacheDir(cityInfo) + "/weather_alters.json");
        FileLocks.lock(file);
        try {
            return new AlertTimeHolder(CityMapper.mapAlerts((ArrayList) new MultiRoleHolder(new AccuAlertsType()).parseJsonFile(file), cityInfo.id, file.lastModified()), file.lastModified());
        } finally {
            FileLocks.unlock(file);
        }
    }
}
