/*
 * Base for horizontally scrolling curve charts backed by a RecyclerView: subclasses supply the
 * date label, value and temperature text and an optional per-item icon. setupRecyclerView must run
 * first, wiring a horizontal LinearLayoutManager, the shared adapter, the item decoration and a
 * child-attach listener to the list. setData then fills the adapter, resets paints and labels and
 * derives list padding that leaves room for the max, min and average labels, the icon column and
 * the top label row. startAnimation plays a two-step timeline built on first use and reused
 * afterwards.
 */
package app.weather.curve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.weather.ui_component.cos_view.curve.CurvePathHelper;
import fenvaro.lib.weather.ui_helper.utils.TimelineAnimator;

import java.util.ArrayList;

import format.WeatherFormatter;

public abstract class RecyclerCurveView extends CurvePathHelper {

    public static final int DEFAULT_INDEX = 0;

    public final Context context;
    /**
     * Paints are created once and reconfigured by every setData call, so changes made to them
     * between calls are overwritten.
     */
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final int itemWidth;
    public int itemSpacing;
    public final float strokeWidth;
    public final float dotRadius;
    public final float lineWidth;
    public final float minStrokeWidth;
    public final float dotSpacing;
    public final float labelPadding;
    public final float labelSpacing;
    public final float iconSize;
    public final float iconSpacing;
    public final float topMargin;
    public final float bottomMargin;

    public float scaleX = 1;
    public float scaleY = 1;
    public final int tintColor = 0x19FFFFFF;

    public int curveColor = Color.WHITE;

    public int dotColor = Color.WHITE;

    /**
     * Single adapter instance: setData hands it the new items and setupRecyclerView attaches it to
     * the list.
     */
    public final fenvaro.lib.weather.ui_component.cos_view.curve.CurveAdapter adapter =
            new fenvaro.lib.weather.ui_component.cos_view.curve.CurveAdapter(this, 0);

    /**
     * Built lazily by startAnimation and kept for later calls.
     */
    public TimelineAnimator animator;

    public final fenvaro.lib.weather.ui_component.cos_view.curve.CurveDecoration itemDecoration =
            new fenvaro.lib.weather.ui_component.cos_view.curve.CurveDecoration(this, 0);
    /**
     * Null until setupRecyclerView runs; setData throws while it is still null.
     */
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    public final int[] tempInts = new int[1];
    public final float[] tempFloats = new float[1];

    // configuration
    public int topPaddingPx;
    /**
     * Reserves iconSize plus one pixel; despite the name it goes on the right edge in
     * left-to-right layouts and on the left edge in right-to-left ones.
     */
    public int leftPaddingPx;
    public float bottomPadding;
    /**
     * Set in setData to the widest value label plus a 4dp arrow, label padding and dot spacing,
     * and applied to the edge opposite leftPaddingPx.
     */
    public float rightPadding;
    public float labelY;
    public float textHeight;
    public float gradientHeight;
    /**
     * When false, setData sets gradientHeight to zero.
     */
    public boolean showDividers;

    // text
    public int textColor = Color.WHITE;
    public final int maxTextColor = 0xFFFFFFFF;
    /**
     * Text sizes are in sp and are converted to pixels in setData with TypedValue.
     */
    public final float textSize = 13;
    public final int avgTextColor = 0x4DFFFFFF;
    public final float valueTextSize = 13;
    /**
     * Assigned inside the bottomPadding expression in setData as 8dp plus textPaint's descent.
     */
    public float descentOffset;

    // maxLabel
    public String maxLabel;
    public String minLabel;
    public String avgLabel;

    //data labels
    public final ArrayList dataLabels = new ArrayList<>();
    public final int labelTextColor = 0xFFFFFFFF;
    public final float labelTextSize = 13;

    // line
    public final int linePaintColor = 0x4DFFFFFF;
    /**
     * Cleared at the end of each setData so no path built from earlier data is kept.
     */
    public Path curvePath;
    public final Path linePath = new Path();
    public final float[] pointXY = new float[2];

    /**
     * Called once per item in setData to build dataLabels, in item order.
     */
    public abstract String formatDate(Object data);

    /**
     * Formats the max, min and average labels; subclasses override it to convert units.
     */
    public String formatValue(double value) {
        return WeatherFormatter.formatValue(value);
    }

    public abstract String formatTemperature(double value);

    /**
     * Does nothing by default; subclasses draw the icon for the item at index.
     */
    public void drawIcon(Canvas canvas, float x, float y, float width, float height, int index) {
    }

    public final float[] pointTmp = new float[2];
    public final double[] tempDoubles = new double[1];

    /**
     * This default is replaced in the constructor.
     */
    public int fillColor = 0x4D000000;

    /**
     * Order matters: updateData and the adapter's setItems run before the recyclerView check, so a
     * call made before setupRecyclerView still stores the data and then throws
     * IllegalStateException.
     */
    @Override
    public final void setData(ArrayList newData) {
        updateData(newData, true);
        recycler.ItemAdapter data = adapter;
        data.setItems(newData);
        if (recyclerView == null) {
            throw new IllegalStateException("mRecyclerView == null, 请先调用setupRecyclerView()方法后在填充数据setNewData()");
        }

        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics()));

        textPaint.setColor(maxTextColor);
        textPaint.setTextAlign(Paint.Align.CENTER);

        valuePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, valueTextSize, context.getResources().getDisplayMetrics()));
        valuePaint.setColor(avgTextColor);

        // Init line paint
        linePaint.setStrokeWidth(minStrokeWidth);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(linePaintColor);

        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, labelTextSize, context.getResources().getDisplayMetrics()));
        labelPaint.setColor(labelTextColor);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        // init labels
        dataLabels.clear();
        // Here data is the adapter, so labels follow its items; an empty list leaves dataLabels
        // empty.
        for (int i = 0; i < data.items.size(); i++) {
            String label = formatDate(data.items.get(i));
            dataLabels.add(label);
        }
        Paint textPaint = valuePaint;
        // maxValue and minValue are inherited; the average label is their midpoint, so 30 and 20
        // give 25.
        maxLabel = formatValue(maxValue);
        minLabel = formatValue(minValue);
        avgLabel = formatValue((maxValue + minValue) / 2f);
        // The padding has to fit the widest of the three labels as measured with valuePaint.
        float maxLabelWidth = (float) max(textPaint.measureText(maxLabel), textPaint.measureText(minLabel), textPaint.measureText(avgLabel));
        float arrowLen = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
        rightPadding = maxLabelWidth + arrowLen;
        // ascent is negative, so subtracting it adds the text height above the baseline. At
        // density 2 with descent 3 and ascent −12: 1 + (16 + 3) + 12 + 4 = 36 px.
        bottomPadding = minStrokeWidth / 2f + ((descentOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics()) + this.textPaint.descent()) - this.textPaint.ascent() + labelPadding);
        // Second step of rightPadding: label padding and dot spacing are added after the label and
        // arrow width.
        rightPadding = rightPadding + labelPadding + dotSpacing;

        labelY = topMargin + bottomMargin + labelPaint.descent();
        textHeight = labelPaint.descent() - labelPaint.ascent();
        // Dividers reserve two bottom margins plus one label height; without them nothing is
        // reserved.
        gradientHeight = showDividers ? bottomMargin * 2 + textHeight : 0;
        // Top padding holds the label row: top margin, two bottom margins and text height,
        // truncated to int and then raised by one pixel.
        topPaddingPx = (int) (topMargin + bottomMargin * 2 + textHeight);

        topPaddingPx = topPaddingPx + 1;
        // iconSize truncated plus one pixel; at density 2 that is 48 + 1 = 49.
        leftPaddingPx = (int) iconSize + 1;

        // In right-to-left layouts the icon padding goes on the left and the value-label padding
        // on the right; left-to-right swaps them.
        if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            recyclerView.setPadding(leftPaddingPx, topPaddingPx, (int) (rightPadding), (int) (bottomPadding));

        } else {
            recyclerView.setPadding((int) (rightPadding), topPaddingPx, leftPaddingPx, (int) (bottomPadding));

        }
        // Decoration offsets depend on the new padding and sizes, so they are recomputed.
        recyclerView.invalidateItemDecorations();

        // reset path
        curvePath = null;
    }

    /**
     * Must run before setData. Item animations are switched off, and the list scrolls horizontally
     * in normal, not reversed, order.
     */
    public final void setupRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(itemDecoration);

        Context context = recyclerView.getContext();
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnChildAttachStateChangeListener(new fenvaro.lib.weather.ui_component.cos_view.curve.ChildAttachListener(this, 0));
    }

    /**
     * The first call builds the timeline with step 0 over 0–450 and step 1 over 450–700, both
     * decelerating; every call then starts the same animatorSet again.
     */
    public final void startAnimation() {
        if (animator == null) {
            animator = new TimelineAnimator(1);
            animator.addStep(new fenvaro.lib.weather.ui_component.cos_view.curve.CurveAnimator(this, 0), 0, 450, new DecelerateInterpolator());
            animator.addStep(new fenvaro.lib.weather.ui_component.cos_view.curve.CurveAnimator(this, 1), 450, 450 + 250, new DecelerateInterpolator());
        }
        animator.animatorSet.start();
    }

    /**
     * Sizes are fixed here from dp values and the display density; itemWidth is one sixth of the
     * screen width, so a 1080 px wide screen gives 180 px.
     */
    public RecyclerCurveView(Context context) {
        super();
        this.context = context;
        extendStart = true;
        extendEnd = true;
        dirty = true;
        itemWidth = context.getResources().getDisplayMetrics().widthPixels / 6;
        itemSpacing = itemWidth * 2;
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, context.getResources().getDisplayMetrics());
        // Three times the stroke width: a 1.5dp stroke at density 2 is 3 px, so the radius is 9
        // px.
        dotRadius = strokeWidth * 3;
        lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics());
        minStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        dotSpacing = minStrokeWidth * 2;
        labelPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
        labelSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        // One eighth of the 24dp icon, that is 3dp.
        iconSpacing = iconSize / 8;
        topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());

        // Overrides the earlier 2× value: 1.4 item widths truncated, so 180 × 1.4 gives 252 px.
        itemSpacing = (int) (itemWidth * 1.4f);
        fillColor = 0x19FFFFFF;
    }
}
