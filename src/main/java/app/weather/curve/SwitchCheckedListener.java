/*
 * Handles toggle switches for two CurveFragment cards and for settings items, choosing the
 * behaviour from the checkedAction given at construction. Action 0 drives the UV card in binding
 * e_3, action 1 drives the precipitation card in binding d_3, and any other value forwards the
 * change to a SwitchSettingsItem. The owner is cast without a check, so it must be the type its
 * action expects. On the cards, the switch state picks which of two lists is visible and which
 * curve animates.
 */
package app.weather.curve;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.res.DrawableIds;
import app.res.StringResources;
import app.ui.binding.CurveItemBinding;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.base_settings.SwitchSettingsItem;
import fenvaro.lib.weather.base.utils.WeatherUtils;

import model.DetailItem;

import app.settings.DateFormats;

import format.WeatherFormatter;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int checkedAction;
    /**
     * A CurveFragment for actions 0 and 1, a SwitchSettingsItem for any other action.
     */
    public final Object owner;

    public SwitchCheckedListener(Object owner,int checkedAction) {
        this.checkedAction = checkedAction;
        this.owner = owner;

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (checkedAction){
            case 0:{
                CurveFragment f= (CurveFragment) owner;
                // Checked shows secondaryList and animates hourlyUvCurve; unchecked shows
                // primaryList and animates dailyUvCurve. The thumb drawable follows the state.
                if (b) {
                    ((CurveItemBinding) f.binding.e_3).toggle.setThumbResource(DrawableIds.ic_ac_curve_switch_uv_index_h);
                    ((CurveItemBinding) f.binding.e_3).primaryList.setVisibility(View.GONE);
                    ((CurveItemBinding) f.binding.e_3).secondaryList.setVisibility(View.VISIBLE);
                    f.hourlyUvCurve.startAnimation();
                } else {
                    ((CurveItemBinding) f.binding.e_3).toggle.setThumbResource(DrawableIds.ic_ac_curve_switch_uv_index_d);
                    ((CurveItemBinding) f.binding.e_3).primaryList.setVisibility(View.VISIBLE);
                    ((CurveItemBinding) f.binding.e_3).secondaryList.setVisibility(View.GONE);
                    f.dailyUvCurve.startAnimation();

                }
                break;
            }
            case 1:{
                CurveFragment f= (CurveFragment) owner;
                String unit;
                int iconResId;
                // Checked shows the probability list, titled with a percent unit and the current
                // precipitation probability.
                if (b) {
                    ((CurveItemBinding) f.binding.d_3).toggle.setThumbResource(DrawableIds.ic_ac_curve_switch_prec_prob);
                    ((CurveItemBinding) f.binding.d_3).primaryList.setVisibility(View.GONE);
                    ((CurveItemBinding) f.binding.d_3).secondaryList.setVisibility(View.VISIBLE);
                    iconResId=  DrawableIds.ic_ac_curve_title_rainfall;

                    // The title suffix is the w_common_now string, a colon and the formatted
                    // probability from currentWeather.
                    String currentRainProb = ((WeatherActivityBase) f.activity).getString(StringResources.w_common_now) + ":" + WeatherFormatter.formatPercent(f.currentWeather.precipProbability);
                    f.bindTitle((CurveItemBinding) f.binding.d_3,iconResId,StringResources.w_Data_PrecipitationProbability,"%", currentRainProb);

                    f.probabilityCurve.startAnimation();

                } else {
                    ((CurveItemBinding) f.binding.d_3).toggle.setThumbResource(DrawableIds.ic_ac_curve_switch_prec_mm);
                    ((CurveItemBinding) f.binding.d_3).primaryList.setVisibility(View.VISIBLE);
                    ((CurveItemBinding) f.binding.d_3).secondaryList.setVisibility(View.GONE);
                    iconResId=  DrawableIds.ic_ac_curve_title_rainfall;
                    // Unit code 1 gives inches, 2 gives centimetres, and any other value gives
                    // millimetres.
                    switch (DateFormats.getPrecipUnit()) {
                        case 1:
                            unit = "in";
                            break;
                        case 2:
                            unit = "cm";
                            break;
                        default:
                            unit = "mm";
                    }
                    // Title text, unit label and current value all come from this item, and its
                    // titleRes is read directly, so getDetail has to return an item.
                    DetailItem detailItem = f.currentWeather.getDetail(25);
                    String currentRainfall = ((WeatherActivityBase) f.activity).getString(StringResources.w_common_now) + ":" + WeatherUtils.formatValue(detailItem);
                    f.bindTitle((CurveItemBinding) f.binding.d_3,iconResId,detailItem.titleRes, unit, currentRainfall);
                    f.rainfallCurve.startAnimation();
                }
                break;
            }
            default:{
                // Any other action code treats owner as a settings item and leaves the handling to
                // it.
                SwitchSettingsItem f= (SwitchSettingsItem) owner;
                f. onSwitchCheckedChanged();
                break;
            }
        }

    }
}
