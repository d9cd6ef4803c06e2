package androidx.appcompat.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import app.res.StringResources;
import app.task.runner.BaseDialog;
import app.weather.main.ForecastCardHolder;
import app.weather.main.ForecastGridHolder;
import app.weather.main.HelperCardHolder;
import app.weather.main.SimpleWeatherHolder;
import app.weather.main.WebMapHolder;
import app.weather.scene.ScenePageFragment;
import app.weather.view.PageType;
import app.weather.view.PageTypes;
import app.weather.view.WeatherAppState;
import app.weather.fragment.BaseWeatherFragment;
import app.widget.tutorial.WidgetUpdateTask;
import dialog.SettingsDialog;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_activity.CitySearchActivityBase;
import fenvaro.lib.weather.base.base_settings.DailyPushTimeSettingsItem;
import fenvaro.lib.weather.base.base_settings.EntranceSettingsItem;
import prefs.MathUtils;
import res.R;

/**
 * The app's own click listener for many views, chosen by kind (not an appcompat class, although
 * it is filed in that package). The target must have the type its kind expects.
 */
public final class TypedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TypedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 6:
                // Toolbar back icon of a screen fragment.
                ((BaseWeatherFragment) target).activity.onBackPressed();
                break;
            case 7:
                // Toolbar back icon of the region folder screen.
                ((Activity) target).finish();
                break;
            case 8: {
                // A tap on a dialog's dimmed background closes it, unless it is mid-animation.
                BaseDialog dialog = (BaseDialog) target;
                if (dialog.autoDismiss) dialog.hide();
                break;
            }
            case 21: {
                // The "current region" button of the city search opens the folder screen.
                CitySearchActivityBase activity = (CitySearchActivityBase) target;
                activity.startActivityForResult(new Intent(activity, activity.targetClass), 101);
                break;
            }
            case 22:
                // Exit confirmed.
                ((Activity) target).finish();
                break;
            case 23: {
                // Check for update: the app's store page.
                EntranceSettingsItem item = (EntranceSettingsItem) target;
                openUri(item, WeatherAppBase.playStoreUrlPrefix);
                break;
            }
            case 24: {
                // Daily push time: the time wheels.
                DailyPushTimeSettingsItem item = (DailyPushTimeSettingsItem) target;
                if (item.mDialog != null) item.mDialog.dismiss();
                item.mDialog = new SettingsDialog(item);
                item.mDialog.show();
                break;
            }
            case 25: {
                // Feedback: the feedback screen (it mails the application's feedback address).
                EntranceSettingsItem item = (EntranceSettingsItem) target;
                item.getContext().startActivity(new Intent(item.getContext(), net.fenvaro.android.xmlparser.feedback.FeedbackActivity.class));
                break;
            }
            case 26: {
                // Notification theme: the theme picker over the settings screen; once it closes,
                // the row (which reads the style only when attached) shows the style picked.
                EntranceSettingsItem item = (EntranceSettingsItem) target;
                if (item.mActivity != null) {
                    WidgetUpdateTask picker = new WidgetUpdateTask();
                    picker.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            item.setText(R.string.w_Settings_notification_style, MathUtils.getNotificationTheme().titleRes);
                        }
                    });
                    item.mActivity.getSupportFragmentManager().beginTransaction()
                            .add(android.R.id.content, picker, "notification_theme")
                            .addToBackStack("notification_theme")
                            .commitAllowingStateLoss();
                }
                break;
            }
            case 10: {
                // The bottom "compare sources" button of a city page: the preview screen.
                SimpleWeatherHolder holder = (SimpleWeatherHolder) target;
                if (holder.callback != null && !WeatherAppState.isRapidCall()) {
                    holder.activity.showFragmentWithInterstitial(holder.activity.newCityFragment(holder.callback.city.id));
                }
                break;
            }
            case 18: {
                // The page's result button (shown after a refresh): the preview screen of that city.
                ForecastCardHolder page = (ForecastCardHolder) target;
                if (page.weatherData != null && !WeatherAppState.isRapidCall()) {
                    page.activity.showFragmentWithInterstitial(page.activity.newCityFragment(page.weatherData.city.id));
                }
                break;
            }
            case 11:
                // The air quality card's "more": the air quality page.
                openScene((HelperCardHolder) target, PageTypes.airQualityPage, StringResources.w_AirQuality_title);
                break;
            case 12:
                openScene((HelperCardHolder) target, PageTypes.earthquakeMapPage, StringResources.w_Earthquake_title);
                break;
            case 14:
                openScene((HelperCardHolder) target, PageTypes.jmaReportPage, StringResources.w_jma_Report);
                break;
            case 15:
                openScene((HelperCardHolder) target, PageTypes.jmaVolcanoEarthquakePage, StringResources.w_jma_VolcanoEarthquake);
                break;
            case 17: {
                // The life-index card's header: the life index page.
                ForecastGridHolder holder = (ForecastGridHolder) target;
                if (holder.weatherData != null && !WeatherAppState.isRapidCall()) {
                    ScenePageFragment.open(holder.activity, PageTypes.lifeIndexPage, StringResources.main_life_index_title, holder.weatherData.city.id);
                }
                break;
            }
            case 13:
            case 16: {
                // The JMA and radar map cards' "more": the card's map over the whole window.
                WebMapHolder holder = (WebMapHolder) target;
                if (!WeatherAppState.isRapidCall()) {
                    holder.mapView.openFullscreen();
                }
                break;
            }
            default:
                break;
        }
    }

    /** A card's "more": its page scene full screen for the card's city. */
    private static void openScene(HelperCardHolder holder, PageType page, int titleRes) {
        if (holder.weatherData != null && !WeatherAppState.isRapidCall()) {
            ScenePageFragment.open(holder.activity, page, titleRes, holder.weatherData.city.id);
        }
    }

    private static void openUri(View view, String uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            if (!(view.getContext() instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No app handles the link.
        }
    }
}
