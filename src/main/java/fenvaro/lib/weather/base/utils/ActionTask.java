/*
 * Runs one of four cancel or cleanup actions when n() is invoked, chosen by kind, with target cast
 * to the type that kind expects, so a mismatched pair fails with ClassCastException. Kind 0 flags
 * a CityLookupTask as cancelled. Kind 1 cancels a CitySearchActivity's pending request, or clears
 * its query and releases its resources when none is pending. Kind 2 hides a LoadingDialog only if
 * it has a message view and WeatherAppState.isRapidCall() is false. Any other kind flags a
 * MapSearchActivity's map task as cancelled and cancels its result if one is present.
 */
package fenvaro.lib.weather.base.utils;

import fenvaro.app.weather.weather_26.fragment.city_management.CitySearchActivity;
import fenvaro.lib.weather.base.base_activity.MapSearchActivity;

import app.city.data.CityLoadHandle;

import app.weather.view.WeatherAppState;

import app.task.runner.LoadingDialog;

public final class ActionTask extends com.bumptech.glide.e {

    public final int kind;
    public final Object target;

    public ActionTask(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void n() {
        switch (kind) {
            case 0: {
                app.weather.adapter.CityLookupTask activity = (app.weather.adapter.CityLookupTask) target;
                activity.cancelled = true;
                break;
            }
            case 1: {
                CitySearchActivity activity = (CitySearchActivity) target;
                CityLoadHandle searchTask = activity.pendingRequest;
                if (searchTask != null) {
                    searchTask.cancel();
                } else {
                    activity.query = null;
                    activity.releaseResources();
                }
                break;
            }
            case 2: {
                LoadingDialog loadingDialog = (LoadingDialog) target;
                if (loadingDialog.messageView != null && !WeatherAppState.isRapidCall()) {
                    loadingDialog.hide();
                    loadingDialog.messageView.getClass();
                }
                break;
            }
            default: {
                MapSearchActivity activity = (MapSearchActivity) target;
                if (activity.mapTask != null) {
                    activity.mapTask.cancelled = true;
                    if (activity.mapTask.result != null) {
                        activity.mapTask.result.cancel();
                    }
                }
                break;
            }
        }
    }
}
