/*
 * One AnimatorListenerAdapter serves many animations, with type choosing what target is cast to
 * and what each callback does. Types 0, 9, 10 and 11 toggle between a detail view and a list.
 * onAnimationStart makes both visible, and onAnimationEnd keeps one according to the owner's
 * loaded or expanded flag and notifies the owner's listener. onAnimationCancel reuses that end
 * logic for those four types. The cancelled flag is cleared on each start and set on cancel, and
 * type 4 reads it to restart only runs that were not cancelled. Types without a case in a callback
 * fall back to the adapter's default methods.
 */
package app.weather.scene;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.MergedBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.weather.scene.LibraryShapes.w_2;
import app.weather.scene.LibraryShapes.c_2;
import app.weather.scene.LibraryShapes.g_2;

import com.bumptech.glide.Glide;

import app.support.MultiRoleHolder;

import fenvaro.app.weather.weather_26.cos_view.MainWindDashboardView;
import fenvaro.lib.weather.ui_helper.base_view.background.BackgroundLoader;
import fenvaro.lib.weather.ui_helper.cos_view._RadarLayerIndicatorView;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;

import databinding.SceneBinding;

import java.util.ArrayList;
import java.util.HashSet;

import jma.ui.ReportPageHolder;
import jma.ui.WindyRadarView;

import app.weather.main.PullRefreshAnimator;

import net.fenvaro.android.xmlparser.widget.dialog.AnimatedDialog;

import app.task.runner.BaseDialog;

public final class TypedAnimatorListener extends AnimatorListenerAdapter {

    public final int type;
    public final Object target;
    /**
     * True from a cancel until the next start; only type 4 reads it.
     */
    private boolean cancelled;

    public TypedAnimatorListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Cleared first so a fresh run, including the restart type 4 makes from onAnimationEnd, is
        // not taken as cancelled.
        cancelled = false;
        switch (type) {
            case 0: {
                SceneHelper sceneHelper = (SceneHelper) target;
                // During type 0 the sub-scene view is hidden while the icons, image view and list
                // all show. Either side is therefore visible during the transition, and
                // onAnimationEnd keeps one of them.
                if (sceneHelper.subSceneHelper != null)
                    ((View) sceneHelper.subSceneHelper).setVisibility(View.INVISIBLE);

                for (View icon : (HashSet<View>) ((MultiRoleHolder) sceneHelper.formatter).holder) {
                    icon.setVisibility(View.VISIBLE);
                }

                MergedBinding binding = (MergedBinding) sceneHelper.binding;
                ((AppCompatImageView) binding.c).setVisibility(View.VISIBLE);
                ((RecyclerView) binding.h).setVisibility(View.VISIBLE);

                ((VisibilityListener) sceneHelper.alertAdapter).onVisibilityChanged(false);
            }
            break;
            case 2: {
                g_2 drawable = (g_2) target;
                // Iterating a copy keeps the loop stable if a callback adds or removes entries in
                // the source collection. The end branch does the same.
                ArrayList animationCallbacks = new ArrayList<>(drawable.e);
                int size = animationCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((c_2) animationCallbacks.get(i)).onAnimationStart(drawable);
                }
                break;
            }
            case 6: {
                PullRefreshAnimator refreshAnimator = (PullRefreshAnimator) target;
                // Starting type 6 cancels any running fade; onAnimationRepeat may start it again
                // later.
                refreshAnimator.fadeAnimator.cancel();
                break;
            }
            case 7: {
                super.onAnimationStart(animation);
                AnimatedDialog dialog = (AnimatedDialog) target;
                // The dialog content stays hidden while the animation runs. It is shown at the
                // end, when the loading view is hidden.
                dialog.contentView.setVisibility(View.INVISIBLE);
                break;
            }
            case 8:
                onProgress8();
                break;
            case 9: {
                // Type 9 shows the root, the list and the empty text together at the start, then
                // keeps only the state matching loaded at the end.
                SceneHelper sceneHelper = (SceneHelper) target;
                ((ConstraintLayout) ((SceneBinding) sceneHelper.binding).root).setVisibility(View.VISIBLE);
                SceneBinding binding = (SceneBinding) sceneHelper.binding;
                ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
                ((AppCompatTextView) binding.emptyText).setVisibility(View.VISIBLE);
                ((VisibilityListener) sceneHelper.lifeIndexAdapter).onVisibilityChanged(false);
                break;
            }
            case 10: {
                // Types 10 and 11 follow the same pattern, driven by expanded instead of loaded.
                ReportPageHolder reportPageHolder = (ReportPageHolder) target;
                ((_JmaReportWebView) reportPageHolder.binding.contentView).setVisibility(View.VISIBLE);
                ((RecyclerView) reportPageHolder.binding.recyclerView).setVisibility(View.VISIBLE);
                reportPageHolder.backPressCallback.onVisibilityChanged(false);
                break;
            }
            case 11: {
                WindyRadarView windyRadarView = (WindyRadarView) target;
                ((ConstraintLayout) windyRadarView.binding.contentView).setVisibility(View.VISIBLE);
                ((RecyclerView) windyRadarView.binding.recyclerView).setVisibility(View.VISIBLE);
                windyRadarView.listener.onVisibilityChanged(false);
                break;
            }
            default:
                super.onAnimationStart(animation);
        }
    }

    /**
     * Type 8 takes its start and end indices from the view's current values when the run begins.
     */
    private void onProgress8() {
        _RadarLayerIndicatorView view = (_RadarLayerIndicatorView) target;
        view.animEndIndex = view.currentIndex;
        view.animStartIndex = view.animIndex;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (type) {
            case 0: {
                SceneHelper sceneHelper = (SceneHelper) target;
                if (sceneHelper.subSceneHelper != null) {
                    ((View) sceneHelper.subSceneHelper).setVisibility(View.VISIBLE);
                }

                // loaded picks the final state. True keeps the icons and image view and hides the
                // list; false does the reverse. The listener receives the same flag.
                int iconVisibility = sceneHelper.loaded ? View.VISIBLE : View.GONE;
                for (View icon : (HashSet<View>) ((MultiRoleHolder) sceneHelper.formatter).holder) {
                    icon.setVisibility(iconVisibility);
                }

                MergedBinding binding = (MergedBinding) sceneHelper.binding;
                ((AppCompatImageView) binding.c).setVisibility(sceneHelper.loaded ? View.VISIBLE : View.GONE);
                ((RecyclerView) binding.h).setVisibility(sceneHelper.loaded ? View.GONE : View.VISIBLE);

                ((VisibilityListener) sceneHelper.alertAdapter).onVisibilityChanged(sceneHelper.loaded);
                break;
            }
            case 1: {
                w_2 transition = (w_2) target;
                // Type 1 ends the transition and detaches this listener, so it does not fire for a
                // later run of the same animator.
                transition.end();
                animation.removeListener(this);
                break;
            }
            case 2: {
                g_2 drawable = (g_2) target;
                ArrayList animationCallbacks = new ArrayList<>(drawable.e);
                int size = animationCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((c_2) animationCallbacks.get(i)).onAnimationEnd(drawable);
                }
                break;
            }
            case 3: {
                BackgroundLoader loader = (BackgroundLoader) target;
                // Clearing through Glide releases the pending request. Nulling the field keeps a
                // second end from clearing it again.
                if (loader.pendingTarget != null) {
                    Glide.with(loader.host).clear(loader.pendingTarget);
                    loader.pendingTarget = null;
                }
                break;
            }
            case 4:
                ((MainWindDashboardView) target).resetAnim();
                // Restarting from the end callback after resetting makes this animation loop,
                // unless it was cancelled.
                if (!cancelled) animation.start();
                break;
            case 5: {
                BaseDialog controller = (BaseDialog) target;
                // Only an end reached while animatingOut is set dismisses the popup. Clearing the
                // flag keeps a later end from dismissing again.
                if (controller.animatingOut) {
                    controller.popup.dismissSafely();
                    controller.animatingOut = false;
                }
                break;
            }
            case 7: {
                super.onAnimationEnd(animation);
                AnimatedDialog dialog = (AnimatedDialog) target;
                dialog.contentView.setVisibility(View.VISIBLE);
                dialog.loadingView.setVisibility(View.INVISIBLE);
                break;
            }
            case 9: {
                SceneHelper sceneHelper = (SceneHelper) target;
                ((ConstraintLayout) ((SceneBinding) sceneHelper.binding).root).setVisibility(sceneHelper.loaded ? View.VISIBLE : View.GONE);
                SceneBinding binding = (SceneBinding) sceneHelper.binding;
                ((RecyclerView) binding.recyclerView).setVisibility(sceneHelper.loaded ? View.GONE : View.VISIBLE);
                ((AppCompatTextView) binding.emptyText).setVisibility(!sceneHelper.loaded ? View.VISIBLE : View.GONE);
                ((VisibilityListener) sceneHelper.lifeIndexAdapter).onVisibilityChanged(sceneHelper.loaded);
                break;
            }
            case 10: {
                ReportPageHolder reportPageHolder = (ReportPageHolder) target;
                ((_JmaReportWebView) reportPageHolder.binding.contentView).setVisibility(reportPageHolder.expanded ? View.VISIBLE : View.GONE);
                ((RecyclerView) reportPageHolder.binding.recyclerView).setVisibility(!reportPageHolder.expanded ? View.VISIBLE : View.GONE);
                reportPageHolder.backPressCallback.onVisibilityChanged(reportPageHolder.expanded);
                break;
            }
            case 11: {
                WindyRadarView windyRadarView = (WindyRadarView) target;
                ((ConstraintLayout) windyRadarView.binding.contentView).setVisibility(windyRadarView.expanded ? View.VISIBLE : View.GONE);
                ((RecyclerView) windyRadarView.binding.recyclerView).setVisibility(!windyRadarView.expanded ? View.VISIBLE : View.GONE);
                windyRadarView.listener.onVisibilityChanged(windyRadarView.expanded);
                break;
            }
            default:
                super.onAnimationEnd(animation);
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Set first because Android calls onAnimationEnd after onAnimationCancel, and the type 4
        // branch there must see the flag to avoid restarting.
        cancelled = true;
        switch (type) {
            case 0:
            case 9:
            case 10:
            case 11:
                // For the toggling types, a cancel settles the views straight into the end state
                // for the current flag instead of leaving the start-state mix showing.
                onAnimationEnd(animation);
                break;
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        switch (type) {
            case 6:
                PullRefreshAnimator refreshAnimator = (PullRefreshAnimator) target;
                // Once loading has stopped and a start is pending, a repeat cancels the spin
                // animator and starts the fade.
                if (!refreshAnimator.isLoading && refreshAnimator.pendingStart) {
                    refreshAnimator.spinAnimator.cancel();
                    refreshAnimator.fadeAnimator.start();
                }
                break;
            default:
                super.onAnimationRepeat(animation);
                break;
        }
    }
}
