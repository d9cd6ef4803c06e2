/*
 * Builds the city management screen. It inflates and checks the layout, wires the toolbar, the
 * search box and the city list, then hands the list's adapter and view to the LocationsFragment
 * base. While active, it listens to three sources: app settings, DateFormats and the location
 * repository. Each listener reaches back into adapter2 to collapse or rebind rows, so adapter2
 * must exist before any of them fire. onActive registers the three listener objects and onInactive
 * removes those same objects.
 */
package app.raldatra;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.city.data.LocationRepository;
import app.res.DrawableIds;
import app.res.IdRes;
import app.res.LayoutIds;
import app.settings.AppSettings;
import app.settings.DateFormats;
import app.ui.binding.FragmentCityManagementBinding;
import views.ViewFinder;
import app.weather.adapter.LocationsFragment;
import app.weather.adapter.MainClickListener;
import app.weather.fragment.FragmentContainer;

import fenvaro.app.weather.weather_26.cos_view.FitsNavigationBarView;
import fenvaro.app.weather.weather_26.cos_view.FitsStatusBarView;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

import java.util.ArrayList;
import java.util.HashSet;

public class CityManagementFragment extends LocationsFragment {

    public FragmentCityManagementBinding binding;
    /**
     * Set in createView. All three listeners dereference it, so none may fire before the view has
     * been built.
     */
    public CityManagementAdapter adapter2;

    /**
     * Each listener is created once per fragment, so onInactive removes exactly the instances
     * onActive added; a new object would not match the stored one.
     */
    public final ActionRunnable cityRefreshTask;
    public final UnitSettingsListener unitSettingsListener;
    public final CityForecastCallback forecastCallback;

    public CityManagementFragment() {
        // Code 0 selects the city management behaviour in both ActionRunnable and
        // UnitSettingsListener.
        this.cityRefreshTask = new ActionRunnable(this, 0);
        this.unitSettingsListener = new UnitSettingsListener(this, 0);
        this.forecastCallback = new CityForecastCallback(this);
    }

    @Override
    public final void onActive() {
        super.onActive();
        // Settings changes collapse every row, DateFormats changes rebind every row with
        // bindState(true), and repository changes collapse the row of the affected city.
        AppSettings.settingsObservers.add(cityRefreshTask);
        DateFormats.addListener(unitSettingsListener);
        LocationRepository.addListener(forecastCallback);
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, FragmentContainer fragmentContainer) {
        // Each required child is looked up in turn. viewId always holds the id being checked, so
        // the exception at the end names the first missing view. The banner, the two bar views and
        // the two search views are only checked; they are not kept in the binding.
        View inflate = layoutInflater.inflate(LayoutIds.fragment_city_management, fragmentContainer, false);
        int viewId = IdRes.BannerAdsLayout;
        ExpandBannerAdsLayout expandBannerAdsLayout = (ExpandBannerAdsLayout) ViewFinder.findChildViewById(viewId, inflate);
        if (expandBannerAdsLayout != null) {
            viewId = IdRes.FitsNavigationBarView;
            FitsNavigationBarView fitsNavigationBarView = (FitsNavigationBarView) ViewFinder.findChildViewById(viewId, inflate);
            if (fitsNavigationBarView != null) {
                viewId = IdRes.FitsStatusBarView;
                FitsStatusBarView fitsStatusBarView = (FitsStatusBarView) ViewFinder.findChildViewById(viewId, inflate);
                if (fitsStatusBarView != null) {
                    viewId = IdRes.ac_search_EditText;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(viewId, inflate);
                    if (appCompatTextView != null) {
                        viewId = IdRes.ac_search_iv_search;
                        CachedImageView cachedImageView3 = (CachedImageView) ViewFinder.findChildViewById(viewId, inflate);
                        if (cachedImageView3 != null) {
                            viewId = IdRes.fg_management_RecyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(viewId, inflate);
                            if (recyclerView != null) {
                                viewId = IdRes.fg_management_search_box;
                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(viewId, inflate);
                                if (linearLayout != null) {
                                    viewId = IdRes.toolbar;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(viewId, inflate);
                                    if (constraintLayout != null) {
                                        viewId = IdRes.toolbar_btn_back;
                                        CachedImageView cachedImageView4 = (CachedImageView) ViewFinder.findChildViewById(viewId, inflate);
                                        if (cachedImageView4 != null) {
                                            viewId = IdRes.toolbar_btn_locate;
                                            CachedImageView cachedImageView5 = (CachedImageView) ViewFinder.findChildViewById(viewId, inflate);
                                            if (cachedImageView5 != null) {
                                                viewId = IdRes.toolbar_btn_map;
                                                CachedImageView cachedImageView6 = (CachedImageView) ViewFinder.findChildViewById(viewId, inflate);
                                                if (cachedImageView6 != null) {
                                                    viewId = IdRes.toolbar_iv_locating;
                                                    CachedImageView cachedImageView7 = (CachedImageView) ViewFinder.findChildViewById(viewId, inflate);
                                                    if (cachedImageView7 != null) {
                                                        viewId = IdRes.toolbar_tv_title;
                                                        MarqueeTextView marqueeTextView = (MarqueeTextView) ViewFinder.findChildViewById(viewId, inflate);
                                                        if (marqueeTextView != null) {
                                                            this.binding = new FragmentCityManagementBinding((ConstraintLayout) inflate, recyclerView, linearLayout, cachedImageView4, cachedImageView5, cachedImageView6, cachedImageView7, marqueeTextView);
                                                            updateText(cachedImageView4);
                                                            // Points the base class's title, locate icon and
                                                            // progress fields at this layout's views, and gives
                                                            // the base the three drawables for idle, found and
                                                            // failed locating.
                                                            this.titleView = (MarqueeTextView) this.binding.toolbarTvTitle;
                                                            ((LinearLayout) this.binding.searchBox).setOnClickListener(new MainClickListener(this, 1));
                                                            this.locateIcon = (CachedImageView) this.binding.toolbarBtnLocate;
                                                            this.locateProgress = (CachedImageView) this.binding.toolbarIvLocating;
                                                            this.idleIcon = DrawableIds.ic_ac_management_locate_idle;
                                                            this.fixedIcon = DrawableIds.ic_ac_management_locate_succeed;
                                                            this.failedIcon = DrawableIds.ic_ac_management_locate_failed;
                                                            // The progress view starts with the updating image.
                                                            // MainClickListener codes 1, 0 and 2 route clicks
                                                            // from the search box, the locate button and the map
                                                            // button.
                                                            this.locateProgress.setImageResource(DrawableIds.ic_ac_management_locate_updating);
                                                            ((CachedImageView) this.binding.toolbarBtnLocate).setOnClickListener(new MainClickListener(this, 0));
                                                            ((CachedImageView) this.binding.toolbarBtnMap).setOnClickListener(new MainClickListener(this, 2));
                                                            ((RecyclerView) this.binding.fgManagementRecyclerView).setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
                                                            // The adapter receives the list view and the current
                                                            // number of stored locations. Its constructor throws
                                                            // when called on the main thread.
                                                            this.adapter2 = new CityManagementAdapter(this, (RecyclerView) this.binding.fgManagementRecyclerView, LocationRepository.countLocations());
                                                            ((RecyclerView) this.binding.fgManagementRecyclerView).setAdapter(this.adapter2);
                                                            // The base class works through adapter and
                                                            // recyclerView, so both must point at the same
                                                            // objects as the binding's list.
                                                            this.adapter = this.adapter2;
                                                            this.recyclerView = (RecyclerView) this.binding.fgManagementRecyclerView;
                                                            return this.binding.root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returns null; the message gives the resource name of viewId.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onInactive() {
        super.onInactive();
        // Removes the same three instances that onActive added.
        AppSettings.settingsObservers.remove(cityRefreshTask);
        DateFormats.removeListener(unitSettingsListener);
        CityForecastCallback callback = forecastCallback;
        if (callback != null) {
            HashSet listeners = LocationRepository.listeners;
            // HashSet is not thread-safe, so the removal holds the set's own monitor; the return
            // inside the block just ends the method.
            synchronized (listeners) {
                listeners.remove(callback);
                return;
            }
        }
    }

    @Override
    public final void updateTitle(ArrayList arrayList) {
        super.updateTitle(arrayList);
        // After the base class updates the title, every open row is closed.
        this.adapter2.collapseAll();
    }
}
