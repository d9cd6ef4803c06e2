/*
 * Helper card whose scene is always the earthquake map card. The caller's type passes through
 * unchanged, so 1 gives the no-padding layout and any other value the padded one.
 */
package app.weather.main;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.app.SceneRegistry;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.view.PageTypes;
import fenvaro.app.weather.weather_26.MainActivity;

public final class HelperSingleHolder extends HelperCardHolder {

    @Override
    public final SceneRegistry getHelper() {
        return PageTypes.earthquakeMapCard;
    }

    public HelperSingleHolder(
            @NonNull LayoutInflater inflater,
            @NonNull RecyclerView parent,
            @NonNull MainActivity activity,
            @NonNull MainFragment pageHost,
            int type
    ) {
        super(inflater, parent, activity, pageHost, type);
    }
}
