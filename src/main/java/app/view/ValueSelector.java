/*
 * Supplies the number a curve plots for each forecast item, with kind choosing both the field and
 * the item's type. Kinds 1, 4 and 7 read a DailyForecast's high, and kinds 2, 5 and 8 its low.
 * Kinds 3 and 6, and every kind not listed, read an HourlyForecast's temperature.
 */
package app.view;

import fenvaro.lib.weather.base.utils.WeatherUtils;
import fenvaro.lib.weather.ui_component.cos_view.curve.CurvePathHelper;

import model.DailyForecast;
import model.HourlyForecast;

public final class ValueSelector extends CurvePathHelper {

    public final int kind;

    public ValueSelector(int kind) {
        super();
        this.kind = kind;
    }

    @Override // fenvaro.lib.weather.ui_component.cos_view.curve.CurvePathHelper
    public final double getValue(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 parses detail entry 22 of an hourly forecast into a number.
                return WeatherUtils.parseNumericValue(((HourlyForecast) obj)
                        .getDetail(22));
            case 1:
                return ((DailyForecast) obj).high;
            case 2:
                return ((DailyForecast) obj).low;
            case 3:
                return ((HourlyForecast) obj).temperature;
            case 4:
                return ((DailyForecast) obj).high;
            case 5:
                return ((DailyForecast) obj).low;
            case 6:
                return ((HourlyForecast) obj).temperature;
            case 7:
                return ((DailyForecast) obj).high;
            case 8:
                return ((DailyForecast) obj).low;
            default:
                return ((HourlyForecast) obj).temperature;
        }
    }
}
