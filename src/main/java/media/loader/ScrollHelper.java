package media.loader;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

import app.city.data.CityWeather;
import app.weather.adapter.LocationsFragment;

import java.util.ArrayList;

/**
 * Kind 11: the management screen's "addCity" result. The bundle's "cityId" names the added city;
 * the list scrolls to its row.
 */
public final class ScrollHelper implements FragmentResultListener {
    public final Object target;
    public final int kind;

    public ScrollHelper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        LocationsFragment fragment = (LocationsFragment) target;
        if (fragment.adapter == null || fragment.recyclerView == null) {
            return;
        }
        int cityId = result.getInt("cityId", -1);
        ArrayList items = fragment.adapter.items;
        for (int i = 0; i < items.size(); i++) {
            if (((CityWeather) items.get(i)).city.id == cityId) {
                fragment.recyclerView.scrollToPosition(i);
                return;
            }
        }
    }
}
