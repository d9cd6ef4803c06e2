/*
 * Handles editor actions from a search field of CitySearchActivity. Only the search, none and
 * unspecified actions are taken. Other actions, and any action while the activity is finishing,
 * return false so the default handling applies. Taken actions are consumed. Unless isRapidCall()
 * returns true, a TaskRunnable is posted to the view to run after the current event.
 */
package app.weather.adapter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import fenvaro.app.weather.weather_26.fragment.city_management.CitySearchActivity;

import app.task.runner.TaskRunnable;
import app.weather.view.WeatherAppState;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final CitySearchActivity activity;

    public SearchEditorActionListener(CitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (activity.isFinishing()) {
            return false;
        }
        if (actionId != EditorInfo.IME_ACTION_SEARCH
                && actionId != EditorInfo.IME_ACTION_NONE
                && actionId != EditorInfo.IME_ACTION_UNSPECIFIED) {
            return false;
        }
        if(WeatherAppState.isRapidCall()) {
            return true;
        }
        view.post(new TaskRunnable(this, 7));
        return true;
    }
}
