/*
 * Handles clicks on MessageDialog buttons by hiding the dialog; for kind 0 it first passes the
 * click on to the dialog's adapter, if one is set.
 */
package app.task.runner;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final MessageDialog dialog;

    public ButtonClickListener(MessageDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // Kind 0 needs adapter to be null or a TypedClickListener. A null adapter, as the
                // WeatherActivityBase constructor leaves it, makes the button only hide the
                // dialog.
                androidx.appcompat.app.TypedClickListener onClickListener = (androidx.appcompat.app.TypedClickListener) this.dialog.adapter;
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                this.dialog.hide();
                return;
            }
            default: {
                this.dialog.hide();
            }
        }
    }
}
