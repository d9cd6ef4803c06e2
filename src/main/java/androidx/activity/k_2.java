package androidx.activity;

import android.appwidget.AppWidgetManager;
import android.os.Build;

import app.widget.tutorial.WidgetPinBaseFragment;

/**
 * The app's own Runnable filed under a library package (one class, several jobs by kind).
 * Kind 7 (WidgetPinBaseFragment, 500 ms after a theme was picked): where the launcher cannot pin
 * widgets, the tutorial on adding one by hand is shown instead.
 */
public final class k_2 implements Runnable {
    public final Object target;
    public final int kind;

    public k_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                WidgetPinBaseFragment fragment = (WidgetPinBaseFragment) target;
                if (!fragment.isAdded() || fragment.isStateSaved()) {
                    return;
                }
                AppWidgetManager manager = AppWidgetManager.getInstance(fragment.requireContext());
                boolean canPin = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isRequestPinAppWidgetSupported();
                if (!canPin && fragment.getChildFragmentManager().findFragmentByTag("tutorial") == null) {
                    new WidgetPinBaseFragment.TutorialDialogFragment().show(fragment.getChildFragmentManager(), "tutorial");
                }
                break;
            }
            default:
                break;
        }
    }
}
