package app.city.data;

import model.AlertItem2;
import model.AlertTime;
import model.CityInfo;
import model.ForecastLists;
import weather.fetch.AccuWeatherLifeAlertFetcher;
import weather.fetch.Fetcher;
import weather.fetch.FetcherSet;

import java.util.ArrayList;

/**
 * The weather source every city of one repository load reads from (the "datasource" setting:
 * 1 AccuWeather, 2 World Weather Online, 3 Weather Bit, 4 OpenWeather).
 */
public final class ForecastSource {
    public final int dataSource;
    public final Fetcher fetcher;

    public ForecastSource(int dataSource) {
        this.dataSource = dataSource;
        this.fetcher = FetcherSet.createForecastFetcher(dataSource, true);
    }

    /** Cached hourly/daily lists of the city, or null. */
    public ForecastLists loadCached(CityInfo city) {
        try {
            return (ForecastLists) fetcher.loadCached(city);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Downloads (or takes a still valid cache of) the city's hourly/daily lists, or null. */
    public ForecastLists fetch(CityInfo city) {
        try {
            return (ForecastLists) fetcher.fetch(city);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The lists of one given source without fallback (for the preview), or null. */
    public static ForecastLists fetchFrom(int dataSource, CityInfo city) {
        try {
            return (ForecastLists) FetcherSet.createForecastFetcher(dataSource, false).fetch(city);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public ArrayList<AlertTime> fetchLifeIndexes(CityInfo city) {
        try {
            AccuWeatherLifeAlertFetcher lifeFetcher = new AccuWeatherLifeAlertFetcher(0);
            lifeFetcher.fetch(city);
            return lifeFetcher.loadLifeIndex(city);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public ArrayList<AlertItem2> fetchAlerts(CityInfo city) {
        return null;
    }
}
