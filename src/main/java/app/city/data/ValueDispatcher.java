/*
 * When run, passes one part of the target CityWeather, picked by kind, together with flag to
 * ForecastPartUpdater.update.
 */
package app.city.data;

public final class ValueDispatcher implements Runnable {
    public final int kind;
    public final CityWeather target;

    public final boolean flag;

    public ValueDispatcher(int kind, CityWeather target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // Kinds 0 to 5 select current, hourly, daily, air quality, alerts and indices; 6 and every
        // other value, negative ones included, fall through to the minutely part.
        switch (this.kind) {
            case 0:
                ForecastPartUpdater.update(this.target.currentWeather, this.flag);
                break;
            case 1:
                ForecastPartUpdater.update(this.target.hourlyWeather, this.flag);
                break;
            case 2:
                ForecastPartUpdater.update(this.target.dailyWeather, this.flag);
                break;
            case 3:
                ForecastPartUpdater.update(this.target.airQuality, this.flag);
                break;
            case 4:
                ForecastPartUpdater.update(this.target.alerts, this.flag);
                break;
            case 5:
                ForecastPartUpdater.update(this.target.indices, this.flag);
                break;
            default:
                ForecastPartUpdater.update(this.target.minutelyWeather, this.flag);
                break;
        }
    }
}
