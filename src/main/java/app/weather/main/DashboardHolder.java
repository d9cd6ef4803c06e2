/*
 * Fills one box card in one of two layouts chosen by kind. Kind 0 shows the feels-like
 * temperature, today's maximum and minimum, and a 12-hour precipitation total with a per-hour
 * chart. Any other kind shows a wind pointer, wind speed, visibility and a 4-hour visibility
 * chart. mainBinding and secondaryBinding are assigned from outside and must hold the binding
 * types this kind casts to. refreshContent lets the base change check decide whether bindData
 * runs, then redraws the list-based part on every call.
 */
package app.weather.main;

import android.view.LayoutInflater;

import androidx.constraintlayout.motion.widget.MergedCardBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayerBinding;
import app.binding.VisibilityBox;
import app.city.data.CityWeather;
import app.res.StringResources;
import app.ui.binding.DialogRequestConfirmBinding;

import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.app.weather.weather_26.cos_view.MainWindDashboardView;
import fenvaro.app.weather.weather_26.cos_view.Prec12HView;
import fenvaro.app.weather.weather_26.cos_view.VisibilityDashView;
import fenvaro.lib.weather.base.utils.WeatherUtils;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import model.DailyForecast;
import model.DetailItem;
import model.HourlyForecast;

import format.WeatherFormatter;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

public final class DashboardHolder extends BaseBoxHolder {
    public ViewBinding mainBinding;
    public ViewBinding secondaryBinding;
    /**
     * Any value other than 0 selects the wind and visibility layout.
     */
    public final int kind;

    public DashboardHolder(LayoutInflater inflater, RecyclerView parent, MainActivity fragment, MainFragment itemCallback, int kind) {
        super(inflater, parent, fragment, itemCallback);
        this.kind = kind;
    }

    @Override
    public final void bindData(CityWeather data, DailyForecast today, HourlyForecast current) {
        switch (this.kind) {
            case 0:
                DialogRequestConfirmBinding binding = (DialogRequestConfirmBinding) this.mainBinding;
                binding.tvMsg.setText(WeatherFormatter.formatTemperature(current.feelsLike, false));
                String string = getString(StringResources.w_Data_Max);
                // Each label reads as the localised Max or Min text, a space, and then the
                // formatted temperature.
                binding.btnYes.setText(string + " " + WeatherFormatter.formatTemperature(today.high, false));
                String string2 = getString(StringResources.w_Data_Min);
                binding.btnNo.setText(string2 + " " + WeatherFormatter.formatTemperature(today.low, false));
                break;
            default:
                DetailItem windDegree = current.getDetail(14);
                LayerBinding binding2 = (LayerBinding) this.mainBinding;
                ((MainWindDashboardView) binding2.secondary).setPointerDegree((float) WeatherUtils.parseNumericValue(windDegree));
                DetailItem windSpeed = current.getDetail(13);
                // When detail 13 is absent, the speed texts keep whatever they showed before.
                if (windSpeed != null) {
                    // The first element of splitValue goes to the value text and the second to the
                    // unit text; visibility below is split the same way.
                    String[] windSplit = WeatherFormatter.splitValue(WeatherUtils.formatValue(windSpeed));
                    ((FontScaleTextView) binding2.extra).setText(windSplit[0]);
                    ((FontScaleTextView) binding2.tertiary).setText(windSplit[1]);
                }
                DetailItem visibility = current.getDetail(22);
                String[] insightSplit = WeatherFormatter.splitValue(WeatherUtils.formatValue(visibility));
                VisibilityBox binding3 = (VisibilityBox) this.secondaryBinding;
                ((FontScaleTextView) binding3.valueText).setText(insightSplit[0]);
                ((FontScaleTextView) binding3.unitText).setText(insightSplit[1]);
                break;
        }
    }

    @Override
    public final void refreshContent() {
        switch (this.kind) {
            case 0:
                super.refreshContent();
                // This reads boundData's data set directly after super.refreshContent, so
                // boundData must already be set.
                ArrayList<HourlyForecast> items = this.boundData.dataSet.getHourlyList(12);
                ArrayList<Double> hourValues = new ArrayList<>(items.size());
                double total = 0.0;
                // Sums detail 25 over the returned hours. For values 0.5, 1.2 and 0, the total 1.7
                // is formatted and split into number and unit, while the raw values feed the
                // chart.
                for (HourlyForecast item : items) {
                    double value = WeatherUtils.parseNumericValue(item.getDetail(25));
                    hourValues.add(value);
                    total += value;
                }
                String total12h = WeatherFormatter.formatPrecipitation(total);
                String[] splitData = WeatherFormatter.splitValue(total12h);
                MergedCardBinding binding = (MergedCardBinding) this.secondaryBinding;
                ((FontScaleTextView) binding.f).setText(splitData[0]);
                ((FontScaleTextView) binding.e_3).setText(splitData[1]);
                ((Prec12HView) binding.c).setData(hourValues);
                String templet = getString(StringResources.w_prec_in_12h);
                ((FontScaleTextView) binding.d).setText(templet.replace("12", "12"));
                break;
            default:
                super.refreshContent();
                // The four-hour list is passed to the dash view on every refresh, without the base
                // class's change check.
                ArrayList<HourlyForecast> items_ = this.boundData.dataSet.getHourlyList(4);
                VisibilityDashView dash = (VisibilityDashView) ((VisibilityBox) this.secondaryBinding).dashView;
                dash.setData(items_);
                break;
        }
    }
}
