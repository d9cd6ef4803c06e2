/*
 * Draws overlays on a RecyclerView, with mode choosing both the target type and the drawing pass.
 * Mode 0 draws over a RecyclerCurveView's items: an axis outline with three value labels, a
 * floating bubble showing the curve value at the current scroll position, and a label under each
 * visible item that fades at the edges. Mode 1 draws, beneath a TabRecyclerView's items, an
 * indicator rectangle that slides with the pager offset. Any other pairing of mode and pass falls
 * back to the base ItemDecoration implementation.
 */
package fenvaro.lib.weather.ui_component.cos_view.curve;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.curve.RecyclerCurveView;

import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;

import scroll.sync.CanvasDrawer;

import drawing.WeatherFormatter;

import androidx.core.math.MathUtils;

public final class CurveDecoration extends RecyclerView.ItemDecoration {
    public final int mode;
    public final Object target;

    public CurveDecoration(Object customObject, int mode) {
        super();
        this.mode = mode;
        this.target = customObject;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        switch (mode) {
            case 0 -> {
                RecyclerCurveView adapter = (RecyclerCurveView) target;
                // In RTL the canvas is mirrored about the parent's horizontal centre, so the code
                // below draws in LTR coordinates. The mirror is undone before the bottom labels
                // are drawn.
                final boolean isRtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                if (isRtl) {
                    c.save();
                    c.scale(-1f, 1f, parent.getWidth() / 2f, 0);
                }
                // p0 is the baseline of the horizontal axis; p1, p2 and p3 are the top, middle and
                // bottom tick heights; p4 is the x of the vertical axis, where plotted content
                // begins.
                final float p0 = parent.getHeight() - adapter.bottomPadding;
                final float p4 = adapter.rightPadding;
                final float p1 = adapter.topPaddingPx + adapter.labelSpacing;
                final float p3 = p0 - adapter.labelSpacing;
                final float p2 = (p1 + p3) / 2;

                // Axis with three tick marks and arrow heads, built once
                if (adapter.curvePath == null) {
                    // Traces one closed outline. It goes up the vertical axis with a notch for
                    // each tick and an arrow head at the top, then along the horizontal axis to an
                    // arrow head past the width minus leftPaddingPx. The outline uses the parent
                    // width seen on the first draw and is reused for as long as curvePath stays
                    // non-null.
                    adapter.curvePath = new Path();
                    adapter.curvePath.moveTo(p4 - adapter.minStrokeWidth / 2, p0 + adapter.minStrokeWidth / 2);
                    adapter.curvePath.lineTo(p4 - adapter.minStrokeWidth / 2, p3 - adapter.minStrokeWidth / 2);
                    adapter.curvePath.rLineTo(-adapter.dotSpacing, 0);
                    adapter.curvePath.rLineTo(0, -adapter.minStrokeWidth);
                    adapter.curvePath.rLineTo(adapter.dotSpacing, 0);
                    adapter.curvePath.lineTo(p4 - adapter.minStrokeWidth / 2, p2 - adapter.minStrokeWidth / 2);
                    adapter.curvePath.rLineTo(-adapter.dotSpacing, 0);
                    adapter.curvePath.rLineTo(0, -adapter.minStrokeWidth);
                    adapter.curvePath.rLineTo(adapter.dotSpacing, 0);
                    adapter.curvePath.lineTo(p4 - adapter.minStrokeWidth / 2, p1 - adapter.minStrokeWidth / 2);
                    adapter.curvePath.rLineTo(-adapter.dotSpacing, 0);
                    adapter.curvePath.rLineTo(0, -adapter.minStrokeWidth);
                    adapter.curvePath.rLineTo(adapter.dotSpacing, 0);
                    adapter.curvePath.rLineTo(0, -adapter.iconSize / 2);
                    adapter.curvePath.rLineTo(-adapter.iconSpacing, 0);
                    adapter.curvePath.rLineTo(adapter.iconSpacing + adapter.minStrokeWidth, -adapter.iconSize / 2);
                    adapter.curvePath.lineTo(p4 + adapter.minStrokeWidth / 2, p0 - adapter.minStrokeWidth / 2);
                    adapter.curvePath.lineTo(parent.getWidth() - adapter.leftPaddingPx + adapter.iconSize / 2, p0 - adapter.minStrokeWidth / 2);
                    adapter.curvePath.rLineTo(0, -adapter.iconSpacing);
                    adapter.curvePath.rLineTo(adapter.iconSize / 2, adapter.iconSpacing + adapter.minStrokeWidth);
                    adapter.curvePath.close();
                }
                c.drawPath(adapter.curvePath, adapter.linePaint);

                // Labels end dotSpacing plus labelPadding left of the axis, clear of the tick
                // notches. maxLabel sits at the top tick, minLabel at the bottom tick and avgLabel
                // in the middle.
                final float labelRight = p4 - adapter.dotSpacing - adapter.labelPadding;
                final Paint paint = adapter.valuePaint;
                paint.setTextAlign(isRtl ? Paint.Align.LEFT : Paint.Align.RIGHT);
                WeatherFormatter.drawText(c, adapter.maxLabel, labelRight, p1, paint, isRtl);
                WeatherFormatter.drawText(c, adapter.minLabel, labelRight, p3, paint, isRtl);
                WeatherFormatter.drawText(c, adapter.avgLabel, labelRight, p2, paint, isRtl);

                // The bubble is drawn only while the animated scaleX is positive.
                if (adapter.scaleX > 0) {
                    final int totalOffset = parent.computeHorizontalScrollOffset();
                    final int totalRange = parent.computeHorizontalScrollRange() - parent.computeHorizontalScrollExtent();
                    // Progress is the fraction of the scrollable range already scrolled, and it is
                    // 0 when nothing can scroll. Example: offset 300 over a range of 1200 gives
                    // 0.25; in RTL that becomes 0.75, and the offset is measured from the other
                    // end.
                    float progress = totalRange == 0 ? 0f : (totalOffset + 0) / (float) totalRange;
                    int offsetInParent = totalOffset;
                    if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                        progress = 1f - progress;
                        offsetInParent = totalRange - totalOffset;
                    }
                    final float[] pointXY = adapter.pointXY;

                    // sampleAt puts the curve point in content coordinates into pointXY, and the
                    // column, fraction and value into the temp arrays. A false result means there
                    // is nothing to sample, so no bubble is drawn.
                    if (adapter.sampleAt(progress, pointXY, null, adapter.tempInts, adapter.tempFloats, adapter.tempDoubles)) {
                        // Converts to screen space: the scroll offset is subtracted, then the
                        // point is shifted right by p4 and down by topPaddingPx, because the
                        // curve's coordinates start at the axis and below the top padding.
                        pointXY[0] -= offsetInParent;
                        final float centerX = pointXY[0] + p4;
                        final float anchorY = pointXY[1] + adapter.topPaddingPx;
                        c.save();
                        // Scaling about the anchor makes the bubble grow out of the curve point as
                        // scaleX animates toward 1.
                        c.scale(adapter.scaleX, adapter.scaleX, centerX, anchorY);
                        double value = adapter.tempDoubles[0];
                        String tempText = adapter.formatTemperature(value);
                        Paint tpExt = adapter.labelPaint;
                        float textWidth = tpExt.measureText(tempText);
                        // The text takes the left textWidth of the label and the icon takes
                        // gradientHeight on its right.
                        float labelWidth = textWidth + adapter.gradientHeight;
                        float pointX = adapter.pointTmp[0];
                        float pointY = adapter.pointTmp[1];
                        // curveX, from -1 to 1, slides the box and the pointer's base sideways
                        // while the tip stays on the point. It is the signed square of pointTmp's
                        // angle times 1.5, then clamped; for example, 0.5 radians gives 0.375.
                        float angle = (float) Math.atan2(pointY, pointX);
                        float normAngle = Math.abs(angle) * angle;
                        float curveOffsetX = normAngle * 1.5f;
                        float curveX = MathUtils.clamp(curveOffsetX, -1f, 1f);
                        float boxHalfW = (labelWidth + adapter.bottomMargin * 2) / 2;
                        float threshold = adapter.minStrokeWidth * 2;
                        // Push the bubble back inside the chart area near the edges
                        if (centerX - (boxHalfW + threshold) < p4) {
                            // Near the axis, curveX becomes the overlap ratio. Example: a centre
                            // 10px right of p4 with half-width plus threshold of 40 gives delta 30
                            // and curveX 0.75, which moves the box right.
                            float delta = p4 - centerX + (boxHalfW + threshold);
                            curveX = delta / (boxHalfW + threshold);

                        } else if (centerX + (boxHalfW + threshold) > parent.getWidth() - adapter.leftPaddingPx) {
                            // At the right edge delta is negative, so curveX slides the box left
                            // by the same rule.
                            float delta = (parent.getWidth() - adapter.leftPaddingPx) - centerX - (boxHalfW + threshold);
                            curveX = delta / (boxHalfW + threshold);
                        }
                        Path path = adapter.linePath;
                        path.reset();
                        // Pointer triangle: the tip sits half a stroke above the curve point. The
                        // base lies topMargin above the point and spans 2×topMargin, centred at
                        // centerX + topMargin×curveX.
                        path.moveTo(centerX - adapter.topMargin + (adapter.topMargin * curveX), anchorY - adapter.topMargin);
                        path.lineTo(centerX, anchorY - adapter.strokeWidth / 2);
                        path.lineTo(centerX + adapter.topMargin + (adapter.topMargin * curveX), anchorY - adapter.topMargin);
                        // The box is centred at centerOfBoxera. From the pointer's right base
                        // corner the path runs along the bottom edge and turns corners of radius
                        // bottomMargin around a straight top edge of labelWidth + 2×bottomMargin.
                        // It closes back at the pointer.
                        float centerOfBoxera = centerX + (labelWidth / 2) * curveX;
                        path.lineTo(centerOfBoxera + labelWidth / 2 + adapter.bottomMargin, anchorY - adapter.topMargin);
                        path.rQuadTo(adapter.bottomMargin, 0, adapter.bottomMargin, -adapter.bottomMargin);
                        path.rLineTo(0, -adapter.textHeight);
                        path.rQuadTo(0, -adapter.bottomMargin, -adapter.bottomMargin, -adapter.bottomMargin);
                        path.rLineTo(-(labelWidth / 2 + adapter.bottomMargin) * 2, 0);
                        path.rQuadTo(-adapter.bottomMargin, 0, -adapter.bottomMargin, adapter.bottomMargin);
                        path.rLineTo(0, adapter.textHeight);
                        path.rQuadTo(0, adapter.bottomMargin, adapter.bottomMargin, adapter.bottomMargin);
                        path.close();
                        c.drawPath(path, adapter.fillPaint);
                        float labelStartX = centerOfBoxera - labelWidth / 2 + textWidth / 2;
                        // The text baseline sits labelY above the anchor, inside the box.
                        float labelEndY = anchorY - adapter.labelY;
                        if (isRtl) {
                            // Under the RTL mirror the text would read backwards, so it is flipped
                            // again about its own anchor.
                            int saveId = c.save();
                            c.scale(-1f, 1f, labelStartX, labelEndY);
                            c.drawText(tempText, labelStartX, labelEndY, tpExt);
                            c.restoreToCount(saveId);
                        } else {
                            c.drawText(tempText, labelStartX, labelEndY, tpExt);
                        }
                        if (adapter.gradientHeight > 0) {
                            // The icon position lies half an icon size in from the box's right end
                            // and up from its bottom edge. drawIcon also gets the column and
                            // fraction from sampleAt, which say which item the point falls in and
                            // how far it is toward the next.
                            float monitorX = centerOfBoxera + labelWidth / 2 - adapter.gradientHeight / 2;
                            float monitorY = anchorY - adapter.topMargin - adapter.gradientHeight / 2;
                            int currentTile = adapter.tempInts[0];
                            float currentFrac = adapter.tempFloats[0];
                            adapter.drawIcon(c, currentFrac, monitorX, monitorY, adapter.gradientHeight, currentTile);
                        }
                        // Undoes only the bubble scale. The RTL mirror is restored separately
                        // below, so the bottom labels are drawn in real screen coordinates.
                        c.restore();
                    }
                }
                if (isRtl) {
                    c.restore();
                }
                // These bounds are in unmirrored screen space, so the axis side swaps between LTR
                // and RTL.
                final float popupLeft = isRtl ? adapter.leftPaddingPx : p4;
                final float popupRight = isRtl ? parent.getWidth() - p4 : parent.getWidth() - adapter.leftPaddingPx;
                for (int i = 0; i < parent.getChildCount(); i++) {
                    final View child = parent.getChildAt(i);
                    final float childCenter = child.getLeft() + child.getWidth() / 2f;
                    // A child centre outside the bounds is pinned to the edge and fades as it
                    // moves away: alpha = 1 - min(overshoot / half the child width, 1). Example: a
                    // width of 100 with the centre 20px past the edge gives 0.6; 50px or more
                    // gives 0, and the label is skipped.
                    final float labelCenterX = MathUtils.clamp(childCenter, popupLeft, popupRight);
                    float alpha = 1f;
                    if (labelCenterX == popupLeft) {
                        float diff = labelCenterX - childCenter;
                        float ratio = Math.min(diff / child.getWidth() * 2, 1f);
                        alpha = 1f - ratio;
                    } else if (labelCenterX == popupRight) {
                        float diff = childCenter - labelCenterX;
                        float ratio = Math.min(diff / child.getWidth() * 2, 1f);
                        alpha = 1f - ratio;
                    }
                    if (alpha > 0) {
                        final Paint paintExt = adapter.textPaint;
                        paintExt.setAlpha((int) (alpha * 255));
                        // The text is looked up by the child's adapter position, so dataLabels
                        // needs an entry for every position. The baseline sits descentOffset above
                        // the parent's bottom.
                        c.drawText((String) adapter.dataLabels.get(adapter.layoutManager.getPosition(child)), labelCenterX, parent.getHeight() - adapter.descentOffset, paintExt);
                    }
                }
            }
            default -> super.onDrawOver(c, parent, state);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        switch (mode) {
            case 1 -> {
                // Requires a LinearLayoutManager; with no layout manager attached, nothing is
                // drawn.
                LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
                if (layoutManager != null) {
                    TabRecyclerView tabRecyclerView = (TabRecyclerView) target;
                    final View currentView =
                            layoutManager.findViewByPosition(tabRecyclerView.mViewPagerPosition);
                    // When the current tab is not laid out or has zero width, every helper is
                    // still called, with a null rect.
                    if (currentView != null && currentView.getWidth() != 0) {
                        // Slides the indicator by the pager offset times the tab width, toward the
                        // left in RTL. Example: offset 0.5 on a 120px tab moves it 60px, or -60px
                        // in RTL.
                        float offset = tabRecyclerView.mViewPagerPositionOffset *
                                currentView.getWidth() *
                                (tabRecyclerView.getLayoutDirection()
                                        == View.LAYOUT_DIRECTION_RTL
                                        ? -1 : 1
                                );

                        float left = currentView.getLeft() + offset;
                        float top = currentView.getTop();
                        float right = currentView.getRight() + offset;
                        float bottom = currentView.getBottom();
                        // tempRectF is overwritten on each draw instead of being allocated per
                        // frame.
                        tabRecyclerView.tempRectF.set(left, top, right, bottom);

                        for (CanvasDrawer helper : tabRecyclerView.mIndicatorHelperList) {
                            helper.draw(c, tabRecyclerView.tempRectF);
                        }
                    } else {
                        for (CanvasDrawer helper : tabRecyclerView.mIndicatorHelperList) {
                            helper.draw(c, null);
                        }
                    }
                }
            }
            default -> super.onDraw(c, parent, state);
        }
    }
}
