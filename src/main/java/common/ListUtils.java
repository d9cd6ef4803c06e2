package common;

import androidx.fragment.app.Fragment;

/**
 * Small helpers of the navigation and search screens.
 */
public abstract class ListUtils {
    /**
     * A fragment that may still be shown: it exists and is not on screen yet.
     */
    public static boolean isAvailable(Fragment fragment) {
        return fragment != null && !fragment.isAdded() && !fragment.isRemoving();
    }

    /**
     * The parts joined one after another.
     */
    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
