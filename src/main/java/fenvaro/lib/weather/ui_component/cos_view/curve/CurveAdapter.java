/*
 * A single RecyclerView adapter whose behaviour is fixed by the viewType given at construction,
 * with source as the owner object that supplies colours, sizes, formatters, view factories and
 * listeners. onCreateViewHolder casts source to the owner type for that mode, builds the row view,
 * configures its CurveItemView curves and stores the binding in the holder. onBindViewHolder then
 * reads the item at the position, casts the stored binding back and fills text, icons, colours and
 * curve positions. In mode 6 the bind adds the holder to the fragment's hourlyCache and
 * onViewRecycled removes it, so those two calls work as a pair. viewType and source must agree,
 * because the branches cast source without checking.
 */
package fenvaro.lib.weather.ui_component.cos_view.curve;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.weather.base.utils.WeatherUtils;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import app.res.IdRes;
import app.res.LayoutIds;

import app.weather.adapter.CityPageFragment;
import app.weather.adapter.LocationMenuDialog;

import app.weather.curve.RecyclerCurveView;

import app.ui.binding.DailyItemBinding2;
import app.ui.binding.HourlyItemBinding;

import app.task.runner.MessageDialog;

import app.drawable2.DrawableIds;

import app.weather.main.DailyForecastHolder;
import app.weather.main.HourlyHolder;

import app.ui.DailyWeatherHolder;
import app.ui.HourlyWeatherHolder;

import recycler.ItemAdapter;
import recycler.ItemHolder;

import model.CityInfo2;
import model.DailyForecast;
import model.DetailItem;
import model.ForecastItem;
import model.HourlyForecast;

import format.WeatherFormatter;
import weatherutil.WindForceItem;

/**
 * Every row in one instance uses the same layout and bind logic, since the mode comes from the
 * viewType field and not from per-item view types.
 */
public final class CurveAdapter extends ItemAdapter {
    /**
     * Mode selector: 0 is a bare curve strip, 1 and 3 are daily forecast rows, 2 and 4 are hourly
     * forecast rows, 5 is a city-name menu row, 6 hands rows to CityPageFragment, and any other
     * value is a wind-force row.
     */
    public final int viewType;
    /**
     * The owner's runtime type must match viewType. That is RecyclerCurveView for 0,
     * DailyForecastHolder for 1, HourlyHolder for 2, DailyWeatherHolder for 3, HourlyWeatherHolder
     * for 4, LocationMenuDialog for 5, CityPageFragment for 6 and MessageDialog otherwise. A
     * mismatch throws ClassCastException the first time a holder is created.
     */
    public final Object source;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                ((CurveItemView) ((ItemHolder) holder).itemView).setPosition(position);
                break;
            case 1: {
                ItemHolder h = (ItemHolder) holder;
                DailyForecast item = (DailyForecast) items.get(position);
                // The holder keeps the bound item in h.item, while h.data keeps the binding built
                // in onCreateViewHolder.
                h.item = item;
                DailyItemBinding2 binding = (DailyItemBinding2) h.data;
                binding.tvDate.setText(((DailyForecastHolder) source).fullDateFormat.format(item.time));
                String weekDay = ((DailyForecastHolder) source).dayFormat.format(item.time);
                binding.tvWeek.setText(weekDay);
                binding.ivWeatherDay.setImageResource(item.dayIcon, true);
                binding.ivWeatherNight.setImageResource(item.nightIcon, true);
                binding.curveMax.setPosition(position);
                binding.curveMin.setPosition(position);
                binding.curveMax.setText(WeatherFormatter.formatTemperature(item.high, false), true, true);
                binding.curveMin.setText(WeatherFormatter.formatTemperature(item.low, false), false, true);
                DetailItem dayWindInfo = item.getDetail(15);
                DetailItem nightWindInfo = item.getDetail(16);
                // The night text replaces the day text when there is none or it is longer than 6 characters
                String windInfo = "";
                if (dayWindInfo != null) {
                    windInfo = WeatherUtils.formatValue(dayWindInfo);
                }
                // Example: with a day text of 8 characters and a night detail present, the night
                // text is shown. With no day and no night detail, the empty string is shown. A
                // long day text stays when there is no night detail.
                if ((dayWindInfo == null || windInfo.length() > 6) && nightWindInfo != null) {
                    windInfo = WeatherUtils.formatValue(nightWindInfo);
                }
                binding.tvWind.setText(windInfo);
                DetailItem windSpeed = item.getDetail(13);
                binding.tvWindSp.setText(WeatherUtils.formatValue(windSpeed));
                // The larger of the day and night precipitation probabilities is shown.
                double highestTemp = Math.max(item.dayPrecipitation, item.nightPrecipitation);
                String formattedArea = WeatherFormatter.formatPercent(highestTemp);
                binding.tvPrec.setText(formattedArea);
                // At 40 or more, for example exactly 40, the percent text and the icon both take
                // the owner's blue colour, while 39.9 takes grey. Both branches set both views
                // because a recycled row would otherwise keep the colour from its previous item.
                if (highestTemp >= 40) {
                    int color = ((DailyForecastHolder) source).blueTextColor;
                    binding.tvPrec.setTextColor(color);
                    binding.ivPrecip.setColorFilter(color);
                } else {
                    int color = ((DailyForecastHolder) source).greyTextColor;
                    binding.tvPrec.setTextColor(color);
                    binding.ivPrecip.setColorFilter(color);
                }
                break;
            }
            case 2: {
                ItemHolder h = (ItemHolder) holder;
                HourlyForecast item = (HourlyForecast) items.get(position);
                h.item = item;
                HourlyItemBinding binding = (HourlyItemBinding) h.data;
                binding.ivWeather.setImageResource(item.iconRes, true);
                binding.curve.setPosition(position);
                binding.curve.setText(WeatherFormatter.formatTemperature(item.temperature, false), true, false);
                // The parsed value of detail 14 is used directly as the wind icon's rotation,
                // which View.setRotation takes in degrees.
                float degree = (float) WeatherUtils.parseNumericValue(item.getDetail(14));
                binding.ivWind.setRotation(degree);
                String formattedArea = WeatherUtils.formatValue(item.getDetail(13));
                // Only the first piece returned by splitValue is shown, not the whole formatted
                // string.
                String windSpeed = WeatherFormatter.splitValue(formattedArea)[0];
                binding.tvWind.setText(windSpeed);
                double temperature = item.precipProbability;
                String tempFormatted = WeatherFormatter.formatPercent(temperature);
                binding.tvPrec.setText(tempFormatted);
                // This uses the same 40 threshold and the same two-branch colouring as the daily
                // rows, but with HourlyHolder's colours.
                if (temperature >= 40) {
                    binding.tvPrec.setTextColor(((HourlyHolder) source).blueTextColor);
                    binding.ivPrecip.setColorFilter(((HourlyHolder) source).blueTextColor);
                } else {
                    binding.tvPrec.setTextColor(((HourlyHolder) source).greyTextColor);
                    binding.ivPrecip.setColorFilter(((HourlyHolder) source).greyTextColor);
                }
                // The time label is formatted with the owner's timeFormat, so its pattern changes
                // with the owner and not with this adapter.
                String timeVal = ((HourlyHolder) source).timeFormat.format(item.time);
                binding.tvTime.setText(timeVal);
                break;
            }
            case 3: {

                // Mode 3 follows the same steps as mode 1, but takes its date formats, colours and
                // threshold colours from DailyWeatherHolder fields.
                int position1 = position;
                ItemHolder h = (ItemHolder) holder;
                DailyForecast item = (DailyForecast) items.get(position1);
                h.item = item;
                DailyItemBinding2 binding = (DailyItemBinding2) h.data;
                binding.tvDate.setText(((DailyWeatherHolder) source).dateFormat.format(item.time));
                String weekDay = ((DailyWeatherHolder) source).dayNameFormat.format(item.time);
                binding.tvWeek.setText(weekDay);
                binding.ivWeatherDay.setImageResource(item.dayIcon, true);
                binding.ivWeatherNight.setImageResource(item.nightIcon, true);
                binding.curveMax.setPosition(position1);
                binding.curveMin.setPosition(position1);
                binding.curveMax.setText(WeatherFormatter.formatTemperature(item.high, false), true, true);
                binding.curveMin.setText(WeatherFormatter.formatTemperature(item.low, false), false, true);
                DetailItem dayWindInfo = item.getDetail(15);
                DetailItem nightWindInfo = item.getDetail(16);
                // The night text replaces the day text when there is none or it is longer than 6 characters
                String windInfo = "";
                if (dayWindInfo != null) {
                    windInfo = WeatherUtils.formatValue(dayWindInfo);
                }
                if ((dayWindInfo == null || windInfo.length() > 6) && nightWindInfo != null) {
                    windInfo = WeatherUtils.formatValue(nightWindInfo);
                }
                binding.tvWind.setText(windInfo);
                DetailItem windSpeed = item.getDetail(13);
                binding.tvWindSp.setText(WeatherUtils.formatValue(windSpeed));
                double highestTemp = Math.max(item.dayPrecipitation, item.nightPrecipitation);
                String formattedArea = WeatherFormatter.formatPercent(highestTemp);
                binding.tvPrec.setText(formattedArea);
                // Values of 40 or more get textColorBlue and lower values get textColorGrey. Both
                // views are set either way so recycled rows do not keep stale colours.
                if (highestTemp >= 40) {
                    int color = ((DailyWeatherHolder) source).textColorBlue;
                    binding.tvPrec.setTextColor(color);
                    binding.ivPrecip.setColorFilter(color);
                } else {
                    int color = ((DailyWeatherHolder) source).textColorGrey;
                    binding.tvPrec.setTextColor(color);
                    binding.ivPrecip.setColorFilter(color);
                }
                break;
            }
            case 4: {
                ItemHolder h = (ItemHolder) holder;
                // Mode 4 follows the same steps as mode 2, with formats and colours read from
                // HourlyWeatherHolder.
                HourlyForecast item = (HourlyForecast) items.get(position);
                h.item = item;
                HourlyItemBinding binding = (HourlyItemBinding) h.data;
                binding.ivWeather.setImageResource(item.iconRes, true);
                binding.curve.setPosition(position);
                binding.curve.setText(WeatherFormatter.formatTemperature(item.temperature, false), true, false);
                float degree = (float) WeatherUtils.parseNumericValue(item.getDetail(14));
                binding.ivWind.setRotation(degree);
                String formattedArea = WeatherUtils.formatValue(item.getDetail(13));
                String windSpeed = WeatherFormatter.splitValue(formattedArea)[0];
                binding.tvWind.setText(windSpeed);
                double temperature = item.precipProbability;
                String tempFormatted = WeatherFormatter.formatPercent(temperature);
                binding.tvPrec.setText(tempFormatted);
                if (temperature >= 40) {
                    binding.tvPrec.setTextColor(((HourlyWeatherHolder) source).textColorBlue);
                    binding.ivPrecip.setColorFilter(((HourlyWeatherHolder) source).textColorBlue);
                } else {
                    binding.tvPrec.setTextColor(((HourlyWeatherHolder) source).textColorGrey);
                    binding.ivPrecip.setColorFilter(((HourlyWeatherHolder) source).textColorGrey);
                }
                String timeVal = ((HourlyWeatherHolder) source).timeFormat.format(item.time);
                binding.tvTime.setText(timeVal);
                break;
            }
            case 5: {
                ItemHolder h = (ItemHolder) holder;
                CityInfo2 item = (CityInfo2) items.get(position);
                // Unlike the other modes, the item is stored in h.data rather than h.item, and
                // this holder has no binding.
                h.data = item;
                FontScaleTextView textView = (FontScaleTextView) h.itemView;
                // TextUtils.isEmpty is true for both null and "", and in either case fallbackName
                // is displayed instead of name.
                String name = TextUtils.isEmpty(item.name) ? item.fallbackName : item.name;
                textView.setText(name);
                break;
            }
            case 6: {
                ItemHolder vh = (ItemHolder) holder;
                CityPageFragment fragment = (CityPageFragment) source;
                // Each bind adds the holder to the fragment's cache, and onViewRecycled removes it
                // again. The item is read from fragment.displayedItems, not from this adapter's
                // items list.
                fragment.hourlyCache.add(vh);
                fragment.bindHourly(vh, (ForecastItem) fragment.displayedItems.get(position));
                break;
            }
            default: {
                ItemHolder h = (ItemHolder) holder;
                WindForceItem item = (WindForceItem) items.get(position);
                AppCompatTextView tvWindForce = (AppCompatTextView) h.findView(IdRes.base_item_wind_force_tv_wind_force);
                // The level is turned into text before setText, because setText with an int
                // argument would treat it as a string resource id.
                tvWindForce.setText(item.level + "");
                tvWindForce = (AppCompatTextView) h.findView(IdRes.base_item_wind_force_tv_title);
                tvWindForce.setText(item.title);
                tvWindForce = (AppCompatTextView) h.findView(IdRes.base_item_wind_force_tv_sub_title);
                tvWindForce.setText(item.subTitle);
                AppCompatImageView image = (AppCompatImageView) h.findView(IdRes.base_item_wind_force_iv_image);
                // bg_wind_force_00 stays selected for level 0 and for any level outside 1 to 12,
                // such as 13 or -1.
                int windForceBackgroundRes = DrawableIds.bg_wind_force_00;
                switch (item.level) {
                    case 1:
                        windForceBackgroundRes = DrawableIds.bg_wind_force_01;
                        break;
                    case 2:
                        windForceBackgroundRes = DrawableIds.bg_wind_force_02;
                        break;
                    case 3:
                        windForceBackgroundRes = DrawableIds.bg_wind_force_03;
                        break;
                    case 4:
                        windForceBackgroundRes = DrawableIds.bg_wind_force_04;
                        break;
                    case 5:
                        windForceBackgroundRes = DrawableIds.bg_wind_force_05;
                        break;
                    case 6:
                        windForceBackgroundRes = DrawableIds.bg_wind_force_06;
                        break;
                    case 7:
                        windForceBackgroundRes = DrawableIds.bg_wind_force_07;
                        break;
                    case 8:
                        windForceBackgroundRes = DrawableIds.bg_wind_force_08;
                        break;
                    case 9:
                        windForceBackgroundRes = DrawableIds.bg_wind_force_09;
                        break;
                    case 10:
                        windForceBackgroundRes = DrawableIds.bg_wind_force_10;
                        break;
                    case 11:
                        windForceBackgroundRes = DrawableIds.bg_wind_force_11;
                        break;
                    case 12:
                        windForceBackgroundRes = DrawableIds.bg_wind_force_12;
                        break;
                }
                image.setImageResource(windForceBackgroundRes);
                // This alternates stripes by position: 0 and 2 are transparent, while 1 and 3 get
                // opaque light grey. It is set on every bind so a recycled row never keeps the
                // other stripe.
                h.itemView.setBackgroundColor(position % 2 == 0 ? Color.TRANSPARENT : 0xFFDDDDDD);
                break;
            }
        }
    }

    /**
     * Both fields are final, so one adapter instance stays bound to one owner and one mode for its
     * whole life.
     */
    public CurveAdapter(Object source, int viewType) {
        super(1);
        this.viewType = viewType;
        this.source = source;
    }

    /**
     * The viewType argument is ignored and this.viewType decides the layout, so getItemViewType
     * has no effect on which view is built.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                RecyclerCurveView curveView = ((RecyclerCurveView) source);
                // The params come from the owner's layout manager so they match its type. The
                // owner's itemWidth and itemSpacing then set the width and height of each cell.
                ViewGroup.MarginLayoutParams params = curveView.layoutManager.generateDefaultLayoutParams();
                params.width = curveView.itemWidth;
                params.height = curveView.itemSpacing;
                CurveItemView view = new CurveItemView(curveView.context);
                view.setLayoutParams(params);
                // The item view keeps the RecyclerCurveView as its curve helper, which is what
                // lets the mode 0 bind pass only the position.
                view.setCurveHelper(curveView);
                view.setCurve(curveView.curveColor, curveView.strokeWidth);
                view.setPoint(true, curveView.dotColor, curveView.dotRadius);
                view.setGradient(true, curveView.textColor);
                view.setShowNormalLine(true, curveView.tintColor, curveView.lineWidth);
                ItemHolder vh = new ItemHolder(view);
                return vh;
            }
            case 1: {
                DailyForecastHolder vd = (DailyForecastHolder) source;
                // The row view comes from the owner's factory, not from an inflater. The binding
                // is made once here and kept in vh.data so onBindViewHolder can cast it back
                // without looking up views again.
                View view = (View) vd.dailyAdapter.createView();
                DailyItemBinding2 binding = DailyItemBinding2.bind(view);
                CurveItemView itemView = binding.curveMax;
                itemView.setCurve(vd.orangeColor, vd.strokeWidth);
                itemView.setText(true, vd.whiteColor, vd.labelSize, vd.spacing, false);
                itemView.setPoint(true, vd.orangeColor, vd.padding);
                // The high and low curves get separate helpers, highCurve and lowCurve, as well as
                // separate colours, so each line is drawn across its own set of points.
                itemView.setCurveHelper(vd.highCurve);
                itemView = binding.curveMin;
                itemView.setCurve(vd.blueColor, vd.strokeWidth);
                itemView.setText(true, vd.whiteColor, vd.labelSize, vd.spacing, false);
                itemView.setPoint(true, vd.blueColor, vd.padding);
                itemView.setCurveHelper(vd.lowCurve);
                // The width is changed on the view's existing layout params object, so createView
                // must return a view that already carries params.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = vd.itemWidth;
                ItemHolder vh = new ItemHolder(view);
                vh.data = binding;
                // One listener object from the owner is shared by every holder this adapter
                // creates.
                vh.setListener(vd.decorator);
                return vh;
            }
            case 2: {
                HourlyHolder vd = (HourlyHolder) source;
                // For hourly rows of mode 2 the view factory is the owner's placeholderItems, and
                // the curve helper is its itemAdapter.
                View view = (View) vd.placeholderItems.createView();
                HourlyItemBinding binding = HourlyItemBinding.bind(view);
                CurveItemView curve = binding.curve;
                curve.setCurve(vd.curveColor, vd.strokeWidth);
                curve.setText(true, vd.mainTextColor, vd.labelSize, vd.labelMargin, false);
                curve.setPoint(true, vd.curveColor, vd.pointRadius);
                curve.setCurveHelper(vd.itemAdapter);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = vd.itemWidth;
                ItemHolder vh = new ItemHolder(view);
                vh.data = binding;
                vh.setListener(vd.scrollHelper);
                return vh;
            }
            case 3: {
                DailyWeatherHolder vd = (DailyWeatherHolder) source;
                View view = (View) vd.dailyAdapter.createView();
                DailyItemBinding2 binding = DailyItemBinding2.bind(view);
                CurveItemView itemView = binding.curveMax;
                itemView.setCurve(vd.curveColorBlue, vd.strokeWidth);
                itemView.setText(true, vd.textColorMainWhite, vd.textSize, vd.labelPadding, false);
                itemView.setPoint(true, vd.curveColorBlue, vd.pointRadius);
                // In mode 3 the max curve uses dayHolderDecor as its helper and the min curve uses
                // hourHolderDecor, each with its own colour.
                itemView.setCurveHelper(vd.dayHolderDecor);
                itemView = binding.curveMin;
                itemView.setCurve(vd.curveColorOrange, vd.strokeWidth);
                itemView.setText(true, vd.textColorMainWhite, vd.textSize, vd.labelPadding, false);
                itemView.setPoint(true, vd.curveColorOrange, vd.pointRadius);
                itemView.setCurveHelper(vd.hourHolderDecor);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = vd.itemWidth;
                ItemHolder vh = new ItemHolder(view);
                vh.data = binding;
                vh.setListener(vd.scrollLinkHelper);
                return vh;
            }
            case 4: {
                HourlyWeatherHolder vd = (HourlyWeatherHolder) source;
                // Mode 4 builds rows like mode 2 but takes its factory, styling, hourDecor helper
                // and scrollLinkHelper listener from HourlyWeatherHolder.
                View view = (View) vd.hourlyAdapter.createView();
                HourlyItemBinding binding = HourlyItemBinding.bind(view);
                CurveItemView curve = binding.curve;
                curve.setCurve(vd.curveColorBlue, vd.strokeWidth);
                curve.setText(true, vd.textColorMainWhite, vd.textSize, vd.labelPadding, false);
                curve.setPoint(true, vd.curveColorBlue, vd.pointRadius);
                curve.setCurveHelper(vd.hourDecor);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = vd.itemWidth;
                ItemHolder vh = new ItemHolder(view);
                vh.data = binding;
                vh.setListener(vd.scrollLinkHelper);
                return vh;
            }
            case 5: {
                LocationMenuDialog vd = (LocationMenuDialog) source;
                // Passing parent with false lets the inflater build layout params for the parent
                // without attaching the view, because RecyclerView adds the view itself.
                View view = vd.inflater.inflate(LayoutIds._base_dialog_location_menu_item, parent, false);
                ItemHolder vh = new ItemHolder(view);
                // The menu row has no binding, so the bind step for mode 5 works directly on
                // itemView as a FontScaleTextView.
                vh.setListener(vd.itemListener);
                return vh;
            }
            case 6: {
                CityPageFragment fragment = (CityPageFragment) source;
                ItemHolder itemHolder = new ItemHolder((View) fragment.hourlyAdapter.createView());
                // The fragment receives the new holder right after it is created, before any bind
                // happens for it.
                fragment.onHourlySelected(itemHolder);
                return itemHolder;
            }
            default:
                // The MessageDialog's inflater field is cast to LayoutInflater before use.
                LayoutInflater layoutInflater = (LayoutInflater) ((MessageDialog) source).inflater;
                View view = layoutInflater.inflate(LayoutIds._base_dialog_wind_force_info_item, parent, false);
                ItemHolder vh = new ItemHolder(view);
                // Wind-force rows set no listener and keep no binding. Binding looks up each view
                // by id through findView.
                return vh;
        }
    }

    /**
     * Only mode 6 has extra work here, and that branch does not call super.onViewRecycled. Every
     * other mode passes straight to the parent class.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (viewType) {
            case 6: {
                ItemHolder itemHolder = (ItemHolder) holder;
                CityPageFragment fragment = (CityPageFragment) source;
                // This removes the holder that the mode 6 bind added, so hourlyCache stops holding
                // rows that RecyclerView has recycled.
                fragment.hourlyCache.remove(itemHolder);
                break;
            }
            default:
                super.onViewRecycled(holder);
        }
    }

}
