package fenvaro.lib.weather.remote_view.app_widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.city.data.CityWeather;
import app.res.IdRes;
import app.res.LayoutIds;
import app.resources3.AppContextHolder;
import app.resources3.WidgetRegistryItem;
import app.settings.DateFormats;
import model.DailyForecast;
import model.HourlyForecast;

import fenvaro.lib.weather.remote_view.services.WeatherWidgetService;
import widgetinfo.WidgetManager;

/**
 * Base of the app's home-screen widgets. On every update each widget is drawn from its city's
 * weather (city, temperature, description, today's high/low, icon, clock and date in the city's
 * zone, and the next days where the layout has room). The refresh and location buttons start
 * WeatherWidgetService with the actions below; a tap elsewhere opens the app on the city.
 */
public abstract class BaseWidget extends AppWidgetProvider {
    public static final String ACTION_CHANGE_LOCATION = BaseWidget.class.getName() + ".ACTION_CHANGE_LOCATION";
    public static final String ACTION_REFRESH_DATA = BaseWidget.class.getName() + ".ACTION_REFRESH_DATA";

    /** The widget kind of this provider (WeatherAppBase records the same kinds at start). */
    public abstract WidgetManager createManager();

    /** The layout of a widget with this theme (the auto widget picks by size). */
    public int getLayoutId(Context context, AppWidgetManager appWidgetManager, int widgetId, WidgetRegistryItem theme) {
        return theme.layoutId;
    }

    /** The background of the layout's root, 0 to keep the layout's own. */
    public int getBackgroundColor(WidgetRegistryItem theme) {
        return 0;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetManager manager = WidgetManager.of(getClass());
        for (int id : appWidgetIds) {
            if (manager != null) {
                manager.draw(id);
            } else {
                updateWidget(context, appWidgetManager, id);
            }
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        updateWidget(context, appWidgetManager, appWidgetId);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        WidgetManager.forget(appWidgetIds);
    }

    /** Builds and posts the views of one widget. */
    public final void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        WidgetManager manager = WidgetManager.of(getClass());
        CityWeather cityWeather = WidgetManager.getCityWeather(widgetId);
        RemoteViews views;
        if (cityWeather == null || manager == null) {
            views = new RemoteViews(context.getPackageName(), LayoutIds.widget_remote_message_no_city);
            views.setOnClickPendingIntent(IdRes.widget_div_root, openApp(context, widgetId, -1));
        } else {
            WidgetRegistryItem theme = manager.getTheme(widgetId);
            int layoutId = getLayoutId(context, appWidgetManager, widgetId, theme);
            views = new RemoteViews(context.getPackageName(), layoutId);
            int background = getBackgroundColor(theme);
            if (background != 0) {
                views.setInt(IdRes.widget_div_root, "setBackgroundColor", background);
            }
            bind(context, views, layoutId, cityWeather);
            views.setOnClickPendingIntent(IdRes.widget_div_root, openApp(context, widgetId, cityWeather.city.id));
            views.setOnClickPendingIntent(IdRes.widget_btn_refresh, serviceAction(context, widgetId, ACTION_REFRESH_DATA, 1));
            views.setOnClickPendingIntent(IdRes.widget_btn_location, serviceAction(context, widgetId, ACTION_CHANGE_LOCATION, 2));
        }
        appWidgetManager.updateAppWidget(widgetId, views);
    }

    /** Fills the views of a layout with the city's weather (views missing from a layout are skipped). */
    public static void bind(Context context, RemoteViews views, int layoutId, CityWeather cityWeather) {
        HourlyForecast hour = cityWeather.dataSet.getCurrentHour();
        DailyForecast today = cityWeather.dataSet.getToday();
        views.setTextViewText(IdRes.widget_tv_city, cityWeather.city.name);
        String timeZone = cityWeather.city.timeZone.getID();
        views.setString(IdRes.widget_tc_time, "setTimeZone", timeZone);
        views.setCharSequence(IdRes.widget_tc_time, "setFormat24Hour", "HH:mm");
        views.setCharSequence(IdRes.widget_tc_time, "setFormat12Hour", "h:mm");
        views.setString(IdRes.widget_tc_date, "setTimeZone", timeZone);
        String datePattern = "EEE " + DateFormats.datePattern();
        views.setCharSequence(IdRes.widget_tc_date, "setFormat24Hour", datePattern);
        views.setCharSequence(IdRes.widget_tc_date, "setFormat12Hour", datePattern);
        if (hour != null) {
            views.setTextViewText(IdRes.widget_tv_temp, formatTemperature(hour.temperature));
            views.setTextViewText(IdRes.widget_tv_desc, hour.description);
        } else if (today != null) {
            views.setTextViewText(IdRes.widget_tv_temp, formatTemperature(today.high));
            views.setTextViewText(IdRes.widget_tv_desc, today.description);
        } else {
            views.setTextViewText(IdRes.widget_tv_temp, "--");
            views.setTextViewText(IdRes.widget_tv_desc, context.getString(res.R.string.Wech_updatingData));
        }
        int icon = hour != null && hour.iconRes != 0 ? hour.iconRes : today != null ? today.dayIcon : 0;
        if (icon != 0) {
            views.setImageViewResource(IdRes.widget_iv_icon, icon);
        }
        views.setTextViewText(IdRes.widget_tv_high_low, today == null ? ""
                : formatTemperature(today.high) + " / " + formatTemperature(today.low));

        int itemLayout = dailyItemLayout(layoutId);
        if (itemLayout != 0) {
            views.removeAllViews(IdRes.widget_div_daily);
            ArrayList<DailyForecast> days = cityWeather.dataSet.getDailyForecasts(dailyItemCount(layoutId) + 1);
            SimpleDateFormat dayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
            dayFormat.setTimeZone(cityWeather.city.timeZone);
            // The first day is today, shown above; the items are the days after it.
            for (int i = 1; i < days.size(); i++) {
                DailyForecast day = days.get(i);
                RemoteViews item = new RemoteViews(context.getPackageName(), itemLayout);
                item.setTextViewText(IdRes.widget_item_tv_day, dayFormat.format(new Date(day.time)));
                item.setTextViewText(IdRes.widget_item_tv_temp, formatTemperature(day.high) + " / " + formatTemperature(day.low));
                if (day.dayIcon != 0) {
                    item.setImageViewResource(IdRes.widget_item_iv_icon, day.dayIcon);
                }
                views.addView(IdRes.widget_div_daily, item);
            }
        }
    }

    /** The item layout of a layout's day list, 0 when it has none. */
    public static int dailyItemLayout(int layoutId) {
        if (layoutId == LayoutIds.widget_2x2_b_with_bg || layoutId == LayoutIds.widget_2x2_b_transparent) {
            return LayoutIds.widget_2x2_b_daily_item;
        }
        if (layoutId == LayoutIds.widget_5x2_metal) {
            return LayoutIds.widget_5x2_metal_daily_item;
        }
        if (layoutId == LayoutIds.widget_5x2_stamp) {
            return LayoutIds.widget_5x2_stamp_daily_item;
        }
        if (layoutId == LayoutIds.widget_auto_nxn) {
            return LayoutIds.widget_auto_nxn_daily_item;
        }
        return 0;
    }

    private static int dailyItemCount(int layoutId) {
        return layoutId == LayoutIds.widget_2x2_b_with_bg || layoutId == LayoutIds.widget_2x2_b_transparent ? 2 : 4;
    }

    /** A temperature (°C in the model) in the user's unit, rounded: "21°". */
    public static String formatTemperature(double celsius) {
        double value = DateFormats.isCelsius() ? celsius : celsius * 9.0 / 5.0 + 32.0;
        return Math.round(value) + "°";
    }

    private static int immutable() {
        return Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
    }

    /** Opens the app on the widget's city (the main screen without one). */
    public static PendingIntent openApp(Context context, int widgetId, int cityId) {
        Intent intent = AppContextHolder.navigator.getMainIntents()[0];
        intent.putExtra("startBy", "Widget");
        if (cityId != -1) {
            intent.putExtra("cityId", cityId);
        }
        return PendingIntent.getActivity(context, widgetId * 4, intent, PendingIntent.FLAG_UPDATE_CURRENT | immutable());
    }

    /** A widget action for WeatherWidgetService (a foreground service from API 26). */
    public static PendingIntent serviceAction(Context context, int widgetId, String action, int slot) {
        Intent intent = new Intent(context, WeatherWidgetService.class);
        intent.setAction(action);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        int requestCode = widgetId * 4 + slot;
        if (Build.VERSION.SDK_INT >= 26) {
            return PendingIntent.getForegroundService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | immutable());
        }
        return PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | immutable());
    }
}
