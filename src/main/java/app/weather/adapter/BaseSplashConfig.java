package app.weather.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.cos_view.SplashAnimView;

/**
 * The splash screen: plays the Lottie animation of getAssetPaths() over the window background
 * until the main screen has preloaded (WeatherMainFragment asks for dismiss()) or at most
 * getDisplayDuration() ms, then removes itself and lets the activity show the next screen.
 */
public abstract class BaseSplashConfig extends Fragment {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeoutRunnable = this::dismiss;
    public SplashAnimView animView;
    /**
     * Set once a dismiss was asked for; a request made before the splash is shown is carried out
     * when it resumes.
     */
    public boolean dismissRequested;
    /**
     * True while the splash is resumed.
     */
    public boolean active;
    public boolean dismissed;

    public abstract int getDisplayDuration();

    public abstract String[] getAssetPaths();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setClickable(true);
        animView = new SplashAnimView(inflater.getContext());
        int size = (int) (inflater.getContext().getResources().getDisplayMetrics().density * 160);
        root.addView(animView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        animView.setAnim(getAssetPaths());
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        active = true;
        if (dismissRequested) {
            dismiss();
            return;
        }
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, getDisplayDuration());
    }

    @Override
    public void onPause() {
        super.onPause();
        active = false;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(timeoutRunnable);
        if (animView != null) {
            animView.cancelAnimation();
        }
        super.onDestroyView();
    }

    /**
     * Removes the splash (once) and tells the activity to show the next screen. While the state
     * is saved the request waits for the next resume.
     */
    public void dismiss() {
        dismissRequested = true;
        // The main screen asks from its preload thread: the removal runs on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(this::dismiss);
            return;
        }
        handler.removeCallbacks(timeoutRunnable);
        if (dismissed || !isAdded()) {
            return;
        }
        FragmentManager manager = getParentFragmentManager();
        if (manager.isStateSaved()) {
            return;
        }
        dismissed = true;
        FragmentActivity activity = getActivity();
        manager.beginTransaction().remove(this).commit();
        if (activity instanceof WeatherActivityBase) {
            ((WeatherActivityBase) activity).onSplashFinished();
        }
    }
}
