/*
 * Holds the six views of one air-quality day row: two dash bars, a dash curve, a date text and a
 * marquee weekday text. The constructor only stores the references it is given and checks none of
 * them, so a null view stays null until a caller uses it.
 */
package databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;
import fenvaro.lib.weather.ui_helper.cos_view._DashBarView;
import fenvaro.lib.weather.ui_helper.cos_view._DashCurveView;

/** The views of one day of the air-quality daily list (base_air_quality_daily_*). */
public final class AirQualityDailyHolder {
    public final ConstraintLayout root;
    public final _DashBarView maxBar;
    public final _DashBarView minBar;
    public final _DashCurveView curve;
    public final AppCompatTextView tvDate;
    public final MarqueeTextView tvWeek;

    /**
     * Argument order matters: the two bars come first as max then min, so swapping them would draw
     * each day's range reversed.
     */
    public AirQualityDailyHolder(ConstraintLayout root, _DashBarView maxBar, _DashBarView minBar,
            _DashCurveView curve, AppCompatTextView tvDate, MarqueeTextView tvWeek) {
        this.root = root;
        this.maxBar = maxBar;
        this.minBar = minBar;
        this.curve = curve;
        this.tvDate = tvDate;
        this.tvWeek = tvWeek;
    }
}
