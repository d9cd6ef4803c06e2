package adapter;

import androidx.fragment.app.FragmentManager;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

/**
 * Back-stack listener of WeatherActivityBase: once a reset has popped the whole stack the pending
 * pop is over, and the main screen (now on top again) selects a city a launch intent asked for.
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final WeatherActivityBase activity;

    public BackStackListener(WeatherActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        if (activity.fragmentManager.getBackStackEntryCount() == 0) {
            activity.hasPendingPop = false;
            if (activity.mainFragment != null && activity.mainFragment.isAdded()) {
                activity.mainFragment.selectPendingCity();
            }
        }
    }
}
