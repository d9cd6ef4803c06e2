package setup;

import app.city.data.CityWeatherListener;
import app.city.data.CityWeather;
import app.settings.AppSettings;

/**
 * Repository listener that keeps the selected city valid: when the selected city is removed, the
 * selection is cleared so the next screen falls back to the first city.
 */
public final class WeatherRepositoryFactory implements CityWeatherListener {
    @Override
    public void onCityUpdated(CityWeather cityWeather, int animationType) {
        // New data of a city (animationType = the changed kinds) reaches the open scene pages and
        // cards on the main thread.
        if (cityWeather != null && cityWeather.city != null) {
            final int id = cityWeather.city.id;
            new android.os.Handler(android.os.Looper.getMainLooper()).post(
                    () -> app.weather.view.PageTypes.dispatchUpdate(id, animationType, false));
        }
    }

    @Override
    public void onCityChanged(CityWeather cityWeather, int position) {
        if (cityWeather != null && cityWeather.city != null
                && AppSettings.getSelectedCityId() == cityWeather.city.id) {
            AppSettings.setSelectedCityId(-1);
        }
    }
}
