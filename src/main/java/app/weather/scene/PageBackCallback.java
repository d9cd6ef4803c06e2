package app.weather.scene;

import androidx.activity.OnBackPressedCallback;

import jma.ui.ReportPageHolder;
import jma.ui.WindyRadarView;

/**
 * Back press of a page that shows a list and, after a tap, one item's detail: while the detail
 * shows (onVisibilityChanged(true)) back closes it by playing the page's transition backwards;
 * while the list shows the callback is off and back leaves the page. kind: 0 life index page, 2
 * alerts page (both SceneHelper), 3 JMA report page, 4 JMA volcano/earthquake page.
 */
public class PageBackCallback extends OnBackPressedCallback implements VisibilityListener {
    public final int kind;
    public final Object target;

    public PageBackCallback(Object target, int kind) {
        super(false);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        setEnabled(visible);
    }

    /** Same as onVisibilityChanged (SceneHelper's name). */
    public final void refresh(boolean visible) {
        onVisibilityChanged(visible);
    }

    /** Stops taking back presses for good (SceneHelper's name for remove). */
    public final void reset() {
        remove();
    }

    @Override
    public void handleOnBackPressed() {
        setEnabled(false);
        switch (kind) {
            case 0:
            case 2: {
                SceneHelper page = (SceneHelper) target;
                page.loaded = false;
                page.animator.animation.reverse();
                break;
            }
            case 3: {
                ReportPageHolder page = (ReportPageHolder) target;
                page.expanded = false;
                page.animator.animatorSet.reverse();
                break;
            }
            default: {
                WindyRadarView page = (WindyRadarView) target;
                page.expanded = false;
                page.animator.animatorSet.reverse();
                break;
            }
        }
    }
}
