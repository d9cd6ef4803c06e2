/*
 * Gives the trend card's child views as typed final fields. bind looks each child up under the
 * card view in a fixed order, icon first and title last, and builds the binding only when all
 * seven are found, with the card view itself as root. The constructor just stores views that were
 * already found and checks none of them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import views.ViewFinder;

/**
 * Binding of one trend card (fragment_curve_card): title icon, title, subtitle, the info button,
 * the switch between the two curves and the two curve lists.
 */
public final class CurveItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CachedImageView icon;
    public final CachedImageView infoButton;
    /**
     * primaryList and secondaryList are the two curve lists, found in bind under
     * curve_card_RecyclerView_0 and curve_card_RecyclerView_1.
     */
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public final SwitchCompat toggle;
    public final FontScaleTextView subtitle;
    public final FontScaleTextView title;

    /**
     * Takes the views in field order with no null checks; only bind guarantees that none is null.
     */
    public CurveItemBinding(ConstraintLayout root, CachedImageView icon, CachedImageView infoButton,
                            RecyclerView primaryList, RecyclerView secondaryList, SwitchCompat toggle,
                            FontScaleTextView subtitle, FontScaleTextView title) {
        this.root = root;
        this.icon = icon;
        this.infoButton = infoButton;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.toggle = toggle;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The card view handed to bind, not one of its children.
        return root;
    }

    /**
     * Binds an inflated card. A missing child throws, naming its id.
     */
    @NonNull
    public static CurveItemBinding bind(@NonNull View view) {
        // id always holds the id of the latest lookup, so when the chain stops it names the first
        // child that was missing.
        int id = IdRes.curve_card_iv_icon;
        CachedImageView icon = (CachedImageView) ViewFinder.findChildViewById(id, view);
        if (icon != null) {
            id = IdRes.curve_card_iv_info;
            CachedImageView infoButton = (CachedImageView) ViewFinder.findChildViewById(id, view);
            if (infoButton != null) {
                id = IdRes.curve_card_RecyclerView_0;
                RecyclerView primaryList = (RecyclerView) ViewFinder.findChildViewById(id, view);
                if (primaryList != null) {
                    id = IdRes.curve_card_RecyclerView_1;
                    RecyclerView secondaryList = (RecyclerView) ViewFinder.findChildViewById(id, view);
                    if (secondaryList != null) {
                        id = IdRes.curve_card_switch;
                        SwitchCompat toggle = (SwitchCompat) ViewFinder.findChildViewById(id, view);
                        if (toggle != null) {
                            id = IdRes.curve_card_tv_subtitle;
                            FontScaleTextView subtitle = (FontScaleTextView) ViewFinder.findChildViewById(id, view);
                            if (subtitle != null) {
                                id = IdRes.curve_card_tv_title;
                                FontScaleTextView title = (FontScaleTextView) ViewFinder.findChildViewById(id, view);
                                if (title != null) {
                                    // Reached only when all seven lookups returned non-null;
                                    // casting the card view to ConstraintLayout throws
                                    // ClassCastException if the layout root is another type.
                                    return new CurveItemBinding((ConstraintLayout) view, icon, infoButton,
                                            primaryList, secondaryList, toggle, subtitle, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: the icon and info button are found but the first curve list is not, so id still
        // holds curve_card_RecyclerView_0, the message names that resource, and the later ids are
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
