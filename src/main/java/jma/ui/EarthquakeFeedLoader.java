/*
 * Fetches a remote XML feed and publishes it through the feed LiveData, which starts as an empty
 * list. load() is the only method: it stops at once while loading is set. Otherwise it cancels any
 * pending timeoutTask on the main-thread handler and, unless the last fetch is still fresh, passes
 * the feed URL and the onLoaded handler to fetcher.
 */
package jma.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import handlers.MenuClickHandler;
import app.binding.ObjectPool;

import java.util.ArrayList;
import java.util.Date;

public final class EarthquakeFeedLoader
{
    /**
     * Shared instance; JmaCardHolder.onRefresh calls its load() for every card type except 0.
     */
    public static final EarthquakeFeedLoader INSTANCE = new EarthquakeFeedLoader();
    public final ObjectPool fetcher;
    public final MutableLiveData feed;
    public long lastFetchTime;
    public boolean loading;
    public final MenuClickHandler onLoaded;
    public final Handler handler;
    public final DeferredTask timeoutTask;

    public EarthquakeFeedLoader()
    {
        fetcher = new ObjectPool(12);
        feed = new MutableLiveData(new ArrayList());
        lastFetchTime = 0L;
        loading = false;
        onLoaded = new MenuClickHandler(this, 3);
        handler = new Handler(Looper.getMainLooper());
        timeoutTask = new DeferredTask(this, 2);
    }

    public final void load()
    {
        if (loading) return;

        handler.removeCallbacks(timeoutTask);
        Date lastFetch = new Date(lastFetchTime);
        lastFetch.toString();
        // Worked example: with lastFetchTime 1,000,000 the fresh window ends at 8,200,000, so a
        // now of 5,000,000 returns early and 9,000,000 fetches. The initial 0 lets the first call
        // fetch.
        long now = System.currentTimeMillis();
        // Refetch only when the cached feed is older than two hours or the clock went back
        if (now >= lastFetchTime && now <= lastFetchTime + 7200000L) return;

        // Set before the fetch so that calls arriving in the meantime stop at the first check.
        loading = true;
        fetcher.fetch("https://www.data.jma.go.jp/developer/xml/feed/eqvol.xml", onLoaded);
    }
}
