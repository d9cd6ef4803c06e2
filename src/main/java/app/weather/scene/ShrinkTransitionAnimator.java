/*
 * Moves and scales a SceneHelper's image view, held in binding field c, from the sub-scene view's
 * size and center back to its own. At the same time it cross-fades the icon set in and the
 * RecyclerView in h out, all driven by the fraction the ProgressAnimator base supplies.
 */
package app.weather.scene;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.MergedBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.support.MultiRoleHolder;

import fenvaro.lib.weather.ui_helper.utils.ProgressAnimator;

import java.util.HashSet;

public final class ShrinkTransitionAnimator extends ProgressAnimator {
    public final SceneHelper owner;
    /**
     * Buffers passed to SceneHelper.computeCenter and read as x and y. They are allocated once, so
     * a frame allocates no arrays.
     */
    public final float[] fromLocation;
    public final float[] toLocation;

    public ShrinkTransitionAnimator(SceneHelper owner) {
        this.owner = owner;
        fromLocation = new float[2];
        toLocation = new float[2];
    }

    @Override
    public final void applyTransition(float fraction) {
        float scaleToX, scaleToY;
        float translationX;
        float translationY;

        // With no sub-scene view, the image snaps to unit scale and zero translation, while the
        // fades below still follow fraction.
        if (owner.subSceneHelper != null) {
            SceneHelper.computeCenter((View) owner.subSceneHelper, fromLocation);
            SceneHelper.computeCenter((AppCompatImageView) ((MergedBinding) owner.binding).c, toLocation);

            // 从子场景视图的大小和位置过渡到原始状态
            scaleToX = (float) ((View) owner.subSceneHelper).getWidth() / ((AppCompatImageView) ((MergedBinding) owner.binding).c).getWidth();
            // For example, a sub-scene 200 px wide over a 400 px image gives scaleToX 0.5; at
            // fraction 0.5 the scale is 0.5 + 0.5 * 0.5 = 0.75.
            scaleToY = (float) ((View) owner.subSceneHelper).getHeight() / ((AppCompatImageView) ((MergedBinding) owner.binding).c).getHeight();
            ((AppCompatImageView) ((MergedBinding) owner.binding).c).setScaleX(scaleToX + (1 - scaleToX) * fraction);
            ((AppCompatImageView) ((MergedBinding) owner.binding).c).setScaleY(scaleToY + (1 - scaleToY) * fraction);

            // This offset shrinks to zero as fraction reaches 1.
            translationX = fromLocation[0] - toLocation[0];
            translationY = fromLocation[1] - toLocation[1];
            ((AppCompatImageView) ((MergedBinding) owner.binding).c).setTranslationX(translationX * (1 - fraction));
            ((AppCompatImageView) ((MergedBinding) owner.binding).c).setTranslationY(translationY * (1 - fraction));
        } else {
            ((AppCompatImageView) ((MergedBinding) owner.binding).c).setScaleX(1f);
            ((AppCompatImageView) ((MergedBinding) owner.binding).c).setScaleY(1f);
            ((AppCompatImageView) ((MergedBinding) owner.binding).c).setTranslationX(0f);
            ((AppCompatImageView) ((MergedBinding) owner.binding).c).setTranslationY(0f);
        }

        // Icons take alpha fraction and the list takes 1 - fraction, so they cross-fade.
        for (View icon : (HashSet<View>) ((MultiRoleHolder) owner.formatter).holder) {
            icon.setAlpha(fraction);
        }

        ((RecyclerView) ((MergedBinding) owner.binding).h).setAlpha(1 - fraction);
    }
}
