/*
 * Lets the user search for a city and load its weather, while subclasses supply the views, the
 * loading UI and the cleanup. onCreate submits two TopCityLoader tasks to AppHelper.executors,
 * each holding only a weak reference to one of this activity's listeners, and lets the layout draw
 * behind transparent system bars. refreshWeather hides the keyboard, shows the loading UI, records
 * the city and submits a LocationRepository load that reports to loadCallback. It keeps the handle
 * so a later call or onDestroy can cancel the load. A city picked elsewhere arrives through the
 * static CityFolderActivityBase.selectedCity.
 */
package fenvaro.lib.weather.base.base_activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.TypedClickListener;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.city.data.AppHelper;
import app.city.data.CityNode;
import app.city.data.CityRepository;
import app.city.data.CityLoadHandle;
import app.city.data.LocationRepository;
import app.city.data.TopCityLoader;

import app.raldatra.CitySearchAdapter;

import common.ListUtils;

import adapter.CityEventListener;
import adapter.UpdateListener;

import holders.DatasourceHolder;

import model.CityInfo2;

import app.res.StringResources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class CitySearchActivityBase extends AppCompatActivity {
    /**
     * Static, so every instance of this screen reads the same value. updateCurrentCityView shows
     * its row only while it is non-null, and onDestroy resets it to null.
     */
    public static CityNode currentCity;

    public final CityEventListener cityListener = new CityEventListener(this, 1);
    public final UpdateListener updateListener = new UpdateListener(this);

    public final ArrayList results = new ArrayList<>();
    public String query;

    public final DatasourceHolder loadCallback = new DatasourceHolder(this, 10);
    /**
     * Handle of the last submitted load, null before the first refreshWeather.
     */
    public CityLoadHandle pendingRequest;
    public CityInfo2 pendingCity;

    public AppCompatEditText searchEditText;
    public AppCompatImageView searchImageView;
    /**
     * Kept so showNoResultToast can cancel the previous toast, which makes a new message replace
     * the old one instead of waiting behind it.
     */
    public Toast toast;

    public View currentCityView;
    public AppCompatTextView currentCityLabel;
    public CitySearchAdapter resultAdapter;

    public abstract void releaseResources();

    public abstract void showLoading(String msg);

    public final CityEventListener dismissListener = new CityEventListener(this, 0);
    public Class targetClass;

    public final void refreshWeather(CityInfo2 city) {
        // A request that is still running blocks a new one
        if (pendingRequest == null || pendingRequest.cancel()) {
            hideKeyboard();
            showLoading(getString(StringResources.w_common_updating_weather));
            pendingCity = city;
            // The new handle overwrites the previous one, which the check above has already
            // cancelled.
            pendingRequest = LocationRepository.submitLoad(city, null, false, false, 0, loadCallback);
        }
    }

    /**
     * Also runs from onDestroy, so searchEditText must be assigned by then, because it is
     * dereferenced right after the service lookup.
     */
    public final void hideKeyboard() {
        Object imm = getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) imm;
        hasWindowFocus();
        searchEditText.isFocused();
        manager.isActive(searchEditText);
        IBinder windowToken = searchEditText.getWindowToken();
        manager.hideSoftInputFromWindow(windowToken, 0);
        searchEditText.clearFocus();
    }

    /**
     * Only request code 101 with RESULT_OK is handled. The static selectedCity is cleared before
     * the reload, so a later result cannot load the same city a second time.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            CityInfo2 pendingCity = CityFolderActivityBase.selectedCity;
            if (pendingCity != null) {
                CityFolderActivityBase.selectedCity = null;
                refreshWeather(pendingCity);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashMap cityCache = CityRepository.cache;
        // The loaders get only weak references, so a task still running after this activity is
        // gone does not keep its listeners reachable.
        WeakReference listenerRef = new WeakReference(cityListener);
        AppHelper.executors.execute(new TopCityLoader(1, listenerRef));
        WeakReference updateRef = new WeakReference(updateListener);
        AppHelper.executors.execute(new TopCityLoader(0, updateRef));
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        releaseResources();
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        currentCity = null;
    }

    /**
     * Does nothing until currentCityView is set. The row is GONE while there is no current city,
     * and the label is set only when both the label and the city exist. A new click listener is
     * attached on every call.
     */
    public final void updateCurrentCityView() {
        View view = currentCityView;
        if (view == null) {
            return;
        }
        int visibility = currentCity == null
                ? View.GONE
                : View.VISIBLE;
        view.setVisibility(visibility);
        if (currentCityLabel != null && currentCity != null) {
            currentCityLabel.setText(currentCity.name);
        }
        view.setOnClickListener(new TypedClickListener(this, 21));
    }

    /**
     * If the field already has focus, the soft keyboard is shown. Otherwise the call only requests
     * focus and shows nothing this time.
     */
    public final void showKeyboard() {
        Object imm = getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) imm;
        hasWindowFocus();
        searchEditText.isFocused();
        manager.isActive(searchEditText);
        boolean interactive = searchEditText.isFocused();
        if (interactive) {
            manager.showSoftInput(searchEditText, 0);
        } else {
            boolean httpRequest = searchEditText.requestFocus();
        }
    }

    /**
     * Cancels any toast still on screen first, so repeated empty searches show one message rather
     * than a queue of them.
     */
    public final void showNoResultToast() {
        String msg = ListUtils.join(
                getString(StringResources.w_Manager_search_no_result),
                "\n",
                getString(StringResources.w_Manager_search_check_spell)
        );
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }
}
