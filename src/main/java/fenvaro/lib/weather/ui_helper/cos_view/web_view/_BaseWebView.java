package fenvaro.lib.weather.ui_helper.cos_view.web_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base of the app's web widgets: a WebView placed in the subclass's content layout, with the
 * subclass's controls around it. The fullscreen button (if the subclass has one) can be hidden.
 */
public abstract class _BaseWebView extends ConstraintLayout {
    public WebView webView;
    public View fullscreenButton;

    public _BaseWebView(Context context) {
        super(context);
    }

    public _BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public _BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Creates the WebView (JavaScript and DOM storage on) and adds it to container, filling it. */
    @SuppressLint("SetJavaScriptEnabled")
    public final WebView createWebView(ViewGroup container) {
        WebView view = new WebView(getContext());
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        container.addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.webView = view;
        return view;
    }

    public void setFullscreenBtnVisible(boolean visible) {
        if (fullscreenButton != null) {
            fullscreenButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void loadUrl(String url) {
        if (webView != null && url != null) {
            webView.loadUrl(url);
        }
    }

    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }
}
