/*
 * Lets the user pick one of three date orders, each labelled with today's date formatted in that
 * order, and stores the chosen id through DateFormats.
 */
package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import res.R;

import app.settings.DateFormats;

import format.WeatherFormatter;

import settings.dialog.RadioOption;

public class DateFormatSettingsItem extends RadioDialogEntranceSettingsItem {
    public DateFormatSettingsItem(Context context) {
        super(context);
    }

    public DateFormatSettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateFormatSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DateFormatSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public ArrayList<RadioOption> onCreateSettingsItems() {
        ArrayList<RadioOption> options = new ArrayList<>();
        Date now = new Date();
        // One formatter is reused by swapping patterns, and month names follow WeatherFormatter's
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy,MMMM,dd", WeatherFormatter.getLocale());
        // Labels use the device's default time zone, so they show the local date.
        sdf.setTimeZone(TimeZone.getDefault());
        // The pattern yyyy,MMMM,dd gives the year, then the full month name, then the day,
        // separated by commas.
        String format0 = sdf.format(now);
        sdf.applyPattern("MMMM,dd,yyyy");
        String format2 = sdf.format(now);
        sdf.applyPattern("dd,MMMM,yyyy");
        String format1 = sdf.format(now);
        // Ids are not in list order: id 0 is year-first, id 2 month-first and id 1 day-first, so
        // lookups must go by id, as getCurrentSettings does.
        options.add(new RadioOption(0, format0));
        options.add(new RadioOption(2, format2));
        options.add(new RadioOption(1, format1));
        return options;
    }

    @Override
    public RadioOption getCurrentSettings(ArrayList<RadioOption> options) {
        int cur = DateFormats.getDateFormat();
        for (RadioOption option : options) {
            if (option.id == cur) {
                return option;
            }
        }
        // An unknown stored id shows the year-first option.
        return options.get(0);
    }

    @Override
    public void onLoadSettingsInfo(AppCompatTextView tvTitle, AppCompatTextView tvValue, RadioOption value) {
        tvTitle.setText(R.string.w_Settings_date_format);
        tvValue.setText(value.label);
    }

    @Override
    public void onApplySettings(RadioOption applyValue) {
        DateFormats.setDateFormat(applyValue.id);
    }
}
