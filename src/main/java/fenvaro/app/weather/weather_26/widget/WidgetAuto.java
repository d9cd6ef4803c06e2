package fenvaro.app.weather.weather_26.widget;

import fenvaro.lib.weather.remote_view.app_widgets.BaseWidgetAuto;

/**
 * This app's provider of the widget drawn by BaseWidgetAuto (a manifest receiver; WeatherAppBase finds it by
 * its base class).
 */
public class WidgetAuto extends BaseWidgetAuto {
}
