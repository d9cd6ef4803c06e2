package weather.fetch;

import model.CityInfo;

/**
 * One forecast source. loadCached reads only what is cached; fetch refreshes what is stale and
 * then loads; isDataValid says whether a loaded result is complete and recent enough.
 */
public abstract class Fetcher {
    public abstract Object loadCached(CityInfo cityInfo);

    public abstract Object fetch(CityInfo cityInfo);

    public abstract boolean isDataValid(CityInfo cityInfo, Object data);
}
