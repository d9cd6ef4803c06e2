/*
 * Draws a radio mark sized to the view's smaller side: a ring in the unchecked colour, or a filled
 * disc in the checked colour with a white tick. setChecked redraws only on a real change.
 */
package fenvaro.lib.weather.ui_component.cos_view.radio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round radio mark: an outlined ring when unchecked, a filled ring with a tick when checked.
 */
public class TickRadioButtonTickVer extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private int checkedColor = 0xFF3F8CFF;
    private int uncheckedColor = 0x4DFFFFFF;

    public TickRadioButtonTickVer(Context context) {
        super(context);
    }

    public TickRadioButtonTickVer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TickRadioButtonTickVer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBgColor(int checkedColor, int uncheckedColor) {
        this.checkedColor = checkedColor;
        this.uncheckedColor = uncheckedColor;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float r = Math.min(w, h) / 2f;
        // The stroke is a sixth of the radius but at least 2 px. A 48×48 view gives r 24 and
        // stroke 4; a 6 px view gives r 3 and stroke 2.
        float stroke = Math.max(2f, r / 6f);
        paint.setStrokeWidth(stroke);
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(checked ? checkedColor : uncheckedColor);
        // Drawn at r minus stroke, so the ring's outer edge stays half a stroke inside the view.
        canvas.drawCircle(w / 2f, h / 2f, r - stroke, paint);
        if (checked) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFFFFFFFF);
            float cx = w / 2f, cy = h / 2f;
            // The tick runs from the left down to a low point, then up to the right, in fractions
            // of r so it scales with the view. It reuses the ring's stroke width.
            canvas.drawLine(cx - r * 0.45f, cy, cx - r * 0.1f, cy + r * 0.35f, paint);
            canvas.drawLine(cx - r * 0.1f, cy + r * 0.35f, cx + r * 0.45f, cy - r * 0.3f, paint);
        }
    }
}
