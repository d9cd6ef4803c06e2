/*
 * Draws a vertical shade over a picture background: dark at the top, clear in the middle and
 * darker at the bottom. An extra uniform tint is added on top, and its strength follows
 * setScrollSch. The gradient is built lazily in onDraw and dropped after any changed layout, so it
 * is rebuilt for the new height. setToolbar moves a layout-change listener from the previous
 * toolbar onto the one given.
 */
package fenvaro.app.weather.weather_26.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.view.LayoutChangeListener;

import androidx.core.graphics.ColorUtils;

public class PicBackgroundLomoView extends View {
    private static final String TAG = PicBackgroundLomoView.class.getSimpleName();
    public static final int TRANSPARENT = 0;
    public static final int DARK_TOP = 0x19000000;
    public static final int DARK_BOTTOM = 0x4D000000;
    private final Paint paint = new Paint();
    private View toolbar;
    private float lomoSch = 0f;
    /**
     * Pixel offset that places the end of the top dark band at 1.5 times its value; it is read
     * only when the gradient is rebuilt.
     */
    public int lomoTop;
    public LinearGradient gradient;
    private final View.OnLayoutChangeListener onLayoutChangeListener = new LayoutChangeListener(this, 1);

    public PicBackgroundLomoView(Context context) {
        super(context);
        init();
    }

    public PicBackgroundLomoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PicBackgroundLomoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PicBackgroundLomoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.FILL);
    }

    private void onUpdateGradient() {
        int h = getHeight();
        int[] colors = new int[]{DARK_TOP, TRANSPARENT, TRANSPARENT, DARK_BOTTOM};
        // Stops are fractions of the height. With height 1000 and lomoTop 200 the top fade ends at
        // 0.3, the view stays clear until 0.5, then darkens to DARK_BOTTOM at 1.
        float[] pos = new float[]{0, lomoTop * 1.5f / getHeight(), 0.5f, 1f};
        gradient = new LinearGradient(0, 0, 0, h, colors, pos, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Built on the first draw and after every changed layout; setting gradient to null is
        // enough to force a rebuild with the current height.
        if (gradient == null)
            onUpdateGradient();
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (lomoSch > 0) {
            // blendARGB interpolates every channel, alpha included, so lomoSch 0.5 gives half of
            // DARK_TOP's alpha. A value of 0 skips the overlay.
            canvas.drawColor(ColorUtils.blendARGB(TRANSPARENT, DARK_TOP, lomoSch));
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // A changed size or position discards the old shader so the next draw uses the new
            // height.
            gradient = null;
            invalidate();
        }
    }

    public void setScrollSch(float lomoSch) {
        this.lomoSch = lomoSch;
        invalidate();
    }


    public void setToolbar(View toolbar) {
        // Passing the same toolbar again is ignored, so the listener is never added twice. The old
        // toolbar loses the listener before the new one gets it.
        if (this.toolbar != toolbar) {
            if (this.toolbar != null) {
                this.toolbar.removeOnLayoutChangeListener(onLayoutChangeListener);
            }
            toolbar.addOnLayoutChangeListener(onLayoutChangeListener);
            this.toolbar = toolbar;
        }
    }
}
