/*
 * Runs one store operation for a saved city on a background thread: kind 1 deletes the city's row
 * and its cached weather folder, and any other kind saves the city's position. deleteCachedFiles
 * is also called on its own when the located city comes to stand for another place.
 */
package app.city.data;

import model.CityInfo;
import storage.CityStore;

import java.io.File;

/** Background work on a stored city: kind 1 deletes a removed city (row and cached files). */
public final class CityRefreshTask implements Runnable {
    public final CityInfo city;
    public final int kind;

    public CityRefreshTask(CityInfo city, int kind) {
        this.city = city;
        this.kind = kind;
    }

    @Override
    public void run() {
        CityStore store = LocationRepository.database;
        switch (kind) {
            case 1:
                store.delete(city);
                deleteCachedFiles(city.folderName);
                break;
            // Every kind other than 1, including 0, falls through to saving the position.
            default:
                store.updatePosition(city);
                break;
        }
    }

    /** Deletes a city's cached weather files (files/weather/<folderName>). */
    static void deleteCachedFiles(String folderName) {
        // An empty name would resolve to the weather root itself and wipe every city's cache.
        if (AppHelper.app != null && folderName != null && !folderName.isEmpty()) {
            deleteTree(new File(new File(AppHelper.app.getFilesDir(), app.paths.ViewFinder.ROOT), folderName));
        }
    }

    /**
     * Children are deleted before their directory because File.delete fails on a non-empty
     * directory.
     */
    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
