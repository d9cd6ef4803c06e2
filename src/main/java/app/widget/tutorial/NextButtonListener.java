package app.widget.tutorial;

import android.view.View;

/**
 * Goes one tutorial page on; on the last page it closes the tutorial.
 */
public final class NextButtonListener implements View.OnClickListener {
    public final WidgetPinBaseFragment.TutorialDialogFragment fragment;

    public NextButtonListener(WidgetPinBaseFragment.TutorialDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int current = fragment.viewPager.getCurrentItem();
        if (current < fragment.steps.length - 1) {
            fragment.viewPager.setCurrentItem(current + 1);
        } else {
            fragment.dismissAllowingStateLoss();
        }
    }
}
