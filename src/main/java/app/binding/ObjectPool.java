package app.binding;

import java.util.concurrent.TimeUnit;

import app.city.data.AppHelper;
import app.weather.request.HostOverride;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Fetches a page in the background and hands the answer to a callback (on OkHttp's thread). The
 * host of the URL follows HostOverride, so a local stand-in server can answer.
 */
public final class ObjectPool {
    public final int timeoutSeconds;
    public final OkHttpClient client;

    public ObjectPool(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
        this.client = AppHelper.weatherService.newBuilder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
    }

    public final void fetch(String url, Callback callback) {
        Request request = new Request.Builder().url(HostOverride.rewrite(url)).get().build();
        client.newCall(request).enqueue(callback);
    }
}
