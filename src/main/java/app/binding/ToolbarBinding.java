package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes;
import app.res.LayoutIds;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;
import views.ViewFinder;

/**
 * One of the app's merged view bindings. It holds the views of one of three layouts; kind tells
 * which:
 * <ul>
 * <li>0, {@link #bind(View)}: a screen toolbar (back icon, title and an optional background
 * picture);</li>
 * <li>1, {@link #inflate(LayoutInflater, ViewGroup)}: a popup-menu row with a title and an icon
 * (layout_toolbar_switch_view);</li>
 * <li>13: the two-box card (fragment_weather_holder_box) with its start and end box.</li>
 * </ul>
 */
public final class ToolbarBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout root;
    // kind 0
    public final CachedImageView icon;
    public final MarqueeTextView title;
    public final CachedImageView backgroundImage;
    // kind 1
    public final FontScaleTextView titleText;
    public final CachedImageView settingsIcon;
    // kind 13: c is the start box, d the end box
    public final ConstraintLayout c;
    public final ConstraintLayout d;
    public final ConstraintLayout startBox;
    public final ConstraintLayout endBox;

    private ToolbarBinding(ConstraintLayout root, int kind, CachedImageView icon, MarqueeTextView title,
                           CachedImageView backgroundImage, FontScaleTextView titleText,
                           CachedImageView settingsIcon, ConstraintLayout startBox, ConstraintLayout endBox) {
        this.root = root;
        this.kind = kind;
        this.icon = icon;
        this.title = title;
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
        this.settingsIcon = settingsIcon;
        this.c = startBox;
        this.d = endBox;
        this.startBox = startBox;
        this.endBox = endBox;
    }

    public ToolbarBinding(ConstraintLayout root, int kind, ConstraintLayout startBox, ConstraintLayout endBox) {
        this(root, kind, null, null, null, null, null, startBox, endBox);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Binds a screen toolbar: @id/toolbar_btn_back and @id/toolbar_tv_title are required. */
    public static ToolbarBinding bind(View view) {
        int id = IdRes.toolbar_btn_back;
        CachedImageView back = (CachedImageView) ViewFinder.findChildViewById(id, view);
        if (back != null) {
            id = IdRes.toolbar_tv_title;
            MarqueeTextView title = (MarqueeTextView) ViewFinder.findChildViewById(id, view);
            if (title != null) {
                CachedImageView background = (CachedImageView) ViewFinder.findChildViewById(IdRes.toolbar_iv_background, view);
                return new ToolbarBinding((ConstraintLayout) view, 0, back, title, background, null, null, null, null);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /** Inflates a popup-menu row (not attached to parent). */
    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutIds.layout_toolbar_switch_view, parent, false);
        int id = IdRes.toolbar_switch_tv_title;
        FontScaleTextView titleText = (FontScaleTextView) ViewFinder.findChildViewById(id, view);
        if (titleText != null) {
            id = IdRes.toolbar_switch_iv_icon;
            CachedImageView settingsIcon = (CachedImageView) ViewFinder.findChildViewById(id, view);
            if (settingsIcon != null) {
                return new ToolbarBinding((ConstraintLayout) view, 1, null, null, null, titleText, settingsIcon, null, null);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
