/*
 * Maps one animation progress value onto view properties, with the behaviour fixed by mode at
 * construction. Mode 0 stretches the chart's visible children upward from their bottoms. Mode 1
 * stores a horizontal scale that CurveDecoration reads when the chart next redraws. Every other
 * mode plays a bouncing entrance on a settings dialog's recommendation views. The target must be
 * the type the chosen branch casts to, or onProgress throws ClassCastException.
 */
package fenvaro.lib.weather.ui_component.cos_view.curve;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.weather.curve.RecyclerCurveView;

import settings.dialog.RadioSettingsDialog;

import fenvaro.lib.weather.ui_helper.utils.ProgressCallback;

public final class CurveAnimator extends ProgressCallback {
    public final int mode;
    public final Object target;

    public CurveAnimator(Object customObject, int mode) {
        super();
        this.mode = mode;
        this.target = customObject;
    }

    @Override
    public final void onProgress(float progress) {
        switch (mode) {
            case 0 -> {
                RecyclerCurveView adapter = (RecyclerCurveView) target;
                // Skips the loop when the value is unchanged, so repeated ticks at the same
                // progress do no work.
                if (adapter.scaleY != progress) {
                    adapter.scaleY = progress;
                    if (adapter.recyclerView != null) {
                        for (int i = 0; i < adapter.recyclerView.getChildCount(); i++) {
                            final View child = adapter.recyclerView.getChildAt(i);
                            // 设置child的pivot为底部
                            child.setPivotY(child.getHeight());
                            child.setScaleY(adapter.scaleY);
                        }
                    }
                }
            }
            case 1 -> {
                RecyclerCurveView adapter = (RecyclerCurveView) target;
                if (adapter.scaleX != progress) {
                    adapter.scaleX = progress;
                    if (adapter.recyclerView != null) {
                        // Only a redraw is needed here, because the drawing code reads scaleX to
                        // size the value bubble around its anchor point.
                        adapter.recyclerView.invalidate();
                    }
                }
            }
            default -> {
                RadioSettingsDialog dialog = ((RadioSettingsDialog) target);
                for (int i = 0; i < dialog.recommendViews.size(); i++) {
                    View child = (View) dialog.recommendViews.get(i);
                    if (child.getVisibility() != View.VISIBLE) {
                        child.setVisibility(View.VISIBLE);
                    }
                    // 竖直方向抖动：调整translationY
                    float translationYFactor = (progress - 0.3f) * 5f * (progress - 1f);
                    ConstraintLayout.LayoutParams layoutParams =
                            (ConstraintLayout.LayoutParams) child.getLayoutParams();
                    child.setTranslationY(layoutParams.topMargin * translationYFactor);

                    // pivot设在左下角
                    child.setPivotX(0f);
                    child.setPivotY(child.getHeight());
                    // The scale is 0 at progress 0, reaches 1 at 0.5, peaks at 1.125 at 0.75 and
                    // returns to 1 at the end, which gives a pop-in overshoot.
                    float scale = 1 - 2f * (progress - 0.5f) * (progress - 1);
                    child.setScaleY(scale);
                    child.setScaleX(scale);

                    // 添加一点点旋转动画
                    child.setRotation(progress * (1f - progress) * -60);
                }
            }
        }
    }
}
