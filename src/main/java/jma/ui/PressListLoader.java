/*
 * Fetches the press list script and publishes it through the pressList LiveData, which starts as
 * an empty list. load() returns at once while loading is set. Otherwise it cancels any pending
 * timeoutTask on the main-thread handler and hands the URL and onLoaded to fetcher, unless the
 * last fetch is still within the freshness window.
 */
package jma.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import handlers.MenuClickHandler;
import app.binding.ObjectPool;
import app.task.runner.TaskRunnable;

import java.util.ArrayList;
import java.util.Date;

public final class PressListLoader
{
    /**
     * Shared instance; ReportPageHolder.onRefresh and JmaCardHolder.onRefresh for type 0 call its
     * load().
     */
    public static final PressListLoader INSTANCE = new PressListLoader();
    public final ObjectPool fetcher;
    public final MutableLiveData pressList;
    public long lastFetchTime;
    public boolean loading;
    public final MenuClickHandler onLoaded;
    public final Handler handler;
    public final TaskRunnable timeoutTask;

    public PressListLoader()
    {
        fetcher = new ObjectPool(12);
        pressList = new MutableLiveData(new ArrayList());
        lastFetchTime = 0L;
        loading = false;
        onLoaded = new MenuClickHandler(this, 2);
        handler = new Handler(Looper.getMainLooper());
        timeoutTask = new TaskRunnable(this, 29);
    }

    public final void load()
    {
        if (loading) return;
        
        handler.removeCallbacks(timeoutTask);
        Date lastFetch = new Date(lastFetchTime);
        lastFetch.toString();
        // Worked example: with lastFetchTime 1,000,000 a call at 3,000,000 returns early and one
        // at 8,300,000 fetches. A clock set before lastFetchTime also fetches.
        long now = System.currentTimeMillis();
        // Refetch only when the cached list is older than two hours or the clock went back
        if (now >= lastFetchTime && now <= lastFetchTime + 7200000L) return;
        
        // Marked before the fetch so that repeated calls stop at the first check.
        loading = true;
        fetcher.fetch("https://www.jma.go.jp/jma/press_list.js", onLoaded);
    }
}
