package fenvaro.lib.weather.ui_helper.utils;

import android.view.ViewGroup;

import util.PlaceholderItems;

/** The JMA report page's name for util.PlaceholderItems (pre-inflated list rows). */
public class ViewPreloader extends PlaceholderItems {
    public ViewPreloader(int layoutId, ViewGroup parent, int count) {
        super(layoutId, parent, count);
    }
}
