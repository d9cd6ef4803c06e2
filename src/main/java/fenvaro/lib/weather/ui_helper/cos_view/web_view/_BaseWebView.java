package fenvaro.lib.weather.ui_helper.cos_view.web_view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base of the app's web widgets: a WebView placed in the subclass's content layout, with the
 * subclass's controls around it. The fullscreen button (if the subclass has one) can be hidden.
 * In fullscreen mode the widget moves over the whole window until closed (the close button, or
 * back).
 */
public abstract class _BaseWebView extends ConstraintLayout {
    public WebView webView;
    public View fullscreenButton;
    public View closeFullscreenButton;
    /** Where the widget sat before openFullscreen, to put it back. */
    public ViewGroup homeParent;
    public int homeIndex;
    public ViewGroup.LayoutParams homeParams;
    /** The fullscreen button's visibility before openFullscreen (the main-screen cards hide it). */
    public int homeButtonVisibility;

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

    /** Moves the widget over the whole window; closeFullscreen puts it back. */
    public final void openFullscreen() {
        if (homeParent != null) {
            return;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        homeParent = (ViewGroup) getParent();
        homeIndex = homeParent.indexOfChild(this);
        homeParams = getLayoutParams();
        homeParent.removeView(this);
        content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (fullscreenButton != null) {
            homeButtonVisibility = fullscreenButton.getVisibility();
            fullscreenButton.setVisibility(View.GONE);
        }
        if (closeFullscreenButton != null) {
            closeFullscreenButton.setVisibility(View.VISIBLE);
        }
    }

    public final void closeFullscreen() {
        if (homeParent == null) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        homeParent.addView(this, homeIndex, homeParams);
        homeParent = null;
        homeParams = null;
        if (closeFullscreenButton != null) {
            closeFullscreenButton.setVisibility(View.GONE);
        }
        if (fullscreenButton != null) {
            fullscreenButton.setVisibility(homeButtonVisibility);
        }
    }

    /** Back while a widget of this activity is full screen puts it back; true if one was. */
    public static boolean closeFullscreen(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View top = content.getChildCount() == 0 ? null : content.getChildAt(content.getChildCount() - 1);
        if (top instanceof _BaseWebView && ((_BaseWebView) top).homeParent != null) {
            ((_BaseWebView) top).closeFullscreen();
            return true;
        }
        return false;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
