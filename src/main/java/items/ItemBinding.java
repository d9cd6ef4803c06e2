/*
 * Binds one report row's root and its three text views, used both for list rows and for a page's
 * detail pane; bind resolves the views by id one after another and fails on the first one absent.
 */
package items;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes;
import views.ViewFinder;

/**
 * One row of a JMA list or card (layout _base_view_jma_earthquake_item): title, a second line and a
 * detail line.
 */
public final class ItemBinding implements ViewBinding {
    public final View root;
    public final AppCompatTextView titleView;
    public final AppCompatTextView summaryView;
    public final AppCompatTextView detailView;

    public ItemBinding(View root, AppCompatTextView titleView, AppCompatTextView summaryView, AppCompatTextView detailView) {
        this.root = root;
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.detailView = detailView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * view must be an inflated _base_view_jma_earthquake_item row or a layout holding the same
     * three ids.
     */
    public static ItemBinding bind(View view) {
        int id = IdRes.base_jma_item_tv_title;
        AppCompatTextView title = (AppCompatTextView) ViewFinder.findChildViewById(id, view);
        if (title != null) {
            id = IdRes.base_jma_item_tv_summary;
            AppCompatTextView summary = (AppCompatTextView) ViewFinder.findChildViewById(id, view);
            if (summary != null) {
                id = IdRes.base_jma_item_tv_detail;
                AppCompatTextView detail = (AppCompatTextView) ViewFinder.findChildViewById(id, view);
                if (detail != null) {
                    return new ItemBinding(view, title, summary, detail);
                }
            }
        }
        // id still holds the lookup that failed: if the summary view is missing, the detail id is
        // never assigned, so the message names base_jma_item_tv_summary.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
