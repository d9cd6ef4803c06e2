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
    }

    @Override
    public void onCityChanged(CityWeather cityWeather, int position) {
        if (cityWeather != null && cityWeather.city != null
                && AppSettings.getSelectedCityId() == cityWeather.city.id) {
            AppSettings.setSelectedCityId(-1);
        }
    }
}
