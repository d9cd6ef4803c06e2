package promotion;

import android.view.View;

import app.weather.main.ForecastCardHolder;
import app.weather.main.PullRefreshAnimator;
import app.weather.scene.MultiTypeAdapter;
import fenvaro.lib.weather.ui_component.cos_view.nest_scroll.SwipeRefreshConstrainLayout;
import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;

/**
 * The app's merged listener; the kind says whose and what it does.
 * 1: pull-to-refresh of a city page (ForecastCardHolder): the pull turns and slides the refresh
 * icon, a completed pull downloads the city again and lets the spinner run while it loads.
 * 2: tap on a tab of a details screen (MultiTypeAdapter of a TabRecyclerView): remembers the tapped
 * position and lets the tab view handle it.
 * 4: tap on a place name in the located city's menu (LocationMenuDialog, rows bound by CurveAdapter
 * kind 5): that name becomes the city's name, is saved, and the menu closes.
 */
public final class PromotionCallback implements View.OnClickListener,
        SwipeRefreshConstrainLayout.OnTriggerUpdateListener {
    public final Object target;
    public final int kind;

    public PromotionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2: {
                TabRecyclerView tabView = (TabRecyclerView) ((MultiTypeAdapter) target).source;
                tabView.onclickPosition = tabView.getChildAdapterPosition(v);
                tabView.onClickRunnable.run();
                break;
            }
            case 4: {
                app.weather.adapter.LocationMenuDialog dialog = (app.weather.adapter.LocationMenuDialog) target;
                Object row = ((androidx.recyclerview.widget.RecyclerView) v.getParent()).getChildViewHolder(v);
                Object place = row instanceof recycler.ItemHolder ? ((recycler.ItemHolder) row).data : null;
                if (dialog.dismissed || !(place instanceof model.CityInfo2)) {
                    break;
                }
                dialog.dismissed = true;
                model.CityInfo2 picked = (model.CityInfo2) place;
                app.city.data.CityWeather weather = dialog.location;
                weather.city.name = android.text.TextUtils.isEmpty(picked.name) ? picked.fallbackName : picked.name;
                app.city.data.AppHelper.executors.execute(new app.city.data.DatabaseWriteTask(new support.Holder(weather)));
                app.city.data.LocationRepository.progressState.postValue(new citydata.LocationEvent(2));
                dialog.hide();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPullProgress(float progress) {
        switch (kind) {
            case 1: {
                PullRefreshAnimator animator = ((ForecastCardHolder) target).scrollAnimator;
                if (!animator.isLoading) {
                    animator.applyPullProgress(progress, progress);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onTriggerUpdate() {
        switch (kind) {
            case 1: {
                ForecastCardHolder holder = (ForecastCardHolder) target;
                if (holder.weatherData == null) return;
                holder.scrollAnimator.pendingStart = true;
                holder.weatherData.requestUpdate(app.city.data.CityWeather.FLAG_FORECAST
                        | app.city.data.CityWeather.FLAG_ALERTS);
                break;
            }
            default:
                break;
        }
    }
}
