package weather.fetch;

import app.core.AlertTimeHolder;
import model.CityInfo;
import model.ForecastLists;

import java.util.ArrayList;

/**
 * The fetchers of one data source (the "datasource" preference: 1 AccuWeather, 2 World Weather
 * Online, 3 Weather Bit, 4 OpenWeather; anything else counts as 2). The forecast fetcher has its
 * fallback on; life indices and alerts come from AccuWeather whatever the source.
 */
public final class FetcherSet {
    public final int dataSource;
    public final Fetcher forecast;
    public final AccuWeatherLifeAlertFetcher lifeIndex = new AccuWeatherLifeAlertFetcher(0);
    public final AccuWeatherLifeAlertFetcher alerts = new AccuWeatherLifeAlertFetcher(1);

    public FetcherSet(int dataSource) {
        this.dataSource = dataSource;
        this.forecast = createForecastFetcher(dataSource, true);
    }

    public static Fetcher createForecastFetcher(int dataSource, boolean useFallback) {
        switch (dataSource) {
            case 1:
                AccuWeatherFetcher accuWeatherFetcher = new AccuWeatherFetcher();
                accuWeatherFetcher.useFallback = useFallback;
                return accuWeatherFetcher;
            case 3:
            case 4:
                WeatherBitFetcher weatherBitFetcher = new WeatherBitFetcher(dataSource == 3 ? 0 : 1);
                weatherBitFetcher.useFallback = useFallback;
                return weatherBitFetcher;
            default:
                AlternateFetcher alternateFetcher = new AlternateFetcher();
                alternateFetcher.useFallback = useFallback;
                return alternateFetcher;
        }
    }

    /** Hourly (first) and daily (second) lists from the cache only, no request. */
    public ForecastLists loadForecast(CityInfo cityInfo) {
        return (ForecastLists) forecast.loadCached(cityInfo);
    }

    /**
     * Refreshes the stale files (a file still inside its cache time makes no request), then loads;
     * a stale or incomplete result falls back to the other sources.
     */
    public ForecastLists fetchForecast(CityInfo cityInfo) {
        return (ForecastLists) forecast.fetch(cityInfo);
    }

    public boolean isForecastValid(CityInfo cityInfo, ForecastLists forecastLists) {
        return forecast.isDataValid(cityInfo, forecastLists);
    }

    /** Life indices (model.AlertTime items), cached or refreshed. */
    public ArrayList loadLifeIndex(CityInfo cityInfo) {
        return (ArrayList) lifeIndex.loadCached(cityInfo);
    }

    public ArrayList fetchLifeIndex(CityInfo cityInfo) {
        return (ArrayList) lifeIndex.fetch(cityInfo);
    }

    /** Weather alerts with their download time, cached or refreshed. */
    public AlertTimeHolder loadAlerts(CityInfo cityInfo) {
        return (AlertTimeHolder) alerts.loadCached(cityInfo);
    }

    public AlertTimeHolder fetchAlerts(CityInfo cityInfo) {
        return (AlertTimeHolder) alerts.fetch(cityInfo);
    }
}
