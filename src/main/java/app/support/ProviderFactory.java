/*
 * The entry points of the provider obtained through reflection: creating a WebView provider, and
 * fetching the drop-data provider, profile store, statics and supported feature names.
 * BoundaryFactory holds the single shared instance, or a fallback.
 */
package app.support;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface ProviderFactory {
    WebViewProviderBoundaryInterface createWebView(WebView p0);

    DropDataContentProviderBoundaryInterface getDropDataProvider();

    ProfileStoreBoundaryInterface getProfileStore();

    StaticsBoundaryInterface getStatics();

    /**
     * SupportedFeatures reads these names once and builds its set from them.
     */
    String[] getSupportedFeatures2();
}
