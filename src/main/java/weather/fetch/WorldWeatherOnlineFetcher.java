/*
 * Base for WorldWeatherOnline providers that keep one AllInOne.json per city. A static per-city
 * table gives how many hours a download stays fresh, defaulting to 4, and isFresh checks a file's
 * age against it. downloadAllInOne fetches by coordinates through Api with a day count, while
 * refreshAllInOne builds a URL with or without the location key. Both write to the same file, with
 * the same content check and .new/.old rotation under a lock on the current file.
 */
package weather.fetch;

import android.text.TextUtils;
import android.util.SparseIntArray;

import app.city.data.AppHelper;
import app.io.FileLocks;
import app.io.FileUtils;
import language.LanguageProvider;
import model.CityInfo;
import app.paths.ViewFinder;
import app.support.MultiRoleHolder;
import app.weather.request.HttpResponse;
import app.weather.request.WeatherApiUrls;

import fenvaro.lib.weather.weather_data_api.Api;
import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_WeatherUpdate;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public abstract class WorldWeatherOnlineFetcher extends ProviderFetcher {
    /**
     * Shared by every instance and thread, and guarded by the class lock in isFresh and
     * setCacheHours.
     */
    public static final SparseIntArray cacheHours = new SparseIntArray();
    /**
     * Its getLanguage supplies the language argument for both download paths.
     */
    public final LanguageProvider keys = new LanguageProvider(3);

    public static boolean isFresh(long lastModified, CityInfo cityInfo) {
        int hours;
        synchronized (WorldWeatherOnlineFetcher.class) {
            // Cities without an entry use 4 hours.
            hours = cacheHours.get(cityInfo.id, 4);
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Fresh means strictly between 0 and hours old, and multiplying by a long literal avoids
        // int overflow. Example: 4 hours gives 14,400,000 ms, so a file written at 08:00 is fresh
        // until 11:59.
        return lastModified < currentTimeMillis && currentTimeMillis < hours * 3600000L + lastModified;
    }

    /**
     * Writes are serialized on the class lock, and isFresh reads under the same lock.
     */
    public static synchronized void setCacheHours(int cityId, int hours) {
        cacheHours.put(cityId, hours);
    }

    /**
     * days is passed straight to the Api call. Returns true for a fresh file or for a checked,
     * rotated download, and false otherwise.
     */
    public final boolean downloadAllInOne(CityInfo cityInfo, int days) {
        StringBuilder sb = new StringBuilder();
        sb.append(ViewFinder.cityDir(cityInfo.folderName, "WorldWeatherOnline"));
        String folderName = cityInfo.folderName;
        sb.append("/AllInOne.json");
        File file = new File(sb.toString());
        FileLocks.lock(file);
        try {
            if (file.exists() && WorldWeatherOnlineFetcher.isFresh(file.lastModified(), cityInfo)) {
                return true;
            }
            File oldFile = new File(ViewFinder.cityDir(folderName, "WorldWeatherOnline") + "/AllInOne.old.json");
            File newFile = new File(ViewFinder.cityDir(folderName, "WorldWeatherOnline") + "/AllInOne.new.json");
            InputStream worldWeatherOnlineWeatherData = Api.getWorldWeatherOnlineWeatherData(cityInfo.latitude, cityInfo.longitude, keys.getLanguage(), days);
            if (FileUtils.copyStreamToFile(worldWeatherOnlineWeatherData, newFile)) {
                _ApiResult_WeatherUpdate update = (_ApiResult_WeatherUpdate) new MultiRoleHolder(new WwoApiDataType()).parseJsonFile(newFile);
                if (update != null) {
                    _ApiResult_WeatherUpdate._Data data = update.data;
                    if (data != null) {
                        List<_ApiResult_WeatherUpdate._Weather> list = data.weather;
                        // Kept only with at least one day, no null day, and a date on the first
                        // day; otherwise AllInOne.json stays as it was.
                        if (list != null && !list.isEmpty() && !update.data.weather.contains(null) && !TextUtils.isEmpty(update.data.weather.get(0).date)) {
                            boolean oldDeleted = !oldFile.exists() || oldFile.delete();
                            boolean movedToOld = !file.exists() || file.renameTo(oldFile);
                            boolean renameTo = newFile.renameTo(file);
                            if (oldDeleted && movedToOld && renameTo) {
                                AppHelper.ensureInitialized();
                                return true;
                            }
                        }
                    }
                }
                // Reached after any completed download that did not end in a successful rotation.
                AppHelper.ensureInitialized();
            }
            return false;
        } finally {
            FileLocks.unlock(file);
        }
    }

    /**
     * Unlike downloadAllInOne, this path uses WeatherApiUrls, records latency and has a secondary
     * URL variant.
     */
    public final boolean refreshAllInOne(boolean secondary, CityInfo cityInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append(ViewFinder.cityDir(cityInfo.folderName, "WorldWeatherOnline"));
        String folderName = cityInfo.folderName;
        sb.append("/AllInOne.json");
        File file = new File(sb.toString());
        FileLocks.lock(file);
        try {
            if (file.exists() && WorldWeatherOnlineFetcher.isFresh(file.lastModified(), cityInfo)) {
                return true;
            }
            File oldFile = new File(ViewFinder.cityDir(folderName, "WorldWeatherOnline") + "/AllInOne.old.json");
            File newFile = new File(ViewFinder.cityDir(folderName, "WorldWeatherOnline") + "/AllInOne.new.json");
            long currentTimeMillis = System.currentTimeMillis();
            // A null or empty locationKey selects the variant built from coordinates alone;
            // otherwise the key is sent along with the coordinates.
            HttpResponse worldWeatherAioNcUrl = TextUtils.isEmpty(cityInfo.locationKey) ? WeatherApiUrls.worldWeatherAioNcUrl(secondary, cityInfo.latitude, cityInfo.longitude, this.keys.getLanguage()) : WeatherApiUrls.worldWeatherAioUrl(secondary, cityInfo.locationKey, cityInfo.latitude, cityInfo.longitude, this.keys.getLanguage());
            if (FileUtils.copyStreamToFile(worldWeatherAioNcUrl, newFile)) {
                AppHelper.checkLatency(currentTimeMillis);
                _ApiResult_WeatherUpdate update = (_ApiResult_WeatherUpdate) new MultiRoleHolder(new WwoUrlDataType()).parseJsonFile(newFile);
                if (update != null) {
                    _ApiResult_WeatherUpdate._Data data = update.data;
                    if (data != null) {
                        List<_ApiResult_WeatherUpdate._Weather> list = data.weather;
                        if (list != null && !list.isEmpty() && !update.data.weather.contains(null) && !TextUtils.isEmpty(update.data.weather.get(0).date)) {
                            // Each rotation step runs regardless, and true needs all three to
                            // succeed.
                            boolean oldDeleted = !oldFile.exists() || oldFile.delete();
                            boolean movedToOld = !file.exists() || file.renameTo(oldFile);
                            boolean renameTo = newFile.renameTo(file);
                            if (oldDeleted && movedToOld && renameTo) {
                                AppHelper.ensureInitialized();
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        } finally {
            FileLocks.unlock(file);
        }
    }
}
