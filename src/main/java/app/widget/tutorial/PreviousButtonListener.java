/*
 * Moves the tutorial's pager back one page on each tap, reading the current item fresh every time
 * instead of keeping its own count.
 */
package app.widget.tutorial;

import android.view.View;

/**
 * Goes one tutorial page back.
 */
public final class PreviousButtonListener implements View.OnClickListener {
    public final WidgetPinBaseFragment.TutorialDialogFragment fragment;

    public PreviousButtonListener(WidgetPinBaseFragment.TutorialDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int current = fragment.viewPager.getCurrentItem();
        // On page 0 the tap is ignored.
        if (current > 0) {
            fragment.viewPager.setCurrentItem(current - 1);
        }
    }
}
