/*
 * Builds the pieces the app shows when it pushes weather to the user: the body of an alert dialog,
 * the body of a daily summary dialog, and three intents that open MainActivity from notifications.
 * Both view builders inflate a layout, confirm its required views with requireView, fill them from
 * a CityWeather and the AppSettings formats, and attach a details button that dismisses the dialog
 * held in the caller's array and starts MainActivity in a new task. Every intent carries a
 * "startBy" extra naming its source, and most also carry "cityId" and "launchTo". Each intent
 * targets MainActivity by class when the application object is set, otherwise by an explicit
 * component name.
 */
package fenvaro.app.weather.weather_26.service;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.ViewGroupUtilsApi14;

import b.b.k.j_2;

import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_service.WeatherServiceBase;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.ClockTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import app.settings.AppSettings;
import weather.lib.core.common.utils.ClickUtils;
import app.city.data.CityWeather;
import weather.lib.core.model.AlertInfo;
import weather.lib.core.model.DailyWeather;
import weather.lib.core.model.HourlyWeather;
import weather.lib.core.model.WeatherDetailItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import res.R;

public class WeatherService extends WeatherServiceBase {

    // Looks up a view the layout must contain and fails with its resource name if it is absent.
    private static <T extends View> T requireView(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // Resolving the resource name turns the bare integer id into its package-qualified
            // entry name, so the failure message points at the layout entry that is missing.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View createAlertPushView(CityWeather weatherInfo, final AlertInfo alertInfo, final j_2[] dialog) {
        View root;
        // The layout is inflated with no parent and without attaching, so the caller decides where
        // the view goes; its root must be a CardView because of the cast below.
        root = LayoutInflater.from(WeatherAppBase.application).inflate(R.layout.dialog_alert_push, null, false);

        // Views looked up without keeping the result are only being checked for presence, so a
        // layout that drops one fails here rather than later.
        requireView(root, R.id.dialog_alert_div_main);
        FontScaleTextView dialog_alert_push_btn_details = requireView(root, R.id.dialog_alert_push_btn_details);
        FontScaleTextView dialog_alert_push_tv_alert_end = requireView(root, R.id.dialog_alert_push_tv_alert_end);
        FontScaleTextView dialog_alert_push_tv_alert_start = requireView(root, R.id.dialog_alert_push_tv_alert_start);
        FontScaleTextView dialog_alert_push_tv_alert_text = requireView(root, R.id.dialog_alert_push_tv_alert_text);
        FontScaleTextView dialog_alert_push_tv_alert_title = requireView(root, R.id.dialog_alert_push_tv_alert_title);
        FontScaleTextView dialog_alert_push_tv_location = requireView(root, R.id.dialog_alert_push_tv_location);
        requireView(root, R.id.dialog_alert_push_tv_title);

        // The location label joins city name and country with a comma, e.g. name "Oslo" and
        // country "NO" give "Oslo, NO".
        dialog_alert_push_tv_location.setText(weatherInfo.city.name + ", " + weatherInfo.city.country);
        dialog_alert_push_tv_alert_title.setText(alertInfo.title);
        dialog_alert_push_tv_alert_text.setText(alertInfo.text);
        // The pattern is the user's date format, a space, then the time format; Locale.US keeps
        // month names and digits independent of the device locale, and the city's time zone makes
        // times read as local to that city.
        SimpleDateFormat formatter = new SimpleDateFormat(
                AppSettings.instance.getDateFormat() + " " + AppSettings.instance.getTimeFormat(), Locale.US);
        formatter.setTimeZone(weatherInfo.city.timeZone);
        // A time of zero means the alert has no start; the row is set to GONE so it takes no space
        // rather than showing the epoch.
        if (alertInfo.startTime != 0) {
            dialog_alert_push_tv_alert_start.setText(formatter.format(new Date(alertInfo.startTime)));
        } else {
            dialog_alert_push_tv_alert_start.setVisibility(View.GONE);
        }
        if (alertInfo.endTime != 0) {
            dialog_alert_push_tv_alert_end.setText(formatter.format(new Date(alertInfo.endTime)));
        } else {
            dialog_alert_push_tv_alert_end.setVisibility(View.GONE);
        }
        // The cast throws ClassCastException if the dialog_alert_push root is not a CardView.
        CardView end = (CardView) root;
        dialog_alert_push_btn_details.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Repeated taps within the fast-click window return here, so one tap opens at most
                // one activity.
                if (ClickUtils.isFastClick()) return;
                // The dialog array is read only when the button is tapped, so the caller may fill
                // its first element after this method returns, as long as it is set before any
                // tap.
                dialog[0].dismiss();
                Intent intent;
                if (WeatherAppBase.application != null) {
                    intent = new Intent(WeatherAppBase.application, MainActivity.class);
                } else {
                    // Without the application object the target is named by package and class, so
                    // the intent still resolves to MainActivity.
                    intent = new Intent();
                    intent.setComponent(new ComponentName("weather.channel", MainActivity.class.getName()));
                }
                intent.putExtra("startBy", "DialogAlertPush");
                intent.putExtra("cityId", weatherInfo.city.id);
                intent.putExtra("launchTo", "alert");
                if (alertInfo != null) {
                    intent.putExtra("dataId", alertInfo.id);
                }
                // NEW_TASK is required because the activity is started from the application
                // context rather than from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WeatherAppBase.application.startActivity(intent);
            }
        });

        return end;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View createDailyPushView(CityWeather weatherInfo, j_2[] dialog) {
        // Both daily and hourly data are needed; if either is null no view is built and the caller
        // receives null.
        DailyWeather dailyInfo = weatherInfo.dataSet.getDailyWeather();
        HourlyWeather hourlyInfo = weatherInfo.dataSet.getHourlyWeather();
        if (dailyInfo == null || hourlyInfo == null) {
            return null;
        }
        // The city id is copied into a final local so the click listener uses the value from when
        // the view was built.
        final int cityId = weatherInfo.city.id;
        // The hourly day flag, not the daily data, picks the day or night background set further
        // down.
        boolean isDay = hourlyInfo.isDay;
        View root;
        root = LayoutInflater.from(WeatherAppBase.application).inflate(R.layout.dialog_daily_push, null, false);

        requireView(root, R.id.dialog_daily_push_Barrier_1);
        FontScaleTextView dialog_daily_push_btn_details = requireView(root, R.id.dialog_daily_push_btn_details);
        requireView(root, R.id.dialog_daily_push_div_icon);
        ConstraintLayout dialog_daily_push_div_main = requireView(root, R.id.dialog_daily_push_div_main);
        requireView(root, R.id.dialog_daily_push_iv_max_temp);
        requireView(root, R.id.dialog_daily_push_iv_min_temp);
        FontScaleTextView dialog_daily_push_tv_1 = requireView(root, R.id.dialog_daily_push_tv_1);
        FontScaleTextView dialog_daily_push_tv_2 = requireView(root, R.id.dialog_daily_push_tv_2);
        FontScaleTextView dialog_daily_push_tv_3 = requireView(root, R.id.dialog_daily_push_tv_3);
        FontScaleTextView dialog_daily_push_tv_4 = requireView(root, R.id.dialog_daily_push_tv_4);
        ClockTextView dialog_daily_push_tv_date = requireView(root, R.id.dialog_daily_push_tv_date);
        FontScaleTextView dialog_daily_push_tv_des = requireView(root, R.id.dialog_daily_push_tv_des);
        FontScaleTextView dialog_daily_push_tv_location = requireView(root, R.id.dialog_daily_push_tv_location);
        FontScaleTextView dialog_daily_push_tv_max_temp = requireView(root, R.id.dialog_daily_push_tv_max_temp);
        FontScaleTextView dialog_daily_push_tv_min_temp = requireView(root, R.id.dialog_daily_push_tv_min_temp);
        FontScaleTextView dialog_daily_push_tv_temp = requireView(root, R.id.dialog_daily_push_tv_temp);
        ClockTextView dialog_daily_push_tv_time = requireView(root, R.id.dialog_daily_push_tv_time);
        requireView(root, R.id.dialog_daily_push_tv_time_ANCHOR);
        requireView(root, R.id.dialog_daily_push_tv_title);
        CachedImageView dialog_daily_push_WeatherIconImageView = requireView(root, R.id.dialog_daily_push_WeatherIconImageView);

        dialog_daily_push_tv_location.setText(weatherInfo.city.name + ", " + weatherInfo.city.country);
        // The two clock views get the user's time and date formats and the city's time zone, so
        // they show the city's local time.
        dialog_daily_push_tv_time.setFormat(AppSettings.instance.getTimeFormat());
        dialog_daily_push_tv_time.setTimeZone(weatherInfo.city.timeZone);
        dialog_daily_push_tv_date.setFormat(AppSettings.instance.getDateFormat());
        dialog_daily_push_tv_date.setTimeZone(weatherInfo.city.timeZone);
        dialog_daily_push_WeatherIconImageView.setImageResource(dailyInfo.iconRes);
        dialog_daily_push_tv_temp.setText(ViewGroupUtilsApi14.p0(hourlyInfo.temperature, false));
        dialog_daily_push_tv_des.setText(dailyInfo.description);
        dialog_daily_push_tv_max_temp.setText(ViewGroupUtilsApi14.p0(dailyInfo.maxTemp, false));
        dialog_daily_push_tv_min_temp.setText(ViewGroupUtilsApi14.p0(dailyInfo.minTemp, false));
        dialog_daily_push_div_main.setBackgroundResource(isDay ? R.drawable.bg_dialog_day : R.drawable.bg_dialog_night);
        // The detail list must hold at least four items or the get calls throw
        // IndexOutOfBoundsException; items beyond the fourth are not shown.
        ArrayList<WeatherDetailItem> list = hourlyInfo.getDetailItems();
        WeatherDetailItem subItem = list.get(0);
        // Each line is the item's title string, a colon, then the item's formatted value, and the
        // first four items fill tv_1 to tv_4 in list order.
        dialog_daily_push_tv_1.setText(getString(subItem.titleRes) + ":" + ViewGroupUtilsApi14.T(subItem));
        subItem = list.get(1);
        dialog_daily_push_tv_2.setText(getString(subItem.titleRes) + ":" + ViewGroupUtilsApi14.T(subItem));
        subItem = list.get(2);
        dialog_daily_push_tv_3.setText(getString(subItem.titleRes) + ":" + ViewGroupUtilsApi14.T(subItem));
        subItem = list.get(3);
        dialog_daily_push_tv_4.setText(getString(subItem.titleRes) + ":" + ViewGroupUtilsApi14.T(subItem));
        CardView end = (CardView) root;
        dialog_daily_push_btn_details.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) return;
                dialog[0].dismiss();
                Intent intent;
                if (WeatherAppBase.application != null) {
                    intent = new Intent(WeatherAppBase.application, MainActivity.class);
                } else {
                    intent = new Intent();
                    intent.setComponent(new ComponentName("weather.channel", MainActivity.class.getName()));
                }
                intent.putExtra("startBy", "DialogDailyPush");
                // Unlike the alert dialog, this button sends "launchTo" as "main" and passes no
                // "dataId", so MainActivity opens on the city's main screen.
                intent.putExtra("cityId", cityId);
                intent.putExtra("launchTo", "main");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WeatherAppBase.application.startActivity(intent);
            }
        });

        return end;
    }

    @Override
    public Intent createAlertIntent(int cityId, AlertInfo alertInfo) {
        Intent intent;
        if (WeatherAppBase.application != null) {
            intent = new Intent(WeatherAppBase.application, MainActivity.class);
        } else {
            intent = new Intent();
            intent.setComponent(new ComponentName("weather.channel", MainActivity.class.getName()));
        }
        // "startBy" distinguishes a notification launch from the dialog launch that sends
        // "DialogAlertPush" with the same "launchTo" and "dataId" extras.
        intent.putExtra("startBy", "NotificationAlert");
        intent.putExtra("cityId", cityId);
        intent.putExtra("launchTo", "alert");
        intent.putExtra("dataId", alertInfo.id);
        return intent;
    }

    @Override
    public Intent createLoadingIntent() {
        Intent intent;
        if (WeatherAppBase.application != null) {
            intent = new Intent(WeatherAppBase.application, MainActivity.class);
        } else {
            intent = new Intent();
            intent.setComponent(new ComponentName("weather.channel", MainActivity.class.getName()));
        }
        intent.putExtra("startBy", "NotificationLoading");
        return intent;
    }

    @Override
    public Intent createTempRemindIntent(int cityId) {
        Intent intent;
        if (WeatherAppBase.application != null) {
            intent = new Intent(WeatherAppBase.application, MainActivity.class);
        } else {
            intent = new Intent();
            intent.setComponent(new ComponentName("weather.channel", MainActivity.class.getName()));
        }
        // The temperature reminder opens the given city on the main screen, the same target as the
        // daily dialog button but with its own "startBy" value.
        intent.putExtra("startBy", "NotificationTempRemind");
        intent.putExtra("cityId", cityId);
        intent.putExtra("launchTo", "main");
        return intent;
    }
}
