/*
 * Draws a filled area chart of a list of values inside a rounded-corner clip, filled with a white
 * gradient that fades toward the bottom-left. setData stores the values and their range, and
 * onLayout builds the gradient, clip shape and area path once the size is known. Both end in
 * compute, so the path matches whichever of them ran last, and onDraw only clips and fills the
 * cached path.
 */
package fenvaro.app.weather.weather_26.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

public class Prec12HView extends View {
    private final ArrayList<Float> dataList = new ArrayList<>();
    private float max;
    private float min;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Path canvasPath = new Path();

    public Prec12HView(Context context) {
        super(context);
    }

    public Prec12HView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Prec12HView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Prec12HView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Builds a closed polygon that starts one pixel beyond the bottom-right corner, runs to the
     * bottom-left, then passes through each value from left to right. The points span x from -1 to
     * width+1, so the fill's edges fall outside the clip. Values map into the band from 20% to 80%
     * of the height: for height 100 the minimum lands at y 80 and the maximum at y 20. When max
     * equals min the path stays empty and nothing is drawn.
     */
    private void compute() {
        path.reset();
        if (max > min) {
            path.moveTo(getWidth() + 1, getHeight() + 1);
            path.lineTo(-1, getHeight() + 1);
            for (int i = 0; i < dataList.size(); i++) {
                float data = dataList.get(i);
                float per = (data - min) / (max - min);
                float x = -1 + (getWidth() + 2f) / (dataList.size() - 1f) * i;
                float y = getHeight() * 0.8f - getHeight() * 0.6f * per;
                path.lineTo(x, y);
            }
            path.close();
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
            paint.setShader(new LinearGradient(getWidth(), 0, 0, getHeight(), new int[]{0x33ffffff, 0x00ffffff}, null, Shader.TileMode.CLAMP));
            float cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            canvasPath.addRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, Path.Direction.CW);
            compute();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.clipPath(canvasPath);
        canvas.drawPath(path, paint);
    }

    public void setData(ArrayList<Double> list) {
        dataList.clear();
        // Both bounds start at 0, so the scale always includes zero, and a list whose values are
        // all zero leaves max equal to min and draws nothing.
        max = 0;
        min = 0;
        if (!list.isEmpty()) {
            for (double item : list) {
                float data = (float) item;
                dataList.add(data);
                max = Math.max(data, max);
                min = Math.min(data, min);
            }
        }
        compute();
        invalidate();
    }
}
