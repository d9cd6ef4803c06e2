/*
 * Helper card on the padded layout, since it always passes layout type 0 up, whose scene depends
 * on helperType: 0 gives the air quality card, 1 the JMA report card, and any other value the
 * volcano and earthquake card.
 */
package app.weather.main;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.app.SceneRegistry;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.view.PageTypes;
import fenvaro.app.weather.weather_26.MainActivity;

public final class HelperOptionHolder extends HelperCardHolder {

    public final int helperType;

    public HelperOptionHolder(
            @NonNull LayoutInflater inflater,
            @NonNull RecyclerView parent,
            @NonNull MainActivity activity,
            @NonNull MainFragment pageHost,
            int type
    ) {
        // Set before the super constructor, which already asks for the helper.
        this.helperType = type;
        // The caller's type picks only the scene, never the layout.
        super(inflater, parent, activity, pageHost, 0);
    }

    @Override
    public final SceneRegistry getHelper() {
        switch (helperType) {
            case 0:
                return PageTypes.airQualityCard;
            case 1:
                return PageTypes.jmaReportCard;
            default:
                return PageTypes.jmaVolcanoEarthquakeCard;
        }
    }
}
