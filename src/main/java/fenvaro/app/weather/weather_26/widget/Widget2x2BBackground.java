package fenvaro.app.weather.weather_26.widget;

import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget2x2_B_Background;

/**
 * This app's provider of the widget drawn by BaseWidget2x2_B_Background (a manifest receiver; WeatherAppBase finds it by
 * its base class).
 */
public class Widget2x2BBackground extends BaseWidget2x2_B_Background {
}
