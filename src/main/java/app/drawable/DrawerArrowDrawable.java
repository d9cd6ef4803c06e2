/*
 * Draws a horizontal shaft with two mirrored side bars that tilt toward a 45-degree head as
 * progress changes. The constructor reads color, stroke thickness, spin, bar gap and sizes once
 * from the theme's drawer-arrow style. draw then rebuilds one path from those values and progress
 * on every call, centres it in the bounds and may rotate it. Alpha and the color filter only
 * change the shared paint.
 */
package app.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import res.DrawerArrowStyles;
import res.DrawerArrowAttrs;
import res.ThemeAttrs;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawerArrowDrawable extends Drawable {

    /**
     * Arrow-head tilt of 45 degrees in radians, about 0.785; shaftOffset uses it too.
     */
    public static final float ANGLE_RADIANS = (float) Math.toRadians(45.0d);
    /**
     * Fixed at 2, so draw always takes its last branch, and the drawing is flipped only when the
     * layout direction is right-to-left (1).
     */
    public final int direction = 2;
    public final float arrowHeadLength;
    public final float barLength;
    public float gap;
    public final Paint paint = new Paint();
    public final Path path = new Path();
    public float progress;
    public final float shaftLength;
    public float shaftOffset;
    public boolean spin;
    public final int size;

    public DrawerArrowDrawable(Context context) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setAntiAlias(true);
        // With a null attribute set, every value comes from the theme's drawerArrowStyle or,
        // failing that, the base AppCompat toggle style; the array is recycled at the end of the
        // constructor.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(null, DrawerArrowAttrs.DrawerArrowToggle, ThemeAttrs.drawerArrowStyle, DrawerArrowStyles.Base_Widget_AppCompat_DrawerArrowToggle);
        int color = obtainStyledAttributes.getColor(DrawerArrowAttrs.DrawerArrowToggle_color, 0);
        if (color != this.paint.getColor()) {
            this.paint.setColor(color);
            invalidateSelf();
        }
        float dimension = obtainStyledAttributes.getDimension(DrawerArrowAttrs.DrawerArrowToggle_thickness, 0.0f);
        if (this.paint.getStrokeWidth() != dimension) {
            this.paint.setStrokeWidth(dimension);
            // Half the stroke thickness projected at 45 degrees; a thickness of 2 gives cos(45°) ×
            // 1 ≈ 0.707. draw uses it to inset the shaft ends and to place the side bars.
            this.shaftOffset = (float) (Math.cos(ANGLE_RADIANS) * (dimension / 2.0f));
            invalidateSelf();
        }
        boolean spinBars = obtainStyledAttributes.getBoolean(DrawerArrowAttrs.DrawerArrowToggle_spinBars, true);
        if (this.spin != spinBars) {
            this.spin = spinBars;
            invalidateSelf();
        }
        // Rounded to whole pixels, so a gap of 5.6 becomes 6.
        float gapBetweenBars = Math.round(obtainStyledAttributes.getDimension(DrawerArrowAttrs.DrawerArrowToggle_gapBetweenBars, 0.0f));
        if (gapBetweenBars != this.gap) {
            this.gap = gapBetweenBars;
            invalidateSelf();
        }
        // Serves as both intrinsic width and height, so the drawable reports a square size.
        this.size = obtainStyledAttributes.getDimensionPixelSize(DrawerArrowAttrs.DrawerArrowToggle_drawableSize, 0);
        this.barLength = Math.round(obtainStyledAttributes.getDimension(DrawerArrowAttrs.DrawerArrowToggle_barLength, 0.0f));
        this.arrowHeadLength = Math.round(obtainStyledAttributes.getDimension(DrawerArrowAttrs.DrawerArrowToggle_arrowHeadLength, 0.0f));
        this.shaftLength = obtainStyledAttributes.getDimension(DrawerArrowAttrs.DrawerArrowToggle_arrowShaftLength, 0.0f);
        obtainStyledAttributes.recycle();
    }

    public static float interpolate(float from, float to, float fraction) {
        return FloatLerp.lerp(to, from, fraction, from);
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        float rotationStart;
        float rotationEnd;
        Rect bounds = getBounds();
        int direction = this.direction;
        boolean flip = false;
        if (direction == 1) {
            flip = true;
        } else if (direction != 0) {
            if (direction == 3) {
                flip = DrawableCompat.getLayoutDirection(this) == 0;
            } else {
                flip = DrawableCompat.getLayoutDirection(this) == 1;
            }
        }
        float headLength = this.arrowHeadLength;
        // Diagonal of a square with side headLength, h × √2; a head length of 8 gives about 11.31.
        float headDiagonal = (float) Math.sqrt(headLength * headLength * 2.0f);
        float currentProgress = this.progress;
        float bar = this.barLength;
        float headBarLength = interpolate(bar, headDiagonal, currentProgress);
        float shaftLen = interpolate(bar, this.shaftLength, this.progress);
        // Rounded so the shaft inset lands on whole pixels.
        float shaftInset = Math.round(interpolate(0.0f, this.shaftOffset, this.progress));
        float angle = interpolate(0.0f, ANGLE_RADIANS, this.progress);
        if (flip) {
            rotationStart = 0.0f;
            rotationEnd = 180.0f;
        } else {
            rotationStart = -180.0f;
            rotationEnd = 0.0f;
        }
        float rotationDegrees = interpolate(rotationStart, rotationEnd, this.progress);
        // Horizontal and vertical reach of each side bar; with angle at 45 degrees and a length of
        // 11.31, both round to 8.
        float headDx = Math.round(Math.cos(angle) * headBarLength);
        float headDy = Math.round(Math.sin(angle) * headBarLength);
        // rewind empties the path but keeps its storage, since it is rebuilt on every draw.
        this.path.rewind();
        float sideBarY = interpolate(this.gap + this.paint.getStrokeWidth(), -this.shaftOffset, this.progress);
        float shaftStart = (-shaftLen) / 2.0f;
        // The shaft is centred on x = 0 and shortened by shaftInset at each end.
        this.path.moveTo(shaftStart + shaftInset, 0.0f);
        this.path.rLineTo(shaftLen - (shaftInset * 2.0f), 0.0f);
        // Both side bars start at the same x and mirror each other across y = 0 through the signs
        // of sideBarY and headDy.
        this.path.moveTo(shaftStart, sideBarY);
        this.path.rLineTo(headDx, headDy);
        this.path.moveTo(shaftStart, -sideBarY);
        this.path.rLineTo(headDx, -headDy);
        this.path.close();
        canvas.save();
        float strokeWidth = this.paint.getStrokeWidth();
        // Vertical centre: with a height of 48, stroke 2 and gap 6, height is 42, (int)(42 − 12) /
        // 4 is 7 by integer division, doubled to 14, so centerY is 6 + 3 + 14 = 23.
        float height = bounds.height() - (3.0f * strokeWidth);
        float currentGap = this.gap;
        float strokeOffset = strokeWidth * 1.5f;
        float centerY = currentGap + strokeOffset + (((int) (height - (2.0f * currentGap))) / 4) * 2;
        canvas.translate(bounds.centerX(), centerY);
        // With spin the rotation follows progress and is negated when flipped; without spin, only
        // a flipped drawing turns, by a fixed 180 degrees.
        if (this.spin) {
            canvas.rotate(rotationDegrees * (flip ? -1 : 1));
        } else if (flip) {
            canvas.rotate(180.0f);
        }
        canvas.drawPath(this.path, this.paint);
        // restore undoes the translate and rotate, so the caller gets the canvas back unchanged.
        canvas.restore();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicHeight() {
        return this.size;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicWidth() {
        return this.size;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        // Invalidates only when the alpha actually changes.
        if (alpha != this.paint.getAlpha()) {
            this.paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
