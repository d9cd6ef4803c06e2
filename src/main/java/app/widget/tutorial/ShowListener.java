/*
 * Once the tutorial dialog is shown, widens its window to the full screen width while its height
 * still follows its content.
 */
package app.widget.tutorial;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Lets the shown tutorial dialog take the screen's width.
 */
public final class ShowListener implements DialogInterface.OnShowListener {
    @Override
    public void onShow(DialogInterface dialog) {
        // The cast expects a Dialog; if the window is null, the size is left unchanged.
        Window window = ((Dialog) dialog).getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
