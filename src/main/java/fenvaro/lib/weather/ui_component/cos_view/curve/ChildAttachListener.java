package fenvaro.lib.weather.ui_component.cos_view.curve;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.weather.main.BaseWeatherHolder;
import app.weather.main.ForecastCardHolder;

/**
 * Reacts to rows of a list being attached to or detached from the window. The kind says whose
 * list it is: 3 the card list of a city page (a card shown is expanded, a card gone is collapsed).
 */
public final class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final Object target;
    public final int kind;

    public ChildAttachListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        switch (kind) {
            case 3: {
                RecyclerView.ViewHolder holder = ((ForecastCardHolder) target).recyclerView.getChildViewHolder(view);
                if (holder instanceof BaseWeatherHolder) {
                    ((BaseWeatherHolder) holder).setExpanded(true);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        switch (kind) {
            case 3: {
                RecyclerView.ViewHolder holder = ((ForecastCardHolder) target).recyclerView.getChildViewHolder(view);
                if (holder instanceof BaseWeatherHolder) {
                    ((BaseWeatherHolder) holder).setExpanded(false);
                }
                break;
            }
            default:
                break;
        }
    }
}
