package app.paths;

import app.city.data.AppHelper;

import java.io.File;

/**
 * Where the forecast cache files of one city live: files/weather/<folderName>/<provider>. The
 * directory is made when the first file is written (FileUtils.copyStreamToFile).
 */
public final class ViewFinder {
    public static final String ROOT = "weather";

    private ViewFinder() {
    }

    /**
     * cityDir("c12", "AccuWeather") gives ".../files/weather/c12/AccuWeather", without a trailing "/".
     */
    public static String cityDir(String folderName, String provider) {
        File root = new File(AppHelper.app.getFilesDir(), ROOT);
        return new File(new File(root, folderName), provider).getAbsolutePath();
    }
}
