package fenvaro.lib.weather.ui_helper.utils;

import android.view.ViewGroup;

import util.PlaceholderItems;

/** The scene pages' name for util.PlaceholderItems (pre-inflated list rows). */
public class RecyclerItemHelper extends PlaceholderItems {
    public RecyclerItemHelper(int layoutId, ViewGroup parent, int count) {
        super(layoutId, parent, count);
    }
}
