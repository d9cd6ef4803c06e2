/*
 * Opens a detail screen when one of the current-conditions card's views is tapped, and the int
 * action fixed at construction picks which screen. Action 0 opens the hourly page for the holder's
 * lastCurrent, 1 the air quality scene, 2 the alert page and 3 the daily page for lastTomorrow.
 * Any other value opens the daily page for lastDayAfter. Each path does nothing while
 * WeatherAppState.isRapidCall() is true, and each screen is shown through
 * showFragmentWithInterstitial on the holder's activity.
 */
package app.weather.main;

import android.view.View;

import androidx.annotation.NonNull;

import app.res.StringResources;
import app.weather.scene.ScenePageFragment;
import app.weather.view.PageTypes;
import app.weather.fragment.BaseWeatherFragment;
import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import model.DailyForecast;
import model.HourlyForecast;
import app.weather.view.WeatherAppState;

/**
 * Reads the holder's fields when the tap happens, not at construction, so a tap uses whatever
 * forecast was bound most recently.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final CurrentConditionsHolder holder;

    @Override
    public final void onClick(View view) {
        if(action!=0){
            if(action!=1) {
                if(action!=2){
                    if (action==3) {
                        if (!WeatherAppState.isRapidCall()) {
                            Object tomorrow = this.holder.lastTomorrow;
                            // lastTomorrow starts as a plain Object and becomes null when fewer
                            // than two days exist, so the instanceof test ignores the tap until a
                            // real DailyForecast has been bound.
                            if ((tomorrow instanceof DailyForecast)) {
                                DailyForecast dailyForecast = (DailyForecast) tomorrow;
                                this.holder.activity.showFragmentWithInterstitial(this.holder.activity.createDailyFragment(dailyForecast.cityId, dailyForecast.time));
                            }
                        }
                    }else if (!WeatherAppState.isRapidCall()) {
                        Object dayAfter = this.holder.lastDayAfter;
                        if ((dayAfter instanceof DailyForecast)) {
                            DailyForecast dayAfterForecast = (DailyForecast) dayAfter;
                            this.holder.activity.showFragmentWithInterstitial(this.holder.activity.createDailyFragment(dayAfterForecast.cityId, dayAfterForecast.time));
                        }
                    }
                }else if (!WeatherAppState.isRapidCall()) {
                    MainActivity mainActivity = this.holder.activity;
                    // Requires the holder's weatherData to be set, which happens in bindWeather.
                    mainActivity.showFragmentWithInterstitial(mainActivity.createAlertFragment(this.holder.weatherData.city.id));
                }
            }else if (!WeatherAppState.isRapidCall()) {
                WeatherActivityBase weatherActivityBase = this.holder.activity;
                int cityId = this.holder.weatherData.city.id;
                // The air quality screen is the air quality page scene, full screen, for the city.
                BaseWeatherFragment<WeatherActivityBase> weatherFragmentBase = ScenePageFragment.create(
                        weatherActivityBase, PageTypes.airQualityPage, StringResources.w_AirQuality_title, cityId);
                weatherActivityBase.showFragmentWithInterstitial(weatherFragmentBase);
            }
        }else if (!WeatherAppState.isRapidCall()) {
            Object current = this.holder.lastCurrent;
            // The hourly page is built from the city id plus the time of the hour last drawn on
            // the card.
            if ((current instanceof HourlyForecast)) {
                MainActivity mainActivity2 = this.holder.activity;
                mainActivity2.showFragmentWithInterstitial(mainActivity2.createHourlyFragment(this.holder.weatherData.city.id, ((HourlyForecast) current).time));
            }
        }
    }

    public ActionClickListener(@NonNull CurrentConditionsHolder currentConditionsHolder, int action) {
        this.action=action;
        this.holder = currentConditionsHolder;
    }

    public final int action;
}
