package setup;

import app.city.data.CityWeatherListener;
import app.city.data.CityWeather;

import fenvaro.lib.weather.base.WeatherAppBase;

/**
 * Repository listener of the application: after a city is updated or removed, the widgets are
 * refreshed once the changes settle (750 ms after the last one).
 */
public final class WeatherCallback implements CityWeatherListener {
    public final WeatherAppBase app;

    public WeatherCallback(WeatherAppBase app) {
        this.app = app;
        notification.WeatherNotifier.install(app);
    }

    private void scheduleRefresh() {
        app.handler.removeCallbacks(app.refreshRunnable);
        app.handler.postDelayed(app.refreshRunnable, 750L);
    }

    @Override
    public void onCityUpdated(CityWeather cityWeather, int animationType) {
        scheduleRefresh();
        // animationType holds the changed data flags: new data may raise a notification.
        notification.WeatherNotifier.onCityUpdated(cityWeather, animationType);
    }

    @Override
    public void onCityChanged(CityWeather cityWeather, int position) {
        scheduleRefresh();
    }
}
