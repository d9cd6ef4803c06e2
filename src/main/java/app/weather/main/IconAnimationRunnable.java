/*
 * Calls WeatherIconImageView.allStartOrStop with the flag fixed at construction, so the choice can
 * be posted to a Handler and applied later on that thread.
 */
package app.weather.main;

import fenvaro.app.weather.weather_26.cos_view.WeatherIconImageView;

public final class IconAnimationRunnable implements Runnable {
    public final boolean enabled;

    public IconAnimationRunnable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        WeatherIconImageView.allStartOrStop(this.enabled);
    }
}
