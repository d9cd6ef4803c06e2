/*
 * Inflates the confirm dialog layout and binds its views. The inflate method requires five views
 * in order: a progress bar, two buttons, a Group and a message text. Only the two buttons and the
 * message are stored. The first lookup that returns null ends in a NullPointerException naming its
 * resource. inflate always uses the four-view constructor, so every binding it returns has variant
 * 1.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;

import app.res.IdRes;
import app.res.LayoutIds;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

public final class DialogRequestConfirmBinding implements ViewBinding {
    // Which constructor created this binding: 0 for the five-view form, 1 for the four-view form
    public final int variant;
    public final ConstraintLayout root;

    public final FontScaleTextView btnNo;
    public final FontScaleTextView btnYes;
    public final FontScaleTextView tvMsg;

    /**
     * The fifth argument is not assigned to any field; variant 0 is the only trace that this form
     * was used.
     */
    public DialogRequestConfirmBinding(ConstraintLayout root, FontScaleTextView btnNo, FontScaleTextView btnYes, FontScaleTextView tvMsg, FontScaleTextView extraView) {
        this.variant = 0;
        this.root = root;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.tvMsg = tvMsg;
    }

    /**
     * This is the form inflate calls, after all five required views have been found.
     */
    public DialogRequestConfirmBinding(ConstraintLayout root, FontScaleTextView btnNo, FontScaleTextView btnYes, FontScaleTextView tvMsg) {
        this.variant = 1;
        this.root = root;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.tvMsg = tvMsg;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Both branches return the same field, so getRoot gives the root whichever constructor
        // built the binding.
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    @NonNull
    public static DialogRequestConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout parameters; the caller must add
        // the returned view to a hierarchy itself.
        View view = inflater.inflate(LayoutIds._base_dialog_request_confirm, parent, false);
        int id;

        missingView:
        {
            // The progress bar here and the Group below are looked up only to require that they
            // exist; a missing one throws like the stored views do.
            id = IdRes.base_dialog_ProgressBar;
            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewFinder.findView(id, view);
            if (progressBar == null) break missingView;

            id = IdRes.base_dialog_watch_video_msg_btn_no;
            FontScaleTextView btnNo = (FontScaleTextView) ViewFinder.findView(id, view);
            if (btnNo == null) break missingView;

            id = IdRes.base_dialog_watch_video_msg_btn_yes;
            FontScaleTextView btnYes = (FontScaleTextView) ViewFinder.findView(id, view);
            if (btnYes == null) break missingView;

            id = IdRes.base_dialog_watch_video_msg_Group;
            Group group = (Group) ViewFinder.findView(id, view);
            if (group == null) break missingView;

            id = IdRes.base_dialog_watch_video_msg_tv_msg;
            FontScaleTextView tvMsg = (FontScaleTextView) ViewFinder.findView(id, view);
            if (tvMsg == null) break missingView;

            return new DialogRequestConfirmBinding((ConstraintLayout) view, btnNo, btnYes, tvMsg);
        }
        // Reached only through a break, and id then names the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

    }
}
