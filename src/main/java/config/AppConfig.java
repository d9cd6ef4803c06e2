package config;

/**
 * Build-flavour setting of the app, set by the Application's static initializer.
 */
public abstract class AppConfig {
    public static int mode;
}
