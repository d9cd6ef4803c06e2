/*
 * Keeps a MainFragment in step with its ViewPager. While a page scrolls, it records the position
 * as currentCityIndex and refreshes the scenes on every scroll frame. When a page is selected, it
 * refreshes the header. Changes in scroll state are ignored.
 */
package app.weather.adapter;

import androidx.viewpager.widget.ViewPager;

import app.weather.main.MainFragment;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainFragment host;

    public PageChangeListener(MainFragment host) {
        this.host = host;
    }

    @Override
    public final void onPageScrollStateChanged(int pageScrollState) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        WeatherMainFragment fragment = host;
        fragment.currentCityIndex = position;
        fragment.refreshScenes();
    }

    @Override
    public final void onPageSelected(int position) {
        WeatherMainFragment.refreshHeader(host);
    }
}
