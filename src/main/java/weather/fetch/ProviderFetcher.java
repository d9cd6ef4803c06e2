package weather.fetch;

import model.CityInfo;
import model.ForecastLists;

import java.util.ArrayList;

/**
 * Base of the coordinate-based sources (World Weather Online, Weather Bit, OpenWeather). With
 * useFallback set, a stale or incomplete result is replaced by the first valid one of the other
 * sources (each asked with its own fallback off), as AccuWeatherFetcher does.
 */
public abstract class ProviderFetcher extends Fetcher {
    public boolean useFallback;

    /** The data source id of this fetcher (1 AccuWeather, 2 World Weather Online, 3 Weather Bit, 4 OpenWeather). */
    public abstract int dataSource();

    public final Object withFallback(CityInfo cityInfo, ForecastLists own) {
        if (!this.useFallback || isDataValid(cityInfo, own)) {
            return own;
        }
        ArrayList<Fetcher> fetchers = new ArrayList<>();
        for (int source = 1; source <= 4; source++) {
            if (source != dataSource()) {
                fetchers.add(FetcherSet.createForecastFetcher(source, false));
            }
        }
        for (Fetcher fetcher : fetchers) {
            ForecastLists other = (ForecastLists) fetcher.fetch(cityInfo);
            if (fetcher.isDataValid(cityInfo, other)) {
                return other;
            }
        }
        return own;
    }
}
