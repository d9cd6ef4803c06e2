package app.city.data;

/** Repository load options. */
public final class LoadConfig {
    /** Build the saved cities on the executor in parallel when there are several. */
    public static boolean parallel = true;

    private LoadConfig() {
    }
}
