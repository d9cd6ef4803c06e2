package util;

import java.util.Locale;

/** Whether the device is set up for mainland China (selects the service host and lookup mode). */
public final class BoundaryReflection {
    private BoundaryReflection() {
    }

    public static boolean isMainlandChina() {
        Locale locale = Locale.getDefault();
        return "CN".equalsIgnoreCase(locale.getCountry());
    }
}
