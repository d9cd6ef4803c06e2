/*
 * Draws a Celsius icon and a Fahrenheit icon on top of the inherited switch. Each icon moves
 * between a large top-left box and a smaller bottom-right box and fades as the inherited progress
 * sch changes. onDraw rebuilds the two boxes only after a resize. It then draws the selected
 * unit's icon with sch and the other icon with 1 - sch, so the two icons always move in opposite
 * directions.
 */
package fenvaro.app.weather.weather_26.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import fenvaro.lib.weather.ui_component.cos_view.cf_switch_view.CFSwitchView;

import app.res.DrawableIds;

import app.drawable.FloatLerp;

import app.drawable2.DrawableLoader;

import drawing.WeatherFormatter;

public class CFIconSwitchView extends CFSwitchView {
    /**
     * fontPosition covers 90% of the view from the top-left corner, and backPosition is the
     * bottom-right quarter. Both boxes are filled in onDraw once a size is known.
     */
    private final RectF fontPosition = new RectF();
    private final RectF backPosition = new RectF();
    private int width;
    private int height;
    private Drawable CDrawable;
    private Drawable FDrawable;

    public CFIconSwitchView(Context context) {
        super(context);
        init();
    }

    public CFIconSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CFIconSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CFIconSwitchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
    // 按sc在前后两个位置之间插值绘制图标，并随之调整透明度
    private void drawIcon(Canvas canvas, Drawable drawable, float sc) {
        float l = FloatLerp.lerp(fontPosition.left, backPosition.left, sc, backPosition.left);
        float t = FloatLerp.lerp(fontPosition.top, backPosition.top, sc, backPosition.top);
        float r = FloatLerp.lerp(fontPosition.right, backPosition.right, sc, backPosition.right);
        float b = FloatLerp.lerp(fontPosition.bottom, backPosition.bottom, sc, backPosition.bottom);
        // Alpha rises linearly with sc, so the icon never fully disappears: sc 0 gives (int) 76.5
        // = 76, sc 0.5 gives 165, and sc 1 gives 255.
        drawable.setAlpha((int) ((0.3f + 0.7f * sc) * 255f));
        WeatherFormatter.drawInBounds(canvas, drawable, l, t, r, b);
    }
    private void init() {
        CDrawable = DrawableLoader.load(DrawableIds.ic_ac_main_menu_unit_c);
        FDrawable = DrawableLoader.load(DrawableIds.ic_ac_main_menu_unit_f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // width and height cache the last drawn size, so the boxes are rebuilt only after a
        // resize. At 100 x 60 the back box is (50, 30, 100, 60) and the front box is (0, 0, 90,
        // 54).
        if (width != getWidth() || height != getHeight()) {
            width = getWidth();
            height = getHeight();
            backPosition.set(width * 0.5f, height * 0.5f, width, height);
            fontPosition.set(0, 0, width * 0.9f, height * 0.9f);
        }

        Drawable presentDrawable = isTempC ? CDrawable : FDrawable;
        Drawable omittedDrawable = isTempC ? FDrawable : CDrawable;
        // The selected icon is drawn first, so the other icon paints over it where the two
        // overlap.
        drawIcon(canvas, presentDrawable, sch);
        drawIcon(canvas, omittedDrawable, 1f - sch);
    }
}
