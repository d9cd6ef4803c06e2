/*
 * Copies an input stream into a file, creating the parent directory first and deleting the partial
 * file if the copy fails. It returns true only after all bytes are written and flushed and the
 * output is closed. Every outcome after the parent check also closes the input stream.
 */
package app.io;

import fenvaro.lib.weather.base.WeatherAppBase;

import app.city.data.AppHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {
    public static final Object LOCK = new Object();

    public static boolean copyStreamToFile(InputStream inputStream, File file) {
        if (inputStream == null) {
            return false;
        }
        file.getAbsolutePath();
        File parentFile = file.getParentFile();
        // A path with no parent returns false and leaves the input stream open.
        if (parentFile == null) {
            WeatherAppBase weatherAppBase = AppHelper.app;
            return false;
        }
        System.nanoTime();
        // Directory setup runs under the shared LOCK so concurrent copies do not race to create
        // the same parent; a parent that exists as a plain file is deleted and replaced by a
        // directory.
        synchronized (LOCK) {
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            } else if (!parentFile.isDirectory()) {
                parentFile.delete();
                parentFile.mkdirs();
            }
        }
        OutputStream outputStream = null;
        try {
            try {
                // Any old file is removed first, so the copy starts from an empty file.
                file.delete();
                file.createNewFile();
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                outputStream = bufferedOutputStream;
                // Reads up to 1024 bytes at a time; a 2500-byte stream takes reads of 1024, 1024
                // and 452, and then -1 ends the loop.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read;
                    try {
                        read = inputStream.read(buffer);
                    } catch (IOException e) {
                        // a failed read is wrapped so it is told apart from a failed write
                        throw new CopyException(e);
                    }
                    if (read == -1) {
                        break;
                    }
                    bufferedOutputStream.write(buffer, 0, read);
                }
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
                try {
                    inputStream.close();
                } catch (IOException unused) {
                }
                System.nanoTime();
                return true;
            } catch (CopyException e) {
                file.delete();
            } catch (IOException e) {
                WeatherAppBase weatherAppBase = AppHelper.app;
                file.delete();
            }
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused) {
                }
            }
            try {
                inputStream.close();
            } catch (IOException unused) {
            }
            System.nanoTime();
            throw th;
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException unused) {
            }
        }
        try {
            inputStream.close();
        } catch (IOException unused) {
        }
        System.nanoTime();
        return false;
    }
}
