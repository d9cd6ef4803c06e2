/*
 * Acts as one lifecycle Observer whose behaviour is fixed by an integer kind given at
 * construction, so a single class can serve several unrelated screens. Each call to onChanged
 * casts both the stored target and the emitted value to the types that kind expects. The kinds
 * cover switching ads on or off, reporting a feedback submission result, reflecting the location
 * status in a city fragment, advancing a loading screen, syncing the weather pager with stored
 * locations, and filling report, earthquake and radar lists. A kind paired with the wrong target
 * or value type fails with a ClassCastException on the first change.
 */
package fenvaro.lib.weather.base.base_view.ads;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.MergedBinding;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

import citydata.LocationEvent;
import app.city.data.LocationRepository;
import citydata.LocateStatus;

import animation.AnimationBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;

import net.fenvaro.android.xmlparser.feedback.FeedbackActivity;

import app.res.StringResources;

import feedback.FeedbackStrings;

import app.weather.adapter.WeatherPagerAdapter;
import app.weather.adapter.WeatherMainFragment;
import app.weather.adapter.BaseCityFragment;
import weather.LoadingFragment;

import model.ForecastLists;

import util.ListUtils;

import app.task.runner.LoadingDialog;

import settings.ActivityRegistry;

import app.binding.VisibilityBox;

import jma.ui.JmaCardHolder;
import jma.ui.ReportPageHolder;
import jma.ui.WindyRadarView;

import items.ItemBinding;

public final class DispatchingObserver implements Observer {
    /**
     * Chooses the branch in onChanged: 0 through 7 are handled by name, and any other value falls
     * to the radar-list branch.
     */
    public final int kind;
    /**
     * Held untyped and cast afresh in every branch, so it must match the type the chosen kind
     * expects.
     */
    public final Object target;

    public DispatchingObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs on each emission and hands the value to the branch picked by kind.
     */
    @Override
    public final void onChanged(Object v) {
        switch (kind) {
            case 0:
                // Unboxing means the value must be a non-null Boolean here.
                boolean value = (boolean) v;
                String tag = _LifecycleAdsView.TAG;
                // False builds the ads and true tears them down.
                if (!value) {
                    ((_LifecycleAdsView) target).createAdsInternal();
                } else {
                    ((_LifecycleAdsView) target).destroyAdsInternal();
                }
                break;
            case 1:
                Integer state = (Integer) v;
                FeedbackActivity activity = ((FeedbackActivity) target);
                // The progress dialog is dismissed before any outcome is reported, whatever the
                // result.
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                // A value of 0 is success, so it shows a thank-you toast and closes the screen. -1
                // and null both show the failure toast. Any other value only dismisses the dialog.
                if (state != null) {
                    if (state == 0) {
                        Toast.makeText(((FeedbackActivity) target), FeedbackStrings.fenvaro_your_feedback_useful, Toast.LENGTH_SHORT).show();
                        activity.finish();
                    } else if (state == -1) {
                        Toast.makeText(((FeedbackActivity) target), FeedbackStrings.feedback_failed, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(((FeedbackActivity) target), FeedbackStrings.feedback_failed, Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                state = (Integer) v;
                // The branch is picked from the value currently held by LocateStatus.status, and a
                // null there counts as 0 (idle).
                Integer originState = (Integer) LocateStatus.status.getValue();
                BaseCityFragment fragment = ((BaseCityFragment) target);
                if (originState == null) {
                    originState = 0;
                }
                // Values outside 0 to 4 leave the fragment unchanged.
                switch (originState) {
                    case 0:
                        if (fragment.titleView != null)
                            fragment.titleView.setText(res.R.string.start_locate_state_idle);
                        // The loading flag is set by the succeeded and failed states. On the next
                        // idle state it opens city search; otherwise the permission explanation is
                        // shown. Either way the flag is then cleared.
                        if (fragment.loading) {
                            fragment.openCitySearch();
                        } else {
                            String indicatorMsg = fragment.getResources().getString(StringResources.app_base_permission_msg_allow_location_explain);
                            // Swaps a fixed name inside the explanation text for this app's own
                            // name before showing it.
                            indicatorMsg = indicatorMsg.replace("AccuWeather", fragment.getResources().getString(StringResources.app_name));
                            fragment.weatherView.setText(indicatorMsg);
                            fragment.showContent();
                        }
                        fragment.loading = false;
                        break;
                    case 1:
                        if (fragment.titleView != null)
                            fragment.titleView.setText(res.R.string.start_locate_state_locating);
                        fragment.weatherView.setText(StringResources.w_Manager_locating);
                        fragment.showLoading();
                        break;
                    case 2:
                        if (fragment.titleView != null)
                            fragment.titleView.setText(res.R.string.start_locate_state_updating);
                        fragment.weatherView.setText(StringResources.w_common_updating_weather);
                        fragment.updateView();
                        break;
                    case 3:
                        if (fragment.titleView != null)
                            fragment.titleView.setText(res.R.string.start_locate_state_succeeded);
                        // Setting loading here makes the following idle state go to city search
                        // instead of the explanation.
                        fragment.loading = true;
                        fragment.weatherView.setText(StringResources.w_Manager_locate_successful);
                        fragment.showError();
                        break;
                    case 4:
                        if (fragment.titleView != null)
                            fragment.titleView.setText(res.R.string.start_locate_state_failed);
                        fragment.loading = true;
                        fragment.weatherView.setText(StringResources.w_Manager_locate_failed);
                        fragment.refreshData();
                        break;
                }
                break;
            case 3:
                ForecastLists info = (ForecastLists) v;
                LoadingFragment loadingFragment = (LoadingFragment) target;
                // Once the loading screen is finished, later updates are ignored.
                if (!loadingFragment.finished) {
                    // The pair carries progress in first and a tip in second. A null pair counts
                    // as 0 progress with an empty tip.
                    int newProgress = info != null ? (Integer) info.first : 0;
                    String tips = info == null ? "" : (String) info.second;
                    // Progress never moves backwards. With 40 stored and 30 arriving, 40 is kept.
                    int progress = Math.max(loadingFragment.progress, newProgress);
                    // At 100 or more, the value is clamped to 100 and the tip is replaced by the
                    // generic loading text, which is looked up once and cached.
                    if (progress >= 100) {
                        if (loadingFragment.loadingText == null) {
                            loadingFragment.loadingText = loadingFragment.getString(StringResources.w_common_loading);
                        }
                        progress = 100;
                        tips = loadingFragment.loadingText;
                    }
                    // Views are touched only when the progress or the tip actually changed.
                    if (progress != loadingFragment.progress || !Objects.equals(tips, loadingFragment.message)) {
                        loadingFragment.progress = progress;
                        loadingFragment.message = tips;
                        // At 100 the bar switches to indeterminate, because the remaining wait has
                        // no measurable progress.
                        if (progress >= 100) {
                            loadingFragment.progressBar.setIndeterminate(true);
                        } else {
                            loadingFragment.progressBar.setProgress(progress);
                        }
                        // A non-empty tip is joined to a separator through ListUtils.appendWith
                        // before the percentage. An empty tip yields just the number, for example
                        // "40%".
                        if (!TextUtils.isEmpty(tips)) {
                            tips = ListUtils.appendWith(tips, " ");
                        } else {
                            tips = "";
                        }
                        loadingFragment.percentView.setText(tips + progress + "%");
                    }
                }
                break;
            case 4:
                WeatherMainFragment mainFragment = (WeatherMainFragment) target;
                LocationEvent event = (LocationEvent) v;
                // A city id of -1 shows an "updating" dialog. The dialog is reused if it already
                // exists and is hidden automatically after 5000 ms.
                if (event.cityId == -1) {
                    if (mainFragment.adsHelper == null) {
                        mainFragment.adsHelper = new LoadingDialog(mainFragment.activity);
                    }
                    LoadingDialog dialog = mainFragment.adsHelper;
                    ((AppCompatTextView) dialog.messageView).setText(StringResources.w_common_updating_weather);
                    dialog.show();
                    mainFragment.adsHelper.hideDelayed(5000L);
                } else {
                    // Any other id hides the dialog and drops it, so the next -1 event builds a
                    // new one.
                    if (mainFragment.adsHelper != null) {
                        mainFragment.adsHelper.hide();
                        mainFragment.adsHelper = null;
                    }
                    // This compares references, so only a new event object triggers the pager
                    // rebuild below.
                    if (mainFragment.weatherSceneHelper != event) {
                        mainFragment.weatherSceneHelper = event;
                        // In right-to-left layouts the snapshot is reversed, so swiping order
                        // follows the reading direction.
                        ArrayList list = LocationRepository.snapshotLocations();
                        boolean rtl = mainFragment.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                        if (rtl) {
                            Collections.reverse(list);
                        }
                        WeatherPagerAdapter adapter = mainFragment.pagerAdapter;
                        // Only refresh the pager when the city order actually changed
                        boolean unchanged = list.size() == adapter.cities.size();
                        if (unchanged) {
                            for (int i = 0; i < list.size(); i++) {
                                // Cities are compared by reference, so an equal but distinct
                                // object counts as a change.
                                if (adapter.cities.get(i) != list.get(i)) {
                                    unchanged = false;
                                    break;
                                }
                            }
                        }
                        // The adapter's list is replaced in place and then notified, so the pager
                        // keeps its adapter instance.
                        if (!unchanged) {
                            adapter.cities.clear();
                            adapter.cities.addAll(list);
                            adapter.notifyDataSetChanged();
                            int flag = WeatherMainFragment.DEFAULT_FLAG;
                        }
                    }
                    // The auto-scroll flag is cleared the first time at least one location exists,
                    // so this block runs once per fragment.
                    if (mainFragment.autoScroll) {
                        int count = LocationRepository.countLocations();
                        if (count > 0) {
                            mainFragment.autoScroll = false;
                            WeatherAppBase.LOG.execute(() -> {
                            });
                        }
                    }
                    HashSet activities = ActivityRegistry.activities;
                    // The wizard preference defaults to true. The first time a location exists, it
                    // is stored as false and the activity's init-complete callback fires, so this
                    // happens only while the stored flag is still true.
                    if (AnimationBase.getPrefs().getBoolean("s.wizard2?", true) && LocationRepository.countLocations() > 0) {
                        AnimationBase.getPrefs().edit().putBoolean("s.wizard2?", false).apply();
                        ((WeatherActivityBase) mainFragment.activity).onInitComplete();
                    } else {
                        String url = WeatherAppBase.playStoreUrlPrefix;
                    }
                }
                break;
            case 5:
                ArrayList items = (ArrayList) v;
                JmaCardHolder holder = (JmaCardHolder) target;
                ((ContentLoadingProgressBar) ((MergedBinding) holder.binding).c).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                MergedBinding cardBinding = (MergedBinding) holder.binding;
                // Four fixed slots each bind the list entry at their own index, 0 to 3.
                JmaCardHolder.bindReportItem(holder, items, 0, (ItemBinding) cardBinding.d_3);
                JmaCardHolder.bindReportItem(holder, items, 1, (ItemBinding) cardBinding.e_3);
                JmaCardHolder.bindReportItem(holder, items, 2, (ItemBinding) cardBinding.f);
                JmaCardHolder.bindReportItem(holder, items, 3, (ItemBinding) cardBinding.g);
                break;
            case 6:
                items = (ArrayList) v;
                ReportPageHolder page = (ReportPageHolder) target;
                ((ContentLoadingProgressBar) page.binding.progressBar).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                // The page's adapter receives the whole list, with false passed as the second
                // argument.
                page.adapter.setItems(items, false);
                break;
            case 7:
                items = (ArrayList) v;
                holder = (JmaCardHolder) target;
                ((ContentLoadingProgressBar) ((VisibilityBox) holder.binding).progressBar).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                VisibilityBox box = (VisibilityBox) holder.binding;
                // The earthquake card has only two slots, bound to indexes 0 and 1.
                JmaCardHolder.bindEarthquakeItem(holder, items, 0, (ItemBinding) box.item0);
                JmaCardHolder.bindEarthquakeItem(holder, items, 1, (ItemBinding) box.item1);
                break;
            // Every kind other than 0 to 7 lands here and is treated as a radar view.
            default:
                items = (ArrayList) v;
                WindyRadarView radarView = (WindyRadarView) target;
                ((ContentLoadingProgressBar) radarView.binding.progressBar).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                radarView.adapter.setItems(items, false);
                break;
        }
    }
}
