package fenvaro.lib.weather.ui_component.cos_view.curve;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes;
import app.weather.curve.DailyDetailsFragment;
import app.weather.curve.HourlyDetailsFragment;
import app.weather.curve.RecyclerCurveView;
import app.weather.main.BaseWeatherHolder;
import app.weather.main.ForecastCardHolder;
import recycler.ItemHolder;

/**
 * Reacts to rows of a list being attached to or detached from the window. The kind says whose
 * list it is: 0 the columns of a trend curve (RecyclerCurveView: a column scrolled in takes the
 * curve's current grow-in height), 1 the tab strip of the daily details (a tab scrolled in takes the
 * app bar's collapse state), 2 the tab strip of the hourly details (a tab scrolled in takes the
 * collapse state and places its date cursor), 3 the card list of a city page (a card shown is
 * expanded, a card gone is collapsed).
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
            case 0: {
                // CurveAnimator mode 0 scales the attached columns only; a column that appears
                // during or after the animation grows from the bottom to the same height.
                RecyclerCurveView curve = (RecyclerCurveView) target;
                view.setPivotY(view.getHeight() > 0 ? view.getHeight() : view.getLayoutParams().height);
                view.setScaleY(curve.scaleY);
                break;
            }
            case 1: {
                DailyDetailsFragment fragment = (DailyDetailsFragment) target;
                RecyclerView.ViewHolder holder = fragment.binding.tabRecyclerView.getChildViewHolder(view);
                if (holder instanceof ItemHolder && ((ItemHolder) holder).binding != null) {
                    DailyDetailsFragment.applyScrollOffset(fragment, (ItemHolder) holder);
                }
                break;
            }
            case 2: {
                HourlyDetailsFragment fragment = (HourlyDetailsFragment) target;
                RecyclerView.ViewHolder holder = fragment.binding.tabRecyclerView.getChildViewHolder(view);
                if (holder instanceof ItemHolder) {
                    // Same fade as AppBarOffsetHelper gives the tabs already shown.
                    float visible = 1.0f - fragment.scrollProgress;
                    ((ItemHolder) holder).findView(IdRes.fg_hourly_tab_CurveItemView).setAlpha(visible * visible);
                    fragment.updateCursor((ItemHolder) holder);
                }
                break;
            }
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
