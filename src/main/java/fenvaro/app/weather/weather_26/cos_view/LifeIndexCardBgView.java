/*
 * Draws divider lines between the rows and columns of a card grid whose counts come from
 * setRowColumn. The outer edges get no line.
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

public class LifeIndexCardBgView extends View {
    private final Paint paint = new Paint();
    /**
     * Both counts start at 0, so no line is drawn until setRowColumn gives a value above 1.
     */
    private int row;
    private int column;

    public LifeIndexCardBgView(Context context) {
        super(context);
        init();
    }

    public LifeIndexCardBgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LifeIndexCardBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LifeIndexCardBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        paint.setColor(getResources().getColor(ColorResources.shape_color_holder_divider));
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics()));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        if (row > 1) {
            // Lines fall at multiples of h / row, excluding 0 and h: row 3 on a 300px-high view
            // draws at 100 and 200.
            for (int y = 1; y < row; y++) {
                float y1 = y * (h / row);
                canvas.drawLine(0, y1, w, y1, paint);
            }
        }
        if (column > 1) {
            for (int x = 1; x < column; x++) {
                // Float division keeps the spacing even when the width is not a multiple of
                // column; 3 columns on 100px draw at 33.3 and 66.7.
                float x1 = x * (w / column);
                canvas.drawLine(x1, 0, x1, h, paint);
            }
        }
    }

    public void setRowColumn(int row, int column) {
        this.row = row;
        this.column = column;
        // Triggers a redraw with the new counts.
        invalidate();
    }
}
