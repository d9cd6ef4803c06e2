package weather.fetch;

import app.city.data.AppHelper;
import app.io.FileLocks;
import app.paths.ViewFinder;
import app.support.MultiRoleHolder;
import app.util.ListUtils;
import mapper.CityMapper;
import model.CityInfo;
import model.DailyForecast;
import model.ForecastLists;
import model.HourlyForecast;

import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_WeatherUpdate;

import java.io.File;
import java.util.ArrayList;

/**
 * The World Weather Online source (data source 2, the default): one AllInOne.json per city holds
 * the days with their hours. Refresh order: proxy primary, proxy secondary, then the provider's API.
 */
public final class AlternateFetcher extends WorldWeatherOnlineFetcher {
    /** Days asked from the provider's API. */
    public static final int DAYS = 14;

    @Override
    public final int dataSource() {
        return 2;
    }

    @Override
    public final Object fetch(CityInfo cityInfo) {
        boolean refreshed = refreshAllInOne(false, cityInfo);
        if (!refreshed) {
            refreshed = refreshAllInOne(true, cityInfo);
        }
        if (!refreshed) {
            refreshed = downloadAllInOne(cityInfo, DAYS);
        }
        if (!refreshed) {
            AppHelper.checkNetwork(false);
        }
        return withFallback(cityInfo, (ForecastLists) loadCached(cityInfo));
    }

    /**
     * Hourly and daily lists from AllInOne.json, or from AllInOne.old.json when the current file
     * gives none. Each file is mapped with its own modification time.
     */
    @Override
    public final Object loadCached(CityInfo cityInfo) {
        File file = new File(ViewFinder.cityDir(cityInfo.folderName, "WorldWeatherOnline") + "/AllInOne.json");
        File oldFile = new File(ViewFinder.cityDir(cityInfo.folderName, "WorldWeatherOnline") + "/AllInOne.old.json");
        FileLocks.lock(file);
        try {
            MultiRoleHolder multiRoleHolder = new MultiRoleHolder(new WwoUrlDataType());
            _ApiResult_WeatherUpdate update = (_ApiResult_WeatherUpdate) multiRoleHolder.parseJsonFile(file);
            ArrayList hourly = CityMapper.mapWwoHourly(update, cityInfo.id, file.lastModified(), cityInfo.timeZone);
            ArrayList daily = CityMapper.mapWwoDaily(update, cityInfo.id, file.lastModified(), cityInfo.timeZone);
            if (hourly == null || hourly.isEmpty() || daily == null || daily.isEmpty()) {
                update = (_ApiResult_WeatherUpdate) multiRoleHolder.parseJsonFile(oldFile);
                hourly = CityMapper.mapWwoHourly(update, cityInfo.id, oldFile.lastModified(), cityInfo.timeZone);
                daily = CityMapper.mapWwoDaily(update, cityInfo.id, oldFile.lastModified(), cityInfo.timeZone);
            }
            return new ForecastLists(hourly, daily);
        } finally {
            FileLocks.unlock(file);
        }
    }

    /**
     * The whole cached answer (current condition, air quality, alerts, time zone beside the days),
     * current file first, then the backup.
     */
    public final _ApiResult_WeatherUpdate loadAllInOne(CityInfo cityInfo) {
        File file = new File(ViewFinder.cityDir(cityInfo.folderName, "WorldWeatherOnline") + "/AllInOne.json");
        File oldFile = new File(ViewFinder.cityDir(cityInfo.folderName, "WorldWeatherOnline") + "/AllInOne.old.json");
        FileLocks.lock(file);
        try {
            MultiRoleHolder multiRoleHolder = new MultiRoleHolder(new WwoUrlDataType());
            _ApiResult_WeatherUpdate update = (_ApiResult_WeatherUpdate) multiRoleHolder.parseJsonFile(file);
            return update != null ? update : (_ApiResult_WeatherUpdate) multiRoleHolder.parseJsonFile(oldFile);
        } finally {
            FileLocks.unlock(file);
        }
    }

    /**
     * Valid when both lists have entries and the last of each was downloaded within the city's
     * cache hours.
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
        HourlyForecast hourlyForecast = (HourlyForecast) ListUtils.getFromEnd(hourlyList, 1);
        DailyForecast dailyForecast = (DailyForecast) ListUtils.getFromEnd(dailyList, 1);
        return isFresh(hourlyForecast.fetchTime, cityInfo) && isFresh(dailyForecast.fetchTime, cityInfo);
    }
}
