/*
 * Builds load requests for ImageUrl models, fetched over HTTP by Glide's HttpUrlFetcher with a
 * timeout read from the load options. When a MultiRoleHolder is present, its target serves as an
 * LRU cache from keys to ImageUrl instances, so an equal URL resolves to the instance stored
 * first.
 */
package media.loader;

import app.support.MultiRoleHolder;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.util.ArrayDeque;

import media.cache.LruStore;
import media.model.CacheKey;
import media.model.ImageUrl;
import media.model.LoadRequest;
import media.model.SourceLoader;
import media.model.UrlCache;
import media.options.LoadOption;
import media.options.LoadOptions;

public final class HttpTimeoutLoader implements SourceLoader {

    /**
     * The value 2500 is paired with this key; buildLoadRequest reads it back and passes it to
     * HttpUrlFetcher, which takes its timeout in milliseconds.
     */
    public static final LoadOption TIMEOUT =
            LoadOption.of(
                    2500,
                    "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final MultiRoleHolder modelLoader;

    public HttpTimeoutLoader(MultiRoleHolder modelLoader) {
        this.modelLoader = modelLoader;
    }

    @Override
    public boolean handles(Object model) {

        ImageUrl glideUrl = (ImageUrl) model;
        return true;
    }

    @Override
    public LoadRequest buildLoadRequest(Object object, int width, int height, LoadOptions options) {

        ImageUrl url = (ImageUrl) object;

        // Without a holder there is no caching and the given url is used as it is.
        if (modelLoader != null) {
            CacheKey shared = CacheKey.obtain(url);
            // The lookup key goes back to CacheKey.pool under the pool's lock once get returns, so
            // put obtains a fresh key.
            LruStore cache = (UrlCache) modelLoader.target;

            Object cached = cache.get(shared);
            ArrayDeque queue = CacheKey.pool;
            synchronized (queue) {
                queue.offer(shared);
            }

            ImageUrl cachedUrl = (ImageUrl) cached;
            if (cachedUrl == null) {
                cache.put(CacheKey.obtain(url), url);
            } else {
                url = cachedUrl;
            }
        }

        // Unboxed, so the option must yield a non-null Integer.
        int timeout = (Integer) options.get(TIMEOUT);

        return new LoadRequest(url, new HttpUrlFetcher(url, timeout));
    }
}
