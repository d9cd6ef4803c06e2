/*
 * Handles clicks on three controls of the city-management screen, chosen by type. Type 0 returns
 * to the home page, type 1 opens the city search with shared-element transitions, and any other
 * type opens the map search. Each action is skipped when WeatherAppState.isRapidCall() returns
 * true. Both searches are refused with a toast once otherCount reaches ten.
 */
package app.weather.adapter;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import fenvaro.app.weather.weather_26.fragment.city_management.CitySearchActivity;
import fenvaro.lib.weather.base.base_activity.MapSearchActivity;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;

import app.raldatra.CityManagementFragment;
import app.res.StringResources;
import app.weather.view.WeatherAppState;

public final class MainClickListener implements View.OnClickListener {
    public final int type;
    public final CityManagementFragment host;

    public MainClickListener(CityManagementFragment host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        CityManagementFragment host = this.host;
        switch (type) {
            case 0: // Back
                if (!WeatherAppState.isRapidCall()) {
                    host.activity.showHome(true, true);
                    host.pendingLocate = true;
                }
                return;

            case 1: { // Search city
                if (WeatherAppState.isRapidCall()) {
                    return;
                }

                if (host.otherCount >= 10) {
                    // Cancelling the previous toast keeps repeated taps from queueing several
                    // messages.
                    if (host.toast != null) {
                        host.toast.cancel();
                    }
                    host.toast = Toast.makeText(host.activity, StringResources.w_Manager_max_city_count, Toast.LENGTH_LONG);
                    host.toast.show();
                    return;
                }

                Intent intent = new Intent(host.activity, CitySearchActivity.class);
                LinearLayout searchBox = (LinearLayout) host.binding.searchBox;
                CachedImageView backButton = (CachedImageView) host.binding.backButton;
                // These transition names must match the ones on the search activity's views, or
                // the shared elements will not animate between the screens.
                Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(host.activity, new Pair<View, String>(searchBox, "ac_search_div_search_box"),
                        new Pair<View, String>(backButton, "toolbar_btn_back")).toBundle();
                host.activity.startActivity(intent, bundle);
                // Passing zero for both animations turns off the default window animation, so only
                // the shared-element transition plays.
                host.activity.overridePendingTransition(0, 0);
                return;
            }

            default: { // Search location
                if (WeatherAppState.isRapidCall()) {
                    return;
                }

                if (host.otherCount >= 10) {
                    if (host.toast != null) {
                        host.toast.cancel();
                    }
                    host.toast = Toast.makeText(host.activity, StringResources.w_Manager_max_city_count, Toast.LENGTH_LONG);
                    host.toast.show();
                    return;
                }

                Intent intent = new Intent(host.activity, MapSearchActivity.class);
                // Started through the fragment, with no transition options.
                host.startActivity(intent);
                return;
            }
        }
    }
}
