package app.holder;

import android.view.View;

/**
 * A holder of one page view that is not a list row (a ViewPager page): it keeps the page's root.
 */
public class ViewHolderBase {
    public final View rootView;

    public ViewHolderBase(View rootView) {
        this.rootView = rootView;
    }
}
