package media.loader;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.RecyclerView;

import app.city.data.CityWeather;
import app.weather.adapter.LocationsFragment;
import app.weather.main.HourlyHolder;
import app.weather.view.WeatherAppState;
import model.HourlyForecast;
import recycler.ItemHolder;

import java.util.ArrayList;

/**
 * Kind 11: the management screen's "addCity" result. The bundle's "cityId" names the added city;
 * the list scrolls to its row. Kind 3: a tap on an hour of the main screen's hourly card
 * (HourlyHolder) opens the hourly details at that hour. Kind 7 (HourlyWeatherHolder rows) has
 * nothing to do.
 */
public final class ScrollHelper implements FragmentResultListener, View.OnClickListener {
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

    @Override
    public void onClick(View view) {
        if (kind != 3) {
            return;
        }
        // The row's holder has the bound hour (CurveAdapter case 2).
        RecyclerView.ViewHolder row = ((RecyclerView) view.getParent()).getChildViewHolder(view);
        HourlyHolder holder = (HourlyHolder) target;
        if (row instanceof ItemHolder && ((ItemHolder) row).item instanceof HourlyForecast && !WeatherAppState.isRapidCall()) {
            long time = ((HourlyForecast) ((ItemHolder) row).item).time;
            holder.activity.showFragmentWithInterstitial(holder.activity.createHourlyFragment(holder.weatherData.city.id, time));
        }
    }
}
