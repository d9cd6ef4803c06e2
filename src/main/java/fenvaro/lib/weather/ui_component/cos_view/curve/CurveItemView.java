package fenvaro.lib.weather.ui_component.cos_view.curve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * One column of a curve chart. All columns of a chart share one CurvePathHelper, which holds the
 * whole path in content coordinates (column i is centred at stepWidth / 2 + i * stepWidth); each
 * column draws the slice of that path that falls inside it, its point and its value label.
 */
public class CurveItemView extends View {
    public CurvePathHelper curveHelper;
    public int position = -1;

    public final Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path gradientPath = new Path();

    public boolean showPoint;
    public float pointRadius;
    public boolean showText;
    public float textSpacing;
    public boolean textBold;
    public String text;
    /** true puts the label above the point, false below it. */
    public boolean textAbove = true;
    public boolean textFlag;
    public boolean showGradient;
    public int gradientColor;
    public boolean showNormalLine;

    public CurveItemView(Context context) {
        super(context);
        init();
    }

    public CurveItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CurveItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeCap(Paint.Cap.ROUND);
        curvePaint.setColor(0xFFFFFFFF);
        pointPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        gradientPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setCurveHelper(CurvePathHelper helper) {
        this.curveHelper = helper;
        invalidate();
    }

    public void setCurve(int color, float strokeWidth) {
        curvePaint.setColor(color);
        curvePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setPoint(boolean show, int color, float radius) {
        showPoint = show;
        pointPaint.setColor(color);
        pointRadius = radius;
        invalidate();
    }

    /**
     * Label style: shown or not, colour, text size in px, gap between label and point in px, bold.
     */
    public void setText(boolean show, int color, float textSize, float spacing, boolean bold) {
        showText = show;
        textPaint.setColor(color);
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(bold);
        textSpacing = spacing;
        invalidate();
    }

    /**
     * The label of this column; above puts it over the point (a max curve), else under it.
     */
    public void setText(String text, boolean above, boolean flag) {
        this.text = text;
        this.textAbove = above;
        this.textFlag = flag;
        invalidate();
    }

    public void setGradient(boolean show, int color) {
        showGradient = show;
        gradientColor = color;
        gradientPaint.setShader(null);
        invalidate();
    }

    public void setShowNormalLine(boolean show, int color, float width) {
        showNormalLine = show;
        linePaint.setColor(color);
        linePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    /** Room kept above and below the curve for the point and the label. */
    private float topInset() {
        float inset = Math.max(pointRadius, curvePaint.getStrokeWidth());
        if (showText && textAbove) {
            inset += textSpacing + textPaint.descent() - textPaint.ascent();
        }
        return inset;
    }

    private float bottomInset() {
        float inset = Math.max(pointRadius, curvePaint.getStrokeWidth());
        if (showText && !textAbove) {
            inset += textSpacing + textPaint.descent() - textPaint.ascent();
        }
        return inset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CurvePathHelper helper = curveHelper;
        int width = getWidth();
        int height = getHeight();
        if (helper == null || position < 0 || position >= helper.normalizedPoints.length || width == 0 || height == 0) {
            return;
        }
        helper.setBounds(width, height, topInset(), bottomInset());
        if (helper.dirty) {
            helper.buildPath();
        }
        float centerX = width / 2f;
        float pointY = helper.getY(position);
        if (showNormalLine) {
            canvas.drawLine(centerX, pointY, centerX, height, linePaint);
        }
        int save = canvas.save();
        canvas.clipRect(0, 0, width, height);
        // The shared path is in content coordinates; this column shows the part over its own x range.
        canvas.translate(-position * (float) width, 0);
        if (showGradient) {
            if (gradientPaint.getShader() == null) {
                int transparent = gradientColor & 0x00FFFFFF;
                gradientPaint.setShader(new LinearGradient(0, helper.topInset, 0, height,
                        (gradientColor & 0x00FFFFFF) | 0x4D000000, transparent, Shader.TileMode.CLAMP));
            }
            gradientPath.set(helper.path);
            // Closed along the bottom between the path's two ends, which lie at most one step
            // outside the first and last centres.
            gradientPath.lineTo(helper.getX(helper.normalizedPoints.length), height);
            gradientPath.lineTo(helper.getX(-1), height);
            gradientPath.close();
            canvas.drawPath(gradientPath, gradientPaint);
        }
        canvas.drawPath(helper.path, curvePaint);
        canvas.restoreToCount(save);
        if (showPoint) {
            canvas.drawCircle(centerX, pointY, pointRadius / 2f, pointPaint);
        }
        if (showText && text != null) {
            float baseline;
            if (textAbove) {
                baseline = pointY - pointRadius - textSpacing - textPaint.descent();
            } else {
                baseline = pointY + pointRadius + textSpacing - textPaint.ascent();
            }
            canvas.drawText(text, centerX, baseline, textPaint);
        }
    }
}
