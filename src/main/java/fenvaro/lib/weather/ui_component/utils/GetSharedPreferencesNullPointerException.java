package fenvaro.lib.weather.ui_component.utils;

/**
 * Thrown when the system returns no SharedPreferences for a settings file.
 */
public class GetSharedPreferencesNullPointerException extends NullPointerException {
    public GetSharedPreferencesNullPointerException(String message) {
        super(message);
    }
}
