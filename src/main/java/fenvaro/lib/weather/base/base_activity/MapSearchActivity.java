/*
 * Finds the city at a map position and loads its weather, showing a loading dialog meanwhile.
 * onCreate must run before requestWeather because it builds mapHelper. Each request runs a new
 * CityLookupTask on WeatherAppBase.LOG that reports to mapListener, and only the newest task is
 * kept in mapTask.
 */
package fenvaro.lib.weather.base.base_activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import app.city.data.CityLoadHandle;

import app.task.runner.LoadingDialog;

import app.weather.adapter.CityLookupTask;
import adapter.MapListener;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.utils.ActionTask;
import fenvaro.lib.weather.ui_helper.activity.MapSearchActivityBase;

import app.res.StringResources;

import java.util.ArrayList;

public class MapSearchActivity extends MapSearchActivityBase {
    public final MapListener mapListener = new MapListener(this);
    public LoadingDialog mapHelper;
    public CityLookupTask mapTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapHelper = new LoadingDialog(this);
        mapHelper.requestManager = new ActionTask(this, 3);
    }

    @Override
    public final void requestWeather(ArrayList results, double lat, double lon) {
        String s = getString(StringResources.w_common_updating_weather);
        ((AppCompatTextView) mapHelper.messageView).setText(s);
        LoadingDialog mapHelper2 = mapHelper;
        mapHelper2.show();
        mapHelper.hideDelayed(5000L);
        // Abandon the lookup that is still running before starting a new one
        if (mapTask != null) {
            CityLookupTask mapTask2 = this.mapTask;
            mapTask2.cancelled = true;
            // A task that has no load handle yet is only flagged as cancelled.
            if (mapTask2.result != null) {
                CityLoadHandle result = mapTask2.result;
                result.cancel();
            }
        }
        CityLookupTask mapTask3 = new CityLookupTask(results, lat, lon, mapListener);
        // Stored before it is executed, so the next request can cancel this one.
        mapTask = mapTask3;
        WeatherAppBase.LOG.execute(mapTask3);
    }
}
