package fenvaro.lib.weather.ui_helper.utils;

/**
 * The UI helper library's state object that WeatherAppState keeps in {@code helper}. Nothing in
 * the app reads a member of it, so it carries none.
 */
public final class UiHelperState {
}
