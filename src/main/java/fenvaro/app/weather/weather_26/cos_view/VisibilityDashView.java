/*
 * Draws a curve through hourly forecast values, with a thumb on each point and a text label above
 * every point but the first. setData hands the forecasts to the curve helper and builds one
 * formatted label per forecast. onLayout reacts to size changes, and compute then sizes the
 * helper, copies its built path and caches one point per value for onDraw. The first point gets a
 * full-size thumb, and every later one a half-size thumb.
 */
package fenvaro.app.weather.weather_26.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import fenvaro.lib.weather.ui_component.cos_view.curve.CurvePathHelper;

import app.res.DrawableIds;

import app.view.ValueSelector;

import fenvaro.lib.weather.base.utils.WeatherUtils;

import java.util.ArrayList;

import model.HourlyForecast;
import model.DetailItem;

public class VisibilityDashView extends View {
    private final CurvePathHelper floatCurveHelper = new ValueSelector(0);

    {
        // These are set before any data arrives; marking the helper dirty makes the first compute
        // with a usable size build the path.
        floatCurveHelper.extendStart = true;
        floatCurveHelper.extendEnd = true;
        floatCurveHelper.dirty = true;
    }

    private final Drawable thumb = ContextCompat.getDrawable(this.getContext(), DrawableIds.drawable_uv_index_thumb);
    private final ArrayList<float[]> pos = new ArrayList<>();
    private final ArrayList<String> text = new ArrayList<>();

    public VisibilityDashView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0x4dffffff);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        textPaint.setColor(0x7fffffff);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public VisibilityDashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0x4dffffff);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        textPaint.setColor(0x7fffffff);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public VisibilityDashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0x4dffffff);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        textPaint.setColor(0x7fffffff);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public VisibilityDashView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0x4dffffff);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        textPaint.setColor(0x7fffffff);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private final Path canvasPath = new Path();
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbHalfSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());

    private void compute() {
        pos.clear();
        final int count = floatCurveHelper.values.length;
        // Each value gets an equal-width column, and its point sits at the column's centre: for
        // width 300 and six values the step is 50, giving x positions 25, 75, 125 and so on.
        final float stepWidth = getWidth() / (float) count;
        // Bounds are reapplied on every call, so the helper always works with the current size;
        // the last two values are built from the thumb half-size, the third with 16dp added.
        floatCurveHelper.setBounds(getWidth() / (float) count, getHeight(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()) + thumbHalfSize, thumbHalfSize);
        // Copy the curve only once the helper has a usable layout
        if (!(floatCurveHelper.stepWidth <= 0f) && !(floatCurveHelper.height <= 0f) && !(floatCurveHelper.chartHeight <= 0f)) {
            if (floatCurveHelper.dirty) {
                floatCurveHelper.buildPath();
            }
            // The view keeps its own copy of the helper's path; before layout, width 0 makes the
            // step 0, so the copy is skipped and the previous path stays.
            path.reset();
            path.set(floatCurveHelper.path);
        }
        // Points are cached even when the path is not rebuilt, so before layout they all sit at x
        // 0 until onLayout calls compute again.
        for (int i = 0; i < count; i++) {
            float cy = floatCurveHelper.getPointY(i);
            pos.add(new float[]{i * stepWidth + stepWidth / 2f, cy});
        }
    }

    private int lastW;
    private int lastH;

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && getWidth() != 0 && getHeight() != 0 && (lastW != getWidth() || lastH != getHeight())) {
            lastW = getWidth();
            lastH = getHeight();
            float cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
            canvasPath.addRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, Path.Direction.CW);
            compute();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
        for (int i = 0; i < pos.size(); i++) {
            float[] p = pos.get(i);
            // For a thumb half-size of 16px, the first thumb is 32px wide and every later one
            // 16px.
            float halfSize = i == 0 ? thumbHalfSize : (thumbHalfSize / 2f);
            float cx = p[0];
            float cy = p[1];
            thumb.setBounds((int) (cx - halfSize), (int) (cy - halfSize), (int) (cx + halfSize), (int) (cy + halfSize));
            thumb.draw(canvas);
            if (i != 0) {
                // The baseline sits at the top edge of the thumb, so each label is drawn just
                // above its point.
                canvas.drawText(text.get(i), p[0], p[1] - halfSize, textPaint);
            }
        }
    }


    public void setData(ArrayList<HourlyForecast> data) {
        // Points and labels come from the same list, one label per forecast, so label i belongs to
        // point i. compute() runs after them so positions follow the new data, then the view is
        // redrawn.
        floatCurveHelper.setData(data);
        text.clear();
        for (HourlyForecast forecast : data) {
            DetailItem detailItem = forecast.getDetail(22);
            text.add(WeatherUtils.formatValue(detailItem));
        }
        compute();
        invalidate();
    }
}
