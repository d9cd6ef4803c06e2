package weather.fetch;

import app.city.data.AppHelper;
import model.CityInfo;

import java.util.concurrent.Callable;

/**
 * The hourly half of AccuWeatherFetcher, run on an executor beside the daily half. Kind 1
 * refreshes hourly72.json (primary URL, then secondary) before loading it; kind 0 only loads.
 */
public final class AccuWeatherHourlyTask implements Callable {
    public final int kind;
    public final AccuWeatherFetcher fetcher;
    public final CityInfo cityInfo;

    public AccuWeatherHourlyTask(AccuWeatherFetcher fetcher, CityInfo cityInfo, int kind) {
        this.kind = kind;
        this.fetcher = fetcher;
        this.cityInfo = cityInfo;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 1:
                if (!fetcher.shouldSkipRefresh(cityInfo)) {
                    // The network is checked only when both URLs fail.
                    if (!fetcher.refreshHourly(false, cityInfo) && !fetcher.refreshHourly(true, cityInfo)) {
                        AppHelper.checkNetwork(false);
                    }
                }
                return fetcher.loadCachedHourly(cityInfo);
            default:
                return fetcher.loadCachedHourly(cityInfo);
        }
    }
}
