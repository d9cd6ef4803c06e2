/*
 * Runs WeatherBit hourly work for a fetcher on another thread. Kind 0 refreshes hourly120.json and
 * then loads it, while any other kind only loads the cached hourly data. The refresh first
 * downloads by coordinates through Api, rotating a checked .new.json into place under a lock on
 * the current file. If that does not succeed, it tries the fetcher's URL-based refresh on the
 * primary and then the secondary endpoint.
 */
package weather.fetch;

import app.city.data.AppHelper;
import app.io.FileLocks;
import app.io.FileUtils;
import language.LanguageProvider;
import model.CityInfo;
import app.paths.ViewFinder;
import app.support.MultiRoleHolder;

import fenvaro.lib.weather.weather_data_api.Api;
import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonHourly;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Callable;

public final class WeatherBitHourlyTask implements Callable {
    public final int kind;
    public final WeatherBitFetcher fetcher;
    public final CityInfo request;

    public WeatherBitHourlyTask(WeatherBitFetcher weatherBitFetcher, CityInfo cityInfo, int kind) {
        this.kind = kind;
        this.fetcher = weatherBitFetcher;
        this.request = cityInfo;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                WeatherBitFetcher weatherBitFetcher = this.fetcher;
                StringBuilder sb = new StringBuilder();
                CityInfo cityInfo = this.request;
                sb.append(weatherBitFetcher.weatherBitDir(cityInfo));
                String folderName = cityInfo.folderName;
                sb.append("/hourly120.json");
                File file = new File(sb.toString());
                FileLocks.lock(file);
                boolean refreshed = false;
                try {
                    // A file judged fresh by isHourlyFresh skips the download and counts as
                    // refreshed.
                    if (file.exists() && WeatherBitFetcher.isHourlyFresh(file.lastModified())) {
                        refreshed = true;
                    } else {
                        File oldFile = new File(ViewFinder.cityDir(folderName, "WeatherBit") + "/hourly120.old.json");
                        File newFile = new File(ViewFinder.cityDir(folderName, "WeatherBit") + "/hourly120.new.json");
                        // The fetcher's language source is cast to LanguageProvider, and a
                        // different type throws ClassCastException.
                        LanguageProvider languageProvider = (LanguageProvider) weatherBitFetcher.languageSource;
                        InputStream weatherBitHourly = Api.getWeatherBitHourly(cityInfo.latitude, cityInfo.longitude, languageProvider.getLanguage());
                        if (FileUtils.copyStreamToFile(weatherBitHourly, newFile)) {
                            _JsonHourly hourly = (_JsonHourly) new MultiRoleHolder(new WeatherBitHourlyType()).parseJsonFile(newFile);
                            if (hourly != null) {
                                List<_JsonHourly._OData> list = hourly.data;
                                // Accepted only with at least one entry and no null entry,
                                // followed by the usual rotation of old, current and new files.
                                if (list != null && !list.isEmpty() && !hourly.data.contains(null)) {
                                    boolean oldDeleted = !oldFile.exists() || oldFile.delete();
                                    boolean movedToOld = !file.exists() || file.renameTo(oldFile);
                                    boolean renameTo = newFile.renameTo(file);
                                    if (oldDeleted && movedToOld && renameTo) {
                                        refreshed = true;
                                    }
                                }
                            }
                            // Runs after any completed download, whether or not the data passed
                            // the checks.
                            AppHelper.ensureInitialized();
                        }
                    }
                } finally {
                    FileLocks.unlock(file);
                }
                // The URL-based fallbacks run after the lock is released, so they are not nested
                // inside it.
                if (!refreshed) {
                    refreshed = weatherBitFetcher.refreshHourlyFromUrl(false, cityInfo);
                }
                if (!refreshed && !weatherBitFetcher.refreshHourlyFromUrl(true, cityInfo)) {
                    AppHelper.checkNetwork(false);
                }
                // Returns the cached data whatever the refresh outcome.
                return weatherBitFetcher.loadHourly(cityInfo);
            default:
                return this.fetcher.loadHourly(this.request);
        }
    }
}
