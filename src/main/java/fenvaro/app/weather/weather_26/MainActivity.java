/*
 * Hosts the weather screens: a picture background sits behind a fragment container, and the
 * activity builds each screen fragment the base activity asks for. Construction sets shared static
 * defaults on PicBackgroundView; onCreate then keeps the background hidden until onDataReady or
 * updateUi reveals it, with backgroundReady as the shared flag. Most factories create a fragment,
 * put any arguments such as cityId and timestamp in a Bundle, and call init with this activity. A
 * fragment lifecycle callback is registered in onCreate and removed in onDestroy.
 */
package fenvaro.app.weather.weather_26;

import provider.DrawableProvider;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;


import res.R;

import app.wrap.ExpandChangeHandler;

import tasks.UpdateTextTask;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.ui_helper.base_view.background.BackgroundTheme;
import fenvaro.lib.weather.ui_helper.base_view.background.PicBackgroundView;

import animation.AnimationBase;

import app.splash.SplashConfig;

import alert.AlertFragment;

import app.weather.fragment.BaseWeatherFragment;

import app.raldatra.CityManagementFragment;
import app.raldatra.LocationWizardFragment;

import pager.PagerHolder;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import app.weather.curve.DailyDetailsFragment;
import app.weather.curve.HourlyDetailsFragment;

import app.weather.main.WizardSettingsDialog;
import app.weather.main.MainFragment;

import app.ui.WeatherPreviewFragment;

import settings.SettingsFragment;
import settings.WidgetFragment;

public class MainActivity extends WeatherActivityBase {
    /**
     * Static, so one provider is shared by every instance of this activity; the constructor also
     * installs it as PicBackgroundView's default.
     */
    public static final DrawableProvider defaultDrawableProvider=new DrawableProvider(29);

    public MainActivity() {
        // These are static fields of PicBackgroundView, so each new activity instance resets them
        // for the whole process; setting them in the constructor puts them in place before
        // onCreate runs.
        PicBackgroundView.DEFAULT_IMG_ID = R.drawable.drawable_bg_default_05_overcast;
        PicBackgroundView.THEME_DEFAULT = BackgroundTheme.DEFAULT;
        PicBackgroundView.defaultDrawableInterface=defaultDrawableProvider;
        PicBackgroundView.FADE_IN_DURATION = 200;
    }

    public PicBackgroundView backgroundView;
    public View fragmentContainer;
    /**
     * Set only by onDataReady and never cleared in this class; onCreate and updateUi read it to
     * decide whether the background shows.
     */
    public boolean backgroundReady = false;
    public boolean isGuideShown;
    public int selectedIndex = 0;

    /**
     * Final, so the same maps live as long as the activity; SparseBooleanArray and SparseIntArray
     * map int keys without boxing.
     */
    public final SparseBooleanArray fragmentVisibility = new SparseBooleanArray();
    public final SparseIntArray cityIdByIndex = new SparseIntArray();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentContainer = findViewById(R.id._base_ac_weather_div_fragment);

        backgroundView = findViewById(R.id.ac_main_PicBackgroundView);
        //背景图片设置
        backgroundView.setSceneDrawable(-1, R.drawable.drawable_splash_background);
        //动态模糊
        backgroundView.setBlur(1f, false);
        // Data may already be ready when onCreate runs; then the window's own background is
        // dropped and the view is left as inflated, otherwise the view stays GONE until
        // onDataReady.
        if (!backgroundReady) {
            backgroundView.setVisibility(View.GONE);
        } else {
            getWindow().setBackgroundDrawable(null);
        }

        // Passing false registers for fragments of this manager only, not their child fragments.
        // fragmentCallback is a field initializer, so it already exists here even though it is
        // declared further down.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallback, false);
    }


    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whatever
     * thread posts it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final UpdateTextTask pendingUpdate = new UpdateTextTask(this,17);

    public final ExpandChangeHandler fragmentCallback = new ExpandChangeHandler(this,17);

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the callback registered in onCreate.
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentCallback);
    }


    @Override
    public final void onDataReady() {
        backgroundReady = true;
        // backgroundView is null until onCreate has found it, so if data arrives first only the
        // flag is set, and onCreate then skips hiding the view.
        if (backgroundView != null) {
            getWindow().setBackgroundDrawable(null);
            backgroundView.setVisibility(View.VISIBLE);
            // The shown city's picture (selectedIndex holds its id; refreshHeader keeps it current).
            backgroundView.setCurrentScene(selectedIndex);
        }
    }

    @Override
    public final LocationWizardFragment createMainFragment() {
        LocationWizardFragment fragment = new LocationWizardFragment();
        fragment.init(this, null);
        return fragment;
    }

    public final WeatherPreviewFragment newCityFragment(int cityId) {
        WeatherPreviewFragment fragment = new WeatherPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cityId", cityId);
        fragment.init(this, bundle);
        return fragment;
    }

    @Override
    public final AlertFragment createAlertFragment(int cityId) {
        AlertFragment fragment = new AlertFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cityId", cityId);
        fragment.init(this, bundle);
        return fragment;
    }

    @Override
    public final CityManagementFragment createManagementFragment() {
        CityManagementFragment fragment = new CityManagementFragment();
        fragment.init(this, null);
        return fragment;
    }

    @Override
    public final WidgetFragment createWidgetFragment(int appWidget) {
        WidgetFragment fragment = new WidgetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", appWidget);
        fragment.init(this, bundle);
        return fragment;
    }

    @Override
    public final DailyDetailsFragment createDailyFragment(int cityId, long dailyTime) {
        DailyDetailsFragment dailyDetailsFragment = new DailyDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("cityId", cityId);
        // Both detail factories store the same two keys, cityId as an int and timestamp as a long,
        // so the fragments have to read them back with the matching getters.
        args.putLong("timestamp", dailyTime);
        dailyDetailsFragment.init(this, args);
        return dailyDetailsFragment;
    }

    @Override
    public final HourlyDetailsFragment createHourlyFragment(int cityId, long hourlyTime) {
        HourlyDetailsFragment hourlyFragment = new HourlyDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("cityId", cityId);
        args.putLong("timestamp", hourlyTime);
        hourlyFragment.init(this, args);
        return hourlyFragment;
    }

    @Override
    public final SettingsFragment createSettingsFragment() {
        SettingsFragment fragment = new SettingsFragment();
        fragment.init(this, null);
        return fragment;
    }

    @Override
    public final SplashConfig createSplashFragment() {
        // Unlike the other factories, it returns the fragment without calling init or passing
        // arguments.
        return new SplashConfig();
    }

    @Override
    public final MainFragment createFallbackMain() {
        MainFragment fragment = new MainFragment();
        fragment.init(this, null);
        return fragment;
    }

    @Override
    public final ArrayList createShortcuts() {
        ArrayList shortcuts = super.createShortcuts();
        // With a raw ArrayList and an int literal, remove resolves to remove(int), so the third
        // shortcut from the base class is dropped by position; a list of fewer than three throws
        // IndexOutOfBoundsException.
        shortcuts.remove(2);
        return shortcuts;
    }

    @Override
    public final void openDefaultFragment() {
        // A fresh pager holder is built on each call and handed to replaceFragment.
        BaseWeatherFragment<WeatherActivityBase> fragment = new PagerHolder();
        fragment.init(this, null);
        replaceFragment(fragment);
    }

    /**
     * Shows the selected city again in the main pager (after a launch intent set one).
     */
    @Override
    public final void refreshContent() {
        // isAdded guards against a fragment that exists but is not attached; in that case nothing
        // is selected.
        if (mainFragment != null && mainFragment.isAdded()) {
            mainFragment.selectPendingCity();
        }
    }

    /**
     * Shows or hides the picture background by whether data is ready.
     */
    @Override
    public final void updateUi() {
        if (backgroundView != null) {
            // Unlike onCreate, this also makes the view visible once data is ready; it does
            // nothing before onCreate has found the view.
            backgroundView.setVisibility(backgroundReady ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Without the privacy agreement the terms/consent screen comes first; it sets the agreement
     * and opens this activity again.
     */
    @Override
    public final void onPrivacyRequired() {
        startActivity(new Intent(this, LaunchActivity.class));
        // finish removes this activity, so pressing back on the consent screen does not return
        // here.
        finish();
    }

    @Override
    public final void onInitComplete() {
        // A new dialog is created and shown each time this is called.
        new WizardSettingsDialog(this).show();
    }

    @Override
    public final boolean isInterceptingBack() {
        // A missing key reads as false, so back is intercepted until showGuide is stored as true;
        // with no preference saved, this returns true.
        return !AnimationBase.getPreferences().getBoolean("showGuide", false);
    }
}
