/*
 * Routes Uri models to a ScopedStorageUriFetcher, which receives two delegate loaders, the
 * requested size, the options and the data class. A Uri is handled only on API 29 (Android Q) and
 * later, and only when com.bumptech.glide.e.j returns true for it.
 */
package media.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import media.key.SourceKey;
import media.model.LoadRequest;
import media.model.SourceLoader;
import media.options.LoadOptions;

public final class ScopedStorageUriLoader implements SourceLoader {

    public final Context appContext;
    public final Class dataClass;
    public final SourceLoader firstLoader;
    public final SourceLoader secondLoader;

    public ScopedStorageUriLoader(
            Context context, SourceLoader firstLoader, SourceLoader secondLoader, Class dataClass) {
        // The application context is kept instead of the passed-in one, so an Activity context is
        // not held by the loader.
        appContext = context.getApplicationContext();
        this.firstLoader = firstLoader;
        this.secondLoader = secondLoader;
        this.dataClass = dataClass;
    }

    @Override
    public boolean handles(Object data) {
        final Uri uri = (Uri) data;
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && com.bumptech.glide.e.j(uri);
    }

    @Override
    public LoadRequest buildLoadRequest(Object object, int width, int height, LoadOptions options) {

        final Uri uri = (Uri) object;

        // The cache key is built from the URI alone, so width, height and options do not change
        // it.
        return new LoadRequest(
                new SourceKey(uri),
                new ScopedStorageUriFetcher(
                        appContext,
                        firstLoader,
                        secondLoader,
                        uri,
                        width,
                        height,
                        options,
                        dataClass));
    }
}
