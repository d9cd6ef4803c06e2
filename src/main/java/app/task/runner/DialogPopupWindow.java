/*
 * Hosts a BaseDialog's content in a PopupWindow and sends ordinary dismiss requests through the
 * dialog's animated hide; dismissSafely() closes the window directly.
 */
package app.task.runner;

import android.view.View;
import android.widget.PopupWindow;

public final class DialogPopupWindow extends PopupWindow {
    public final BaseDialog dialog;

    public DialogPopupWindow(View contentView, BaseDialog dialog) {
        // The two -1 sizes are MATCH_PARENT, and true makes the window focusable. Animation style
        // 0 leaves all motion to the dialog's animator.
        super(contentView, -1, -1, true);
        this.dialog = dialog;
        setClippingEnabled(false);
        setBackgroundDrawable(null);
        setAnimationStyle(0);
    }

    /**
     * Calls PopupWindow.dismiss() directly, skipping the override below, and ignores any exception
     * it throws.
     */
    public final void dismissSafely() {
        try {
            super.dismiss();
        } catch (Exception e) {
            //Otherwise, ignore.
        }
    }

    @Override
    public final void dismiss() {
        // Once hide() has cleared autoDismiss, further dismiss requests are ignored.
        if (dialog.autoDismiss) {
            com.bumptech.glide.e target = dialog.requestManager;
            if (target != null) {
                target.n();
            }
            dialog.hide();
        }
    }
}
