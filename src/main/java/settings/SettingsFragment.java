package settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.MergedBinding;

import app.res.DrawableIds;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringResources;
import app.setting.SettingItem;
import app.settings.DateFormats;
import app.weather.fragment.BaseWeatherFragment;
import app.weather.fragment.FragmentContainer;
import app.weather.main.NotificationSwitchItem;
import app.weather.main.UnitSwitchItem;
import data.DatasourceFlags;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

/**
 * The settings screen: a toolbar with back, and the list of settings rows of fragment_settings.
 * Each row reads and writes its own setting. The temperature, wind and time-format rows are the
 * units wizard's two-choice rows; the data-source row is the premium one only in the paid build.
 */
public final class SettingsFragment extends BaseWeatherFragment<WeatherActivityBase> {
    public SettingItem temperatureItem;
    public SettingItem windItem;
    public SettingItem timeFormatItem;

    @Override
    public final View createView(LayoutInflater inflater, FragmentContainer container) {
        View view = inflater.inflate(LayoutIds.fragment_settings, container, false);
        AppCompatTextView title = view.findViewById(IdRes.toolbar_tv_title);
        if (title != null) title.setText(StringResources.w_Settings_title);
        AppCompatImageView back = view.findViewById(IdRes.toolbar_btn_back);
        if (back != null) updateText(back);

        // The premium data-source row (no rewarded video) only in the paid build.
        View hidden = view.findViewById(DatasourceFlags.proVersionEnabled
                ? IdRes.fg_settings_item_datasource : IdRes.fg_settings_item_datasource_premium);
        if (hidden != null) ((ViewGroup) hidden.getParent()).removeView(hidden);

        temperatureItem = new NotificationSwitchItem(MergedBinding.c(view.findViewById(IdRes.fg_settings_item_temperature)),
                DrawableIds.ic_ac_wizard_setting_dialog_temperature, StringResources.w_Settings_Temperature, "F", "C", 0);
        // As in the wizard: mph against the metric unit in use (m/s and kt kept, else km/h).
        int windUnit = DateFormats.getWindUnit();
        String windLabel = windUnit == 2 ? "ms" : windUnit == 3 ? "kt" : "kmh";
        windItem = new UnitSwitchItem(MergedBinding.c(view.findViewById(IdRes.fg_settings_item_wind)),
                DrawableIds.ic_ac_wizard_setting_dialog_wind, StringResources.w_Settings_WindSpeed,
                windLabel, windUnit == 2 || windUnit == 3 ? windUnit : 0, 0);
        timeFormatItem = new NotificationSwitchItem(MergedBinding.c(view.findViewById(IdRes.fg_settings_item_time_format)),
                DrawableIds.ic_ac_wizard_setting_dialog_time, StringResources.w_Settings_time_format, "12h", "24h", 1);
        return view;
    }

    @Override
    public final void onActive() {
        // Rows of the units wizard may have changed these meanwhile.
        SettingItem.refresh(temperatureItem);
        SettingItem.refresh(windItem);
        SettingItem.refresh(timeFormatItem);
    }

    @Override
    public final void onInactive() {
    }
}
