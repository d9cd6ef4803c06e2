/*
 * Shows a weather icon either as a looping Lottie animation loaded from the asset icon/<entry
 * name>.json or as a static drawable, and can switch animation on or off for every attached icon
 * at once. Each instance remembers the last resource it was given and re-applies it when attached
 * or when the global switch changes, so what it shows follows the current flags. Animation needs
 * API 24 or higher, the global switch and the per-view flag together.
 */
package fenvaro.app.weather.weather_26.cos_view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import fenvaro.lib.weather.base.WeatherAppBase;

import app.drawable2.DrawableLoader;

import java.util.HashSet;

public class WeatherIconImageView extends LottieAnimationView {
    /**
     * Holds only the views attached to a window; a detached view picks up the global flag again
     * when it is reattached.
     */
    private static final HashSet<WeatherIconImageView> allViews = new HashSet<>();

    private static boolean allStart = false;
    private boolean oneStart = false;

    public static void allStartOrStop(boolean allStart) {
        WeatherIconImageView.allStart = allStart;
        for (WeatherIconImageView view : allViews) {
            // Re-applying the stored resource makes each view check isUsingAnim again and switch
            // between animation and static drawable.
            view.setImageResource(view.lastResId);
        }
    }

    public WeatherIconImageView(Context context) {
        super(context);
        init();
    }

    public WeatherIconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeatherIconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private static final String TAG = "WeatherIconImageView";

    private void init() {
        setApplyingOpacityToLayersEnabled(false);
        String weatherPlayStoreUrl = WeatherAppBase.playStoreUrlPrefix;
    }

    private boolean isUsingAnim() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && allStart && oneStart;
    }

    private String lastLottieName;
    private int lastDrawableId;
    private int lastResId;

    private void setImageLottie(int resId, String entryName) {
        // An entry that is already playing is left alone, so the animation does not restart.
        if (!entryName.equals(lastLottieName)) {
            try {
                cancelAnimation();
                setAnimation("icon/" + entryName + ".json");
                setRepeatCount(LottieDrawable.INFINITE);
                playAnimation();
                // Clearing lastDrawableId here, and lastLottieName in setImageRes, makes any
                // switch between modes reload, while repeating the same mode and resource does
                // nothing.
                lastDrawableId = 0;
                lastLottieName = entryName;
            } catch (Exception e) {
                String weatherPlayStoreUrl = WeatherAppBase.playStoreUrlPrefix;
                setImageRes(resId);
            }
        }
    }

    private void setImageRes(int resId) {
        if (resId != lastDrawableId) {
            setImageDrawable(DrawableLoader.load(resId));
            lastDrawableId = resId;
            lastLottieName = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Restores the icon after reattachment; a stored 0 makes this call do nothing.
        setImageResource(lastResId);
        super.onAttachedToWindow();
        allViews.add(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        allViews.remove(this);
    }

    public void setImageResource(int resId, boolean oneLottie) {
        oneStart = oneLottie;
        setImageResource(resId);
    }

    @Override
    public void setImageResource(int resId) {
        // Resource 0 clears the image once, and later 0 calls return without work.
        if (resId == 0) {
            if (lastResId != 0) {
                setImageDrawable(null);
                lastResId = 0;
            }
            return;
        }

        lastResId = resId;
        if (isUsingAnim()) {//如果 SDK 大于 23，先尝试读取 lottie
            setImageLottie(resId, getResources().getResourceEntryName(resId));
        } else {
            setImageRes(resId);
        }
    }
}
