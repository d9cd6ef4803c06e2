package fenvaro.lib.weather.ui_helper.base_view.background;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import model.HourlyForecast;

/**
 * The full-screen background picture. Each scene (a city id; -1 is the splash) has a picture: set
 * directly with setSceneDrawable, or chosen from the city's current hour with
 * setSceneKeywordByHourlyWeatherData through defaultDrawableInterface. setCurrentScene shows a
 * scene's picture, cross-fading from the last one in FADE_IN_DURATION ms; a scene without a
 * picture shows DEFAULT_IMG_ID. THEME_DEFAULT tones the picture for the white text on top.
 */
public class PicBackgroundView extends AppCompatImageView {
    /** Picks the picture for a weather code (mapper.WeatherCodes numbering) by day or night. */
    public interface DrawableInterface {
        int getDrawableRes(int weatherCode, boolean isDay);
    }

    public static int DEFAULT_IMG_ID;
    public static BackgroundTheme THEME_DEFAULT = BackgroundTheme.DEFAULT;
    public static DrawableInterface defaultDrawableInterface;
    public static int FADE_IN_DURATION = 300;

    public final SparseIntArray sceneDrawables = new SparseIntArray();
    public int currentScene = -1;
    public int shownRes;
    public float blur;
    public BackgroundTheme theme;

    public PicBackgroundView(Context context) {
        super(context);
        init();
    }

    public PicBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PicBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ScaleType.CENTER_CROP);
        this.theme = THEME_DEFAULT;
    }

    /** Stores a scene's picture; the shown scene switches to it at once. */
    public void setSceneDrawable(int sceneId, int drawableRes) {
        this.sceneDrawables.put(sceneId, drawableRes);
        if (sceneId == this.currentScene) {
            show(drawableRes, this.shownRes != 0);
        }
    }

    /** Picks a scene's picture from the hour's weather; without an hour the scene gets the default picture. */
    public void setSceneKeywordByHourlyWeatherData(int sceneId, HourlyForecast hourly) {
        int res = 0;
        if (hourly != null && defaultDrawableInterface != null) {
            res = defaultDrawableInterface.getDrawableRes(hourly.weatherCode, hourly.isDay);
        }
        setSceneDrawable(sceneId, res != 0 ? res : DEFAULT_IMG_ID);
    }

    /** Shows a scene's picture (the default one until the scene has its own). */
    public void setCurrentScene(int sceneId) {
        this.currentScene = sceneId;
        int res = this.sceneDrawables.get(sceneId, 0);
        show(res != 0 ? res : DEFAULT_IMG_ID, this.shownRes != 0);
    }

    /**
     * Blurs the picture by radius (dp); 0 removes the blur. The blur needs API 31; below it the
     * picture stays sharp.
     */
    public void setBlur(float radius, boolean animate) {
        this.blur = radius;
        if (Build.VERSION.SDK_INT >= 31) {
            try {
                float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, getResources().getDisplayMetrics());
                setRenderEffect(px > 0f ? RenderEffect.createBlurEffect(px, px, Shader.TileMode.CLAMP) : null);
            } catch (RuntimeException | LinkageError ignored) {
                // A host without render effects keeps the picture sharp.
            }
        }
    }

    private void show(int drawableRes, boolean fade) {
        if (drawableRes == 0 || drawableRes == this.shownRes) {
            return;
        }
        Drawable next;
        try {
            next = ContextCompat.getDrawable(getContext(), drawableRes);
        } catch (Resources.NotFoundException e) {
            // A picture the app does not ship: the shown one stays.
            return;
        }
        if (next == null) {
            return;
        }
        Drawable previous = getDrawable();
        this.shownRes = drawableRes;
        if (fade && previous != null && FADE_IN_DURATION > 0) {
            if (previous instanceof TransitionDrawable) {
                TransitionDrawable t = (TransitionDrawable) previous;
                previous = t.getDrawable(t.getNumberOfLayers() - 1);
            }
            TransitionDrawable transition = new TransitionDrawable(new Drawable[]{previous, next});
            transition.setCrossFadeEnabled(true);
            setImageDrawable(transition);
            transition.startTransition(FADE_IN_DURATION);
        } else {
            setImageDrawable(next);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        BackgroundTheme t = this.theme != null ? this.theme : THEME_DEFAULT;
        if (t != null && t.overlayColor != 0) {
            canvas.drawColor(t.overlayColor);
        }
    }
}
