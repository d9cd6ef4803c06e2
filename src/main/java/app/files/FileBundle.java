/*
 * Holds a file array together with one int index, both fixed at construction.
 */
package app.files;

import java.io.File;

public final class FileBundle {
    public final File[] files;
    public final int index;

    public FileBundle(File[] files, int index) {
        this.files = files;
        this.index = index;
    }
}
