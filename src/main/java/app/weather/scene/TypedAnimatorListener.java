package app.weather.scene;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.q4;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.support.MultiRoleHolder;

import fenvaro.app.weather.weather_26.cos_view.MainWindDashboardView;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;

import pagebinding.AlertPageBinding;

import java.util.ArrayList;
import java.util.HashSet;

import jma.ui.ReportPageHolder;
import jma.ui.WindyRadarView;

import app.weather.main.PullRefreshAnimator;

import net.fenvaro.android.xmlparser.widget.dialog.AnimatedDialog;

import app.task.runner.BaseDialog;

/**
 * One listener class serves several targets. `type` decides which class `target` is cast to, so
 * each type must be paired with the target class its cases expect, or a ClassCastException
 * follows.
 */
public final class TypedAnimatorListener extends AnimatorListenerAdapter {

    public final int type;
    public final Object target;

    public TypedAnimatorListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (type) {
            // Both the image and the list are made visible so they can cross-fade. The sub-scene
            // view is hidden while the image stands in for it.
            case 0: {
                SceneHelper sceneHelper = (SceneHelper) target;
                if (sceneHelper.subSceneHelper != null)
                    ((View) sceneHelper.subSceneHelper).setVisibility(View.INVISIBLE);

                for (View icon : (HashSet<View>) ((MultiRoleHolder) sceneHelper.formatter).holder) {
                    icon.setVisibility(View.VISIBLE);
                }

                q4 binding = (q4) sceneHelper.binding;
                ((AppCompatImageView) binding.c).setVisibility(View.VISIBLE);
                ((RecyclerView) binding.h).setVisibility(View.VISIBLE);

                ((VisibilityListener) sceneHelper.alertAdapter).onVisibilityChanged(false);
            }
            break;
            // Kinds 1 and 2 were androidx.transition's and androidx.vectordrawable's own animator
            // listeners (Transition.end() and the drawable's callback list are not public); those
            // libraries add their own, so nothing here creates them.
            case 6: {
                PullRefreshAnimator refreshAnimator = (PullRefreshAnimator) target;
                refreshAnimator.fadeAnimator.cancel();
                break;
            }
            case 7: {
                super.onAnimationStart(animation);
                AnimatedDialog dialog = (AnimatedDialog) target;
                dialog.contentView.setVisibility(View.INVISIBLE);
                break;
            }
            case 9: {
                SceneHelper sceneHelper = (SceneHelper) target;
                ((ConstraintLayout) ((AlertPageBinding) sceneHelper.binding).detailsLayout).setVisibility(View.VISIBLE);
                AlertPageBinding binding = (AlertPageBinding) sceneHelper.binding;
                ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
                ((AppCompatTextView) binding.noDataView).setVisibility(View.VISIBLE);
                ((VisibilityListener) sceneHelper.lifeIndexAdapter).onVisibilityChanged(false);
                break;
            }
            case 10: {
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

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (type) {
            case 0: {
                SceneHelper sceneHelper = (SceneHelper) target;
                if (sceneHelper.subSceneHelper != null) {
                    ((View) sceneHelper.subSceneHelper).setVisibility(View.VISIBLE);
                }

                // Once the transition ends, `loaded` picks one side. When loaded, the icons and
                // image are shown; otherwise the list is shown. The listener gets the same flag.
                int iconVisibility = sceneHelper.loaded ? View.VISIBLE : View.GONE;
                for (View icon : (HashSet<View>) ((MultiRoleHolder) sceneHelper.formatter).holder) {
                    icon.setVisibility(iconVisibility);
                }

                q4 binding = (q4) sceneHelper.binding;
                ((AppCompatImageView) binding.c).setVisibility(sceneHelper.loaded ? View.VISIBLE : View.GONE);
                ((RecyclerView) binding.h).setVisibility(sceneHelper.loaded ? View.GONE : View.VISIBLE);

                ((VisibilityListener) sceneHelper.alertAdapter).onVisibilityChanged(sceneHelper.loaded);
                break;
            }
            // Kind 3 (a Glide background loader) and kind 8 (a radar layer indicator) belonged to
            // views that are not in this app; nothing creates them.
            case 4:
                ((MainWindDashboardView) target).resetAnim();
                // Restarting from the end callback after resetting makes this animation loop.
                animation.start();
                break;
            case 5: {
                BaseDialog controller = (BaseDialog) target;
                // The flag is reset after the popup is dismissed, so it is dismissed once for each
                // hide.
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
                ((ConstraintLayout) ((AlertPageBinding) sceneHelper.binding).detailsLayout).setVisibility(sceneHelper.loaded ? View.VISIBLE : View.GONE);
                AlertPageBinding binding = (AlertPageBinding) sceneHelper.binding;
                ((RecyclerView) binding.recyclerView).setVisibility(sceneHelper.loaded ? View.GONE : View.VISIBLE);
                ((AppCompatTextView) binding.noDataView).setVisibility(!sceneHelper.loaded ? View.VISIBLE : View.GONE);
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
        switch (type) {
            // For the visibility swaps, cancel is handled like end. This way a cancelled
            // transition still leaves the views matching loaded or expanded.
            case 0:
            case 9:
            case 10:
            case 11:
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
                // On each repeat the spin stops and the fade starts only once loading is over and
                // a start is pending. Otherwise the spin keeps repeating.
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
