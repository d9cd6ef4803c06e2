package fenvaro.lib.weather.ui_component.activity;

/**
 * Thrown when a screen is opened for a city whose data is not loaded, so it has nothing to show.
 */
public class DataNotAvailableException extends Exception {
    public DataNotAvailableException() {
        super();
    }
}
