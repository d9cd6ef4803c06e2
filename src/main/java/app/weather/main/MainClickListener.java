/*
 * Handles the main screen's toolbar clicks, with the action code chosen when MainFragment creates
 * the listener. Action 0 opens a LocationMenuDialog for the city on the current pager page, 1
 * shows the management fragment, and 2 drops down the settings popup under its anchor. Any other
 * code shows the widget fragment through showFragmentWithInterstitial. Every branch first checks
 * WeatherAppState.isRapidCall and does nothing when it returns true.
 */
package app.weather.main;

import android.view.View;
import android.widget.PopupWindow;

import app.city.data.CityWeather;
import app.weather.view.WeatherAppState;
import app.binding.VisibilityBox;
import app.weather.adapter.LocationMenuDialog;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.ui_component.activity.BaseFragmentActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final MainFragment fragment;

    public MainClickListener(MainFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                if (!WeatherAppState.isRapidCall()) {
                    int currentItem = fragment.viewPager.getCurrentItem();
                    CityWeather weather;
                    // Checks the current page against the pager adapter's city list. An
                    // out-of-range page leaves weather null, and no dialog opens.
                    if (currentItem >= 0 && currentItem < fragment.pagerAdapter.cityWeathers.size()) {
                        weather = fragment.pagerAdapter.getCityWeather(currentItem);
                    } else {
                        weather = null;
                    }

                    if (weather != null) {
                        int requestCode = MainFragment.REQUEST_CODE_DEFAULT;
                        BaseFragmentActivity activity = fragment.activity;
                        new LocationMenuDialog(activity, weather).show();
                    }
                }
                return;
            case 1:
                if (!WeatherAppState.isRapidCall()) {
                    int requestCode = MainFragment.REQUEST_CODE_DEFAULT;
                    WeatherActivityBase activity = (WeatherActivityBase) fragment.activity;
                    activity.showFragment(activity.createManagementFragment());
                }
                return;
            case 2:
                if (!WeatherAppState.isRapidCall()) {
                    VisibilityBox menu = fragment.settingsMenu;
                    View anchor = (View) fragment.viewBinding.menuAnchor;
                    // prepare runs before the popup is shown. Gravity 8388661 is Gravity.TOP |
                    // Gravity.END, which aligns the popup with the anchor's end edge.
                    menu.prepare();
                    ((PopupWindow) menu.popup).showAsDropDown(anchor, 0, 0, 8388661);
                }
                return;
            default:
                if (!WeatherAppState.isRapidCall()) {
                    int requestCode = MainFragment.REQUEST_CODE_DEFAULT;
                    WeatherActivityBase activity = (WeatherActivityBase) fragment.activity;
                    activity.showFragmentWithInterstitial(activity.createWidgetFragment(0));
                }
                return;
        }
    }
}
