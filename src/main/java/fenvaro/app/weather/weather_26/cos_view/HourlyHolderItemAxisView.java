/*
 * Draws two thin divider lines: one along the top edge and one running vertically through the
 * horizontal centre.
 */
package fenvaro.app.weather.weather_26.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import app.res.ColorResources;

public class HourlyHolderItemAxisView extends View {
    private final Paint paint = new Paint();

    public HourlyHolderItemAxisView(Context context) {
        super(context);
        init();
    }

    public HourlyHolderItemAxisView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HourlyHolderItemAxisView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HourlyHolderItemAxisView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        paint.setColor(getResources().getColor(ColorResources.shape_color_holder_divider));
        // 0.5dp converted to pixels; at a density of 3 this is 1.5px.
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics()));
    }


    @Override
    public void onDraw(Canvas canvas) {
        // A stroke is centred on its line, so a line at y = 0 would lose half its width above the
        // view. Shifting down by half the width (0.75px for a 1.5px stroke) keeps the whole stroke
        // inside.
        float offset = paint.getStrokeWidth() / 2f;
        canvas.drawLine(0, offset, getWidth(), offset, paint);
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), paint);
    }
}
