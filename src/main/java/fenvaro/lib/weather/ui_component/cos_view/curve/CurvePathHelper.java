/*
 * Turns a list of items into a smooth curve and lets callers sample it by progress. Subclasses
 * supply getValue. setData or setDataWithRange extracts the values, fixes the range, normalises
 * each value to 0 at the top and 1 at the bottom, and derives control heights for each point;
 * setBounds sets the geometry. buildPath turns these into a Path of cubic segments and records the
 * distance to each point. sampleAt maps progress onto that path and returns a position, column and
 * value. updateData and changed bounds set dirty and buildPath clears it; sampleAt needs a
 * buildPath since the last data change because it reads pointLengths and pathMeasure.
 */
package fenvaro.lib.weather.ui_component.cos_view.curve;

import android.graphics.Path;
import android.graphics.PathMeasure;

import app.drawable.FloatLerp;

import java.util.ArrayList;

public abstract class CurvePathHelper {
    public final ArrayList<Object> data = new ArrayList<>();  // 存原始数据，用getValue拿数值
    public double[] values = new double[0];  // 提取的数值，对应data
    public float[] normalizedPoints = new float[0];  // 归一化数值(0-1)
    public float startValue = 0, endValue = 0;  // 头尾点扩展值
    public final PathMeasure pathMeasure = new PathMeasure();
    public final Path path = new Path();  // Path可以只reset复用
    /**
     * Includes any start extension, so pointLengths[0] can be greater than 0.
     */
    public float[] pointLengths;  // 每个点的长度记录
    public boolean dirty = true;  // 状态脏标记

    public double maxValue, minValue;  // 最大值, 最小值
    public float stepWidth = 0;  // 每个点横向间隔
    public float height = 0;  // 总高度
    public float topInset = 0;  // 上部留出来的高度
    public float bottomInset = 0;  // 下部留出来的高度
    /**
     * Equal to height minus both insets; at 0 or below, building and sampling are both disabled.
     */
    public float chartHeight;  // 曲线实际高度
    public float totalLength;  // 总长度
    public boolean extendStart = false, extendEnd = false;  // 是否在首尾各延伸一段
    /**
     * Two normalised heights per point: slot 2i is the control height just before point i and slot
     * 2i+1 just after it. It is null when there are fewer than two points.
     */
    public float[] controlPoints;  // 控制点

    public static double max(double first, double second, double... others) {
        // Largest of two or more values; with only two arguments the loop does nothing.
        double max = Math.max(first, second);
        if (others.length > 0) {
            for (double other : others) {
                max = Math.max(max, other);
            }
        }
        return max;
    }

    public static double min(double first, double second, double... others) {
        // Smallest of two or more values, found the same way as max.
        double min = Math.min(first, second);
        if (others.length > 0) {
            for (double other : others) {
                min = Math.min(min, other);
            }
        }
        return min;
    }

    // 按进度(0-1)取曲线上的点、切线、所在列、列内偏移和对应数值
    public final boolean sampleAt(float progress, float[] pos, float[] tan, int[] indexOut, float[] fractionOut, double[] valueOut) {
        // Out-of-range progress is clamped, so callers may pass raw scroll ratios.
        if (progress < 0f) {
            progress = 0f;
        }
        if (progress > 1f) {
            progress = 1f;
        }
        // Empty data or a non-positive step, height or chart height returns false and leaves every
        // output untouched.
        if (normalizedPoints.length <= 0) {
            return false;
        }
        if (!(stepWidth <= 0f) && !(height <= 0f) && !(chartHeight <= 0f)) {
            // Example: 5 points, progress 0.6 gives 2.4, so segment 2 spans t 0.5 to 0.75 and the
            // position is 0.4 of the way along it. Progress 1 is clamped into the last segment.
            // A single point has no segment, so the position is the point itself.
            float distance;
            if (normalizedPoints.length == 1) {
                distance = pointLengths[0];
            } else {
                int index = (int) ((normalizedPoints.length - 1) * progress);
                if (index >= normalizedPoints.length - 1) {
                    index = normalizedPoints.length - 2;
                }
                // The t values divide by pointLengths.length, which equals the point count after
                // buildPath.
                float startT = (index + 0f) / (pointLengths.length - 1);
                float endT = (index + 1f) / (pointLengths.length - 1);
                float startLength = pointLengths[index];
                distance = FloatLerp.lerp(pointLengths[index + 1], startLength, (progress - startT) / (endT - startT), startLength);
            }
            // pos must be non-null because it is read back below; tan may be null.
            pathMeasure.getPosTan(distance, pos, tan);
            float x = pos[0];
            // Columns are counted from the first point's centre at stepWidth/2. Example: stepWidth
            // 100 and x 230 give 1.8, so column 1 with fraction 0.8 toward point 2. On the start
            // extension, x 20 gives column 0 and fraction -0.3, because the cast truncates toward
            // zero.
            int column = (int) ((x - stepWidth / 2f) / stepWidth);
            float fraction = (x - stepWidth / 2f) / stepWidth - column;
            if (indexOut != null && indexOut.length > 0) {
                indexOut[0] = column;
            }
            if (fractionOut != null && fractionOut.length > 0) {
                fractionOut[0] = fraction;
            }
            if (valueOut != null && valueOut.length > 0) {
                // Inverts the normalisation: y at topInset maps to maxValue and y at the chart
                // bottom maps to minValue. Example: max 30, min 10 and y a quarter of the way down
                // give 25.
                float y = pos[1] - topInset;
                double ratio = y / chartHeight;
                valueOut[0] = maxValue - (maxValue - minValue) * ratio;
            }
            return true;
        }
        return false;
    }

    public final float getX(int index) {
        // Each point is centred in its column, so index 0 is at stepWidth/2 and index -1 lies half
        // a step left of zero, off the chart.
        return stepWidth * 0.5f + index * stepWidth;
    }

    // 下标越界时取头尾扩展值
    public final float getY(int index) {
        // Out-of-range indices read the extension heights, which buildPath uses for the extra
        // segments at index -1 and at the point count.
        float value;
        if (index < 0) {
            value = startValue;
        } else {
            value = index >= normalizedPoints.length ? endValue : normalizedPoints[index];
        }
        // Normalised 0 lands at topInset and 1 at topInset + chartHeight.
        return value * chartHeight + topInset;
    }

    public final float getPointY(int index) {
        // Unlike getY, this returns 0 for an out-of-range index or unset geometry instead of an
        // extension height.
        if (!(stepWidth <= 0f) && !(height <= 0f) && !(chartHeight <= 0f) && index >= 0 && index < normalizedPoints.length) {
            return getY(index);
        }
        return 0f;
    }

    public final void buildPath() {
        dirty = false;
        path.reset();
        // A fresh array is allocated on every build; it stays all zeros when the geometry is
        // invalid or control points are missing.
        pointLengths = new float[normalizedPoints.length];
        if (!(stepWidth <= 0f) && !(height <= 0f) && !(chartHeight <= 0f) && normalizedPoints.length > 0) {
            if (normalizedPoints.length == 1) {
                // A single point becomes a move, or a line from the start extension, plus an
                // optional line to the end extension. Both extensions share the point's height, so
                // these lines are flat.
                if (extendStart) {
                    path.moveTo(getX(-1), getY(-1));
                    path.lineTo(getX(0), getY(0));
                } else {
                    path.moveTo(getX(0), getY(0));
                }
                // The measure is reset after each piece so that getLength gives the distance up to
                // the point just added. The start extension is therefore counted in
                // pointLengths[0], and progress 0 lands on the first real point.
                pathMeasure.setPath(path, false);
                pointLengths[0] = pathMeasure.getLength();
                if (extendEnd) {
                    path.lineTo(getX(1), getY(1));
                }
                pathMeasure.setPath(path, false);
                totalLength = pathMeasure.getLength();
                return;
            }
            // Control points must hold one pair per point; otherwise the path stays empty and
            // totalLength is 0.
            if (controlPoints != null && controlPoints.length == normalizedPoints.length * 2) {
                if (extendStart) {
                    path.moveTo(getX(-1), getY(-1));
                    // The start extension bends through control x 0, halfway between getX(-1) and
                    // getX(0), at the first point's before height.
                    path.quadTo(stepWidth * 0, controlPoints[0] * chartHeight + topInset, getX(0), getY(0));
                } else {
                    path.moveTo(getX(0), getY(0));
                }
                pathMeasure.setPath(path, false);
                pointLengths[0] = pathMeasure.getLength();
                for (int i = 1; i < normalizedPoints.length; i++) {
                    int prev = i - 1;
                    // Both cubic controls share x = i×stepWidth, the column boundary midway
                    // between the two points. They use the after height of point prev and the
                    // before height of point i. Each pair is centred on its point, so the curve's
                    // direction is continuous through every point.
                    path.cubicTo(prev * stepWidth + stepWidth, controlPoints[prev * 2 + 1] * chartHeight + topInset,
                            stepWidth * i, controlPoints[i * 2] * chartHeight + topInset, getX(i), getY(i));
                    pathMeasure.setPath(path, false);
                    pointLengths[i] = pathMeasure.getLength();
                }
                if (extendEnd) {
                    int last = normalizedPoints.length - 1;
                    // The end extension mirrors the start, bending through the last point's after
                    // height.
                    path.quadTo(last * stepWidth + stepWidth, controlPoints[last * 2 + 1] * chartHeight + topInset,
                            getX(normalizedPoints.length), getY(normalizedPoints.length));
                }
                // Re-measures so totalLength covers the end extension, which no entry of
                // pointLengths reaches.
                pathMeasure.setPath(path, false);
                totalLength = pathMeasure.getLength();
                return;
            }
            pathMeasure.setPath(path, false);
            totalLength = 0f;
            return;
        }
        pathMeasure.setPath(path, false);
    }

    public final void setBounds(float stepWidth, float height, float topInset, float bottomInset) {
        // Unchanged bounds return early and leave dirty as it was, so no rebuild is forced.
        if (this.stepWidth == stepWidth && this.height == height && this.topInset == topInset && this.bottomInset == bottomInset) {
            return;
        }
        this.stepWidth = stepWidth;
        this.height = height;
        this.topInset = topInset;
        this.bottomInset = bottomInset;
        chartHeight = height - topInset - bottomInset;
        dirty = true;
    }

    public void setData(ArrayList list) {
        updateData(list, true);
    }

    /**
     * The given range is kept as is; values outside it normalise beyond 0..1 and plot above or
     * below the chart area.
     */
    public void setDataWithRange(ArrayList list, double maxValue, double minValue) {
        this.maxValue = maxValue;
        this.minValue = minValue;
        updateData(list, false);
    }

    public final void updateData(ArrayList list, boolean autoRange) {
        // Copies the items, so later additions or removals in the caller's list do not affect the
        // curve; null clears the data.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        values = new double[data.size()];
        for (int i = 0; i < data.size(); i++) {
            values[i] = getValue(data.get(i));
        }
        if (autoRange && values.length > 0) {
            double max = values[0];
            double min = max;
            for (int i = 1; i < values.length; i++) {
                double value = values[i];
                if (value > max) {
                    max = value;
                }
                if (value < min) {
                    min = value;
                }
            }
            // Flat data is widened by 1 each way so the normalisation below never divides by zero.
            // Example: all values 20 give the range 19 to 21 and every point 0.5.
            if (max == min) {
                max += 1.0;
                min -= 1.0;
            }
            maxValue = max;
            minValue = min;
        }
        int length = values.length;
        normalizedPoints = new float[length];
        controlPoints = null;
        if (length != 0) {
            float max = (float) maxValue;
            float min = (float) minValue;
            // 最大值在顶部，所以取反
            for (int i = 0; i < normalizedPoints.length; i++) {
                // Example: range 10 to 30 and value 25 give 1 - 15/20 = 0.25, a quarter of the way
                // down.
                normalizedPoints[i] = 1f - ((float) values[i] - min) / (max - min);
            }
            if (normalizedPoints.length == 1) {
                startValue = endValue = normalizedPoints[0];
            } else {
                int count = normalizedPoints.length;
                float[] midpoints = new float[count - 1];
                for (int i = 0; i < normalizedPoints.length - 1; i++) {
                    // midpoints[i] is the height halfway between points i and i+1; midMidpoints
                    // averages neighbouring midpoints, giving one entry per inner point.
                    midpoints[i] = (normalizedPoints[i] + normalizedPoints[i + 1]) / 2f;
                }
                int innerCount = count - 2;
                float[] midMidpoints = new float[innerCount];
                for (int i = 0; i < innerCount; i++) {
                    midMidpoints[i] = (midpoints[i] + midpoints[i + 1]) / 2f;
                }
                controlPoints = new float[normalizedPoints.length * 2];
                for (int i = 0; i < innerCount; i++) {
                    float shift = 0f;
                    float current = normalizedPoints[i + 1];
                    float previous = normalizedPoints[i];
                    float before;
                    float after;
                    // 极值点两侧控制点取同一高度，保持水平
                    if (current >= previous && current >= normalizedPoints[i + 2]
                            || current <= previous && current <= normalizedPoints[i + 2]) {
                        before = current;
                        after = current;
                    } else {
                        // For a rising or falling point, the line between its two neighbouring
                        // midpoints is shifted so its centre lies on the point. Example: points
                        // 0.2, 0.5 and 0.9 give midpoints 0.35 and 0.7, offset -0.025, before
                        // 0.325 and after 0.675.
                        float offset = current - midMidpoints[i];
                        float left = midpoints[i] + offset;
                        float right = midpoints[i + 1] + offset;
                        float leftShift;
                        // Both clamping steps move the two heights by equal and opposite amounts,
                        // so their average stays at the point's height while each is pulled toward
                        // 0..1.
                        if (left < 0f) {
                            leftShift = 0f - left;
                        } else if (left > 1f) {
                            leftShift = 1f - left;
                        } else {
                            leftShift = 0f;
                        }
                        float shiftedLeft = left + leftShift;
                        float shiftedRight = right - leftShift;
                        if (shiftedRight < 0f) {
                            shift = 0f - shiftedRight;
                        } else if (shiftedRight > 1f) {
                            shift = 1f - shiftedRight;
                        }
                        before = shiftedLeft - shift;
                        after = shiftedRight + shift;
                    }
                    // Inner point i+1 uses pair slots 2i+2 and 2i+3.
                    controlPoints[i * 2 + 2] = before;
                    controlPoints[i * 2 + 3] = after;
                }
                float first = normalizedPoints[0];
                // The extension heights reflect the first and last steps outward, then are clamped
                // to 0..1. Example: first 0.2 and second 0.5 give -0.1, which clamps to 0.
                startValue = first - normalizedPoints[1] + first;
                if (startValue > 1f) {
                    startValue = 1f;
                }
                if (startValue < 0f) {
                    startValue = 0f;
                }
                float last = normalizedPoints[normalizedPoints.length - 1];
                endValue = normalizedPoints[normalizedPoints.length - 1] - normalizedPoints[normalizedPoints.length - 2] + last;
                if (endValue > 1f) {
                    endValue = 1f;
                }
                if (endValue < 0f) {
                    endValue = 0f;
                }
                // The first point's pair starts halfway toward the extension and halfway toward
                // the next point, then is shifted so its average equals the first point's height.
                // The last point's pair is built the same way toward endValue.
                float startControl = (startValue + first) / 2f;
                float startOffset = first - (midpoints[0] + startControl) / 2f;
                controlPoints[0] = startControl + startOffset;
                controlPoints[1] = midpoints[0] + startOffset;
                float endControl = (normalizedPoints[normalizedPoints.length - 1] + endValue) / 2f;
                // midpoints[innerCount] is the last midpoint, between the final two points.
                float endOffset = normalizedPoints[normalizedPoints.length - 1] - (midpoints[innerCount] + endControl) / 2f;
                controlPoints[controlPoints.length - 1] = endControl + endOffset;
                controlPoints[controlPoints.length - 2] = midpoints[innerCount] + endOffset;
            }
        }
        // Marks the path stale; buildPath has to run before sampling reflects the new data.
        dirty = true;
    }

    /**
     * Extracts the plotted number from one item; updateData calls it once per item.
     */
    public abstract double getValue(Object item);
}
