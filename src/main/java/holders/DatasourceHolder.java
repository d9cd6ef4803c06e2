package holders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.city.data.CityLoadHandle;
import app.city.data.CityWeather;
import app.menu.MenuEntry;
import app.res.StringResources;
import app.weather.main.DailyForecastHolder;
import app.weather.main.MainFragment;
import app.weather.scene.MultiTypeAdapter;
import app.weather.scene.SceneHelper;
import app.weather.view.WeatherAppState;
import callbacks.LoadListener;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_activity.CitySearchActivityBase;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.base_settings.DatasourceSettingsItem;
import fenvaro.lib.weather.base.utils.RewardedAdCallback;
import model.AlertItem;
import model.AlertItem2;
import model.DailyForecast;
import rate.RateDialogListener;
import recycler.ItemHolder;

/**
 * One listener class for several owners, chosen by kind; target must be the type that kind
 * expects. 3: the main screen's popup menu (MainFragment; a row's tag is its MenuEntry: 1
 * settings, 3 share, 4 more apps, 5 rate). 10: the end of a city load started from the search
 * screen (CitySearchActivityBase). 12: the rewarded video before a data-source switch
 * (DatasourceSettingsItem). 15: a tap on a row of the alerts and earthquakes page
 * (MultiTypeAdapter of a SceneHelper) opens its details. 2: a tap on a day of the main
 * screen's daily card (DailyForecastHolder) opens the daily details at that day. 6
 * (DailyWeatherHolder rows) has nothing to do.
 */
public final class DatasourceHolder implements View.OnClickListener, LoadListener, RewardedAdCallback {
    public final int kind;
    public final Object target;
    /** The settings row of kind 12 (read by PrivacyPolicyHelper and AdCallbackWrapper). */
    public final Object settingsItem;

    public DatasourceHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.settingsItem = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 15) {
            // The row's holder (recycler.ItemHolder, as MultiTypeAdapter builds them) has the item.
            RecyclerView.ViewHolder row = view.getParent() instanceof RecyclerView
                    ? ((RecyclerView) view.getParent()).getChildViewHolder(view) : null;
            if (row instanceof ItemHolder) {
                onAction((ItemHolder) row);
            }
            return;
        }
        if (kind == 2) {
            // The row's holder has the bound day (CurveAdapter case 1).
            RecyclerView.ViewHolder row = ((RecyclerView) view.getParent()).getChildViewHolder(view);
            DailyForecastHolder holder = (DailyForecastHolder) target;
            if (row instanceof ItemHolder && ((ItemHolder) row).item instanceof DailyForecast && !WeatherAppState.isRapidCall()) {
                long time = ((DailyForecast) ((ItemHolder) row).item).time;
                holder.activity.showFragmentWithInterstitial(holder.activity.createDailyFragment(holder.weatherData.city.id, time));
            }
            return;
        }
        if (kind != 3 || !(view.getTag() instanceof MenuEntry)) {
            return;
        }
        WeatherActivityBase activity = (WeatherActivityBase) ((MainFragment) target).activity;
        switch (((MenuEntry) view.getTag()).id) {
            case 1:
                activity.showFragment(activity.createSettingsFragment());
                break;
            case 3: {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_SUBJECT, activity.getString(StringResources.app_name));
                // The prefix already ends with the package name (WeatherAppBase.onCreate).
                send.putExtra(Intent.EXTRA_TEXT, activity.getString(StringResources.app_name) + " "
                        + WeatherAppBase.playStoreUrlPrefix);
                try {
                    activity.startActivity(Intent.createChooser(send, activity.getString(StringResources.w_Settings_share)));
                } catch (Exception e) {
                    // nothing can share text
                }
                break;
            }
            case 5:
                new RateDialogListener(activity, 1).onRate(activity.getPackageName());
                break;
            default:
                // 4, "More apps": the other apps come from the promotion SDK, which is a
                // stand-in here and lists none.
                break;
        }
    }

    /** Kind 15: the tapped row's holder (its tag is the bound item). */
    public void onAction(ItemHolder holder) {
        if (kind != 15) {
            return;
        }
        SceneHelper helper = (SceneHelper) ((MultiTypeAdapter) target).source;
        // One item at a time: the details stay until the page goes back to the list.
        if (helper.loaded) {
            return;
        }
        Object item = holder.tag;
        if (item instanceof AlertItem2) {
            helper.showDetails((AlertItem2) item, true);
        } else if (item instanceof AlertItem) {
            helper.showSummary((AlertItem) item, true);
        }
    }

    @Override
    public void onLoadFinished(CityLoadHandle handle, CityWeather weather) {
        CitySearchActivityBase activity = (CitySearchActivityBase) target;
        if (activity.pendingRequest == handle) {
            activity.pendingRequest = null;
        }
        if (activity.isFinishing()) {
            return;
        }
        activity.releaseResources();
        if (weather != null) {
            // The city is saved and loaded; the screens behind follow the repository.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Toast.makeText(activity, StringResources.w_common_update_data_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRewarded() {
        ((DatasourceSettingsItem) target).applySettings();
    }

    @Override
    public void onRewardFailed() {
        ((DatasourceSettingsItem) target).requestDismissDialog();
    }
}
