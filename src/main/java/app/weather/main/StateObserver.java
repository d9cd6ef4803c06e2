/*
 * Observer for a ForecastCardHolder whose int type picks its job. Type 0 maps a refresh state
 * number to the pull indicator's h text, marks the animator as loading for state 1 and shows e_3
 * after states 3 to 5. Any other type records an hourly count per city in the fragment's
 * hourlyCountByCity map.
 */
package app.weather.main;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.res.StringResources;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

public final class StateObserver implements Observer<Object> {
    public final ForecastCardHolder holder;

    void onChanged(Integer num){
        // A null state counts as 0, the idle swipe prompt.
        int i = num==null?0:num;
        PullRefreshAnimator animator = this.holder.scrollAnimator;
        animator.isLoading = i==1;
        // The spin starts only when a start is pending and the state is 1. Every other state
        // clears isLoading.
        if(animator.pendingStart&&animator.isLoading){
            animator.spinAnimator.start();
        }
        switch(i)   {
            case 0:
                ((FontScaleTextView) this.holder.binding.h).setText(StringResources.w_common_swipe_update);
                break;
            case 1:
                ((FontScaleTextView) this.holder.binding.h).setText(StringResources.w_common_updating_weather);
                break;
            case 2:
                // State 2 keeps the current text.
                break;
            case 3:
                ((FontScaleTextView) this.holder.binding.h).setText(StringResources.w_common_update_data_successful);
                break;
            case 4:
                ((FontScaleTextView) this.holder.binding.h).setText(StringResources.w_common_update_data_failed);
                break;
            case 5:
                ((FontScaleTextView) this.holder.binding.h).setText(StringResources.w_common_update_data_up_to_date);
                break;

        }
        // States 3, 4 and 5 carry the success, failure and up-to-date messages, and each reveals
        // e_3.
        if (((i == 3) || (i == 4)) || (i == 5)) {
            ((ConstraintLayout) holder.binding.e_3).setVisibility(View.VISIBLE);
        }
    }

    public StateObserver(ForecastCardHolder holder, int action) {
        this.type=action;
        this.holder=holder;
    }

    @Override
    public final void onChanged(Object obj) {
        if(this.type!=0){
            Integer num = (Integer) obj;
            if (this.holder.weatherData != null) {
                // Stored under the bound city's id, with null mapped to 0. Nothing is recorded
                // before weatherData is set.
                this.holder.fragment.hourlyCountByCity.put(this.holder.weatherData.city.id, num == null ? 0 : num.intValue());
                int currentItem = this.holder.fragment.viewPager.getCurrentItem();
                if ((currentItem >= 0) && (currentItem < this.holder.fragment.pagerAdapter.cityWeathers.size())) {
                    int cityId = this.holder.fragment.pagerAdapter.getCityWeather(currentItem).city.id;
                }
            }
        }else{
            onChanged((Integer)obj);
        }
    }

    public final int type;
}
