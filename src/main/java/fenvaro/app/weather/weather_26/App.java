/*
 * Supplies the app-specific pieces a shared weather base class asks for: a static block sets
 * global privacy and config values when the class loads, and factory methods return forecast
 * lists, ad and drawable providers, notification launch intents and push dialog cards. Both intent
 * builders target MainActivity through the shared instance when it is set, or through an explicit
 * component otherwise, then attach string and int extras. Both card builders inflate a layout with
 * no parent, fetch each child they need through requireView so a missing id fails at once, and
 * fill the views from a CityWeather.
 */
package fenvaro.app.weather.weather_26;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.AlertClickListener;
import res.R;

import app.city.data.CityWeather;
import app.city.data.WeatherDataSet;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.utils.PrivacyPolicyHelper;
import fenvaro.lib.weather.base.utils.WeatherUtils;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.radio.DetailsClickListener;
import fenvaro.lib.weather.ui_component.cos_view.text_view.ClockTextView;

import config.AppConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import model.ForecastLists;

import model.AlertItem2;
import model.DailyForecast;
import model.DetailItem;
import model.HourlyForecast;

import app.settings.DateFormats;

import format.WeatherFormatter;

import views.ViewFinder;

import provider.DrawableProvider;

import ads.AdManager;

public class App extends WeatherAppBase {
    static {
        // Runs once, when the class is first initialized and before any App instance exists; it
        // overwrites shared static fields that other classes may read.
        PrivacyPolicyHelper.privacyPolicyUrl = "https://policy.example/privacy";
        AppConfig.mode = 1;
    }

    @Override
    public final ForecastLists createForecastLists() {
        return new ForecastLists("chanel.weather.forecast.live", "feedback@mail.example");
    }

    @Override
    public final AdManager createAdManager() {
        return new AdManager(this);
    }

    @Override
    public final DrawableProvider createDrawableProvider() {
        return new DrawableProvider(28);
    }

    @Override
    public final String getPrivacyPolicyUrl() {
        return "https://privacy-policy.example/text/Weather26.txt";
    }

    @Override
    public final Intent createTempRemindIntent(int cityId) {
        Intent intent;
        // instance serves as the Context when it is set; the null branch builds the same target
        // without one.
        if (instance != null) {
            intent = new Intent(instance, MainActivity.class);
        } else {
            intent = new Intent();
            //packageName+类名, 用于无法直接获取上下文时使用
            intent.setComponent(new ComponentName("weather.channel", MainActivity.class.getName()));
        }
        // Three extras mark this launch as a temperature reminder for cityId that should land on
        // the main screen; the keys and values have to match what the receiving side reads.
        intent.putExtra("startBy", "NotificationTempRemind");
        intent.putExtra("cityId", cityId);
        intent.putExtra("launchTo", "main");
        return intent;
    }

    @Override
    public final Intent createAlertIntent(int cityId, AlertItem2 alertItem2) {
        Intent intent;
        if (instance != null) {
            intent = new Intent(instance, MainActivity.class);
        } else {
            intent = new Intent();
            //packageName+类名, 用于无法直接获取上下文时使用
            intent.setComponent(new ComponentName("weather.channel", MainActivity.class.getName()));
        }
        intent.putExtra("startBy", "NotificationAlert");
        intent.putExtra("cityId", cityId);
        intent.putExtra("launchTo", "alert");
        // alertItem2 is dereferenced only here, so a null item throws after the intent is already
        // built; dataId carries the alert's id alongside the alert screen target.
        intent.putExtra("dataId", alertItem2.id);
        return intent;
    }

    // Looks up a required child view and throws with its resource name when it is missing
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(int id, View root) {
        // The cast to T is unchecked, so a view of the wrong type is not caught here but shows up
        // as a ClassCastException where the caller assigns the result.
        T view = (T) ViewFinder.findChildViewById(id, root);
        if (view == null) {
            // getResourceName turns the int id into its readable resource name so the message says
            // which view is missing.
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    @Override
    public final CardView createAlertPushView(final CityWeather cityWeather, final AlertItem2 alertItem2, final AlertDialog[] alertTextList) {
        // Inflating with a null root and attach false returns the layout's own root view,
        // unattached; that root is later cast to CardView, so the layout's root element has to be
        // a CardView.
        View itemView = LayoutInflater.from(instance).inflate(R.layout.dialog_alert_push, null, false);
        int id;
        TextView tv_title, tv_alert_title, tv_alert_text;
        TextView tv_alert_start, tv_alert_end, btn_details;
        TextView tv_location;
        id = R.id.dialog_alert_div_main;
        ConstraintLayout alert_main = requireView(id, itemView);
        id = R.id.dialog_alert_push_btn_details;
        btn_details = requireView(id, itemView);
        id = R.id.dialog_alert_push_tv_alert_end;
        tv_alert_end = requireView(id, itemView);
        id = R.id.dialog_alert_push_tv_alert_start;
        tv_alert_start = requireView(id, itemView);
        id = R.id.dialog_alert_push_tv_alert_text;
        tv_alert_text = requireView(id, itemView);
        id = R.id.dialog_alert_push_tv_alert_title;
        tv_alert_title = requireView(id, itemView);
        id = R.id.dialog_alert_push_tv_location;
        tv_location = requireView(id, itemView);
        id = R.id.dialog_alert_push_tv_title;
        tv_title = requireView(id, itemView);

        CardView cardItem = (CardView) itemView;
        tv_location.setText(cityWeather.city.name + ", " + cityWeather.city.region);
        tv_alert_title.setText(alertItem2.title);
        tv_alert_text.setText(alertItem2.text);
        // One formatter built from the date pattern, a space and the time pattern serves both
        // start and end; Locale.US fixes digits and month names, and the city's time zone makes
        // the times read as local to the city rather than to the device.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(DateFormats.datePattern() + " " + DateFormats.timePattern(), Locale.US);
        sdf.setTimeZone(cityWeather.city.timeZone);
        // A time of 0 means no time is set: the view goes GONE and takes no space instead of
        // showing the epoch date. Any other value is formatted as epoch milliseconds.
        if (alertItem2.startTime != 0)
            tv_alert_start.setText(sdf.format(new Date(alertItem2.startTime)));
        else tv_alert_start.setVisibility(View.GONE);
        if (alertItem2.endTime != 0) tv_alert_end.setText(sdf.format(new Date(alertItem2.endTime)));
        else tv_alert_end.setVisibility(View.GONE);


        // The listener gets the same city, alert and dialog array, so the details button acts on
        // the alert shown in this card.
        btn_details.setOnClickListener(new AlertClickListener(cityWeather, alertItem2, alertTextList));
        return cardItem;
    }

    @Override
    public final CardView createDailyPushView(CityWeather cityWeather, final AlertDialog[] cfgs) {
        final WeatherDataSet w = cityWeather.dataSet;
        DailyForecast d = w.getToday();
        HourlyForecast h = w.getCurrentHour();
        // No card is built when the data set has no entry for today or for the current hour;
        // callers get null and have to handle it.
        if (d == null || h == null) return null;

        final int cityId = cityWeather.city.id;
        View itemView = LayoutInflater.from(instance).inflate(R.layout.dialog_daily_push, null, false);
        //layout ids
        int id;
        TextView tv_title, tv_temp, tv_des;
        TextView tv_max, tv_min;
        TextView tv_location;
        ClockTextView tv_date, tv_time;
        TextView btn_details;
        TextView tv_1, tv_2, tv_3, tv_4;
        CachedImageView iv_icon;
        ConstraintLayout div_main;
        Barrier anchor_1;
        {
            id = R.id.dialog_daily_push_Barrier_1;
            anchor_1 = requireView(id, itemView);
            id = R.id.dialog_daily_push_btn_details;
            btn_details = requireView(id, itemView);
            id = R.id.dialog_daily_push_div_icon;
            ConstraintLayout div_icon = requireView(id, itemView);
            id = R.id.dialog_daily_push_div_main;
            div_main = requireView(id, itemView);
            id = R.id.dialog_daily_push_iv_max_temp;
            CachedImageView iv_max = requireView(id, itemView);
            id = R.id.dialog_daily_push_iv_min_temp;
            CachedImageView iv_min = requireView(id, itemView);
            id = R.id.dialog_daily_push_tv_1;
            tv_1 = requireView(id, itemView);
            id = R.id.dialog_daily_push_tv_2;
            tv_2 = requireView(id, itemView);
            id = R.id.dialog_daily_push_tv_3;
            tv_3 = requireView(id, itemView);
            id = R.id.dialog_daily_push_tv_4;
            tv_4 = requireView(id, itemView);
            id = R.id.dialog_daily_push_tv_date;
            tv_date = requireView(id, itemView);
            id = R.id.dialog_daily_push_tv_des;
            tv_des = requireView(id, itemView);
            id = R.id.dialog_daily_push_tv_location;
            tv_location = requireView(id, itemView);
            id = R.id.dialog_daily_push_tv_max_temp;
            tv_max = requireView(id, itemView);
            id = R.id.dialog_daily_push_tv_min_temp;
            tv_min = requireView(id, itemView);
            id = R.id.dialog_daily_push_tv_temp;
            tv_temp = requireView(id, itemView);
            id = R.id.dialog_daily_push_tv_time;
            tv_time = requireView(id, itemView);
            id = R.id.dialog_daily_push_tv_time_ANCHOR;
            TextView tv_time_Anchor = requireView(id, itemView);
            id = R.id.dialog_daily_push_tv_title;
            tv_title = requireView(id, itemView);
            id = R.id.dialog_daily_push_WeatherIconImageView;
            iv_icon = requireView(id, itemView);
        }
        // Same contract as the alert card: the inflated root has to be a CardView.
        CardView cardItem = (CardView) itemView;

        tv_location.setText(cityWeather.city.name + ", " + cityWeather.city.region);
        // Each clock view gets its pattern and the city's time zone, the same pattern pair the
        // alert card joins into one formatter.
        tv_time.setFormat(DateFormats.timePattern());
        tv_time.setTimeZone(cityWeather.city.timeZone);
        tv_date.setFormat(DateFormats.datePattern());
        tv_date.setTimeZone(cityWeather.city.timeZone);
        iv_icon.setImageResource(d.dayIcon);
        tv_temp.setText(WeatherFormatter.formatTemperature(h.temperature, false));
        tv_des.setText(d.description);
        tv_max.setText(WeatherFormatter.formatTemperature(d.high, false));
        tv_min.setText(WeatherFormatter.formatTemperature(d.low, false));
        // The day or night background follows the current hour's isDay flag, while the icon always
        // comes from the daily dayIcon.
        div_main.setBackgroundResource(h.isDay ? R.drawable.bg_dialog_day : R.drawable.bg_dialog_night);

        // The copy gives indexed access to the hour's details. The first four are read by
        // position, so fewer than four entries throws IndexOutOfBoundsException at the first
        // missing index; with three items, get(3) throws. Each line becomes the title string, a
        // colon with no space, then the formatted value.
        ArrayList<DetailItem> hr_details = new ArrayList<>(h.details);
        DetailItem item;
        item = hr_details.get(0);
        tv_1.setText(getString(item.titleRes) + ":" + WeatherUtils.formatValue(item));
        item = hr_details.get(1);
        tv_2.setText(getString(item.titleRes) + ":" + WeatherUtils.formatValue(item));
        item = hr_details.get(2);
        tv_3.setText(getString(item.titleRes) + ":" + WeatherUtils.formatValue(item));
        item = hr_details.get(3);
        tv_4.setText(getString(item.titleRes) + ":" + WeatherUtils.formatValue(item));

        btn_details.setOnClickListener(new DetailsClickListener(cityId, 1, cfgs));
        return cardItem;
    }
}
