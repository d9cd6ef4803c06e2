/*
 * Builds the city search screen: a back button, a button and label for the current city folder, a
 * search box with a clear icon, and a result list. Most of the fields assigned here
 * (currentCityView, currentCityLabel, targetClass, searchEditText, searchImageView, resultAdapter,
 * results) belong to CitySearchActivityBase, so onCreate must set them before the base's helpers
 * use them. A LoadingDialog built at the end of onCreate backs showLoading and releaseResources.
 * Both assume onCreate has finished.
 */
package fenvaro.app.weather.weather_26.fragment.city_management;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.TypedScrollListener;

import app.raldatra.CitySearchAdapter;
import app.raldatra.CitySearchClickListener;
import app.res.DrawableIds;
import app.res.IdRes;
import app.res.LayoutIds;
import app.task.runner.LoadingDialog;
import app.weather.adapter.SearchEditorActionListener;

import fenvaro.lib.weather.base.base_activity.CitySearchActivityBase;

public class CitySearchActivity extends CitySearchActivityBase {
    public static final int DEFAULT_INDEX = 0;

    public LoadingDialog loadingHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(DrawableIds.drawable_bg_default_05_overcast);
        setContentView(LayoutIds.fragment_city_search);
        findViewById(IdRes.toolbar_btn_back).setOnClickListener(new CitySearchClickListener(this, 0));

        currentCityView = findViewById(IdRes.btn_search_city_folder);
        currentCityLabel = findViewById(IdRes.tv_search_city_folder);
        // targetClass is set before updateCurrentCityView() runs, so that call already sees the
        // view, the label and the class. CityFolderActivity is the screen that reads
        // CitySearchActivityBase.currentCity.
        targetClass = CityFolderActivity.class;
        updateCurrentCityView();

        View searchBox = findViewById(IdRes.ac_search_div_search_box);
        searchEditText = findViewById(IdRes.ac_search_EditText);
        searchImageView = findViewById(IdRes.ac_search_iv_clear);
        searchBox.setOnClickListener(new CitySearchClickListener(this, 1));
        searchEditText.setShowSoftInputOnFocus(true);
        searchEditText.addTextChangedListener(new net.fenvaro.android.xmlparser.feedback.TextChangeWatcher(this, 1));
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchImageView.setOnClickListener(new CitySearchClickListener(this, 2));
        // The keyboard is requested once the edit text and its listeners are in place, since
        // searchEditText is assigned just above.
        showKeyboard();
        RecyclerView rv = findViewById(IdRes.ac_search_RecyclerView);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        CitySearchAdapter adapter = new CitySearchAdapter(this, rv);
        rv.setAdapter(adapter);

        rv.setHasFixedSize(true);
        // The adapter is stored in the base's resultAdapter only after the RecyclerView has it, so
        // base code that updates results works on the adapter that is on screen.
        resultAdapter = adapter;
        // The list is made non-focusable in both modes, so scrolling or tapping it does not pull
        // focus away from the search field.
        rv.setFocusable(false);
        rv.setFocusableInTouchMode(false);
        rv.addOnScrollListener(new TypedScrollListener(this, 3));
        // The list starts from the base's results collection, so results held by the base show up
        // as soon as the screen opens.
        resultAdapter.setItems(results, false);
        // The dialog is created last. releaseResources and showLoading dereference loadingHelper,
        // so either one called before onCreate finishes would throw.
        loadingHelper = new LoadingDialog(this);
        loadingHelper.requestManager = new fenvaro.lib.weather.base.utils.ActionTask(this, 1);
    }

    @Override
    public final void releaseResources() {
        loadingHelper.hide();
    }

    @Override
    public final void showLoading(String message) {
        ((AppCompatTextView) loadingHelper.messageView).setText(message);
        loadingHelper.show();
        // The message is set before show(), and a hide is scheduled for 5000 ms (5 s), so the
        // dialog does not stay up when releaseResources is never reached.
        loadingHelper.hideDelayed(5000L);
    }
}
