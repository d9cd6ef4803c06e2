package settings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringResources;
import app.weather.fragment.BaseWeatherFragment;
import app.weather.fragment.FragmentContainer;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

/**
 * The settings screen: a toolbar with back, and the list of settings rows of fragment_settings.
 * Each row reads and writes its own setting.
 */
public final class SettingsFragment extends BaseWeatherFragment<WeatherActivityBase> {

    @Override
    public final View createView(LayoutInflater inflater, FragmentContainer container) {
        View view = inflater.inflate(LayoutIds.fragment_settings, container, false);
        AppCompatTextView title = view.findViewById(IdRes.toolbar_tv_title);
        if (title != null) title.setText(StringResources.w_Settings_title);
        AppCompatImageView back = view.findViewById(IdRes.toolbar_btn_back);
        if (back != null) updateText(back);
        return view;
    }

    @Override
    public final void onActive() {
    }

    @Override
    public final void onInactive() {
    }
}
