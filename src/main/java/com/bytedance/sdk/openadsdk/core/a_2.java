package com.bytedance.sdk.openadsdk.core;

import app.weather.request.HttpResponse;
import app.weather.request.WeatherApiUrls;

/**
 * The app's own request helper (filed under this package by the build that shipped it; it is not
 * part of any ad SDK). Joins host, path and signed query and runs the GET.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * base is a host such as "https://res-host.example", path starts with "/" and ends with "?",
     * query is the signed string from QueryParams.build. Returns null when there is no response.
     */
    public static HttpResponse i(String base, String path, String query) {
        return WeatherApiUrls.fetchResponse(base + path + query);
    }
}
