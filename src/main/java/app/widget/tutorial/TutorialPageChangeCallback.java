/*
 * Runs on each pager selection and writes into the fragment's views, so stepsText and
 * previousButton must be set before any page is selected.
 */
package app.widget.tutorial;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Shows the selected step's line and hides "previous" on the first page.
 */
public final class TutorialPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final WidgetPinBaseFragment.TutorialDialogFragment fragment;

    public TutorialPageChangeCallback(WidgetPinBaseFragment.TutorialDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        TutorialStep[] steps = fragment.steps;
        // Positions outside steps are ignored, so indexing steps cannot throw.
        if (position < 0 || position >= steps.length) {
            return;
        }
        fragment.stepsText.setText(steps[position].textRes);
        // INVISIBLE keeps the button's space, so the layout does not shift between page 0 and 1.
        fragment.previousButton.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
    }
}
