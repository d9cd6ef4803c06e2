package app.io;

import java.io.IOException;

/**
 * A read failure during FileUtils.copyStreamToFile, kept apart from a failed write.
 */
public final class CopyException extends IOException {
    public CopyException(IOException cause) {
        super(cause);
    }
}
