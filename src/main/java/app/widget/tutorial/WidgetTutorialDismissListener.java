/*
 * When the tutorial dialog is dismissed, removes its fragment through the parent fragment manager.
 */
package app.widget.tutorial;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

public final class WidgetTutorialDismissListener implements DialogInterface.OnDismissListener {
    public final WidgetPinBaseFragment.TutorialDialogFragment fragment;

    public WidgetTutorialDismissListener(WidgetPinBaseFragment.TutorialDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        FragmentManager fm = fragment.getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
        ft.remove(fragment);
        // Allowing state loss avoids the IllegalStateException that a plain commit throws if
        // dismissal happens after the host has saved its state.
        ft.commitAllowingStateLoss();
    }
}
