/*
 * Inflates its control layout into itself, binds it through Widgets, creates the WebView inside
 * the content frame and wires each control to a MapClickListener told apart by a number. The
 * chosen layer is one of the page's JavaScript function names: the constructor reads it from
 * WeatherAppState.prefs and passes it in the page URL, while setType stores it, marks its item and
 * calls it in the current page. markSelected and Widgets.items rely on the same six-layer order,
 * typhoon first and earthquake last.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.jma;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringResources;
import app.weather.view.WeatherAppState;
import fenvaro.lib.weather.ui_helper.cos_view.web_view._BaseWebView;
import jma.ui.MapClickListener;
import jma.ui.MapWebViewClient;
import views.ViewFinder;

/**
 * The JMA maps widget: a web page with the JMA map (assets/jma/jma_map.html) and its controls. The
 * settings button opens a panel with six layers (typhoon, warnings, Himawari, tide level, volcanoes,
 * earthquakes); the chosen layer is kept and shown again next time. Reload and the fullscreen
 * mode of _BaseWebView.
 */
public class _JmaMapWebView extends _BaseWebView {
    public static final String TAG = "_JmaMapWebView";
    /**
     * Page bundled in the app's assets; the constructor appends "#" and the layer's function name
     * to it.
     */
    public static final String PAGE = "file:///android_asset/jma/jma_map.html";
    /** Preference holding the chosen layer (the page's JavaScript function). */
    public static final String KEY_TYPE = "jma.map.type";

    public final Widgets mViewBinding;
    /**
     * Function name of the chosen layer, such as loadWarningData; applyType calls it with no
     * arguments.
     */
    public String type;

    public _JmaMapWebView(Context context) {
        this(context, null);
    }

    public _JmaMapWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attached to this view, so the returned view is this layout itself, and Widgets.bind
        // searches its new children.
        View view = LayoutInflater.from(context).inflate(LayoutIds._base_view_jma_map_web_widgets, this, true);
        mViewBinding = Widgets.bind(view);
        // Must run before the next line: createWebView sets the webView field and adds the view at
        // index 0 of contentLayout, filling it, so any views already in that frame draw above it.
        createWebView(mViewBinding.contentLayout);
        webView.setWebViewClient(new MapWebViewClient(this));
        // Handed to _BaseWebView so openFullscreen and closeFullscreen can swap these two buttons.
        fullscreenButton = mViewBinding.fullscreenButton;
        closeFullscreenButton = mViewBinding.closeFullscreenButton;
        mViewBinding.settingsButton.setOnClickListener(new MapClickListener(this, 0));
        // One listener with kind 1 serves all six layer items.
        MapClickListener layerListener = new MapClickListener(this, 1);
        for (TypeItem item : mViewBinding.items()) {
            item.root.setOnClickListener(layerListener);
        }
        mViewBinding.typhoonItem.setText(StringResources.w_jma_layer_typhoon);
        mViewBinding.warningItem.setText(StringResources.w_jma_layer_warning);
        mViewBinding.himawariItem.setText(StringResources.w_jma_layer_himawari);
        mViewBinding.tideLevelItem.setText(StringResources.w_jma_layer_tide_level);
        mViewBinding.volcanoItem.setText(StringResources.w_jma_layer_volcano);
        mViewBinding.earthquakeItem.setText(StringResources.w_jma_layer_earthquake);
        mViewBinding.reloadButton.setOnClickListener(new MapClickListener(this, 2));
        mViewBinding.fullscreenButton.setOnClickListener(new MapClickListener(this, 3));
        mViewBinding.closeSettingsButton.setOnClickListener(new MapClickListener(this, 4));
        mViewBinding.closeFullscreenButton.setOnClickListener(new MapClickListener(this, 5));
        // Starts with the close-fullscreen button and the settings panel hidden; closeFullscreen
        // and closeSettings return to this state.
        mViewBinding.closeFullscreenButton.setVisibility(View.GONE);
        mViewBinding.settingsPanel.setVisibility(View.GONE);
        // Falls back to the warnings layer when no preferences are set up or no layer was ever
        // stored.
        type = WeatherAppState.prefs == null ? "loadWarningData" : WeatherAppState.prefs.getString(KEY_TYPE, "loadWarningData");
        markSelected();
        // The page shows the layer named after "#" once it has loaded.
        webView.loadUrl(PAGE + "#" + type);
    }

    /** Chooses a layer by the page's function name, keeps it and shows it; the panel closes. */
    public final void setType(String type) {
        this.type = type;
        if (WeatherAppState.prefs != null) {
            // apply writes in the background, so the choice is kept for the next construction
            // without blocking this call.
            WeatherAppState.prefs.edit().putString(KEY_TYPE, type).apply();
        }
        markSelected();
        // Unlike the constructor, which passes the layer in the URL, this calls the function in
        // the current page.
        applyType();
        closeSettings();
    }

    private void applyType() {
        if (type != null) {
            // For loadTyphoonData this evaluates "loadTyphoonData()"; the null callback drops any
            // result.
            webView.evaluateJavascript(type + "()", null);
        }
    }

    private void markSelected() {
        // Index i of this array must match index i of items(): loadHimawariData at index 2 marks
        // himawariItem and hides the other five backgrounds, and a name that matches none leaves
        // all six hidden. INVISIBLE keeps the items' layout in place.
        String[] types = {"loadTyphoonData", "loadWarningData", "loadHimawariData", "loadTideLevelData", "loadVolcanoData", "loadEarthquakeData"};
        TypeItem[] items = mViewBinding.items();
        for (int i = 0; i < items.length; i++) {
            items[i].background.setVisibility(types[i].equals(type) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public final void closeSettings() {
        mViewBinding.settingsPanel.setVisibility(View.GONE);
        mViewBinding.settingsButton.setVisibility(View.VISIBLE);
    }

    /** One layer of the settings panel (_base_view_jma_map_web_type_item). */
    public static final class TypeItem {
        public final View root;
        public final View background;
        public final View icon;
        public final AppCompatTextView textView;

        public TypeItem(View root, View background, View icon, AppCompatTextView textView) {
            this.root = root;
            this.background = background;
            this.icon = icon;
            this.textView = textView;
        }

        public void setText(int resId) {
            textView.setText(resId);
        }

        public static TypeItem bind(View root) {
            // id always holds the id being looked up, so the failure message names the first
            // missing child: with the icon missing it names base_jma_web_type_iv_icon.
            int id = IdRes.base_jma_web_type_iv_bg;
            View bg = ViewFinder.findChildViewById(id, root);
            if (bg != null) {
                id = IdRes.base_jma_web_type_iv_icon;
                View icon = ViewFinder.findChildViewById(id, root);
                if (icon != null) {
                    id = IdRes.base_jma_web_type_tv_type;
                    // The text child must be an AppCompatTextView; any other view type fails here
                    // with ClassCastException instead of the missing-view message.
                    AppCompatTextView text = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                    if (text != null) {
                        return new TypeItem(root, bg, icon, text);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
    }

    /** The widgets of _base_view_jma_map_web_widgets. */
    public static final class Widgets {
        public final FrameLayout contentLayout;
        public final View loadingView;
        public final View settingsButton;
        public final View settingsPanel;
        public final View reloadButton;
        public final View fullscreenButton;
        public final View closeSettingsButton;
        public final View closeFullscreenButton;
        public final TypeItem typhoonItem;
        public final TypeItem warningItem;
        public final TypeItem himawariItem;
        public final TypeItem tideLevelItem;
        public final TypeItem volcanoItem;
        public final TypeItem earthquakeItem;

        /**
         * Positional: views follow the order of ids in bind, and items follow the order of
         * itemIds, typhoon first and earthquake last.
         */
        public Widgets(View[] views, TypeItem[] items) {
            contentLayout = (FrameLayout) views[0];
            loadingView = views[1];
            settingsButton = views[2];
            settingsPanel = views[3];
            reloadButton = views[4];
            fullscreenButton = views[5];
            closeSettingsButton = views[6];
            closeFullscreenButton = views[7];
            typhoonItem = items[0];
            warningItem = items[1];
            himawariItem = items[2];
            tideLevelItem = items[3];
            volcanoItem = items[4];
            earthquakeItem = items[5];
        }

        /**
         * Builds a new array on each call, in the same order as markSelected's function names.
         */
        public TypeItem[] items() {
            return new TypeItem[]{typhoonItem, warningItem, himawariItem, tideLevelItem, volcanoItem, earthquakeItem};
        }

        public static Widgets bind(View view) {
            int[] ids = {IdRes.base_jma_web_content, IdRes.base_jma_web_loading, IdRes.base_jma_web_btn_settings,
                    IdRes.base_jma_web_div_settings, IdRes.base_jma_web_btn_reload, IdRes.base_jma_web_btn_fullscreen,
                    IdRes.base_jma_web_btn_close_settings, IdRes.base_jma_web_btn_close_fullscreen};
            int[] itemIds = {IdRes.base_jma_web_typhoon, IdRes.base_jma_web_warning, IdRes.base_jma_web_himawari,
                    IdRes.base_jma_web_tide_level, IdRes.base_jma_web_volcano, IdRes.base_jma_web_earthquake};
            View[] views = new View[ids.length];
            for (int i = 0; i < ids.length; i++) {
                // Stops at the first missing view with a NullPointerException naming its resource,
                // so a layout lacking any of these ids cannot be bound.
                views[i] = ViewFinder.findChildViewById(ids[i], view);
                if (views[i] == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
                }
            }
            TypeItem[] items = new TypeItem[itemIds.length];
            for (int i = 0; i < itemIds.length; i++) {
                View root = ViewFinder.findChildViewById(itemIds[i], view);
                if (root == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(itemIds[i])));
                }
                // Each item root must hold its own background, icon and text children, which
                // TypeItem.bind checks.
                items[i] = TypeItem.bind(root);
            }
            return new Widgets(views, items);
        }
    }
}
