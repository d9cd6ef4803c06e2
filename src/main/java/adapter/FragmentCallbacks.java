package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import app.weather.adapter.WeatherMainFragment;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

/**
 * Attach listener of WeatherActivityBase: the main fragment that the manager attaches (also one
 * restored after recreation) becomes the activity's mainFragment.
 */
public final class FragmentCallbacks implements FragmentOnAttachListener {
    public final WeatherActivityBase activity;

    public FragmentCallbacks(WeatherActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onAttachFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
        if (fragment instanceof WeatherMainFragment) {
            activity.mainFragment = (WeatherMainFragment) fragment;
        }
    }
}
