package textutil;

/**
 * String building helpers.
 */
public abstract class BuilderUtils {
    /**
     * Appends the parts to builder and returns its text.
     */
    public static String appendAndBuild(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
