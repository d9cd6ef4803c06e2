/*
 * Keeps the report web view's loading indicator in step with page loads. onPageStarted hides the
 * content layout and shows the loading view, and onPageFinished reverses both. Links are not
 * followed inside the view.
 */
package jma.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.view.View;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;

public final class ReportWebViewClient extends WebViewClient
{
    public final _JmaReportWebView webView;

    public ReportWebViewClient(_JmaReportWebView webView)
    {
        this.webView = webView;
    }

    @Override
    public final void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        String tag = _JmaReportWebView.TAG;
        webView.mViewBinding.contentLayout.setVisibility(View.VISIBLE);
        webView.mViewBinding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        String tag = _JmaReportWebView.TAG;
        webView.mViewBinding.contentLayout.setVisibility(View.GONE);
        webView.mViewBinding.loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Any non-null URL is opened through an ACTION_VIEW intent started from the web view's
     * context. Returning true stops the WebView from loading it too, and a null URL gets the
     * default behaviour.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        String tag = _JmaReportWebView.TAG;
        if (url != null)
        {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            webView.getContext().startActivity(intent);
            return true;
        } else
        {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
