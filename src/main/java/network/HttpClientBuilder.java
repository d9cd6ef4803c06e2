package network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Builds the app's one OkHttp client (timeouts, redirects, retry on connection failure) on first
 * use; later calls share it and its connection pool.
 */
public final class HttpClientBuilder {
    public static final long CONNECT_TIMEOUT_SECONDS = 15L;
    public static final long READ_TIMEOUT_SECONDS = 20L;
    private static OkHttpClient shared;

    public HttpClientBuilder() {
    }

    public synchronized OkHttpClient build() {
        if (shared == null) {
            shared = new OkHttpClient.Builder()
                    .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .followRedirects(true)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return shared;
    }

    public static OkHttpClient getClient() {
        return new HttpClientBuilder().build();
    }
}
