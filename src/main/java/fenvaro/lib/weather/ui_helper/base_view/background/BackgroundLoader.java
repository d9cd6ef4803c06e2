package fenvaro.lib.weather.ui_helper.base_view.background;

import android.view.View;

import com.bumptech.glide.request.target.Target;

/**
 * A background picture load through Glide: the view it loads for and the Glide target still
 * pending. TypedAnimatorListener kind 3 clears that target once the cross-fade has ended. The
 * background of this app (PicBackgroundView) loads its pictures itself, so nothing makes one.
 */
public final class BackgroundLoader {
    public final View host;
    public Target<?> pendingTarget;

    public BackgroundLoader(View host) {
        this.host = host;
    }
}
