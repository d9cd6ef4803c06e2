package fenvaro.lib.weather.base.utils;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import promotion.PromotionLoader;

/**
 * Promotion functions bound to a screen's lifecycle.
 */
public final class PromotionFunctionManager {
    private PromotionFunctionManager() {
    }

    /**
     * Keeps the screen it observes while that screen lives, and on each resume asks the promotion
     * SDK for the maker's other apps; PromotionBadgeUpdater shows the promotion icon and its count.
     * type 0 is the badge of the main screen.
     */
    public static final class LocalLifecycleEventObserver implements LifecycleEventObserver {
        public final int type;
        public AppCompatActivity activity;

        public LocalLifecycleEventObserver(int type) {
            this.type = type;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            switch (event) {
                case ON_CREATE:
                    if (source instanceof AppCompatActivity) {
                        activity = (AppCompatActivity) source;
                    }
                    break;
                case ON_RESUME:
                    if (activity != null) {
                        Application app = activity.getApplication();
                        PromotionLoader.load(app, new PromotionBadgeUpdater(this));
                    }
                    break;
                case ON_DESTROY:
                    activity = null;
                    source.getLifecycle().removeObserver(this);
                    break;
                default:
                    break;
            }
        }
    }
}
