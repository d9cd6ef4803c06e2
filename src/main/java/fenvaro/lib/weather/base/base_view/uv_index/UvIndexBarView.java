/*
 * Draws a horizontal UV-index scale made of a bar image, labels 0 to 12 in steps of 2 beneath it,
 * and a cursor marker showing the current value, all mirrored in right-to-left layouts. onMeasure
 * and onDraw derive the same geometry from the cached text metrics and the view width, so the two
 * must be changed together. setUvIndex stores the value and requests a redraw.
 */
package fenvaro.lib.weather.base.base_view.uv_index;

import util.ListUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import graphics.ContextDrawables;

import app.res.DrawableIds;

import canvas.CanvasHelper;

public class UvIndexBarView extends View {

    private Paint textPaint;
    private Drawable barDrawable;
    private Drawable cursorDrawable;
    /**
     * Maps linearly onto the bar, with 0 at the start edge and 12 at the end edge.
     */
    private int uvIndex;
    private float ascent;
    private float descent;
    private float cursorPadding;

    public UvIndexBarView(Context context) {
        super(context);
        init();
    }

    public UvIndexBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UvIndexBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public UvIndexBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor calls this. Ascent and descent are cached from the 12sp paint because they
     * size the whole layout.
     */
    private void init() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);

        descent = textPaint.descent();
        ascent = textPaint.ascent();

        // Leaves a 2dp gap between the bar and the label row.
        cursorPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        barDrawable = ContextDrawables.getDrawable(getContext(), DrawableIds.base_ic_uv_index_bar);
        cursorDrawable = ContextDrawables.getDrawable(getContext(), DrawableIds.base_ic_uv_index_cursor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // The label row is twice the text line height, and the cursor is as tall as that row. Half
        // the cursor height is inset on each side, so a cursor centred on 0 or 12 stays inside the
        // view.
        float txtHeight = ((descent - ascent) * 2);
        float cursorHeight = txtHeight / 48f * 48f;
        float cursorOffset = cursorHeight / 2;
        float barWight = getWidth() - 2 * cursorOffset;
        // The bar keeps a 630:20 aspect ratio; for example, a 630 px bar is 20 px tall.
        float barHeight = barWight / 630f * 20f;
        CanvasHelper.drawBar(canvas, barDrawable, cursorOffset, 0, cursorOffset + barWight, barHeight);
        float y = txtHeight / 2 + barHeight + cursorPadding;
        // Seven labels are drawn at 0, 2, …, 12, with x = offset + barWidth·i/12. For example,
        // with width 330 and offset 15, the bar is 300 wide and the label 6 lands at 165. In RTL
        // that x is subtracted from the width.
        for (int i = 0; i <= 12; i += 2) {
            if (rtl) {
                CanvasHelper.drawText(canvas, ListUtils.formatValue(i, ""), getWidth() - (cursorOffset + barWight * i / 12), y, textPaint, false);
            } else {
                CanvasHelper.drawText(canvas, ListUtils.formatValue(i, ""), cursorOffset + barWight * i / 12, y, textPaint, false);
            }
        }
        // The cursor uses the same mapping as the labels, so it lines up with the matching label.
        float x = cursorOffset + barWight * uvIndex / 12;
        if (rtl) {
            x = getWidth() - x;
        }
        // The cursor is drawn before the value text, so the number appears on top of it.
        CanvasHelper.drawCursor(canvas, cursorDrawable, x, y, cursorHeight, txtHeight);
        CanvasHelper.drawText(canvas, uvIndex + "", x, y, textPaint, false);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken straight from the spec whatever its mode, and height is built from it, so
        // a wider view is also taller.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float txtHeight = ((descent - ascent) * 2);
        float cursorHeight = txtHeight / 48f * 48f;
        float cursorOffset = cursorHeight / 2;
        float barWight = width - 2 * cursorOffset;
        float barHeight = barWight / 630f * 20f;
        // Height is the bar plus the label row plus padding plus 1, with the sum truncated to int.
        setMeasuredDimension(width, (int) (barHeight + txtHeight + cursorPadding + 1));
    }

    /**
     * Only a redraw is needed, because the measured height does not depend on the index.
     */
    public void setUvIndex(int uvIndex) {
        this.uvIndex = uvIndex;
        invalidate();
    }
}
