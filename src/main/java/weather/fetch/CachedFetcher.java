package weather.fetch;

import android.text.TextUtils;

import app.paths.ViewFinder;
import language.LanguageProvider;
import model.CityInfo;

/**
 * Base of the AccuWeather sources: files under the city's "AccuWeather" folder, the AccuWeather
 * language form, and requests keyed by the city's location key.
 */
public abstract class CachedFetcher extends Fetcher {
    public final LanguageProvider languageProvider = new LanguageProvider(0);

    public String cacheDir(CityInfo cityInfo) {
        return ViewFinder.cityDir(cityInfo.folderName, "AccuWeather");
    }

    /**
     * AccuWeather paths need the provider's city key: a city without one (or a placeholder
     * "FAKE-lat,lon" key from a failed lookup) is served from the cache only.
     */
    public boolean shouldSkipRefresh(CityInfo cityInfo) {
        String key = cityInfo.locationKey;
        return TextUtils.isEmpty(key) || key.startsWith("FAKE-");
    }
}
