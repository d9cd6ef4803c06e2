package fenvaro.app.weather.weather_26.widget;

import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget5x2Styles;

/**
 * This app's provider of the widget drawn by BaseWidget5x2Styles (a manifest receiver; WeatherAppBase finds it by
 * its base class).
 */
public class Widget5x2Styles extends BaseWidget5x2Styles {
}
