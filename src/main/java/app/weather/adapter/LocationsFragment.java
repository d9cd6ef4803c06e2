/*
 * Base for the screen that lists saved locations. While active, it observes the locate status and
 * the repository's events through two LocationObservers, which update the locate icon, the title
 * counts and the adapter. It also runs an endless animator and listens for an "addCity" fragment
 * result. onActive and onInactive must come in pairs, because observeForever registrations stay
 * until they are removed. onRetry attaches drag reordering to the list.
 */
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
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import app.weather.fragment.BaseWeatherFragment;
import app.city.data.AppHelper;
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
    /**
     * localCount and otherCount are reset and rebuilt on each updateTitle call.
     */
    public int localCount;
    public int otherCount;
    public Toast toast;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
    public boolean pendingLocate = false;
    public final ScrollHelper resultListener = new ScrollHelper(this, 11);
    public final LocationObserver stateObserver = new LocationObserver(this, 0);
    /**
     * Set by the list observer so that a repeated event object is skipped.
     */
    public LocationEvent lastState = null;
    public final LocationObserver listObserver = new LocationObserver(this, 1);
    /**
     * Bound to the main looper so that refreshTask runs where views may be touched.
     */
    public final Handler handler2 = new Handler(Looper.getMainLooper());
    public final TaskRunnable refreshTask = new TaskRunnable(this, 6);

    public LocationsFragment() {
        new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeakReference<Object> reference = new WeakReference<>(null);
        AppHelper.executors.execute(new TopCityLoader(1, reference));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        HashMap cache = CityRepository.cache;
        synchronized (cache) {
            // Clears the shared city cache under its own lock when this fragment is destroyed.
            cache.clear();
        }
    }

    @Override
    public void onActive() {
        animator.setDuration(2000);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        // onInactive removes all update listeners, so repeated activations do not pile up
        // listeners on the one animator.
        animator.addUpdateListener(new com.airbnb.lottie.TypedUpdateListener(this, 11));
        LocateStatus.status.observeForever(stateObserver);
        LocationRepository.progressState.observeForever(listObserver);
        // Tied to the view lifecycle, so the fragment's view must exist when onActive runs.
        getParentFragmentManager().setFragmentResultListener("addCity", getViewLifecycleOwner(), resultListener);
        onRetry();
    }

    @Override
    public void onInactive() {
        animator.cancel();
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
        LocateStatus.status.removeObserver(stateObserver);
        LocationRepository.progressState.removeObserver(listObserver);
        // drop the "addCity" result listener and its lifecycle observer
        getParentFragmentManager().clearFragmentResultListener("addCity");
    }

    public void updateTitle(ArrayList<CityWeather> list) {
        localCount = 0;
        otherCount = 0;
        // Nothing is counted while the repository is empty, which leaves the plain title.
        if (LocationRepository.countLocations() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).city.current) {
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
                // The limit shown is ten other cities plus the located ones: one located city and
                // three others shows "(4/11)".
                titleView.setText(getString(StringResources.w_Manager_Locations) + "(" + (localCount + otherCount) + "/" + (localCount + 10) + ")");
            }
        }
    }

    @Override
    public final void onRetry() {
        // Attaches the drag-to-reorder helper to the list; attaching to the same list again does
        // nothing.
        if (touchHelper == null) {
            // adapter must be set before the first onRetry, which onActive calls. The helper is
            // created once and reused on later activations.
            touchHelper = new ItemTouchHelper(adapter.state);
        }
        touchHelper.attachToRecyclerView(recyclerView);
    }

    public ItemTouchHelper touchHelper;
}
