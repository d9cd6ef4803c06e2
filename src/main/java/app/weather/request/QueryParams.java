/*
 * Collects key=value pairs and builds a signed query string: the pairs joined with &, then kxts
 * (current time plus the stored ProxyUpdateHostOffset), ktpm (MD5 of the package name) and ktid
 * (MD5 of Api.getKtId's value followed by everything before it).
 */
package app.weather.request;

import android.net.Uri;

import app.city.data.AppHelper;

import app.drawable.FloatLerp;

import fenvaro.lib.weather.weather_data_api.Api;

import java.util.ArrayList;

public final class QueryParams {
    public final ArrayList<String> params;

    public QueryParams(int i2) {
        this.params = new ArrayList<>();
    }

    public static void add(QueryParams query, String str, String str2) {
        // Only the value goes through Uri.encode, so keys must already be URL-safe.
        query.params.add(FloatLerp.builderOf(str, "=").append(Uri.encode(str2)).toString());
    }

    public static String build(QueryParams query) {
        StringBuilder append;
        StringBuilder sb = new StringBuilder();
        for (int i2 = 0; i2 < query.params.size(); i2++) {
            if (i2 > 0) {
                sb.append("&");
            }
            sb.append(query.params.get(i2));
        }
        long weatherApp = System.currentTimeMillis() + AppHelper.getPreferences().getLong("ProxyUpdateHostOffset", 0
        );
        // Avoids a leading & when there are no pairs, so an empty query starts with kxts=.
        if (query.params.isEmpty()) {
            append = sb.append("kxts=");
        } else {
            append = sb.append("&").append("kxts=");
        }
        append.append(weatherApp);
        String md5Hash = WeatherApiUrls.md5(AppHelper.app.getPackageName());
        sb.append("&").append("ktpm=").append(md5Hash);
        String md5Hash2 = WeatherApiUrls.md5(Api.getKtId(AppHelper.app) + ((Object) sb));
        return sb.append("&").append("ktid=").append(md5Hash2).toString();
    }
}
