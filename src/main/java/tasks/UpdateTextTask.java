package tasks;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import app.weather.fragment.BaseWeatherFragment;
import app.weather.fragment.FragmentContainer;
import fenvaro.lib.weather.ui_component.activity.BaseFragmentActivity;

/**
 * The app's deferred actions, one class for several jobs chosen by kind (owners of other kinds add
 * their case).
 * Kind 26 (BaseWeatherFragment, on AppContextHolder.taskQueue): preload the fragment's data and
 * build its content view off the main thread, then hand the view to the fragment on the main
 * thread, which puts it into its container.
 */
public final class UpdateTextTask implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final Object target;
    public final int kind;

    public UpdateTextTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26:
                buildFragmentContent((BaseWeatherFragment) target);
                break;
            case 0: {
                // WeatherWidgetService, 10 s after its last start: every widget is drawn with the
                // data at hand and the foreground service ends until the next widget action.
                widgetinfo.WidgetManager.drawAll();
                ((fenvaro.lib.weather.remote_view.services.WeatherWidgetService) target).stopSelf();
                break;
            }
            case 13: {
                // ClockTextView: show the current time, then tick again at the next whole second.
                fenvaro.lib.weather.ui_component.cos_view.text_view.ClockTextView clock =
                        (fenvaro.lib.weather.ui_component.cos_view.text_view.ClockTextView) target;
                clock.currentText = clock.simpleDateFormat.format(new java.util.Date());
                clock.setText(clock.currentText);
                clock.postUpdateTextRunnable();
                break;
            }
            default:
                break;
        }
    }

    private static void buildFragmentContent(final BaseWeatherFragment fragment) {
        BaseFragmentActivity activity = fragment.activity;
        if (activity == null) {
            return;
        }
        fragment.onPreload();
        View view = fragment.createView(LayoutInflater.from(activity), new FragmentContainer(activity));
        MAIN.post(() -> {
            fragment.contentView = view;
            fragment.ready = true;
            fragment.updateContent();
        });
        // How long this kind of fragment took from creation to content (ns), read by the
        // interstitial gate of WeatherActivityBase.showFragmentWithInterstitial.
        long durationNanos = (System.currentTimeMillis() - fragment.createdTime) * 1000000L;
        synchronized (BaseWeatherFragment.cache) {
            BaseWeatherFragment.cache.put(fragment.getClass(), durationNanos);
        }
    }
}
