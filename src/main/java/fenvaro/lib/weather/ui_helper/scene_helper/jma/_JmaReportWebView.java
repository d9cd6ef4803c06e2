/*
 * Hosts the web page of one JMA press release inside an inflated report layout. The constructor
 * inflates the layout into this view and binds its three widgets. It then puts the web view in the
 * content frame and wires the page client and the reload button. loadReport remembers the address
 * it loaded, and reload loads that address again. Before any address has been loaded, reload does
 * nothing.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.jma;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.res.IdRes;
import app.res.LayoutIds;
import fenvaro.lib.weather.ui_helper.cos_view.web_view._BaseWebView;
import jma.ui.ReportWebViewClient;
import settings.dialog.SettingsClickListener;
import views.ViewFinder;

/**
 * The JMA report page's detail: the press release's web page, a loading view while it loads and a
 * reload button. Links inside the page open in another app (ReportWebViewClient).
 */
public class _JmaReportWebView extends _BaseWebView {
    public static final String TAG = "_JmaReportWebView";
    /**
     * Bound once in the constructor. Widgets.bind throws rather than leave a widget null, so these
     * fields are never null.
     */
    public final Widgets mViewBinding;
    /**
     * The last address given to loadReport. It stays null until then, and reload reads it.
     */
    public String url;

    public _JmaReportWebView(Context context) {
        this(context, null);
    }

    public _JmaReportWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true the layout's root is added to this view, and inflate returns this
        // view, so bind searches from here.
        View view = LayoutInflater.from(context).inflate(LayoutIds._base_view_jma_report_web_widgets, this, true);
        mViewBinding = Widgets.bind(view);
        // The next line reads webView straight after this call, so the web view is set up in the
        // content frame before its client is set.
        createWebView(mViewBinding.contentLayout);
        webView.setWebViewClient(new ReportWebViewClient(this));
        mViewBinding.reloadButton.setOnClickListener(new SettingsClickListener(this, 5));
    }

    /** Shows the release at url (already shown: nothing new is loaded). */
    public final void loadReport(String url) {
        // Asking again for the address already shown loads nothing, even if the page failed;
        // reload() is the way to load it again. A null address is ignored, and the old one is
        // kept.
        if (url == null || url.equals(this.url)) {
            return;
        }
        this.url = url;
        webView.loadUrl(url);
    }

    @Override
    public void reload() {
        // With no address yet (url null), a reload tap does nothing.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** The widgets of _base_view_jma_report_web_widgets. */
    public static final class Widgets {
        public final FrameLayout contentLayout;
        public final View loadingView;
        public final View reloadButton;

        public Widgets(FrameLayout contentLayout, View loadingView, View reloadButton) {
            this.contentLayout = contentLayout;
            this.loadingView = loadingView;
            this.reloadButton = reloadButton;
        }

        /**
         * The widgets are looked up in order: content, then loading, then reload. id always holds
         * the last id tried. So if the loading view is missing, the exception names
         * base_jma_web_loading and the reload button is never looked up.
         */
        public static Widgets bind(View view) {
            int id = IdRes.base_jma_web_content;
            FrameLayout content = (FrameLayout) ViewFinder.findChildViewById(id, view);
            if (content != null) {
                id = IdRes.base_jma_web_loading;
                View loading = ViewFinder.findChildViewById(id, view);
                if (loading != null) {
                    id = IdRes.base_jma_web_btn_reload;
                    View reload = ViewFinder.findChildViewById(id, view);
                    if (reload != null) {
                        return new Widgets(content, loading, reload);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }
}
