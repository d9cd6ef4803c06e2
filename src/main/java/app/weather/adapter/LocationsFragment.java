package app.weather.adapter;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.o0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l0_2;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import app.weather.fragment.BaseWeatherFragment;
import citydata.CityCacheTask;
import app.city.data.CityRepository;
import app.city.data.CityWeather;
import citydata.LocateStatus;
import citydata.LocationEvent;
import app.city.data.LocationRepository;
import app.city.data.TopCityLoader;
import app.raldatra.CityManagementAdapter;
import media.loader.ScrollHelper;
import app.res.StringResources;
import app.task.runner.TaskRunnable;

public abstract class LocationsFragment extends BaseWeatherFragment<WeatherActivityBase> {
    public static final int FLAG_NONE = 0;
    public CityManagementAdapter adapter;
    public RecyclerView recyclerView;
    public AppCompatTextView titleView;
    public AppCompatImageView locateProgress;
    public AppCompatImageView locateIcon;
    public int idleIcon;
    public int failedIcon;
    public int fixedIcon;
    public int localCount;
    public int otherCount;
    public Toast toast;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
    public boolean pendingLocate = false;
    public final ScrollHelper resultListener = new ScrollHelper(this, 11);
    public final LocationObserver stateObserver = new LocationObserver(this, 0);
    public LocationEvent lastState = null;
    public final LocationObserver listObserver = new LocationObserver(this, 1);
    public final Handler handler2 = new Handler(Looper.getMainLooper());
    public final TaskRunnable refreshTask = new TaskRunnable(this, 6);

    public LocationsFragment() {
        new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeakReference<Object> reference = new WeakReference<>(null);
        TopCityLoader.executor.execute(new CityCacheTask(1, reference));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        HashMap cache = CityRepository.cache;
        synchronized (cache) {
            cache.clear();
        }
    }

    @Override
    public void onActive() {
        animator.setDuration(2000);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new com.airbnb.lottie.y_2(this, 11));
        LocateStatus.status.observeForever(stateObserver);
        LocationRepository.progressState.observeForever(listObserver);
        getParentFragmentManager().T(getViewLifecycleOwner(), resultListener);
    }

    @Override
    public void onInactive() {
        animator.cancel();
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
        LocateStatus.status.removeObserver(stateObserver);
        LocationRepository.progressState.removeObserver(listObserver);
        // drop the "addCity" result listener and its lifecycle observer
        o0_2 listener = (o0_2) getParentFragmentManager().k.remove("addCity");
        if (listener != null) {
            listener.a.b(listener.c);
        }
    }

    public void updateTitle(ArrayList<CityWeather> list) {
        localCount = 0;
        otherCount = 0;
        if (LocationRepository.countLocations() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).location.current) {
                    localCount++;
                } else {
                    otherCount++;
                }
            }
        }
        if (titleView != null) {
            if (localCount + otherCount == 0) {
                titleView.setText(StringResources.w_Manager_Locations);
            } else {
                titleView.setText(getString(StringResources.w_Manager_Locations) + "(" + (localCount + otherCount) + "/" + (localCount + 10) + ")");
            }
        }
    }

    @Override
    public final void onRetry() {
        l0_2 helper = new l0_2(adapter.state);
        RecyclerView view = recyclerView;
        RecyclerView attached = helper.r;
        if (attached != view) {
            androidx.recyclerview.widget.f0_2 touchListener = helper.z;
            if (attached != null) {
                attached.removeItemDecoration(helper);
                helper.r.removeOnItemTouchListener(touchListener);
                helper.r.removeOnChildAttachStateChangeListener(helper);
                ArrayList animations = helper.p;
                for (int i = animations.size() - 1; i >= 0; i--) {
                    androidx.recyclerview.widget.g0 animation = (androidx.recyclerview.widget.g0) animations.get(0);
                    animation.g.cancel();
                    helper.m.a(helper.r, animation.e);
                }
                animations.clear();
                helper.w = null;
                VelocityTracker tracker = helper.t;
                if (tracker != null) {
                    tracker.recycle();
                    helper.t = null;
                }
                androidx.recyclerview.widget.j0_2 gestureListener = helper.y;
                if (gestureListener != null) {
                    gestureListener.a = false;
                    helper.y = null;
                }
                if (helper.x != null) {
                    helper.x = null;
                }
            }
            helper.r = view;
            if (view != null) {
                Resources resources = view.getResources();
                helper.f_3 = resources.getDimension(m1.b_2.item_touch_helper_swipe_escape_velocity);
                helper.g = resources.getDimension(m1.b_2.item_touch_helper_swipe_escape_max_velocity);
                helper.q = ViewConfiguration.get(helper.r.getContext()).getScaledTouchSlop();
                helper.r.addItemDecoration(helper);
                helper.r.addOnItemTouchListener(touchListener);
                helper.r.addOnChildAttachStateChangeListener(helper);
                helper.y = new androidx.recyclerview.widget.j0_2(helper);
                helper.x = new a2.l_2(helper.r.getContext(), helper.y);
            }
        }
    }
}
