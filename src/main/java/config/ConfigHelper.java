package config;

/**
 * Holds the app configuration set up in WeatherAppBase.onCreate.
 */
public abstract class ConfigHelper {
    public static ConfigHolder config;
}
