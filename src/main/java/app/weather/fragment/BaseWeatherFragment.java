/*
 * Shows a subclass's content view inside a loading FrameLayout and uses lifecycle flags to decide
 * when to show it, when to call onActive or onInactive, and when to pop the fragment off the back
 * stack. onCreateView inflates the container once and sets visible, onDestroyView clears it, and
 * both then run updateContent. onResume and onPause set resumed, which updateContent checks so
 * that a pop is held back until the fragment is resumed. The host activity is stored once, by init
 * or by onAttach, whichever runs first under lock.
 */
package app.weather.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.resources3.AppContextHolder;
import app.res.LayoutIds;
import app.res.IdRes;

import tasks.UpdateTextTask;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.ui_component.activity.BaseFragmentActivity;

import java.util.HashMap;
import java.util.Objects;

public abstract class BaseWeatherFragment<T extends BaseFragmentActivity> extends Fragment {

    public static final HashMap cache = new HashMap();
    public final Handler handler = new Handler();
    /**
     * Guards the one-time storing of activity, since init and onAttach can both try to set it.
     */
    public final Object lock = new Object();
    public BaseFragmentActivity activity;
    public View contentView;
    public FrameLayout container;
    public boolean ready = false;
    public boolean visible = false;
    /**
     * True after onActive has run and before the matching onInactive, so each one fires once per
     * change of visible.
     */
    public boolean active = false;
    public boolean pendingCommit = false;
    public boolean resumed = false;
    public long createdTime;

    public BaseWeatherFragment() {
        this.createdTime = System.currentTimeMillis();
    }

    public abstract View createView(LayoutInflater layoutInflater, FragmentContainer viewGroup);

    public final void updateText(AppCompatImageView textView) {
        textView.setOnClickListener(new androidx.appcompat.app.TypedClickListener(this, 6));
    }

    public final void updateContent() {
        Objects.toString(this.contentView);
        if (this.container == null || !this.ready) {
            return;
        }
        if (this.contentView == null) {
            // Without a content view the fragment pops itself off the back stack once resumed
            if (!this.resumed) {
                this.pendingCommit = true;
                return;
            }
            FragmentManager parentFragmentManager = getParentFragmentManager();
            parentFragmentManager.popBackStack();
            return;
        }
        // addView throws if the view already has a parent, so it is added only once; -1, -1 are
        // MATCH_PARENT for width and height.
        if (this.contentView.getParent() == null) {
            System.nanoTime();
            this.container.addView(this.contentView, -1, -1);
            // The ProgressBar exists only in the layout chosen when hasProgress returned true;
            // otherwise the lookup returns null and nothing is removed.
            View viewById = this.container.findViewById(IdRes._base_fg_loading_ProgressBar);
            if (viewById != null) {
                this.container.removeView(viewById);
            }
            System.nanoTime();
        }
        if (this.visible && !this.active) {
            this.active = true;
            onActive();
        }
        // Falls through only when visible is false and active is true, for example onDestroyView
        // after onActive, which leads to one onInactive call.
        if (this.visible || !this.active) {
            return;
        }
        this.active = false;
        onInactive();
    }

    public abstract void onActive();

    public abstract void onInactive();

    /**
     * Chooses the container layout in onCreateView; returning false inflates the variant without a
     * ProgressBar.
     */
    public boolean hasProgress() {
        return true;
    }

    public void onDimensionsChanged(int i, int i2) {
    }

    public boolean needsRefresh() {
        return false;
    }

    public void onPreload() {
    }

    public void onRetry() {
    }

    /**
     * Only the first of init or onAttach stores the activity; here that call also sets the
     * arguments and posts the task, and later calls do nothing.
     */
    public final void init(BaseFragmentActivity t, Bundle bundle) {
        synchronized (this.lock) {
            if (this.activity == null) {
                setArguments(bundle);
                this.activity = t;
                AppContextHolder.taskQueue.post(new UpdateTextTask((BaseWeatherFragment<T>) this, 26));
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        synchronized (this.lock) {
            if (this.activity == null) {
                WeatherAppBase weatherApp = AppContextHolder.app;
                this.activity = (BaseFragmentActivity) context;
                AppContextHolder.taskQueue.post(new UpdateTextTask((BaseWeatherFragment<T>) this, 26));
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                   Bundle bundle) {
        // The container is kept after the view is destroyed, so a recreated view reuses it instead
        // of inflating again; attachToRoot is false because the fragment manager attaches the
        // returned view.
        if (this.container == null) {
            this.container = (FrameLayout) layoutInflater.inflate(
                    hasProgress() ? LayoutIds._base_fragment_loading : LayoutIds._base_fragment_loading_no_progress,
                    viewGroup, false);
            WeatherAppBase weatherApp = AppContextHolder.app;
        }
        this.visible = true;
        updateContent();
        return this.container;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Cleared before super.onDestroyView so that onInactive runs while the views still exist.
        this.visible = false;
        updateContent();
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        this.resumed = true;
        // Performs the pop that updateContent postponed while the fragment was not resumed.
        if (this.pendingCommit) {
            this.pendingCommit = false;
            FragmentManager parentFragmentManager = getParentFragmentManager();
            parentFragmentManager.popBackStack();
        }
    }
}
