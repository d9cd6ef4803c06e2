/*
 * Fills the inherited card with a progress layout and keeps its message text view in messageView,
 * which DialogClickListener checks before acting.
 */
package app.task.runner;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.res.LayoutIds;
import app.res.IdRes;

public class LoadingDialog extends BaseDialog {
    public Object messageView;

    public LoadingDialog(@NonNull Activity activity) {
        super(activity);
        ViewGroup dialog_card = card;
        LayoutInflater inflater = this.inflater;
        // The view is inflated against the card so it gets the card's layout parameters.
        // attachToRoot is false, so the addView below attaches it.
        View view = inflater.inflate(LayoutIds.
                        _base_view_progress_dialog,
                dialog_card, false);
        dialog_card.addView(view);
        messageView = (AppCompatTextView) view.findViewById(IdRes.base_dialog_tv_message);
        ProgressBar progressBar = (ProgressBar) view.findViewById(IdRes.base_dialog_ProgressBar);
    }

    /**
     * Inflates nothing, which leaves the card empty and messageView null, so DialogClickListener
     * ignores clicks on this dialog.
     */
    public LoadingDialog(@NonNull Activity activity, int i) {
        super(activity);
    }
}
