/*
 * Shows a full-screen popup whose card is driven by one 0-to-1 animator, and gives subclasses
 * show, hide and delayed-hide controls. The constructor inflates the root layout, wraps it in a
 * DialogPopupWindow, and passes this dialog to the animator and background-click listeners. show()
 * displays the popup and runs the animator forward, while hide() reverses it and sets
 * animatingOut. autoDismiss is shared with DialogPopupWindow, which passes its own dismiss() on to
 * hide() only while the flag is true.
 */
package app.task.runner;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import app.res.LayoutIds;
import app.res.IdRes;

import app.weather.scene.TypedAnimatorListener;

import com.airbnb.lottie.TypedUpdateListener;

public abstract class BaseDialog {
    public final Activity activity;
    public final LayoutInflater inflater;
    public final DialogPopupWindow popup;
    public final ValueAnimator animator;
    public final View background;
    public final CardView card;
    public final Handler handler;
    /**
     * animatingOut is true while the animator runs toward hidden. autoDismiss starts true and is
     * cleared by hide() and hideDelayed(); after that DialogPopupWindow.dismiss() does nothing.
     */
    public boolean animatingOut, autoDismiss;
    public final TaskRunnable dismissRunnable;
    public com.bumptech.glide.e requestManager;

    public BaseDialog(Activity activity) {
        this(activity, 1, 1f);
    }

    @SuppressLint("InflateParams")
    public BaseDialog(@NonNull Activity activity, int type, float percent) {
        this.autoDismiss = true;
        this.handler = new Handler(Looper.getMainLooper());
        this.animatingOut = false;
        this.dismissRunnable = new TaskRunnable(this, 0);
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();

        // Type 1 selects the wrap layout and any other value selects the percent layout. The
        // parent is null because the view becomes the popup's content, not a child of an existing
        // view.
        View rootView = this.inflater.inflate(type == 1 ?
                LayoutIds.
                        _base_view_popup_dialog_warp :
                        LayoutIds.
                                _base_view_popup_dialog_percent,
                null);

        this.popup = new DialogPopupWindow(rootView, this);

        View background = rootView.findViewById(IdRes.
                _base_dialog_background);
        this.background = background;

        CardView card = rootView.findViewById(IdRes.
                _base_dialog_CardView);
        this.card = card;

        Guideline guidelineTop = rootView.findViewById(IdRes.guidelineTop);
        Guideline guidelineBottom = rootView.findViewById(IdRes.guidelineBottom);

        // Without both guidelines the sizing is skipped. percent is the centred span between them,
        // so 0.7 gives 0.15 and 0.85, and 1 gives 0 and 1.
        if (guidelineTop != null && guidelineBottom != null) {
            guidelineTop.setGuidelinePercent(0.5f - percent / 2);
            guidelineBottom.setGuidelinePercent(0.5f + percent / 2);
        }

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(350);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new TypedUpdateListener(this, 9));
        animator.addListener(new TypedAnimatorListener(this, 5));

        background.setOnClickListener(new androidx.appcompat.app.TypedClickListener(this, 8));
    }

    public void show() {
        // If a hide is running, reversing again turns it back into a show. A popup that is showing
        // and not animating out is left as it is.
        if (popup.isShowing()) {
            if (animatingOut) {
                animatingOut = false;
                animator.reverse();
            }
        } else {
            // If showAtLocation throws, the popup stays hidden and the animation is never started.
            try {
                popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            } catch (Exception e) {
                return;
            }
            animator.start();
        }
    }

    public void hide() {
        if (popup.isShowing() && !animatingOut) {
            animatingOut = true;
            animator.reverse();
        }
        // These two steps run even when the popup is not showing, so a scheduled delayed hide is
        // cancelled in every case.
        autoDismiss = false;
        handler.removeCallbacks(dismissRunnable);
    }

    /**
     * The earlier runnable is removed before posting, so repeated calls restart the delay instead
     * of queuing several runs.
     */
    public final void hideDelayed(long delayMs) {
        autoDismiss = false;
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, delayMs);
    }
}
