package app.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.weather.fragment.BaseWeatherFragment;
import app.weather.fragment.FragmentContainer;

/**
 * BaseWeatherFragment under the names the preview screen uses: onCreateView(inflater, container)
 * builds the content, onPageStart/onPageStop follow onActive/onInactive, onBackPressed is
 * needsRefresh (true consumes back) and setToolbarImage wires the toolbar's back icon.
 */
public abstract class WeatherFragmentBase extends BaseWeatherFragment {
    public abstract View onCreateView(LayoutInflater inflater, FragmentContainer container);

    public abstract void onPageStart();

    public abstract void onPageStop();

    public abstract boolean onBackPressed();

    public final void setToolbarImage(AppCompatImageView backIcon) {
        updateText(backIcon);
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, FragmentContainer viewGroup) {
        return onCreateView(layoutInflater, viewGroup);
    }

    @Override
    public final void onActive() {
        onPageStart();
    }

    @Override
    public final void onInactive() {
        onPageStop();
    }

    @Override
    public final boolean needsRefresh() {
        return onBackPressed();
    }
}
